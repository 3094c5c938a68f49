// Stand-in for the Pgyer SDK's AppBean: a newer build offered by the update check.
package com.pgyersdk.update.javabean;

public class AppBean {
    private String downloadURL;

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
