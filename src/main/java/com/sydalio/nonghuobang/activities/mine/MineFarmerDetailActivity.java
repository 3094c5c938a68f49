/*
 * Shows one farmer's profile and farmland list, and links to the screens that edit the farmer,
 * place an order, list orders and add land. initView reads the farmer id from an intent extra.
 * onResume then asks ClientService for the farmer's details, using the stored app token and the
 * current user's id. The response handler fills the header views, caches the farmer and the detail
 * in fields, and creates or refreshes the land list. The click handler reads those cached fields,
 * so its actions only work once a load has succeeded.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.directorder.AddFarmerActivity;
import com.sydalio.nonghuobang.activities.directorder.DirectorOrderActivity;
import com.sydalio.nonghuobang.adapters.MyLandAdapter;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.FarmerDetail;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

/*
 * 农户详情页
 */
public class MineFarmerDetailActivity extends BaseActivity {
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
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_add_land)
    TextView tvAddLand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Created on the first load that returns land and reused afterwards; later loads only swap its
     * list through setLands.
     */
    private MyLandAdapter landAdapter;

    /**
     * Id of the farmer shown; set once in initView and reused by every reload in onResume.
     */
    private long farmerId;
    /**
     * Last successful response body; the add-land action needs it for getIndex, so that action
     * stays inactive until a load succeeds.
     */
    private FarmerDetail farmerDetail;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_farmer_detail;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarMenu.setImageResource(R.drawable.icon_edit_b);
        // 0l is the fallback when the extra is missing, and that 0 is then passed unchanged to the
        // details request.
        farmerId = getIntent().getLongExtra("farmer_id", 0l);
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only after creation, so the header and land
        // list are fetched again after another screen such as the edit or add-land screen closes.
        loadFarmerDetail(farmerId);
    }


    private void loadFarmerDetail(long id) {
        Call<baseModel<FarmerDetail>> call;
        // The request carries the saved token, the farmer id and the logged-in user's id; getUser
        // must return a user here, otherwise getId throws.
        call = RetrofitUtil.createApi(ClientService.class, this).getFarmerDetails(AppCache.getAppToken(getActivity()), id, AppCache.getUser(this).getId());
        new APIHttpClient<baseModel<FarmerDetail>>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object data) {
                super.onSYouSuccess(data);
                // The handler receives an untyped Object, so it is cast back to the envelope type
                // the call was built with.
                baseModel<FarmerDetail> baseModel = (baseModel<FarmerDetail>) data;
                // Status 1 means success and 0 means a server-side refusal; any other status
                // leaves the screen as it was.
                if (baseModel.getStatus() == 1) {
                    farmerDetail = baseModel.getData();
                    // Caching the farmer here is what enables the toolbar and bottom actions in
                    // onClick.
                    farmer = farmerDetail.getFarmer();
                    if (farmer != null) {
                        // The image URL is the server image base joined with the farmer's head
                        // image path; the placeholder shows until it loads, and the transform
                        // makes it circular.
                        Glide.with(getApplicationContext())
                                .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + farmer.getHeadImg())
                                .placeholder(R.drawable.sculpture_default_small_r)
                                .transform(new CircleBorderTransform(getActivity()))
                                .into(ivHead);
                        // Prefixing "" turns a null name into the literal text "null" instead of
                        // handing null to setText; the same applies to phone and address.
                        tvName.setText("" + farmer.getName());
                        tvPhone.setText("" + farmer.getPhone());
                        tvAddress.setText("" + farmer.getTotalAddress());
                    }
                    // With no lands the method returns early, so an adapter from an earlier load
                    // keeps showing its old list and the farmer gets no default farmland.
                    if (farmerDetail.getFarmlands() == null || farmerDetail.getFarmlands().size() <= 0) {
                        return;
                    }
                    if (farmer != null) {
                        // The land at index 0 becomes the farmer's farmland, so the Farmer passed
                        // to the edit and order screens carries it.
                        farmer.setFarmland(farmerDetail.getFarmlands().get(0));
                    }
                    // The layout manager and land click listener are set only once, together with
                    // the adapter; later loads reuse them.
                    if (landAdapter == null) {
                        landAdapter = new MyLandAdapter(getActivity(), farmerDetail.getFarmlands());
                        landAdapter.setOnLandClickListener(new MyLandAdapter.OnLandClickListener() {
                            @Override
                            public void onLandClick(Land land, int position) {
                                // Opens the land editor with the tapped Land as the "land" extra;
                                // position is not used.
                                startActivity(new Intent(getActivity(), ModifyLandActivity.class).putExtra("land", land));
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(landAdapter);
                    } else {
                        landAdapter.setLands(farmerDetail.getFarmlands());
                    }
                } else if (baseModel.getStatus() == 0) {
                    // The null check comes first because equals is called on the message; the
                    // exact no-permission text closes the screen, and any other message is shown
                    // as a toast.
                    if (baseModel.getMsg() != null && baseModel.getMsg().equals("对不起，您无此权限")){
                        finish();
                    } else {
                        ToastHelper.showAutoHide(getActivity(), "" + baseModel.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(ResultError error, int code) {
                // Failures only go to the base handler; the screen keeps whatever it showed
                // before.
                super.onFailure(error, code);
            }
        });
    }


    /**
     * Null until the first successful load that includes a farmer; each click case checks it
     * first, so a tap before then does nothing.
     */
    private Farmer farmer;


    /**
     * One handler serves all five bound views and switches on the id of the tapped view.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.btn_order, R.id.tv_all_order, R.id.tv_add_land})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:  //返回
                finish();
                break;
            case R.id.iv_toolbar_menu: //编辑农户信息
                if (farmer != null) {
                    // The edit and order screens get the whole Farmer object under "farmer_id",
                    // while the all-orders and add-land screens get farmer.getId() under the same
                    // key, so each receiver reads a different type.
                    startActivity(new Intent().putExtra("farmer_id", farmer).setClass(getActivity(), AddFarmerActivity.class));
                }
                break;
            case R.id.btn_order: //下单
                if (farmer != null) {
                    startActivity(new Intent(getActivity(), DirectorOrderActivity.class).putExtra("farmer_id", farmer));
                }
                break;
            case R.id.tv_all_order://全部订单
                if (farmer != null) {
                    startActivity(new Intent().putExtra("farmer_id", farmer.getId()).setClass(getActivity(), MineFarmerAllOrderActivity.class));
                }
                break;
            case R.id.tv_add_land://添加土地
                if (farmer != null && farmerDetail != null) {
                    // Passes the farmer id plus getIndex as "NUMBER" and starts the screen for a
                    // result under request code 10002.
                    startActivityForResult(new Intent().putExtra("farmer_id", farmer.getId())
                            .putExtra("NUMBER", farmerDetail.getIndex())
                            .setClass(getActivity(), AddLandActivity.class), 10002);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate; it fills the @BindView fields and attaches the
        // click handler.
        ButterKnife.bind(this);
    }
}
