/*
 * Shows the farmer's QR code image and lets the user share an invite web page to WeChat or WeChat
 * Moments through the Umeng share SDK. initView reads the Farmer from the launching intent and
 * loads its code image with Glide. It also builds a share board whose click callback makes a
 * second ShareAction that carries the page and reports through shareListener. Tapping the
 * underlined share text opens that board, and a configuration change closes it. onActivityResult
 * forwards results to UMShareAPI, and onDestroy releases it.
 */
package com.sydalio.nonghuobang.activities.mine.personal_info;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.UnderlineUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_share_text)
    TextView tvShareText;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Built in initView and then used by onClick and onConfigurationChanged, so initView must have
     * run before either of them is called.
     */
    private ShareAction  shareAction;

    /**
     * Turns share outcomes into toasts, with separate success, error and cancel messages for each
     * of four platforms; any other platform gets no toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.equals(SHARE_MEDIA.QQ)) {
                Toast.makeText(getActivity(), "QQ分享成功!", Toast.LENGTH_SHORT).show();
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(getActivity(), "微信分享成功!", Toast.LENGTH_SHORT).show();
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                Toast.makeText(getActivity(), "微信朋友圈分享成功!", Toast.LENGTH_SHORT).show();
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                Toast.makeText(getActivity(), "QQ空间分享成功!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform.equals(SHARE_MEDIA.QQ)) {
                Toast.makeText(getActivity(), "QQ分享失败!", Toast.LENGTH_SHORT).show();
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(getActivity(), "微信分享失败!", Toast.LENGTH_SHORT).show();
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                Toast.makeText(getActivity(), "微信朋友圈分享失败!", Toast.LENGTH_SHORT).show();
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                Toast.makeText(getActivity(), "QQ空间分享失败!", Toast.LENGTH_SHORT).show();
            }
            // An error can arrive without a throwable, so the message is logged only when one is
            // present.
            if (t != null) {
                LogUtils.log("throw:+++++++++++++++++++++++++++++++++" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (platform.equals(SHARE_MEDIA.QQ)) {
                Toast.makeText(getActivity(), "QQ分享已取消!", Toast.LENGTH_SHORT).show();
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(getActivity(), "微信分享已取消!", Toast.LENGTH_SHORT).show();
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                Toast.makeText(getActivity(), "微信朋友圈分享已取消!", Toast.LENGTH_SHORT).show();
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                Toast.makeText(getActivity(), "QQ空间分享已取消!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();

        Intent intent = getIntent();
        // The launching intent must carry a Parcelable Farmer under "farmer". Its code image path
        // and code are used below without a null check.
        final Farmer farmer = intent.getParcelableExtra("farmer");
        //个人二维码
        Glide.with(getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + farmer.getCodeImg()).error(R.drawable.sculpture_default_big).into(ivQrCode);

        // The invite page address ends with the farmer's code, so each farmer shares a distinct
        // page.
        final String share_url="https://www.app-service.example/wechat/invite/a/"+farmer.getCode();

        // Styles the share text as a link; its clicks reach onClick through the view binding.
        UnderlineUtils.setUnderlineText(tvShareText);

        //初始化分享面板
        shareAction=new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
            // Runs when the user picks a platform on the board. A fresh ShareAction sends the web
            // page to exactly the chosen share_media, so the board's display list only decides
            // which icons appear. The thumbnail reuses the server image URL that the QR code was
            // loaded from.
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    //监听平台
                    UMWeb webPageMedia=new UMWeb(share_url);
                    LogUtils.log("share_url:"+share_url);
                    webPageMedia.setTitle("干活就找田园通");
                    webPageMedia.setDescription("田园通就是方便");
                    webPageMedia.setThumb(new UMImage(QRCodeActivity.this,com.sydalio.nonghuobang.request.ServerUrls.imageUrl()+farmer.getCodeImg()));
                    // setPlatform limits the send to the tapped platform, and setCallback routes
                    // its outcome to shareListener's toasts.
                    new ShareAction(QRCodeActivity.this).withMedia(webPageMedia).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setPlatform(share_media)
                            .setCallback(shareListener)
                            .share();
            }
        });
    }

    @Override
    public void initData(Context me, Bundle state) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns; the @BindView fields are null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results coming back from the platform app are passed on to UMShareAPI so it can finish
        // the share and invoke shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.tv_share_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share_text:
                //打开分享
                ShareBoardConfig shareBoardConfig=new ShareBoardConfig();
                // Draws the board's menu items without a background shape.
                shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                // Opens the board prepared in initView; each tap builds a new config.
                shareAction.open(shareBoardConfig);
                break;
        }
    }

    //在手机横竖屏切换的时候 如果要分享面板隐藏掉 执行下面的代码
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when a configuration change such as rotation reaches this
        // activity.
        shareAction.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity after the base teardown has run.
        UMShareAPI.get(getActivity()).release();
    }
}
