/*
 * Shows a paged, two-column grid of mall products filtered by category, brand, operation type and
 * crop type, and opens a product's detail screen when an item is tapped. initView reads the launch
 * extras into the filter fields, builds the brand option lists from cached init data, wires the
 * pull-to-load callback and requests page 1. loadProducts sends every current filter, the keyword
 * and the page to the mall API, then replaces or appends adapter items and advances currentPage.
 * The four filter bars open a drop-down popup; pendingFilterIndex records which bar opened it, so
 * its confirm button knows which filter to update before reloading page 1.
 */
package com.sydalio.nonghuobang.activities.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.ItemAdapter;
import com.sydalio.nonghuobang.adapters.MallProductAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.beans.MallBean;
import com.sydalio.nonghuobang.beans.MallList;
import com.sydalio.nonghuobang.beans.MallProductsBean;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MallInfoListActivity extends BaseActivity {

    /**
     * True while the filter popup is open, so a second tap on any filter bar closes it instead of
     * opening another.
     */
    private boolean popupShowing;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_mine_order)
    TextView tvMineOrder;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.line)
    View line;

    /**
     * Taken from pullToLoadView in initView; the product adapter is attached to it after the first
     * non-empty page arrives.
     */
    private RecyclerView recyclerView;
    /**
     * Created on the first non-empty page 1 response and reused afterwards: later page 1 loads
     * replace its items and later pages append to them.
     */
    private MallProductAdapter productAdapter;

    /**
     * 选项类型：
     * 0-全部 1-耕种 2-打药 3-收割 4-人工
     */
    private static final String[] operationTypes = {"全部", "耕种", "打药", "收割", "人工"};
    /**
     * 作物类型：
     * 0-全部 1-水稻 2-小麦 3-玉米 4-大葱 5-棉花 6-大豆
     */
    private static final String[] cropTypes = {"全部", "水稻", "小麦", "玉米", "大葱", "棉花", "大豆"};

    /**
     * Brand option lists for the brand popup, each led by "全部品牌". They stay null if the cache has
     * no init data, and the material or machinery list also stays null when its source list is
     * null or empty.
     */
    private String[] allBrands;
    private String[] materialBrands;
    private String[] machineryBrands;

    /**
     * 0-全部类型
     * 1-农机
     * 2-农资
     */
    private static final String[] categoryTypes = {"全部类型", "农机", "农资"};

    /**
     * Index into categoryTypes (0 all, 1 machinery, 2 materials). It comes from the "type" extra,
     * is reset by the category popup and is sent with every request.
     */
    private int productType = 0;
    /**
     * Null means unfiltered: choosing "全部" or "全部品牌" in a popup sets the matching filter back to
     * null.
     */
    private String operationFilter = null;
    private String cropFilter = null;
    private String machineFilter = null;
    /**
     * Which filter bar (1 to 4) opened the current popup; -1 until a bar is first tapped.
     */
    private int pendingFilterIndex = -1;

    /**
     * The pull callback reports loading through isLoading and noMoreData through isNoMore.
     */
    private boolean loading = false;
    /**
     * Set only when a page after the first comes back empty, and cleared by any non-empty page.
     */
    private boolean noMoreData = false;
    /**
     * Next page that loadMore requests; it becomes 2 after page 1 succeeds and then goes up by one
     * for each later non-empty page.
     */
    private int currentPage = 1;
    /**
     * Search text sent with each request; searchByKeyword is the only method that changes it.
     */
    private String keyword = null;

    /**
     * Popup currently on screen, or null once dismissFilterPopup has run.
     */
    private PopupWindow filterPopup = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_info_list;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivBack.setImageResource(R.drawable.icon_nav_back);

        // The launch intent chooses the category; without a "type" extra the screen opens on
        // "全部类型".
        productType = getIntent().getIntExtra("type", 0);

        // Builds the brand option arrays once from cached init data; with no init data the brand
        // popup gets a null list.
        if (AppCache.getInitData(getActivity()) != null) {
            List<MallBean> mallAll = new ArrayList<>();
            if (AppCache.getInitData(getActivity()).getAgriculturalMaterialsBrands() != null && AppCache.getInitData(getActivity()).getAgriculturalMaterialsBrands().size() > 0) {
                List<MallBean> agriculturalMaterialsBrands = AppCache.getInitData(getActivity()).getAgriculturalMaterialsBrands();
                // One extra slot for the leading "全部品牌" entry, so three cached brands give an
                // array of length 4 with the names at indexes 1 to 3.
                materialBrands = new String[agriculturalMaterialsBrands.size() + 1];
                materialBrands[0] = "全部品牌";
                for (int i = 0; i < agriculturalMaterialsBrands.size(); i++) {
                    materialBrands[i + 1] = agriculturalMaterialsBrands.get(i).getName();
                }
                mallAll.addAll(agriculturalMaterialsBrands);
            }
            if (AppCache.getInitData(getActivity()).getAgriculturalMachineryBrands() != null && AppCache.getInitData(getActivity()).getAgriculturalMachineryBrands().size() > 0) {
                List<MallBean> agriculturalMachineryBrands = AppCache.getInitData(getActivity()).getAgriculturalMachineryBrands();
                machineryBrands = new String[agriculturalMachineryBrands.size() + 1];
                machineryBrands[0] = "全部品牌";
                for (int i = 0; i < agriculturalMachineryBrands.size(); i++) {
                    machineryBrands[i + 1] = agriculturalMachineryBrands.get(i).getName();
                }
                mallAll.addAll(agriculturalMachineryBrands);
            }
            // Material brands come first, then machinery brands, so with 2 material and 3
            // machinery brands allBrands is "全部品牌" followed by those 5 names.
            allBrands = new String[mallAll.size() + 1];
            allBrands[0] = "全部品牌";
            for (int i = 0; i < mallAll.size(); i++) {
                allBrands[i + 1] = mallAll.get(i).getName();
            }
        }

        // For the all-category screen the "position" extra picks one preset filter. Position 2
        // gives operationTypes[3] = "收割"; position 5 gives cropTypes[2] = "小麦". Only one of the
        // two filters is set.
        if (productType == 0) {
            int intPosition = getIntent().getIntExtra("position", 0);
            if (intPosition > 3) {
                cropFilter = cropTypes[intPosition - 3];
            } else {
                operationFilter = operationTypes[intPosition + 1];
            }
        } else {
            // Other categories start with the brand name passed as the "machine" extra, which may
            // be null.
            machineFilter = getIntent().getStringExtra("machine");
        }

        updateFilterLabels(productType);

        // The widget owns its RecyclerView; products are shown two per row.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        pullToLoadView.showLoading();
        pullToLoadView.setIsCanRefresh(true);
        pullToLoadView.setLoadMoreEnabled(true);
        // The widget asks isLoading and isNoMore before paging, and retry or refresh both restart
        // from page 1.
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Uses currentPage, which the success handler has already advanced past the last
                // page that loaded.
                loadProducts(currentPage);
            }

            @Override
            public void onRefresh() {
                reloadFirstPage();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return noMoreData;
            }

            @Override
            public void onRetry() {
                reloadFirstPage();
            }

            @Override
            public void onLoadFinished() {
                showEmptyView();
            }
        });

        // First request, made once the callback is in place so the widget's loading state can
        // finish.
        reloadFirstPage();
    }

    /**
     * Copies the preset filters into the bar labels. Type 0 touches only the operation and crop
     * labels, and only when set; types 1 and 2 set the category label and show machineFilter as
     * the brand label.
     */
    private void updateFilterLabels(int type) {
        switch (type) {
            case 0:
                if (operationFilter != null) {
                    tv3.setText("" + operationFilter);
                }
                if (cropFilter != null) {
                    tv4.setText("" + cropFilter);
                }
                break;
            case 1:
                tv1.setText("农机");
                tv2.setText("" + machineFilter);
                break;
            case 2:
                tv1.setText("农资");
                tv2.setText("" + machineFilter);
                break;
        }
    }

    /**
     * Used for an empty page 1 and by the widget's onLoadFinished; it shows the empty message and
     * stops the loading indicator.
     */
    private void showEmptyView() {
        LogUtils.d("showEmptyView");
        pullToLoadView.showEmptyWithMessage("暂无商品");
        pullToLoadView.finishLoading();
    }

    /**
     * Resets paging before the request so that the success handler treats the response as a fresh
     * list.
     */
    private void reloadFirstPage() {
        currentPage = 1;
        loadProducts(1);
    }

    /**
     * Same reset as reloadFirstPage, but it first stores the keyword so that it goes with this
     * request and all later ones.
     */
    private void searchByKeyword(String keyword) {
        this.keyword = keyword;
        currentPage = 1;
        loadProducts(1);
    }

    /**
     * Requests one page of 10 products. The response handler keeps currentPage, noMoreData,
     * loading and the widget state in step for the callback.
     */
    private void loadProducts(int page) {
        // Raised before the request so that isLoading blocks a second loadMore while this one is
        // in flight.
        loading = true;
        Long userId = null;
        // The user id goes only to logged-in sessions; otherwise null is passed.
        if (AppCache.isLoggedIn(getActivity())) {
            userId = AppCache.getUser(getActivity()).getId();
        }
        // Copies page into a final local so the response handler can tell a page 1 response from a
        // later one.
        final int finalPage = page;
        Call<baseModel<MallList>> call = RetrofitUtil.createApi(ClientService.class, getActivity())
                .mall(AppCache.getAppToken(getActivity()), userId, productType, machineFilter, cropFilter, operationFilter, keyword, page, 10);
        APIHttpClient<baseModel<MallList>> webUtil = new APIHttpClient<>(getActivity(), call);
        webUtil.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                LogUtils.d("onSYouSuccess");
                baseModel<MallList> baseModel = (baseModel<MallList>) response;
                if (baseModel.getStatus() == 1) {
                    MallList data = baseModel.getData();
                    if (data != null && data.getMallProducts() != null && data.getMallProducts().size() > 0) {
                        // Page 1 success: the next loadMore must ask for page 2, whatever
                        // currentPage was before.
                        if (finalPage == 1) {
                            currentPage = 2;
                            // The first success builds the adapter, sets its click handler and
                            // attaches it; later page 1 loads keep it and swap the items.
                            if (productAdapter == null) {
                                productAdapter = new MallProductAdapter(getActivity(), data.getMallProducts());
                                productAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                        // Reads the product from the adapter's current items at
                                        // the tapped position and passes its id as the "helper_id"
                                        // extra.
                                        startActivity(new Intent(getActivity(), MallDetailActivity.class).putExtra("helper_id", ((MallProductsBean) productAdapter.getItems().get(position)).getId()));
                                    }
                                });
                                recyclerView.setAdapter(productAdapter);
                            } else {
                                productAdapter.replaceItems(data.getMallProducts());
                            }
                        } else {
                            // Later pages add to the list; after page 2 succeeds currentPage
                            // becomes 3.
                            currentPage++;
                            productAdapter.appendItemList(data.getMallProducts());
                        }
                        LogUtils.d("showDate");
                        noMoreData = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    } else {
                        // An empty page 1 shows the empty view, while an empty later page only
                        // marks the end of the list and keeps the items already shown.
                        if (finalPage == 1) {
                            showEmptyView();
                        } else {
                            LogUtils.d("showDate");
                            noMoreData = true;
                            loading = false;
                            pullToLoadView.showContent();
                            pullToLoadView.finishLoading();
                        }
                    }
                } else if (baseModel.getStatus() == 0) {
                    LogUtils.d("0");
                    ToastHelper.showAutoHide(getActivity(), "" + baseModel.getMsg());
                }
                if (baseModel.getStatus() != 1) {
                    loading = false;
                    pullToLoadView.showError();
                    pullToLoadView.finishLoading();
                }
            }

            @Override
            public void onFailure(ResultError error, int tag) {
                super.onFailure(error, tag);
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        });
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back closes the screen; the order and search views open their screens; the four filter bars
     * open or close the filter popup.
     */
    @OnClick({R.id.iv_back, R.id.tv_mine_order, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mine_order:
                navigator.startActivity(MyMallOrderActivity.class);
                break;
            case R.id.ll_search:
                navigator.startActivity(MallSearchActivity.class);
                break;
            case R.id.ll_1:
                // Each bar toggles: if any popup is open, the tap only closes it, even when
                // another bar opened it.
                if (popupShowing) {
                    dismissFilterPopup();
                } else {
                    pendingFilterIndex = 1;
                    showFilterPopup(categoryTypes, tv1.getText().toString());
                }
                break;
            case R.id.ll_2:
                if (popupShowing) {
                    dismissFilterPopup();
                } else {
                    pendingFilterIndex = 2;
                    // The brand list follows the current category: all brands for 0, machinery for
                    // 1, materials for 2.
                    switch (productType) {
                        case 0:
                            showFilterPopup(allBrands, tv2.getText().toString());
                            break;
                        case 1:
                            showFilterPopup(machineryBrands, tv2.getText().toString());
                            break;
                        case 2:
                            showFilterPopup(materialBrands, tv2.getText().toString());
                            break;
                    }
                }
                break;
            case R.id.ll_3:
                if (popupShowing) {
                    dismissFilterPopup();
                } else {
                    pendingFilterIndex = 3;
                    showFilterPopup(operationTypes, tv3.getText().toString());
                }
                break;
            case R.id.ll_4:
                if (popupShowing) {
                    dismissFilterPopup();
                } else {
                    pendingFilterIndex = 4;
                    showFilterPopup(cropTypes, tv4.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissFilterPopup();
    }

    /**
     * Builds a new drop-down of options under the filter bar. The current bar label is passed in
     * as the selected option, and confirming writes the choice into the filter chosen by
     * pendingFilterIndex.
     */
    private void showFilterPopup(String[] options, String selected) {
        popupShowing = true;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_pop_text, null);
        TextView title = view.findViewById(R.id.tv_ensure);
        RecyclerView recyclerBrand = view.findViewById(R.id.recyclerView);
        View viewBg = view.findViewById(R.id.view_bg);
        ItemAdapter dialogAdapter = new ItemAdapter(options, selected);
        recyclerBrand.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerBrand.setAdapter(dialogAdapter);

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItem = dialogAdapter.getSelected();
                // A null or empty choice, or the placeholders "作业类型" and "作物类型", leaves the popup
                // open with nothing changed.
                if (selectedItem == null || TextUtils.isEmpty(selectedItem) || selectedItem.equals("作业类型") || selectedItem.equals("作物类型")) {
                    return;
                }

                switch (pendingFilterIndex) {
                    case 1:
                        // The category index is the matching position in categoryTypes, so "农资"
                        // sets productType to 2; the brand filter and label are reset because the
                        // brand list depends on the category.
                        for (int i = 0; i < categoryTypes.length; i++) {
                            if (categoryTypes[i].equals(selectedItem)) {
                                productType = i;
                                tv1.setText("" + selectedItem);
                                machineFilter = null;
                                tv2.setText("全部品牌");
                            }
                        }
                        break;
                    case 2:
                        // "全部品牌" clears the brand filter; any other name is sent as the brand
                        // filter.
                        if (selectedItem.equals("全部品牌")) {
                            machineFilter = null;
                        } else {
                            machineFilter = selectedItem;
                        }
                        tv2.setText("" + selectedItem);
                        break;
                    case 3:
                        if (selectedItem.equals("全部")) {
                            operationFilter = null;
                        } else {
                            operationFilter = selectedItem;
                        }
                        tv3.setText("" + selectedItem);
                        break;
                    case 4:
                        if (selectedItem.equals("全部")) {
                            cropFilter = null;
                        } else {
                            cropFilter = selectedItem;
                        }
                        tv4.setText("" + selectedItem);
                        break;
                }
                // Reloads with the new filter and then closes the popup.
                reloadFirstPage();
                dismissFilterPopup();
            }
        });

        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFilterPopup();
            }
        });

        // Spans the full width below the line view; setFocusable(false) is set on it, and the
        // background view dismisses it on a tap.
        filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setFocusable(false);
        filterPopup.showAsDropDown(line);
    }

    /**
     * Does nothing if no popup is open; otherwise it clears both the popup reference and
     * popupShowing so the next bar tap opens a new one.
     */
    private void dismissFilterPopup() {
        if (filterPopup != null) {
            filterPopup.dismiss();
            filterPopup = null;
            popupShowing = false;
        }
    }
}
