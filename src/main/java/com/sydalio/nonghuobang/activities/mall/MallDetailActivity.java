/*
 * Shows a product's detail as HTML in a WebView and lets a logged-in user go on to buy it.
 * initView reads the product id from the intent and calls loadDetail. loadDetail requests the
 * detail, stores the result in mallInfo and renders its HTML. The buy button works only once
 * mallInfo holds a product, and it sends logged-out users to the login screen instead.
 */
package com.sydalio.nonghuobang.activities.mall;

import android.content.Context;
import android.content.Intent;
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
import com.sydalio.nonghuobang.activities.LoginActivity;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.MallInfo;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.AppLog;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

public class MallDetailActivity extends BaseActivity {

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
    @BindView(R.id.web_info)
    WebView webInfo;
    @BindView(R.id.tb_buy)
    TileButton tbBuy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_detail;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        // A missing "helper_id" extra gives 0, which is still sent as the product id.
        long id = getIntent().getLongExtra("helper_id", 0);

        tvToolbarTitle.setText("商品详情");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        loadDetail(id);
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_toolbar_left, R.id.tb_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tb_buy:
                // When logged out, a toast is shown, the login screen is started and this screen
                // closes. When logged in but the detail is not yet loaded or has no product, the
                // tap does nothing.
                if (AppCache.isLoggedIn(getActivity())){
                    if (mallInfo != null && mallInfo.getMallProduct() != null){
                        // The product object is passed under the "MINE" key, so its type must be
                        // one an Intent extra can carry.
                        startActivity(new Intent(getActivity(),BuyInfoActivity.class).putExtra("MINE",mallInfo.getMallProduct()));
                    }
                } else {
                    ToastHelper.showAutoHide(getActivity(),"请先登录！");
                    navigator.startActivity(LoginActivity.class);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this activity's @BindView fields, and the same binding wires onViewClicked to the
        // back icon and buy button.
        ButterKnife.bind(this);
    }

    /**
     * Null until a request returns status 1. After that it holds whatever data came back, which
     * may itself be null.
     */
    private MallInfo mallInfo;
    private void loadDetail(long id){
        // userId stays null for guests, so the request is made without a user id.
        Long userId = null;
        if (AppCache.isLoggedIn(getActivity())) {
           userId = AppCache.getUser(getActivity()).getId();
        }
        Call<baseModel<MallInfo>> call = RetrofitUtil.createApi(
                ClientService.class, this).mallProductDetails(
                AppCache.getAppToken(getActivity()),
                userId, id);
        APIHttpClient<baseModel<MallInfo>> apiHttpClient = new APIHttpClient<baseModel<MallInfo>>(
                this, call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel<MallInfo> api = (baseModel<MallInfo>)result;
                // Status 1 renders the detail and status 0 shows the server's message. Any other
                // status is ignored.
                if (api.getStatus() == 1){
                    mallInfo = api.getData();
                    if (mallInfo != null && mallInfo.getMallProduct() != null && mallInfo.getMallProduct().getDetails() != null){
                        String info = mallInfo.getMallProduct().getDetails();
                        // Relative API paths in the product HTML are made absolute
                        if (info.contains("/api/")){
                            // replaceAll replaces the whole "/api/" segment, slashes included. For
                            // example, src="/api/a.png" becomes src=" followed by the imageUrl()
                            // value and then a.png, so that value must supply its own trailing
                            // separator.
                            info = info.replaceAll("/api/",com.sydalio.nonghuobang.request.ServerUrls.imageUrl());
                            AppLog.log("________________________________" + info);
                        }
                        // With a null base URL the page has no origin to resolve relative links
                        // against, which is why the paths are rewritten first.
                        webInfo.loadDataWithBaseURL(null,info,"text/html","utf-8",null);
                    }
                }else if (api.getStatus() == 0 ){
                    ToastHelper.showAutoHide(getActivity(), "" + api.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int errorCode) {
                // Only the base handler's failure handling runs. The WebView is never loaded and
                // mallInfo stays null, so buy does nothing.
                super.onFailure(error, errorCode);
            }
        });
    }
}
