/*
 * Carries a real-name authentication flag and a list of HelperBean entries through plain getters
 * and setters; the list is null until it is set.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class RecommendHelpers {

    /**
     * isAuth : bool //是否实名认证
     */
    private boolean isAuth;
    private List<HelperBean> helpers;

    public boolean isIsAuth() {
        return isAuth;
    }

    public void setIsAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    public List<HelperBean> getHelpers() {
        return helpers;
    }

    public void setHelpers(List<HelperBean> helpers) {
        this.helpers = helpers;
    }


}
