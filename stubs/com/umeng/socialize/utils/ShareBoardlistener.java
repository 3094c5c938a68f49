// Stand-in for com.umeng.socialize.utils.ShareBoardlistener of the Umeng share SDK (not served).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/** Hears which platform was picked on the share board. */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
