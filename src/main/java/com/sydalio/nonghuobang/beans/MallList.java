/*
 * Wraps a list of MallProductsBean entries, and the getter returns the stored list itself, which
 * is null until set.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class MallList {

    private List<MallProductsBean> mallProducts;

    public List<MallProductsBean> getMallProducts() {
        return mallProducts;
    }

    public void setMallProducts(List<MallProductsBean> mallProducts) {
        this.mallProducts = mallProducts;
    }

}
