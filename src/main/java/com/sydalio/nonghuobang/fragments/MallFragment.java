/*
 * Builds two four-column brand grids from cached init data, tracks a server-side count of changed
 * products through iv_point, and opens the product list or order screens on taps. onResume asks
 * the server for that count each time a logged-in user returns. openProducts is the single path
 * into MallInfoListActivity; while the dot shows, it first hides the dot and tells the server the
 * changes were seen. Both change requests use the cached token and user id, and each runs only
 * behind an isLoggedIn check.
 */
package com.sydalio.nonghuobang.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.mall.MallInfoListActivity;
import com.sydalio.nonghuobang.activities.mall.MyMallOrderActivity;
import com.sydalio.nonghuobang.adapters.MallAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.MallBean;
import com.sydalio.nonghuobang.beans.MallChange;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;

import java.util.List;

import retrofit2.Call;

/**
 * 商城. Machinery and materials brands from the init data, ten presets (rl_1 to rl_4 operations,
 * rl_5 to rl_10 crops) and "my orders", all opening MallInfoListActivity or MyMallOrderActivity.
 * iv_point marks products changed since the list was last opened.
 */
public class MallFragment extends BaseFragmentV4 {

    @BindView(R.id.tv_mine_order)
    TextView tvMineOrder;
    @BindView(R.id.rv_Machinery)
    RecyclerView rvMachinery;
    @BindView(R.id.rv_Materials)
    RecyclerView rvMaterials;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.rl_6)
    RelativeLayout rl6;
    @BindView(R.id.rl_7)
    RelativeLayout rl7;
    @BindView(R.id.rl_8)
    RelativeLayout rl8;
    @BindView(R.id.rl_9)
    RelativeLayout rl9;
    @BindView(R.id.rl_10)
    RelativeLayout rl10;
    @BindView(R.id.iv_point)
    ImageView ivPoint;

    /**
     * Takes no arguments; everything the fragment shows is read from AppCache when the view is
     * built.
     */
    public static MallFragment newInstance() {
        return new MallFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setStatusBarTint(false);
        // The dot starts hidden and stays hidden until loadChangeState reports a count above zero.
        ivPoint.setVisibility(View.GONE);
        InitData initData = AppCache.getInitData(getActivity());
        // Without cached init data both grids stay empty, and nothing here requests that data
        // again.
        if (initData != null) {
            initBrands(rvMachinery, initData.getAgriculturalMachineryBrands(), 1);
            initBrands(rvMaterials, initData.getAgriculturalMaterialsBrands(), 2);
        }
    }

    /**
     * A brand opens the product list of its type (1 农机, 2 农资) filtered by the brand name.
     */
    private void initBrands(RecyclerView recyclerView, final List<MallBean> brands, final int type) {
        // A null brand list leaves the grid with no layout manager or adapter, so it shows
        // nothing.
        if (brands == null) {
            return;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        MallAdapter adapter = new MallAdapter(getActivity(), brands);
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes brands directly, so the adapter must show the brands in list
                // order; for example, a tap on the third machinery cell opens type 1 with
                // brands.get(2)'s name.
                openProducts(new Intent(getActivity(), MallInfoListActivity.class).putExtra("type", type)
                        .putExtra("machine", brands.get(position).getName()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dot refreshes after returning from the product list; a
        // logged-out user keeps whatever state the dot last had.
        if (AppCache.isLoggedIn(getActivity())) {
            loadChangeState();
        }
    }

    private void loadChangeState() {
        Call<baseModel<MallChange>> call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .getMallProductsByChangeState(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId());
        new APIHttpClient<>(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel<MallChange> model = (baseModel<MallChange>) o;
                // ivPoint can be null if the reply arrives after the view fields are cleared. A
                // failed status or missing data leaves the dot as it was; otherwise changedNum 3
                // shows the dot and 0 hides it.
                if (model.getStatus() == 1 && model.getData() != null && ivPoint != null) {
                    ivPoint.setVisibility(model.getData().getChangedNum() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Opening the product list marks the changed products as seen.
     */
    private void openProducts(Intent intent) {
        // The visible dot doubles as the flag that there is something to clear, so the update is
        // sent only when the server last reported changes.
        if (ivPoint.getVisibility() == View.VISIBLE && AppCache.isLoggedIn(getActivity())) {
            clearChangeState();
        }
        // The screen opens without waiting for the clear request or checking whether it succeeded.
        startActivity(intent);
    }

    private void clearChangeState() {
        // Hidden before the request so that a second tap does not send another update; the handler
        // has no failure override, so the dot stays hidden even if the request fails.
        ivPoint.setVisibility(View.GONE);
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .updateMallProductChangeState(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId());
        new APIHttpClient<>(getActivity(), call).doRequest(new APIHttpResponseHandler());
    }

    @OnClick({R.id.tv_mine_order, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5,
            R.id.rl_6, R.id.rl_7, R.id.rl_8, R.id.rl_9, R.id.rl_10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_order:
                // My orders goes through loadingHelper rather than openProducts, so it never
                // clears the dot.
                loadingHelper.startActivity(MyMallOrderActivity.class);
                break;
            case R.id.rl_1:
                // Each tile maps to the position one below its number: rl_1 gives 0 and rl_10
                // gives 9.
                openPreset(0);
                break;
            case R.id.rl_2:
                openPreset(1);
                break;
            case R.id.rl_3:
                openPreset(2);
                break;
            case R.id.rl_4:
                openPreset(3);
                break;
            case R.id.rl_5:
                openPreset(4);
                break;
            case R.id.rl_6:
                openPreset(5);
                break;
            case R.id.rl_7:
                openPreset(6);
                break;
            case R.id.rl_8:
                openPreset(7);
                break;
            case R.id.rl_9:
                openPreset(8);
                break;
            case R.id.rl_10:
                openPreset(9);
                break;
        }
    }

    /**
     * Type 0 (all products) with a preset position: 0 to 3 an operation, 4 to 9 a crop.
     */
    private void openPreset(int position) {
        // Unlike brand taps, presets pass type 0 and a position instead of a brand name; for
        // example, rl_6 opens type 0 with position 5, the second crop.
        openProducts(new Intent(getActivity(), MallInfoListActivity.class).putExtra("type", 0).putExtra("position", position));
    }
}
