/*
 * Lets the user pick one crop type from the list in AppCache's init data, optionally preselecting
 * a value passed in under "crop_type", and returns the chosen value under the same key. The
 * selection lives in CropCheckAdapter, which is read back when the finish button is pressed.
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
import com.sydalio.nonghuobang.adapters.CropCheckAdapter;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.List;

public class AddSingleCorpTypeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tb_finish)
    TileButton tbFinish;

    private CropCheckAdapter cropAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_single_corp_type;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        List<String> cropTypes = AppCache.getInitData(this).getCropsType();
        String cropType = getIntent().getStringExtra("crop_type");
        if (cropType != null) {
            // Stays -1 when no cached entry equals the incoming value, and that choice picks the
            // branch below.
            int checkIndex = -1;
            for (int i = 0; i < cropTypes.size(); i++) {
                if (cropTypes.get(i).equals(cropType)) {
                    checkIndex = i;
                    break;
                }
            }

            if (checkIndex > -1) {
                cropAdapter = new CropCheckAdapter(getActivity(), cropTypes, checkIndex);
            } else {
                // An unlisted crop replaces the last entry and is preselected
                int last = cropTypes.size() - 1;

                // For example, a list of A, B, C with incoming X becomes A, B, X, with index 2
                // checked.
                cropTypes.remove(last);
                cropTypes.add(cropType);
                cropAdapter = new CropCheckAdapter(getActivity(), cropTypes, last);
            }
        } else {
            // With no incoming value, the two-argument constructor is used and no check index is
            // passed.
            cropAdapter = new CropCheckAdapter(getActivity(), cropTypes);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(cropAdapter);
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
                // A null selection keeps the screen open with a prompt; otherwise the value is
                // returned as the result and the screen closes.
                if (cropAdapter != null) {
                    String selectCrop = cropAdapter.getSelectedValue();
                    if (selectCrop == null) {
                        ToastHelper.showAutoHide(getActivity(), "请选择作物");
                        return;
                    }
                    setResult(RESULT_OK, new Intent().putExtra("crop_type", selectCrop));
                    finish();
                }
                break;
        }
    }
}
