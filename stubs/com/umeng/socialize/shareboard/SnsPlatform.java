// Stand-in for com.umeng.socialize.shareboard.SnsPlatform of the Umeng share SDK (not served).
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** A platform as the share board lists it: the platform and the word shown for it. */
public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;
    public final String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        switch (platform) {
            case WEIXIN: mShowWord = "微信"; break;
            case WEIXIN_CIRCLE: mShowWord = "微信朋友圈"; break;
            case QZONE: mShowWord = "QQ空间"; break;
            default: mShowWord = platform.name();
        }
    }
}
