/*
 * Shows the user agreement screen. The toolbar gets a back icon and a title, then the agreement
 * HTML is requested and shown in a WebView. The generated binding fills the annotated fields, and
 * a click on the back icon closes the screen.
 */
package com.sydalio.nonghuobang.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.UserNotice;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

public class UserProtocolActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.web_user_protocol)
    WebView webUserProtocol;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("用户协议");

        // The request starts as soon as the views are ready, and the WebView stays empty until a
        // status 1 response arrives.
        loadUserNotice();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    private void loadUserNotice() {

        Call call = RetrofitUtil.createApi(ClientService.class,this)
                .userNotice("MTM5MjAwODgzNjQxOTg1MA==");

        new APIHttpClient<>(this, call).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel model = (baseModel) data;

                // Status 1 carries the agreement and status 0 shows the server's message; any
                // other status leaves the page empty.
                if (model.getStatus() == 1) {
                    UserNotice userNotice = (UserNotice) model.getData();

                    String html = userNotice.getUserNotice().getContent();
                    // With a null base URL, relative links and resources in the HTML have no base
                    // to resolve against.
                    webUserProtocol.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                } else if (model.getStatus() ==0 ){
                    ToastHelper.showAutoHide(UserProtocolActivity.this, model.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int errorCode) {
                // Failures are left to the base handler, and the page stays empty.
                super.onFailure(error, errorCode);
            }
        });

    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        finish();
    }
}
