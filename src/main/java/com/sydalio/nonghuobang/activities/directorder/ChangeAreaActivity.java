/*
 * Lets the user enter an area and either returns it to the caller or, when an order id is passed,
 * submits it to the server as a change to that order. initView reads the "area" and "order_id"
 * extras, sets the hint and hooks the keyboard's Done action to submitArea, which validates the
 * number and chooses the path. The local path returns the value as the "area" result. The order
 * path calls updateOrder through Retrofit and finishes once the server reports success. Tapping
 * the background closes the screen without a result.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

public class ChangeAreaActivity extends BaseActivity {

  @BindView(R.id.edit_area)
  EditText editArea;
  /**
   * Is -1 when no "order_id" extra was given, and that value selects the local-return path in
   * submitArea.
   */
  private long orderId;
  @BindView(R.id.view_bg)
  View viewBg;

  @Override
  public int getLayoutId() {
    return R.layout.activity_change_aera;
  }

  @Override
  public void initView(View rootView) {
    setStatusBarTransparent();

    // Defaults to 0, so without an "area" extra the local path rejects every positive entry as too
    // large.
    final double maxArea = getIntent().getDoubleExtra("area", 0);
    orderId = getIntent().getLongExtra("order_id", -1);
    String hint = "最大作业面积" + maxArea + "亩";
    if (orderId != -1) {
      //来自订单修改
      hint = "原来作业" + maxArea + "亩";
    }

    editArea.setHint(hint);
    editArea.clearFocus();
    editArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;

        if (i == EditorInfo.IME_ACTION_DONE) {
          InputMethodManager imm =
              (InputMethodManager) editArea.getContext()
                  .getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
          String str = editArea.getText().toString().trim();
          submitArea(str, maxArea);

          handled = true;
        }
        return handled;
      }
    });
    editArea.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String content = editArea.getText().toString();
        // A lone "." is wiped because Double.parseDouble(".") would throw a NumberFormatException
        // when Done is pressed.
        if (content.equals(".")) {
          editArea.setText("");
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

  }

  private void submitArea(String str, double maxArea) {
    // Empty input does nothing. With max 5 and no order id, "6" shows the too-large toast and "3"
    // returns 3.0. With order id 42, "6" is sent to the server with no max check.
    if (str != null && !TextUtils.isEmpty(str)) {
      double area = Double.parseDouble(str);
      if (area <= 0) {
        ToastHelper.showAutoHide(getActivity(), "面积不可以为0");
      } else {
        if (orderId == -1) {
          if (area > maxArea) {
            ToastHelper.showAutoHide(getActivity(), "输入的面积已超过最大面积");
          } else {
            finishWithArea(area);
          }
        } else {
          updateOrderArea(area, orderId);

        }

      }
    }
  }

  private void finishWithArea(double area) {
    setResult(RESULT_OK, new Intent().putExtra("area", area));
    finish();
  }

  /**
   * Shows a progress indicator that both the success and the failure callbacks hide.
   */
  private void updateOrderArea(final Double area, long orderId) {
    showProgress();
    Call<baseModel> orderModelCall =
        RetrofitUtil.createApi(ClientService.class, this).updateOrder(
            AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), orderId, area);
    new APIHttpClient<baseModel>(this, orderModelCall).doRequest(new APIHttpResponseHandler() {
      @Override
      public void onSYouSuccess(Object data) {
        super.onSYouSuccess(data);
        baseModel model = (baseModel)data;
        hideProgress();
        // Status 1 finishes with the new area as the result. Status 0 with the already-modified
        // message finishes without a result, and any other status 0 message is only toasted,
        // leaving the screen open. Any other status just hides progress.
        if (model.getStatus() == 1) {
          ToastHelper.showAutoHide(getActivity(), "已申请修改亩数");
          finishWithArea(area);
        } else if (model.getStatus() == 0) {
          if (model.getMsg() != null && model.getMsg().equals("订单已被修改")) {
            ToastHelper.showAutoHide(getActivity(), "订单已被修改,不可重复修改");
            finish();
          } else {
            ToastHelper.showAutoHide(getActivity(),  model.getMsg() +"");
          }

        }
      }

      @Override
      public void onFailure(ResultError e, int code) {
        super.onFailure(e, code);
        // On failure the screen stays open with the entered value still in place.
        hideProgress();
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

  @OnClick(R.id.view_bg)
  public void onViewClicked() {
    finish();
  }
}
