/*
 * Shows the signed-in user's profile summary and sends taps on its entries to the account screens.
 * On each resume with a login in AppCache, loadMyCenter requests the center data using the stored
 * token and user id. Its success handler stores the result in myCenter and fills in the name,
 * avatar and farmer badge. ButterKnife binds the fields in onCreateView and routes eight views to
 * onViewClicked, which opens an activity through the base class's loadingHelper. myCenter stays
 * null until a request returns status 1, and that gates the personal-info entry.
 */
package com.sydalio.nonghuobang.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.mine.HelpActivity;
import com.sydalio.nonghuobang.activities.mine.MineCollectionActivity;
import com.sydalio.nonghuobang.activities.mine.MineFramerActivity;
import com.sydalio.nonghuobang.activities.mine.MineLandActivity;
import com.sydalio.nonghuobang.activities.mine.SettingActivity;
import com.sydalio.nonghuobang.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.WalletActivity;
import com.sydalio.nonghuobang.activities.msg.MsgListActivity;
import com.sydalio.nonghuobang.apps.MyApplication;
import com.sydalio.nonghuobang.beans.MyCenter;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

/**
 * 我的
 */
public class MineFragment extends BaseFragmentV4 {

    /**
     * These fields are filled by ButterKnife in onCreateView from fragment_mine and are null until
     * that bind has run.
     */
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_farmer)
    TextView tvFarmer;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_feild)
    TextView tvFeild;
    @BindView(R.id.tv_apprise)
    TextView tvApprise;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_help_and_feedback)
    TextView tvHelpAndFeedback;
    /**
     * Holds the last data returned with status 1. It is null until then and is kept unchanged when
     * a later request fails or returns another status.
     */
    private MyCenter myCenter;

    /**
     * The fragment takes no arguments, so initArguments has nothing to read.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setStatusBarTint(false);
    }

    /**
     * The data is reloaded on every resume. When no user is logged in, no request is made, and the
     * views and myCenter keep their earlier contents.
     */
    @Override
    public void onResume() {
        LogUtils.log("onResume");
        if (AppCache.isLoggedIn(getActivity())) {
            // The login check has to come first, because loadMyCenter reads the user id from
            // AppCache.getUser.
            loadMyCenter();
        }
        super.onResume();
    }

    private void initListeners() {


    }


    @Override
    public void onViewInitialized(Context context) {
    }

    @Override
    public void onDetach2(Context context) {
    }

    /**
     * Builds the myCenter call from the app token and user id and runs it through APIHttpClient.
     * The result arrives in the handler below, not as a return value.
     */
    private void loadMyCenter() {
        Call myCenterCall = RetrofitUtil
                .createApi(ClientService.class, getActivity()).myCenter(
                        AppCache.getAppToken
                                (getActivity
                                        ()), AppCache.getUser(getActivity()).getId());
        final APIHttpClient request = new
                APIHttpClient<>(getActivity(), myCenterCall);
        request.doRequest(new
                                  APIHttpResponseHandler()
                          {
                              @Override
                              public void onSYouSuccess(Object o) {
                                  super.onSYouSuccess(o);
                                  baseModel model = (baseModel) o;
                                  // Status 1 carries MyCenter data. Status 0 carries a message
                                  // shown as a toast. Any other status is ignored and leaves the
                                  // views as they were.
                                  if (model.getStatus() == 1) {
                                      myCenter = (MyCenter) model.getData();
                                      //当前用户有农人信息
                                      if (myCenter.getFarmer() != null) {
                                          // Concatenating with an empty string turns a null name
                                          // into the text "null" instead of throwing.
                                          tvName.setText("" + myCenter.getFarmer().getName());
                                          // The avatar URL is the image base from ServerUrls
                                          // followed by the farmer's headImg path. The image gets
                                          // CircleBorderTransform, and the default drawable is
                                          // shown if the load fails.
                                          Glide.with(MyApplication.getInstance()).load
                                                  (com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + myCenter
                                                                  .getFarmer()
                                                          .getHeadImg
                                                                  ())
                                                  .
                                                          error(R.drawable
                                                                  .sculpture_default_small_r)
                                                  .transform(new CircleBorderTransform
                                                          (getActivity())).into(ivHead);
                                          // Type 2 shows the farmer entry and any other type hides
                                          // it. Without farmer data the entry keeps whatever
                                          // visibility it already had.
                                          if (myCenter.getFarmer().getType() == 2) {
                                              tvFarmer.setVisibility(View.VISIBLE);
                                          } else {
                                              tvFarmer.setVisibility(View.GONE);
                                          }
                                      }
                                  } else if (model.getStatus() == 0) {
                                      ToastHelper.showAutoHide(getActivity(), "" + model.getMsg());
                                  }
                              }

                              @Override
                              public void onFailure(ResultError error, int actionRequestCode) {
                                  super.onFailure(error, actionRequestCode);
                              }
                          });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Binding must follow, because ButterKnife looks the
        // ids up inside that returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This bind also attaches the click handlers declared on onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Each listed id must exist in fragment_mine, or binding throws.
     */
    @OnClick({R.id.tv_message, R.id.rl_personal_info, R.id.tv_farmer, R.id.tv_feild,
            R.id.tv_wallet, R.id.tv_setting, R.id.tv_apprise, R.id.tv_help_and_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
                loadingHelper.startActivity(MsgListActivity.class);
                break;
            // A tap here before a successful load is ignored without any message.
            case R.id.rl_personal_info:
                //进行非空处理
                if (myCenter != null) {
                    loadingHelper.startActivity(PersonalInfoActivity.class);
                }

                break;
            case R.id.tv_farmer:
                loadingHelper.startActivity(MineFramerActivity.class);
                break;
            case R.id.tv_feild:
                loadingHelper.startActivity(MineLandActivity.class);
                break;
            case R.id.tv_wallet:
                loadingHelper.startActivity(WalletActivity.class);
                break;
            case R.id.tv_setting:
                loadingHelper.startActivity(SettingActivity.class);
                break;
            case R.id.tv_apprise:
                loadingHelper.startActivity(MineCollectionActivity.class);
                break;
            case R.id.tv_help_and_feedback:
                loadingHelper.startActivity(HelpActivity.class);
                break;
        }
    }


}
