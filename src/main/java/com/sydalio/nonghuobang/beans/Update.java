/*
 * Holds a version string and a url exactly as given. Nothing here compares versions, so any
 * version check happens outside this class.
 */
package com.sydalio.nonghuobang.beans;

public class Update {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
