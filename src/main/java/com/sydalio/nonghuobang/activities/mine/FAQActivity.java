/*
 * Fetches the frequently asked questions from the server and renders the returned HTML in a
 * WebView. initView sets up the toolbar and sends the request with the cached app token. The
 * success handler shows the content or the server's message depending on the status field, and the
 * back icon closes the screen.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.FAQ;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

public class FAQActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.web_faq)
    WebView webFaq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("常见问题");
        // The cached app token is passed as the request's only argument.
        Call<baseModel<FAQ>> faq = RetrofitUtil.createApi(ClientService.class, this).faq(AppCache.getAppToken(getActivity()));
        new APIHttpClient<>(this, faq).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                baseModel model = (baseModel) data;
                // Status 1 carries content and status 0 an error message; any other status leaves
                // the page blank without feedback.
                if (model.getStatus() == 1) {
                    String content = ((FAQ) model.getData()).getFaq().getContent();
                    // With a null base URL the WebView renders the given HTML string directly as
                    // text/html in utf-8 instead of fetching a page.
                    webFaq.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                } else if (model.getStatus() == 0) {
                    ToastHelper.showAutoHide(FAQActivity.this, model.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int errorCode) {
                // Failures are left entirely to the base handler; no message is added here.
                super.onFailure(error, errorCode);

            }
        });
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Wired to the back icon through FAQActivity_ViewBinding, which routes its clicks here.
     */
    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        finish();
    }
}
