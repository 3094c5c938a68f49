/*
 * Form screen for adding or editing a contact's name and phone. If the Intent carries a Parcelable
 * "Contact" extra, the screen edits that contact and sends its id; otherwise the id stays null.
 * Save validates the fields locally, then calls ClientService.saveContact with the token and user
 * id from AppCache. Status 1 sets RESULT_OK and finishes the screen; status 0 shows the server's
 * message.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sydalio.nonghuobang.beans.Contact;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.AppLog;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import retrofit2.Call;

/**
 * 通讯录详情
 */
public class AddContactActivity extends BaseActivity {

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
  @BindView(R.id.edit_phone)
  EditText editPhone;
  @BindView(R.id.tb_save)
  TileButton tbSave;
  private Contact contact;//正在编辑的联系人，新增时为空

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_contact;
  }

  @Override
  public void initView(View view) {
    setStatusBarTransparent();
    ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
    // This runs inside BaseActivity.onCreate after binding, so the fields below are already set.
    contact = this.getIntent().getParcelableExtra("Contact");
    if (contact != null) {
      tvToolbarTitle.setText("编辑联系人");
      editPhone.setText(contact.getPhone() + "");
      editName.setText(contact.getName() + "");
    }else {
      tvToolbarTitle.setText("新增联系人");
    }
  }

  @Override
  public void initData(Context context, Bundle savedInstanceState) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // BaseActivity.onCreate has already bound the views and run initView; this binds the same
    // views again.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_toolbar_left, R.id.tb_save})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_left:
        finish();
        break;
      case R.id.tb_save:
        // The name is checked first. The phone must be non-empty and exactly 11 characters long,
        // so a 10-character entry is rejected. Only length is checked, not whether the characters
        // are digits.
        if (TextUtils.isEmpty(editName.getText().toString())) {
          ToastHelper.showAutoHide(getActivity(), "请输入姓名");
        }else if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 11) {
          ToastHelper.showAutoHide(getActivity(), "请输入正确的联系电话");
        }else {
          saveContact2();
        }

        break;
    }
  }

  private void saveContact2() {
    // The button is disabled while the request runs so repeated taps cannot send duplicate saves.
    // It is re-enabled in both the success and the failure callback.
    tbSave.setClickable(false);
    // A boxed Long is used so that null can be sent when creating a contact, instead of an id.
    Long contactId = null;
    if (contact != null) {
      contactId = contact.getId();
    }

    Call<?> call = RetrofitUtil.createApi(ClientService.class, getActivity()).
        saveContact(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId()
            , contactId,editName.getText().toString(),editPhone.getText().toString());
    new APIHttpClient(getActivity(), call).
        doRequest(new APIHttpResponseHandler() {
      @Override
      public void onSYouSuccess(Object mRetData) {
        super.onSYouSuccess(mRetData);
        AppLog.log("onSYouSuccess");

        // Only status 1 and status 0 are handled; any other status just re-enables the button and
        // leaves the screen open.
        baseModel rtn = (baseModel)mRetData;
        tbSave.setClickable(true);
        if (rtn.getStatus() == 1) {
          ToastHelper.showAutoHide(getActivity(), "保存成功");
          // Both branches set RESULT_OK, so the caller cannot tell an add from an edit by the
          // result code.
          if (contact != null) {
            setResult(Activity.RESULT_OK);
          }else {
            setResult(Activity.RESULT_OK);
          }
          finish();
        } else if (rtn.getStatus() == 0){
          ToastHelper.showAutoHide(getActivity(), rtn.getMsg() + "");
        }
      }

      @Override
      public void onFailure(ResultError error, int position) {
        super.onFailure(error, position);
        tbSave.setClickable(true);
      }
    });
  }

}
