// Stand-in for com.umeng.socialize.media.UMWeb of the Umeng share SDK (not served): the app's name
// for the SDK's web page media (setTitle, setDescription, setThumb come from BaseMediaObject).
package com.umeng.socialize.media;

public class UMWeb extends WebPageMedia {
    public UMWeb(String url) {
        super(url);
    }
}
