// Stand-in for com.umeng.socialize.ShareAction of the Umeng share SDK (not served). Called members
// only. The board is a plain list dialog. share() only reaches WeChat (WEIXIN, WEIXIN_CIRCLE),
// through the WeChat SDK with the app id of PlatformConfig.setWeixin; whatever stops it (another
// platform, no app id, WeChat not installed, WeChat refusing the request) goes to onError.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.framework.ContextHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.WeChatMessageBuilder;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
        ContextHolder.setAppContext(activity);
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMediaObject media) {
        content.mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Lists the display platforms; a pick goes to the board listener. */
    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = new SnsPlatform(displayList[i]).mShowWord;
        }
        board = new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (boardListener != null) {
                    boardListener.onclick(new SnsPlatform(displayList[which]), displayList[which]);
                }
            }
        }).show();
    }

    public void close() {
        if (board != null) {
            board.dismiss();
        }
    }

    /**
     * This stub never calls onCancel, unlike the Umeng SDK, which calls it when the user backs out
     * of a share.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        final String appId = PlatformConfig.weixinAppId;
        if (platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
            report(new UnsupportedOperationException("sharing to " + platform + " is not available"));
        } else if (TextUtils.isEmpty(appId)) {
            report(new IllegalStateException("no WeChat app id (PlatformConfig.setWeixin)"));
        } else {
            final IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
            if (!api.isWXAppInstalled()) {
                report(new IllegalStateException("WeChat is not installed"));
                return;
            }
            // the message may fetch its thumbnail over the network, so it is built off the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = new WeChatMessageBuilder(content).buildMessage();
                    req.scene = platform == SHARE_MEDIA.WEIXIN ? SendMessageToWX.Req.WXSceneSession
                            : SendMessageToWX.Req.WXSceneTimeline;
                    // true means WeChat took the request; its own answer goes to the app's WXEntryActivity
                    final boolean sent = api.registerApp(appId) && api.sendReq(req);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (sent) {
                                if (callback != null) {
                                    callback.onResult(platform);
                                }
                            } else {
                                report(new IllegalStateException("WeChat did not take the request"));
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private void report(Throwable error) {
        if (callback != null) {
            callback.onError(platform, error);
        }
    }
}
