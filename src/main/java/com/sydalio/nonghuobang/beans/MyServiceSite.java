/*
 * Holds the list of ServiceSiteList entries of a reply; the list stays null until set.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class MyServiceSite {

    private List<ServiceSiteList> serviceSites;

    public List<ServiceSiteList> getServiceSites() {
        return serviceSites;
    }

    public void setServiceSites(List<ServiceSiteList> serviceSites) {
        this.serviceSites = serviceSites;
    }

}
