/*
 * Lets the user pick a farmer from a server-side list and hands it back to the calling screen as a
 * result. Pages of 10 are requested by loadFarmers. A first page also fills a header card with the
 * default farmer and replaces the list, while later pages are appended. The page, loading and
 * noMore fields are shared with the PullToLoadView callback, which uses them to drive refresh,
 * retry and load-more. A farmer picked from a list row, from the default header's check or from
 * the search screen is returned with RESULT_OK under "farmer_id", and the activity finishes.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.ChooseFarmerAdapter;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.Farmers;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.evnefen.widget.PullCallback;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class ChooseFarmerActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these view fields, and clicks on ivBack, rlSearch, ivAdd
     * and ivCheck are routed to onClick.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Radio icon of the default-farmer header; it is set to selected when no farmer was passed in
     * or when the passed farmer is the default one.
     */
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private RecyclerView recyclerView;
    private ChooseFarmerAdapter adapter;
    /**
     * Next page number to request: 2 after a first page loads, then one higher after each further
     * page.
     */
    private int page = 1;
    /**
     * selectedFarmer is whatever the caller passed under "farmer_id" and may be null;
     * defaultFarmer is filled only while still null, so later refreshes keep the first one taken.
     */
    private Farmer selectedFarmer,defaultFarmer;
    /**
     * Read by the pull callback's isLoading and isNoMore to hold back overlapping requests and
     * further load-more.
     */
    private boolean loading = false;
    private boolean noMore = false;

    /**
     * Sent as the search term with every list request; nothing in this class assigns it, so it
     * stays null.
     */
    private String keyword = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_farmer;
    }

    @Override
    public void initView(View view) {
        // Reads the Farmer parcel the caller sent under "farmer_id"; if there is none, this is
        // null.
        selectedFarmer = getIntent().getParcelableExtra("farmer_id");
        if (selectedFarmer == null){
            //未传入农户时默认选中默认农户
            ivCheck.setImageResource(R.drawable.icon_radio_s);
        }
        // The RecyclerView belongs to the PullToLoadView; the adapter is attached only when the
        // first non-empty page arrives.
        recyclerView = pullToLoadView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToLoadView.showContent();
        pullToLoadView.setLoadMoreEnabled(true);
        pullToLoadView.setPullCallback(new PullCallback() {
            @Override
            public void loadMore() {
                // Uses the page field, so right after a first page this asks for page 2.
                loadFarmers(page);
            }

            @Override
            public void onRefresh() {
                // Refresh and retry both start over from page 1 and replace the list instead of
                // appending.
                page = 1;
                loadFirstPage();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isNoMore() {
                return noMore;
            }

            @Override
            public void onRetry() {
                page = 1;
                loadFirstPage();
            }

            @Override
            public void onLoadFinished() {
                showEmptyView();
            }
        });
        loadFirstPage();
    }

    /**
     * Shows the placeholder with its title, detail text and icon, and stops the widget's loading
     * indicator.
     */
    private void showEmptyView() {
        pullToLoadView.showEmptyWithDetail("暂无农户","亲，你还没添加农户。", R.drawable.icon_noorder);
        pullToLoadView.finishLoading();
    }

    private void loadFirstPage() {
        page = 1;
        loadFarmers(page);
    }

    /**
     * The parameter page shadows the field: the handler below tests the page that was requested,
     * while ChooseFarmerActivity.this.page is the counter for the next request.
     */
    private void loadFarmers(final int page) {
        loading = true;
        APIHttpResponseHandler callback = new APIHttpResponseHandler(){
            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel model = (baseModel) o;
                // Status 1 carries data, and status 0 only shows the server's message; any other
                // status changes nothing.
                if (model.getStatus() == 1) {
                    Farmers data = (Farmers) model.getData();
                    // A non-empty page is shown. An empty first page shows the placeholder, and an
                    // empty later page ends load-more.
                    if (data!=null && data.getFarmers()!=null && data.getFarmers().size() >0){
                        if (page == 1) {
                            if (defaultFarmer==null){
                                // The default farmer comes from data.getFarmer(), apart from the
                                // list itself, and is marked as default before the header is
                                // filled.
                                defaultFarmer = data.getFarmer();
                                defaultFarmer.setDefault(true);
                                showFarmer(defaultFarmer);
                            }

                            // Marks the header as selected when the farmer the caller passed in
                            // has the default farmer's id.
                            if (selectedFarmer!= null && defaultFarmer.getId() == selectedFarmer.getId()){
                                ivCheck.setImageResource(R.drawable.icon_radio_s);
                            }
                            ChooseFarmerActivity.this.page = 2;
                            // The adapter and its listener are set up once; a later first page
                            // only swaps the data through setFarmers, so the listener stays
                            // attached.
                            if (adapter == null) {

                                adapter = new ChooseFarmerAdapter(getActivity(), data.getFarmers());
                                adapter.setSelectionListener(new ChooseFarmerAdapter.FarmerSelectionListener() {
                                    @Override
                                    public void onSelect(Farmer farmer,int position) {
                                        // Hands the tapped farmer back to the caller and closes
                                        // this screen.
                                        setResult(Activity.RESULT_OK,new Intent().putExtra("farmer_id", farmer));
                                        finish();
                                    }
                                    @Override
                                    public void onModify(Farmer farmer, int position) {
                                        // Opens AddFarmerActivity with the farmer for editing;
                                        // onRestart reloads the list on return.
                                        startActivity(new Intent().putExtra("farmer_id", farmer).
                                                setClass(getActivity(),AddFarmerActivity.class));
                                    }
                                    @Override
                                    public void onDelete(Farmer farmer, int position) {
                                        confirmDelete(farmer,position);
                                    }
                                });

                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.setFarmers(data.getFarmers());
                            }
                        } else {
                            // Example: after page 2 arrives, the counter goes from 2 to 3, so the
                            // next load-more asks for page 3.
                            ChooseFarmerActivity.this.page++;
                            adapter.addAllFarmers(data.getFarmers());
                        }

                        // A page with rows means more may follow, so load-more stays open.
                        noMore = false;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    }else if (page ==1){
                        showEmptyView();
                    }else {
                        // An empty later page means the list is exhausted, so load-more stops.
                        noMore = true;
                        loading = false;
                        pullToLoadView.showContent();
                        pullToLoadView.finishLoading();
                    }
                } else if (model.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
                // Shows the widget's error state; its retry goes through onRetry, which reloads
                // page 1.
                pullToLoadView.showError();
                pullToLoadView.finishLoading();
            }
        };
        // Query arguments in order: app token, current user id, keyword, page number, and a page
        // size of 10.
        Call call = RetrofitUtil
                .createApi(ClientService.class,this)
                .myFarmers(AppCache.getAppToken(getActivity())
                        ,AppCache.getUser(getActivity()).getId(),
                        keyword, page,10);
        new APIHttpClient<>(this, call).doRequest(callback);
    }

    /**
     * Fills the header card: the avatar URL is the image base URL plus headImg, shown in a
     * circular border, with a fallback drawable if it fails to load.
     */
    private void showFarmer(Farmer farmer) {
        Glide.with(getApplicationContext())
                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + farmer.getHeadImg())
                .error(R.drawable.sculpture_default_small_r)
                .transform(new CircleBorderTransform(getActivity()))
                .into(ivHead);
        tvName.setText(farmer.getName()+"");
        tvPhone.setText(farmer.getPhone()+"");
        tvAddress.setText(farmer.getTotalAddress()+"");
        tvScore.setText(farmer.getJudge()+"");
        // The score badge's background drawable is chosen from the score itself.
        tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(farmer.getJudge()));

    }

    /**
     * A dialog that the back key can't dismiss; only the delete button leads to deleteFarmer, and
     * cancel does nothing.
     */
    private void confirmDelete(Farmer farmer, int position) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(),"确认要删除这个农户吗？"
                ,"取消","删除","删除农户",farmer.getName());
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                deleteFarmer(farmer,position);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    /**
     * Deletes the farmer on the server by id. On status 1 it removes the row at the position
     * captured when delete was tapped, without reloading the list.
     */
    private void deleteFarmer(Farmer farmer, int position) {
        APIHttpResponseHandler callback = new APIHttpResponseHandler(){
            @Override
            public void onSYouSuccess(Object o) {
                super.onSYouSuccess(o);
                baseModel model = (baseModel) o;
                if (model.getStatus() == 1) {
                    ToastHelper.showAutoHide(getActivity(),"删除农户成功");
                    adapter.removeItem(position);
                } else if (model.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), "" + model.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int errorCode) {
                super.onFailure(error, errorCode);
            }
        };
        Call call = RetrofitUtil
                .createApi(ClientService.class,this)
                .deleteFarmer(AppCache.getAppToken(getActivity())
                        ,AppCache.getUser(getActivity()).getId(),
                        farmer.getId());
        new APIHttpClient<>(this, call).doRequest(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // base onCreate has run.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_add, R.id.iv_back, R.id.iv_check,R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Opens AddFarmerActivity without asking for a result; the list reloads through
                // onRestart when the user comes back.
                navigator.startActivity(AddFarmerActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                // FarmerSearch answers a pick with "farmer_id"; onActivityResult passes it on.
                startActivityForResult(new Intent(getActivity(),FarmerSearchActivity.class), 10028);
                break;
            case R.id.iv_check:
                // Does nothing until a first page has set defaultFarmer.
                if (defaultFarmer!=null) {
                    ivCheck.setImageResource(R.drawable.icon_radio_s);
                    setResult(Activity.RESULT_OK,new Intent().putExtra("farmer_id", defaultFarmer));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /** Back from AddFarmer (add or edit): the list is loaded again so the change shows. */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadFirstPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the search screen is passed on. Its Intent is forwarded unchanged,
        // so the caller receives the search screen's "farmer_id".
        if (requestCode == 10028 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
