// Stand-in for com.umeng.socialize.UMShareListener of the Umeng share SDK (not served).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** What happened to a share. */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
