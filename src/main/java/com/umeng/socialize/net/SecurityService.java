/*
 * Builds the POST that asks the share server to check a web page link, sending the page's url and
 * title to a path that carries the app key; RequestExecutor reads the answer into
 * SecurityResponse.
 */
package com.umeng.socialize.net;

import android.content.Context;

import com.umeng.socialize.media.WebPageMedia;
import com.umeng.socialize.net.base.SocializeRequest;
import com.umeng.socialize.net.utils.URequest;
import com.umeng.socialize.utils.AppKeyUtils;

/**
 * Asks the share server for the checked (safe) link of a web page to share.
 */
public class SecurityService extends SocializeRequest {
    private static final String PATH = "/share/link/";
    private WebPageMedia media;

    public SecurityService(Context context) {
        // An empty base URL makes getUrl use Config.SERVER; the request code is 0.
        super(context, "", SecurityResponse.class, 0, URequest.RequestMethod.POST);
    }

    public void setShareMedia(WebPageMedia media) {
        this.media = media;
    }

    @Override
    protected String getPath() {
        return PATH + AppKeyUtils.getAppKey(context) + "/";
    }

    @Override
    public void onPrepareRequest() {
        // super clears the map first, so earlier values never stay; a null media or null fields
        // add nothing.
        super.onPrepareRequest();
        if (media != null) {
            addStringParams("url", media.getWebpageUrl());
            addStringParams("title", media.getTitle());
        }
    }
}
