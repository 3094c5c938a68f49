/*
 * Lets the user edit a name and save it to the server. The field is filled from the "key" intent
 * extra, and a text watcher shows the delete icon only while the field has text. Tapping the right
 * toolbar text sends the name through ClientService.updateFarmerInfoName with the cached token and
 * user id. A status 1 reply returns RESULT_OK with the name and closes the screen; status 0 shows
 * the server message; a network failure only hides the progress.
 */
package com.sydalio.nonghuobang.activities.mine.personal_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

public class ChangeNameActivity extends BaseActivity {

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
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs ChangeNameActivity_ViewBinding, which fills the @BindView fields and routes clicks
        // on the back icon, the save text and the delete icon to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View layoutView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("编辑姓名");
        tvToolbarRight.setText("保存");

        // The caller passes the current name under "key"; a missing extra becomes an empty field,
        // so the text is never null.
        String nickName = getIntent().getStringExtra("key");
        editName.setText(nickName == null ? "" : nickName);
        // The listener is added after setText, so the initial text does not fire it and the delete
        // icon keeps its layout visibility until the first edit.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, for example through iv_delete, fires this with length 0 and
                // hides the icon; typing one character shows it again.
                if (s == null || s.length() == 0) {
                    ivDelete.setVisibility(View.GONE);
                } else
                    ivDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData(Context mContext, Bundle savedState) {

    }


    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_delete:
                editName.getText().clear();
                break;
            case R.id.tv_toolbar_right:
                // TextUtils.isEmpty is true only for null or length 0, so a name of only spaces
                // such as "  " passes and is sent.
                if (!TextUtils.isEmpty(editName.getText())) {
                    updateName(editName.getText().toString());
                } else
                    ToastHelper.showAutoHide(getActivity(),"请输入姓名");
                break;
        }
    }

    /**
     * Disables the save text while the request is in flight so a second tap cannot send a second
     * update. Only the status 0 branch and onFailure enable it again; status 1 closes the screen
     * instead.
     */
    private void updateName(final String name) {
        showProgress();
        tvToolbarRight.setEnabled(false);
        Call<baseModel> call = RetrofitUtil
                .createApi(ClientService.class, this)
                .updateFarmerInfoName(
                        AppCache.getAppToken(getActivity()),
                        AppCache.getUser(this).getId(),
                        name);
        APIHttpClient<baseModel> httpClient = new APIHttpClient<>(this, call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object rspObj) {
                super.onSYouSuccess(rspObj);
                baseModel baseModel = (baseModel) rspObj;
                hideProgress();
                // Status 1 means saved: the new name goes back to the caller under the same "key"
                // extra it was started with, so the caller can show it without reloading.
                if (baseModel.getStatus() == 1){
                    ToastHelper.showAutoHide(getActivity(),"保存成功");
                    setResult(RESULT_OK, new Intent().putExtra("key", name));
                    finish();
                }else if (baseModel.getStatus() == 0){
                    ToastHelper.showAutoHide(getActivity(), "" + baseModel.getMsg());
                    tvToolbarRight.setEnabled(true);
                }

            }

            @Override
            public void onFailure(ResultError error, int status) {
                super.onFailure(error, status);
                hideProgress();
                tvToolbarRight.setEnabled(true);
            }
        });
    }
}
