/*
 * Lets the user build a list of land plots before entering the main screen. Each plot comes back
 * as a Parcelable "land" extra, either from AddLandActivity under request 10002 or from
 * ModifyLandActivity under request 10005. onActivityResult then appends the plot to the
 * LandAdapter shown in rvLands, or replaces an existing one. The list and adapter are created on
 * the first added plot, which also swaps the empty layout for the list and enables the finish
 * button. Finish and the toolbar skip action both open MainActivity and close this screen.
 */
package com.sydalio.nonghuobang.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.mine.AddLandActivity;
import com.sydalio.nonghuobang.activities.mine.ModifyLandActivity;
import com.sydalio.nonghuobang.adapters.LandAdapter;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 添加地块
 */

public class LandsActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tb_finish)
    TileButton btnFinish;
    @BindView(R.id.tv_add_land)
    TextView tvAddLand;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_lands)
    RecyclerView rvLands;

    /**
     * Null until the first plot returns from AddLandActivity. onClick and addLand read null as "no
     * plots yet".
     */
    private LandAdapter adapter;

    private List<Land> lands;
    /**
     * Adapter position of the plot last opened in ModifyLandActivity. The 10005 result replaces
     * the item at this index.
     */
    private int selectedPosition;
    @BindView(R.id.ll_login_bg)
    LinearLayout llLoginBg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lands;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        tvToolbarRight.setText("跳过");
        // Finish stays inert until the first plot arrives. onActivityResult then makes it
        // clickable and gives it the green background.
        btnFinish.setClickable(false);
    }

    @Override
    public void initData(Context context, Bundle extras) {


    }

    @OnClick({R.id.tb_finish, R.id.tv_add_land, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_finish:
                // Guards against finishing with no plots by showing a toast that asks the user to
                // add one.
                if (adapter == null) {
                    ToastHelper.showAutoHide(getActivity(), "请添加地块");
                } else {
                    goToMain();
                }

                break;
            case R.id.tv_add_land:
                addLand();

                break;
            case R.id.tv_toolbar_right://跳过
                goToMain();
                break;
        }
    }

    private void addLand() {
        // NUMBER tells AddLandActivity how many plots already exist: 0 before the adapter is made,
        // or 3 after three successful adds.
        int number = 0;
        if (adapter != null) {
            number = adapter.getItemCount();
        }
        startActivityForResult(new Intent(getActivity(), AddLandActivity.class)
                .putExtra("NUMBER", number), 10002);
    }

    private void goToMain() {
        navigator.startActivity(MainActivity.class);
        // Closing this screen means Back from the main screen does not return to plot entry.
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and so is any result without a land extra.
        if (RESULT_OK == resultCode) {
            Land land = data.getParcelableExtra("land");
            int type = data.getIntExtra("type", -1);
            if (land != null) {
                if (requestCode == 10002) {
                    // Later adds go straight into the adapter. The first add builds the list and
                    // adapter, then switches the page from its empty state to the list.
                    if (lands != null && adapter != null) {
                        adapter.addItem(land);
                    } else {
                        lands = new ArrayList<>();
                        lands.add(land);
                        setupAdapter(lands);
                        btnFinish.setClickable(true);
                        tvAddLand.setText("继续添加地块");
                        btnFinish.setBackgroundResource(R.drawable.btn_green_big);
                        rvLands.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                } else if (requestCode == 10005) {
                    // The edited plot overwrites the entry at selectedPosition, which was recorded
                    // when that item was clicked.
                    adapter.setItem(land, selectedPosition);
                }
            }
        }
    }

    private void setupAdapter(List<Land> lands) {
        // The adapter and its click listener are set up only once, on the first plot.
        if (adapter == null) {
            adapter = new LandAdapter(getActivity(), lands);
            adapter.setOnItemClickListener(new LandAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Land land, int position) {
                    startActivityForResult(new Intent(getActivity(), ModifyLandActivity.class)
                            .putExtra("land", land), 10005);
                    // Setting this after the launch still works, because the result is delivered
                    // only after this listener has returned.
                    selectedPosition = position;//当前选中的position
                }
            });
            rvLands.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvLands.setAdapter(adapter);
        } else {
            adapter.replaceItems(lands);
        }
    }
}
