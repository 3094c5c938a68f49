/*
 * Shows the service types from the cached init data as a checkable list and returns the chosen one
 * to the caller. The caller may pass the current choice in the "service_type" extra, which
 * preselects it. Tapping finish sends the adapter's selected item back under the same key with
 * RESULT_OK, while the back button closes without a result.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.StringCheckAdapter;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.List;

public class AddSingleServiceTypeActivity extends BaseActivity {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tb_finish)
  TileButton tbFinish;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * Null until initView builds it; onClick checks for null before reading the selection.
   */
  StringCheckAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_single_service_type;
  }

  @Override
  public void initView(View rootView) {
    setStatusBarTransparent();

    List<String> list = AppCache.getInitData(this).getServiceTypes();
    Intent intent = getIntent();
    String  selectedItem = intent.getStringExtra("service_type");
    if (selectedItem == null) {
      // No current choice was passed, so nothing starts selected.
      adapter = new StringCheckAdapter(getActivity(), list);
    } else {
      // Stops at the first item equal to the selected one and preselects it; an unlisted one
      // shows the whole list unselected.
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).equals(selectedItem)) {
          // For the list [A, B, C] and the extra "B", the loop stops at i = 1 and builds the
          // adapter with that index.
          adapter = new StringCheckAdapter(getActivity(), list, i);
          break;
        }
      }
      if (adapter == null) {
        adapter = new StringCheckAdapter(getActivity(), list);
      }
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

  }

  @Override
  public void initData(Context context, Bundle savedInstanceState) {


  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_back, R.id.tb_finish})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tb_finish:
        if (adapter != null) {
          String serviceType = adapter.getSelectedItem();
          // Tapping finish with nothing checked only shows a toast and leaves the screen open.
          if (serviceType == null) {
            ToastHelper.showAutoHide(getActivity(), "请选择服务类别");
          } else {
            setResult(RESULT_OK, new Intent().putExtra("service_type", serviceType));
            finish();
          }
        }

        break;
    }
  }
}
