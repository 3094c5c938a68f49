/*
 * Shows one farm-work order fetched from the server by the order_id intent extra: contact and
 * helper details, address, a satellite map of the plots, a price breakdown, and action buttons
 * that depend on the order state. initView sets up the toolbar, arrow drawables, pull-to-refresh
 * and the map, then requestOrderDetail fetches the order. Its success callback fills the views,
 * draws the plots and calls bindPriceInfo, which chooses between per-person-per-day and per-mu
 * pricing and then sets the status label and button layout through setButtonGroup. The last
 * fetched OrderDetails is kept in a field that every click handler reads, so buttons do nothing
 * until a load has succeeded. Every action that changes the order ends by reloading the same order
 * id: confirming or rejecting a price change, cancelling, and returning with RESULT_OK from the
 * payment, comment, complaint and cancel screens.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.directorder.PaymentInfosActivity;
import com.sydalio.nonghuobang.activities.directorder.PaymentsActivity;
import com.sydalio.nonghuobang.activities.nealy.OrderActivity;
import com.sydalio.nonghuobang.beans.ActualArea;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.MappingLand;
import com.sydalio.nonghuobang.beans.OrderDetails;
import com.sydalio.nonghuobang.beans.Points;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.DateUtils;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.GeoUtils;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.TextStyleUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Methods such as getActivity, showProgress, hideProgress and setStatusBarTransparent are
 * inherited from BaseActivity or its ancestors, and getLayoutId and initView override its hooks.
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    /**
     * Divider above the cancellation block; bindPriceInfo makes it visible only for cancelled
     * orders (state 6).
     */
    @BindView(R.id.line)
    View line;
    /**
     * Container for the whole bottom action bar; hideButtons removes every action by hiding this
     * container through setButtonGroup(false, ...).
     */
    @BindView(R.id.ll_btn_control)
    LinearLayout llBtnControl;
    @BindView(R.id.ll_map)
    LinearLayout llMap;
    /**
     * One-button row, used only for the awaiting-payment state (btnCount 1); setButtonGroup
     * toggles it against llTwoBtn and tbLargeBtn.
     */
    @BindView(R.id.ll_one_btn)
    LinearLayout llOneBtn;
    /**
     * Row shown for btnCount 2; in that case setButtonGroup also sets the visibility of tvLeft and
     * tvRight.
     */
    @BindView(R.id.ll_two_btn)
    LinearLayout llTwoBtn;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    /**
     * Row with the applied total; it is visible only while the order awaits payment (state -2) and
     * hidden in the other pricing branches.
     */
    @BindView(R.id.rl_apply_price)
    RelativeLayout rlApplyPrice;
    @BindView(R.id.rl_cancel_reason)
    RelativeLayout rlCancelReason;
    /**
     * The deposit row and rlRetainage appear only when the order requires a deposit
     * (isPayDesposit), whatever the state.
     */
    @BindView(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_helper_info)
    RelativeLayout rlHelperInfo;
    /**
     * Work-days row, shown only for jobs whose type contains 人工, the only ones priced per person
     * per day.
     */
    @BindView(R.id.rl_job_days)
    RelativeLayout rlJobDays;
    @BindView(R.id.rl_own_helper)
    RelativeLayout rlOwnHelper;
    @BindView(R.id.rl_retainage)
    RelativeLayout rlRetainage;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    /**
     * Pull-to-refresh wrapper; its listener reloads with refresh=true so finishRefresh stops the
     * spinner afterwards.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Large tile, shown alone in state 3 (btnCount 3); with payFlag 1 it gets the
     * shape_with_shadow_dis background, and its click starts a payment screen only when payFlag is
     * not 1.
     */
    @BindView(R.id.tb_large_btn)
    TileButton tbLargeBtn;
    /**
     * Small tile; its click opens PaymentsActivity or PaymentInfosActivity depending on whether
     * the order already has a trade.
     */
    @BindView(R.id.tb_little_btn)
    TileButton tbLittleBtn;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_apply_price)
    TextView tvApplyPrice;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.tv_cancel_person)
    TextView tvCancelPerson;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    /**
     * Extra note, shown only for a cancellation without a canceller name whose reason is exactly
     * 分派超时.
     */
    @BindView(R.id.tv_cancel_toast)
    TextView tvCancelToast;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_mouth)
    TextView tvEndMouth;
    @BindView(R.id.tv_end_week)
    TextView tvEndWeek;
    @BindView(R.id.tv_job_days)
    TextView tvJobDays;
    @BindView(R.id.tv_job_number)
    TextView tvJobNumber;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    /**
     * tvLeft and tvRight change text, colour, background and meaning with the order state;
     * onLeftButtonClick and onRightButtonClick read the same state to decide what a tap does.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    /**
     * Reads 查看地块 when the order has mapping land and 暂未绘制 otherwise; clicking it opens
     * LookMapDetailActivity only in the first case.
     */
    @BindView(R.id.tv_look_map)
    TextView tvLookMap;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_ordered_create_time)
    TextView tvOrderedCreateTime;
    @BindView(R.id.tv_ordered_no)
    TextView tvOrderedNo;
    @BindView(R.id.tv_ordered_person)
    TextView tvOrderedPerson;
    @BindView(R.id.tv_ordered_phone)
    TextView tvOrderedPhone;
    @BindView(R.id.tv_ordered_remarks)
    TextView tvOrderedRemarks;
    @BindView(R.id.tv_ordered_time)
    TextView tvOrderedTime;
    @BindView(R.id.tv_own_helper_name)
    TextView tvOwnHelperName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_retainage)
    TextView tvRetainage;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_mouth)
    TextView tvStartMouth;
    @BindView(R.id.tv_start_week)
    TextView tvStartWeek;
    /**
     * Status label; bindPriceInfo sets its text and colour from the order state.
     */
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_text_apply_price)
    TextView tvTextApplyPrice;
    @BindView(R.id.tv_text_cancel_person)
    TextView tvTextCancelPerson;
    @BindView(R.id.tv_text_cancel_reason)
    TextView tvTextCancelReason;
    @BindView(R.id.tv_text_despoit)
    TextView tvTextDespoit;
    @BindView(R.id.tv_text_job)
    TextView tvTextJob;
    @BindView(R.id.tv_text_retainage)
    TextView tvTextRetainage;
    @BindView(R.id.tv_text_total_price)
    TextView tvTextTotalPrice;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Anchor view below which the toolbar popup menu drops down.
     */
    @BindView(R.id.view_pop)
    View viewPop;

    /**
     * Order id from the order_id extra, 0 when the extra is absent. onNewIntent replaces it, and
     * every reload (refresh, dialogs, activity results) reads this field at call time, so they all
     * follow the latest intent.
     */
    private long orderId;
    /**
     * Display width in pixels, captured once in initView.
     */
    private int screenWidth;
    /**
     * Map controller taken from mMapView in initMap; showLocation, drawPlots and onDestroy use it,
     * so initMap has to run before any of them.
     */
    private BaiduMap baiduMap;
    /**
     * Data of the last successful detail response; null until the first one arrives, or if the
     * server returns no data. Click handlers check it before use and pass it on to dialogs and
     * screens.
     */
    private OrderDetails orderDetails;
    private UiSettings uiSettings;

    /**
     * Trailing arrows for changed values: red where a value rose, green where it fell, empty where
     * it is unchanged. Bounds are set once in initView because setCompoundDrawables draws with the
     * drawable's own bounds.
     */
    private Drawable arrowRedDrawable;
    private Drawable arrowGreenDrawable;
    private Drawable arrowEmptyDrawable;
    /**
     * Non-null only while the toolbar menu is open; dismissPopupMenu clears it together with
     * popupShowing, which the menu icon uses to toggle.
     */
    private PopupWindow popupWindow = null;
    private boolean popupShowing;

    /**
     * Layout resource used for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Runs the one-time setup and the first load. initMap comes before loadOrderDetail so baiduMap
     * exists when the asynchronous response draws on it, and the arrow drawables are ready before
     * any response can reach bindPriceInfo.
     */
    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("订单详情");
        ivToolbarMenu.setImageResource(R.drawable.icon_tab_more);
        // Width in pixels from the default display of the window manager, through the older
        // Display.getWidth call.
        WindowManager wm = (WindowManager) this.getActivity().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        // A missing extra yields 0, and that id is still sent in the request.
        orderId = getIntent().getLongExtra("order_id", 0);

        // Bounds equal the minimum size, so each arrow draws at its natural size when passed to
        // setCompoundDrawables.
        arrowRedDrawable = getResources().getDrawable(R.drawable.icon_arrow_red);
        arrowRedDrawable.setBounds(0, 0, arrowRedDrawable.getMinimumWidth(), arrowRedDrawable.getMinimumHeight());
        arrowGreenDrawable = getResources().getDrawable(R.drawable.icon_arrow_green);
        arrowGreenDrawable.setBounds(0, 0, arrowGreenDrawable.getMinimumWidth(), arrowGreenDrawable.getMinimumHeight());
        arrowEmptyDrawable = getResources().getDrawable(R.drawable.icon_arrow_empty);
        arrowEmptyDrawable.setBounds(0, 0, arrowEmptyDrawable.getMinimumWidth(), arrowEmptyDrawable.getMinimumHeight());

        // The listener reads the orderId field when the user pulls, not when it is registered, so
        // after onNewIntent a refresh fetches the new order.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestOrderDetail(orderId, true);
            }
        });
        initMap();
        loadOrderDetail(orderId);
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Turns off the location layer, destroys the map view and drops the reference before the
     * activity's own onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 设置地图显示样式
     */
    private void initMap() {
        // Configures a static satellite preview: all gestures are off, so the user cannot pan or
        // zoom, and in this class the camera moves only through showLocation.
        baiduMap = mMapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(false);// 手势不可移动
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE); // 卫星地图
        // 缩放控件
        View zoom = mMapView.getChildAt(1);
        // The view at child index 1 is hidden only if it is an ImageView or ZoomControls; any
        // other child there, or a map view with fewer children (getChildAt then returns null), is
        // left alone.
        if (zoom != null
                && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        // 比例尺
        mMapView.showScaleControl(false);
        // 缩放按钮
        mMapView.showZoomControls(false);
    }

    /**
     * Places the location marker at (lat, lang) with heading 0, then animates the camera to that
     * point at zoom 16; lang is the longitude. drawPlots calls it after clearing overlays, and the
     * detail response calls it directly when the order has no mapping land.
     */
    private void showLocation(double lat, double lang) {
        // 设置当前位置 icon, 小蓝点
        MyLocationData data = new MyLocationData.Builder()
                .direction(0)
                .latitude(lat).longitude(lang).build();
        baiduMap.setMyLocationData(data);

        //定义地图状态
        LatLng ll;
        ll = new LatLng(lat, lang);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(16.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Redraws the land from scratch: clear removes every overlay first, so repeated loads do not
     * stack polygons, and the camera then centers on the land's own coordinates. With a null plot
     * list only the location is shown; each plot's point list must be non-null.
     */
    private void drawPlots(MappingLand mappingLand){
        baiduMap.clear();
        showLocation(mappingLand.getLatitude(), mappingLand.getLongitude());
        if (mappingLand.getPlots()!=null){
            // For every plot, its points become a polygon in list order (stroke width 5 in
            // map_color_1, fill map_color_3), followed by a white 12dp label at the center
            // GeoUtils computes for those points.
            for (int i = 0 ; i < mappingLand.getPlots().size() ; i ++){
                List<Points> points = mappingLand.getPlots().get(i).getPoints();
                List<LatLng> latLngs = new ArrayList<>();

                for (int j = 0; j < points.size(); j++) {
                    latLngs.add(new LatLng(points.get(j).getLatitude(), points.get(j).getLongitude()));
                }

                //构建用户绘制多边形的Option对象
                PolygonOptions polygonOption = new PolygonOptions()
                        .points(latLngs)
                        .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                        .fillColor(getResources().getColor(R.color.map_color_3));

                //在地图上添加多边形Option，用于显示
                baiduMap.addOverlay(polygonOption);

                // 平面的矩形中心, 多边形几何中心
                LatLng centerPoint= GeoUtils.getCenterPoint(latLngs);
                LogUtils.debug("center:"+centerPoint.latitude + "      " + centerPoint.longitude);
                // The label joins the 1-based plot number and its area, so a first plot with area
                // 3.5 gives "#1  3.5亩" with two spaces between the parts.
                OverlayOptions ooText = new TextOptions()
                        .fontSize(DensityUtils.dpToPx(getActivity(),12))
                        .fontColor(getResources().getColor(R.color.white))
                        .text("#"+(i+1)+"  "+mappingLand.getPlots().get(i).getArea()+"亩")
                        .rotate(0)
                        .position(centerPoint);//文字显示中心点，居中
                baiduMap.addOverlay(ooText);
            }
        }
    }


    /**
     * Handles a new order_id delivered to this existing instance: setIntent makes later getIntent
     * calls see the new intent, and the new id is then loaded without rebuilding the map or views.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        orderId = getIntent().getLongExtra("order_id", 0);
        loadOrderDetail(orderId);
    }

    /**
     * Plain load with refresh=false, so there is no refresh toast and the swipe spinner is not
     * touched; every reload after an action goes through here.
     */
    private void loadOrderDetail(Long orderId) {
        requestOrderDetail(orderId, false);
    }

    /**
     * Fetches the order with the stored token, the id and the current user's id while the progress
     * indicator shows. On status 1 it stores the data and fills the header, helper, address, map
     * and price views; on status 0 it toasts the server message. Every response and every failure
     * hides the progress and closes the popup menu.
     */
    private void requestOrderDetail(Long orderId, final boolean refresh) {
        LogUtils.debug("getOrderDetail");
        showProgress();

        Call<baseModel<OrderDetails>> call = RetrofitUtil.createApi(ClientService.class, this).getOrderDetails(
                AppCache.getAppToken(this.getActivity()), orderId, AppCache.getUser(this).getId());
        new APIHttpClient<OrderDetails>(this, call).doRequest(new APIHttpResponseHandler () {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel<OrderDetails> response = (baseModel<OrderDetails>) result;
                // Closing the menu on each response stops a menu whose cancel entry was chosen for
                // the previous state from staying open.
                dismissPopupMenu();
                hideProgress();
                if (response.getStatus()==1) {
                    if (refresh) {
                        finishRefresh(true);
                    }
                    // orderDetails is replaced even when the data is null; the views are filled
                    // only when both the data and its order are present, and otherwise keep their
                    // earlier values.
                    orderDetails = response.getData();
                    if (orderDetails!=null && orderDetails.getOrder() != null) {
                        tvOrderedPerson.setText("预订人： " + orderDetails.getOrder().getContactName());
                        tvOrderedPhone.setText("电话： " + orderDetails.getOrder().getContactPhone());
                        tvOrderedNo.setText("订单编号： " + orderDetails.getOrder().getOrderNo());
                        // Null or empty remarks show the placeholder 暂无备注.
                        if (orderDetails.getOrder().getRemarks()!=null && !orderDetails.getOrder().getRemarks().equals("")){
                        tvOrderedRemarks.setText("备注： " + orderDetails.getOrder().getRemarks());
                        }else{
                            tvOrderedRemarks.setText("备注： 暂无备注");
                        }
                        tvOrderedTime.setText("作业时间： " + orderDetails.getOrder().getExpectDate());

                        // The create time arrives as yyyy-MM-dd HH:mm:ss and only its date part is
                        // shown.
                        tvOrderedCreateTime.setText("创建时间： " + DateUtils.convertDateFormat(
                                orderDetails.getOrder().getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

                        // Without an assigned helper the whole helper block is hidden; with one,
                        // tvAuthentication follows isNhbAuth.
                        if(orderDetails.getOrder().getHelper()!=null){
                            rlHelperInfo.setVisibility(View.VISIBLE);

                            if (orderDetails.getOrder().getHelper().isNhbAuth()) {
                                tvAuthentication.setVisibility(View.VISIBLE);
                            } else {
                                tvAuthentication.setVisibility(View.GONE);
                            }

                            // The avatar URL is the image base from ServerUrls plus the helper's
                            // relative headImg; Glide falls back to sculpture_default_small_r on
                            // error and applies CircleBorderTransform.
                            Glide.with(getApplicationContext()).load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + orderDetails.getOrder().getHelper().getHeadImg())
                                    .error(R.drawable.sculpture_default_small_r).
                                    transform(new CircleBorderTransform(getActivity())).into(ivHead);
                            // Prefixing "" hands setText a String, so a numeric value is printed
                            // instead of being taken as a resource id.
                            tvName.setText(""+orderDetails.getOrder().getHelper().getName());
                            tvScore.setText(""+orderDetails.getOrder().getHelper().getJudge());
                            // The label text, its colour and the score badge background are all
                            // chosen by JudgeLevelUtils from the same judge score.
                            tvJudge.setText(JudgeLevelUtils.getLabelForScore(orderDetails.getOrder().getHelper().getJudge()));
                            tvJudge.setTextColor(getResources().getColor(JudgeLevelUtils.getColorForScore(orderDetails.getOrder().getHelper().getJudge())));
                            tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(orderDetails.getOrder().getHelper().getJudge()));

                        }else{
                            rlHelperInfo.setVisibility(View.GONE);
                        }

                        // Shown as jobType/cropsType.
                        tvOrderDetail.setText(orderDetails.getOrder().getJobType() + "/" + orderDetails.getOrder().getCropsType());
                        String address = orderDetails.getOrder().getAddress();
                        String street = orderDetails.getOrder().getStreet();
                        String province = orderDetails.getOrder().getProvince();
                        String city = orderDetails.getOrder().getCity();
                        String district = orderDetails.getOrder().getDistrict();
                        // Address parts are joined from province down to the detailed address with
                        // no separators.
                        tvAddress.setText(province +city+district+street+address);

                        // Besides prices, this also sets the status label and the action buttons.
                        bindPriceInfo(orderDetails);

                        // With mapping land the plots are drawn and the camera centers on the
                        // land; without it the camera centers on the order's own coordinates and
                        // tapping tv_look_map does nothing.
                        if (orderDetails.getMappingLand()!=null){
                            tvLookMap.setText("查看地块");
                            drawPlots(orderDetails.getMappingLand());
                        }else{
                            tvLookMap.setText("暂未绘制");
                            showLocation(orderDetails.getOrder().getLatitude(), orderDetails.getOrder().getLongitude());
                        }

                    }
                }else if (response.getStatus()==0) {
                    // Status 0 is a rejection from the server: a refresh stops without the success
                    // toast and the server message is shown.
                    if (refresh) {
                        finishRefresh(false);
                    }
                    ToastHelper.showAutoHide(OrderDetailActivity.this, ""+response.getMsg());
                }
            }

            // Request failure closes the progress and the menu, and ends a pull-to-refresh without
            // a toast; the views keep whatever they showed.
            @Override
            public void onFailure(ResultError e, int retryCount) {
                super.onFailure(e, retryCount);
                hideProgress();
                dismissPopupMenu();
                if (refresh) {
                    finishRefresh(false);
                }
            }
        });
    }

    /**
     * Stops the swipe spinner through post, so the change runs as a later message on the UI
     * thread; the 刷新成功 toast appears only after successful refreshes.
     */
    private void finishRefresh(final boolean showToast) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                if (showToast) {
                    ToastHelper.showAutoHide(getActivity(), "刷新成功");
                }
            }
        });
    }

    /**
     * Fills the price area, then the status label and the buttons. The job type picks the pricing
     * model: types containing 人工 are priced per person per day (price × people × days), all others
     * per mu (price × area). Within each model, state 8 with updateFlag 1 compares old and new
     * values with arrows, state -2 shows the amounts due before payment, and any other state shows
     * the stored values. getOrder() must be non-null, which the caller checks.
     */
    private void bindPriceInfo(OrderDetails orderDetails) {

        // Deposit and balance rows follow isPayDesposit before any branch fills them.
        if (orderDetails.getOrder().isPayDesposit()) {
            rlDeposit.setVisibility(View.VISIBLE);
            rlRetainage.setVisibility(View.VISIBLE);
        } else {
            rlDeposit.setVisibility(View.GONE);
            rlRetainage.setVisibility(View.GONE);
        }

        Double desposit = orderDetails.getOrder().getDesposit();//定金
        Double totalPrice = orderDetails.getOrder().getTotalPrice();//总价

        Double price = Double.valueOf(orderDetails.getOrder().getPrice());//单价

        Double updatePrice = orderDetails.getOrder().getUpdatePrice();//修改的单价
        Double oldPrice = orderDetails.getOrder().getOldPrice();//原先的单价

        Double area = Double.valueOf(orderDetails.getOrder().getArea());//计价面积
        Double oldArea = orderDetails.getOrder().getOldArea();//原先的面积
        Double updateArea = orderDetails.getOrder().getUpdateArea();//修改的面积

        int helperNum = orderDetails.getOrder().getHelperNum();//人数
        int oldHelperNum = orderDetails.getOrder().getOldHelperNum();//原先的人数
        int updateHelperNum = orderDetails.getOrder().getUpdateHelperNum();//修改的人数

        int jobDays = orderDetails.getOrder().getJobDays();//天数
        int oldJobDays = orderDetails.getOrder().getOldJobDays();//原先的天数
        int updateJobDays = orderDetails.getOrder().getUpdateJobDays();//修改的天数


        // The sign of incresePrice picks the unit-price arrow in both models. Old 80 and new 100
        // give incresePrice 20 (red, 增加) and decreasePrice -20; going from 100 to 80 gives -20,
        // and the green 减少 text shows decreasePrice 20.
        Double incresePrice = BigDecimalUtils.subtract2(updatePrice, oldPrice);//单价的增加值
        Double decreasePrice = BigDecimalUtils.subtract2(oldPrice, updatePrice);//单价的减少值

        // Labour orders are recognised by the substring 人工 in the job type, which must be
        // non-null; any other type uses the area model.
        if(orderDetails.getOrder().getJobType().contains("人工")){
            rlJobDays.setVisibility(View.VISIBLE);
            // Pending price change (state 8, updateFlag 1): every row compares the update* value
            // with the old* value and shows the new one.
            if(orderDetails.getOrder().getState()==8&&orderDetails.getOrder().getUpdateFlag()==1){
                // Example: 3 helpers before and 5 after give increseNum 2, shown as "(增加2人) 5人"
                // with the red arrow; going from 5 to 3 shows the green "(减少2人) 3人".
                int increseNum =  updateHelperNum - oldHelperNum;//人数增加值
                int decreaseNum = oldHelperNum - updateHelperNum;//人数减少值
                int increseDays = updateJobDays - oldJobDays;//天数增加值
                int decreaseDays = oldJobDays - updateJobDays;//天数减少值

                // Totals are rebuilt here from their parts, people × days as an int times the unit
                // price. Example: 5 × 2 × 100 = 1000 new against 3 × 2 × 80 = 480 old, so
                // totalIncrese is 520 and totalDecrese is -520.
                Double baseTotal = BigDecimalUtils.multiplyByInt(updateHelperNum * updateJobDays, updatePrice);
                Double baseMoney = BigDecimalUtils.multiplyByInt(oldHelperNum * oldJobDays, oldPrice);

                Double totalIncrese = BigDecimalUtils.subtract2(baseTotal, baseMoney);//总金额增长值
                Double totalDecrese = BigDecimalUtils.subtract2(baseMoney, baseTotal);//总金额减少值

                // In the labour model tvJobNumber holds the head count, and the label says so.
                tvTextJob.setText("作业人数：");

                //价格控件
                if (incresePrice>0){ //有增加
                    // The head carries the change and the rest carries the new value;
                    // head.length() is passed as the split point between the two text styles, so
                    // the head, including its trailing space, gets the first style.
                    String head = "(增加" + BigDecimalUtils.formatMoneyNullable(incresePrice) + "元/人/天) ";
                    tvPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + BigDecimalUtils.formatMoneyNullable(updatePrice)
                                    + "元/人/天",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                    tvPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                }else if (incresePrice.doubleValue() == 0){
                    // No change in unit price gives plain text with the empty arrow.
                    tvPrice.setText(BigDecimalUtils.formatMoneyNullable(updatePrice)+
                            "元/人/天");
                    tvPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                }else{
                    String head = "(减少" + BigDecimalUtils.formatMoneyNullable(decreasePrice) + "元/人/天) ";
                    tvPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + BigDecimalUtils.formatMoneyNullable(updatePrice)
                                    + "元/人/天",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                    tvPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                }
                // 7dp gap between text and arrow, applied after whichever branch ran.
                tvPrice.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));

                //工作人数控件
                if (increseNum > 0) { //人数有增加
                    String head = "(增加" + increseNum + "人) ";
                    tvJobNumber.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + updateHelperNum
                                    + "人",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);

                    tvJobNumber.setCompoundDrawables(null, null, arrowRedDrawable, null);
                }else if (increseNum == 0){
                    tvJobNumber.setText(updateHelperNum+
                            "人");
                    tvJobNumber.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                }else{
                    String head = "(减少" + decreaseNum + "人) ";
                    tvJobNumber.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + updateHelperNum
                                    + "人",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                    tvJobNumber.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                }
                tvJobNumber.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));


                //作业天数控件
                if (increseDays > 0) {//天数有增加
                    // Days follow the same pattern as people: 2 days before and 3 after show
                    // "(增加1天) 3天" with the red arrow.
                    String head = "(增加" + increseDays + "天) ";
                    tvJobDays.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + updateJobDays
                                    + "天",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                    tvJobDays.setCompoundDrawables(null, null, arrowRedDrawable, null);
                }else if (increseDays == 0){
                    tvJobDays.setText(updateJobDays+
                            "天");
                    tvJobDays.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                }else{
                    String head = "(减少" + decreaseDays + "天) ";
                    tvJobDays.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + updateJobDays
                                    + "天",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                    tvJobDays.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                }

                tvJobDays.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));

                //定金控件
                if (orderDetails.getOrder().isPayDesposit()) {
                    // With a deposit, the balance is the new total minus the deposit. Above zero
                    // it is a balance (尾款), exactly zero shows 0元 as a balance, and below zero the
                    // absolute amount is a refund (退款). Example: total 1000 and deposit 300 give
                    // 700 due; deposit 1200 gives a 200 refund.
                    tvDeposit.setText(orderDetails.getOrder().getDespositString() + "元");
                    tvDeposit.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                    tvDeposit.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));
                    Double retainage = BigDecimalUtils.subtract2(baseTotal, desposit);//尾款
                    Double refound = BigDecimalUtils.subtract2(desposit, baseTotal);//退款
                    if (retainage > 0) {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(retainage) + "元");
                        tvTextRetainage.setText("尾款：");

                        //总金额控件
                        if (totalIncrese > 0){//有增加
                            // The total row is built the same way in all three balance cases: a
                            // rise or fall shows the change and baseTotal, while no change shows
                            // the server's totalPrice.
                            String head = "(上涨" + BigDecimalUtils.formatMoneyNullable(totalIncrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                        }else if (totalIncrese.doubleValue() == 0){
                            tvTotalPrice.setText(BigDecimalUtils.formatMoneyNullable(totalPrice)+
                                    "元");
                            tvTotalPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                        }else{
                            String head = "(下降" + BigDecimalUtils.formatMoneyNullable(totalDecrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                        }
                    } else if (retainage.doubleValue() == 0){
                        tvRetainage.setText("0元");
                        tvTextRetainage.setText("尾款：");

                        //总金额控件
                        if (totalIncrese > 0){//有增加
                            String head = "(上涨" + BigDecimalUtils.formatMoneyNullable(totalIncrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                        }else if (totalIncrese.doubleValue() == 0){
                            tvTotalPrice.setText(BigDecimalUtils.formatMoneyNullable(totalPrice)+
                                    "元");
                            tvTotalPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                        }else{
                            String head = "(下降" + BigDecimalUtils.formatMoneyNullable(totalDecrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                        }
                    } else {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(refound) + "元");
                        tvTextRetainage.setText("退款：");

                        //总金额控件
                        if (totalIncrese > 0){//有增加
                            String head = "(上涨" + BigDecimalUtils.formatMoneyNullable(totalIncrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                        }else if (totalIncrese.doubleValue() == 0){
                            tvTotalPrice.setText(BigDecimalUtils.formatMoneyNullable(totalPrice)+
                                    "元");
                            tvTotalPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                        }else{
                            String head = "(下降" + BigDecimalUtils.formatMoneyNullable(totalDecrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                        }
                    }
                    // The balance row always gets the empty arrow; the padding calls apply to
                    // whichever text was set above.
                    tvRetainage.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                    tvRetainage.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));
                    tvTotalPrice.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));
                } else {

                    //总金额控件
                    if (totalIncrese > 0){//有增加
                        // Without a deposit only the total row compares old and new; the deposit
                        // and balance rows were hidden at the top.
                        String head = "(上涨" + BigDecimalUtils.formatMoneyNullable(totalIncrese) + "元) ";
                        tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                head
                                        + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                        + "元",
                                head.length(),
                                R.style.spannerText_9_1,
                                R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                        tvTotalPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                    }else if (totalIncrese.doubleValue() == 0){
                        tvTotalPrice.setText(BigDecimalUtils.formatMoneyNullable(totalPrice)+
                                "元");
                        tvTotalPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                    }else{
                        String head = "(下降" + BigDecimalUtils.formatMoneyNullable(totalDecrese) + "元) ";
                        tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                head
                                        + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                        + "元",
                                head.length(),
                                R.style.spannerText_9_1,
                                R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                        tvTotalPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                    }
                    tvTotalPrice.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));
                }

                // Labels and the hidden apply-price row are shared by every pending-change case.
                tvTextTotalPrice.setText("订单总价");
                rlApplyPrice.setVisibility(View.GONE);
                tvTextDespoit.setText("已付定金：");

            } else if (orderDetails.getOrder().getState() == -2) {
                // Awaiting payment: the apply-price row shows the order total, while the row
                // labelled 待付款 shows the deposit amount. With a deposit, the balance is totalPrice
                // minus the deposit and zero counts as a balance, so total 500 and deposit 200
                // show a 300 balance.
                rlApplyPrice.setVisibility(View.VISIBLE);
                tvTextDespoit.setText("定金金额：");
                tvTextTotalPrice.setText("待付款");

                if (orderDetails.getOrder().isPayDesposit()) {//需要支付定金
                    tvDeposit.setText(orderDetails.getOrder().getDespositString() + "元");

                    Double retainage = BigDecimalUtils.subtract2(totalPrice, desposit);//尾款
                    Double refound = BigDecimalUtils.subtract2(desposit, totalPrice);//退款

                    if (retainage >= 0) {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(retainage) + "元");
                        tvTextRetainage.setText("尾款：");
                    } else {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(refound) + "元");
                        tvTextRetainage.setText("退款：");
                    }

                }

                tvApplyPrice.setText(orderDetails.getOrder().getTotalPriceString() + "元");//修改的总金额
                tvTotalPrice.setText(orderDetails.getOrder().getDespositString() + "元");
                tvTextJob.setText("作业人数：");
                tvPrice.setText(orderDetails.getOrder().getPriceString()+ "元/人/天");
                tvJobNumber.setText(orderDetails.getOrder().getHelperNum()+ "人");
                tvJobDays.setText(orderDetails.getOrder().getJobDays()+"天");

            }else{

                // Any other state shows stored server values: the labels read 订单总价 and 已付定金 and
                // the apply-price row is hidden.
                tvTextTotalPrice.setText("订单总价");
                tvTextDespoit.setText("已付定金：");
                rlApplyPrice.setVisibility(View.GONE);

                if (orderDetails.getOrder().isPayDesposit()) {//需要支付定金
                    tvDeposit.setText(orderDetails.getOrder().getDespositString() + "元");

                    Double retainage = BigDecimalUtils.subtract2(totalPrice, desposit);//尾款
                    Double refound = BigDecimalUtils.subtract2(desposit, totalPrice);//退款

                    if (retainage >= 0) {

                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(retainage) + "元");

                        // In state 3 with payFlag 1 the balance label reads 线下支付尾款, matching the
                        // 等待帮手确认中 status set further down.
                        if (orderDetails.getOrder().getState() == 3 && orderDetails.getOrder().getPayFlag() == 1){
                            tvTextRetainage.setText("线下支付尾款：");
                        }else{
                            tvTextRetainage.setText("尾款：");
                        }
                        tvTotalPrice.setText(orderDetails.getOrder().getTotalPriceString() + "元");


                    } else {
                        // Refund case: the total row shows the deposit minus the refund, which
                        // equals totalPrice. Deposit 300 and total 250 give a refund of 50 and a
                        // displayed total of 250.
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(refound) + "元");
                        tvTextRetainage.setText("退款：");
                        tvTotalPrice.setText(BigDecimalUtils.formatMoneyNullable(
                                BigDecimalUtils.subtract2(desposit,refound)) + "元");
                    }
                }else{
                    // Without a deposit the total row shows totalPriceString directly.
                    tvTotalPrice.setText(orderDetails.getOrder().getTotalPriceString() + "元");
                }
                tvTextJob.setText("作业人数：");

                tvPrice.setText(orderDetails.getOrder().getPriceString()+ "元/人/天");
                tvJobNumber.setText(orderDetails.getOrder().getHelperNum()+ "人");
                tvJobDays.setText(orderDetails.getOrder().getJobDays()+"天");
            }
        }else{
            // Area model: the days row is hidden and tvJobNumber is reused for the area in mu.
            rlJobDays.setVisibility(View.GONE);
            if(orderDetails.getOrder().getState()==8&&orderDetails.getOrder().getUpdateFlag()==1){

                tvTextJob.setText("作业亩数：");

                Double increseArea = BigDecimalUtils.subtract2(updateArea , oldArea);//面积增加值
                Double decreaseArea = BigDecimalUtils.subtract2(oldArea, updateArea);//面积减少值


                // Totals are area × unit price: 12.5 × 100 = 1250 new against 10 × 80 = 800 old,
                // so totalIncrese is 450.
                Double baseTotal = BigDecimalUtils.multiply2(updateArea, updatePrice);
                Double baseMoney = BigDecimalUtils.multiply2(oldArea, oldPrice);

                Double totalIncrese = BigDecimalUtils.subtract2(baseTotal, baseMoney);//总金额增长值
                Double totalDecrese = BigDecimalUtils.subtract2(baseMoney, baseTotal);//总金额减少值


                //价格控件
                if (incresePrice>0){ //有增加
                    String head = "(增加" + BigDecimalUtils.formatMoneyNullable(incresePrice) + "元/亩) ";
                    tvPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + BigDecimalUtils.formatMoneyNullable(updatePrice)
                                    + "元/亩",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                    tvPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                }else if (incresePrice.doubleValue() == 0){
                    tvPrice.setText(BigDecimalUtils.formatMoneyNullable(updatePrice)+
                            "元/亩");
                    tvPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                }else{
                    String head = "(减少" + BigDecimalUtils.formatMoneyNullable(decreasePrice) + "元/亩) ";
                    tvPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + BigDecimalUtils.formatMoneyNullable(updatePrice)
                                    + "元/亩",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                    tvPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                }
                tvPrice.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));

                //作业面积控件
                if (increseArea > 0) { //面积有增加
                    String head = "(增加" + increseArea + "亩) ";
                    tvJobNumber.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + updateArea
                                    + "亩",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);

                    tvJobNumber.setCompoundDrawables(null, null, arrowRedDrawable, null);
                }else if (increseArea == 0){
                    tvJobNumber.setText(updateArea+
                            "亩");
                    tvJobNumber.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                }else{
                    String head = "(减少" + decreaseArea + "亩) ";
                    tvJobNumber.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                            head
                                    + updateArea
                                    + "亩",
                            head.length(),
                            R.style.spannerText_9_1,
                            R.style.spannerText_12_1), TextView.BufferType.SPANNABLE);
                    tvJobNumber.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                }
                tvJobNumber.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));

                //定金控件
                if (orderDetails.getOrder().isPayDesposit()) {
                    tvDeposit.setText(orderDetails.getOrder().getDespositString() + "元");
                    tvDeposit.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                    tvDeposit.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));
                    // Same balance and refund split as the labour model, using the area-based
                    // baseTotal.
                    Double retainage = BigDecimalUtils.subtract2(baseTotal, desposit);//尾款
                    Double refound = BigDecimalUtils.subtract2(desposit, baseTotal);//退款
                    if (retainage > 0) {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(retainage) + "元");
                        tvTextRetainage.setText("尾款：");

                        //总金额控件
                        if (totalIncrese > 0){//有增加
                            String head = "(上涨" + BigDecimalUtils.formatMoneyNullable(totalIncrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                        }else if (totalIncrese.doubleValue() == 0){
                            tvTotalPrice.setText(baseTotal+
                                    "元");
                            tvTotalPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                        }else{
                            String head = "(下降" + BigDecimalUtils.formatMoneyNullable(totalDecrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                        }
                    } else if (retainage.doubleValue() == 0){
                        tvRetainage.setText("0元");
                        tvTextRetainage.setText("尾款：");

                        //总金额控件
                        if (totalIncrese > 0){//有增加
                            String head = "(上涨" + BigDecimalUtils.formatMoneyNullable(totalIncrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                        }else if (totalIncrese.doubleValue() == 0){
                            // In the area model with a deposit, an unchanged total shows the
                            // baseTotal computed here.
                            tvTotalPrice.setText(BigDecimalUtils.formatMoneyNullable(baseTotal)
                                    + "元");
                            tvTotalPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                        }else{
                            String head = "(下降" + BigDecimalUtils.formatMoneyNullable(totalDecrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                        }
                    } else {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(refound) + "元");
                        tvTextRetainage.setText("退款：");

                        //总金额控件
                        if (totalIncrese > 0){//有增加
                            String head = "(上涨" + BigDecimalUtils.formatMoneyNullable(totalIncrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                        }else if (totalIncrese.doubleValue() == 0){
                            tvTotalPrice.setText(BigDecimalUtils.formatMoneyNullable(baseTotal)+
                                    "元");
                            tvTotalPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                        }else{
                            String head = "(下降" + BigDecimalUtils.formatMoneyNullable(totalDecrese) + "元) ";
                            tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                    head
                                            + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                            + "元",
                                    head.length(),
                                    R.style.spannerText_9_1,
                                    R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                            tvTotalPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                        }
                    }
                    tvRetainage.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                    tvRetainage.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));
                    tvTotalPrice.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));
                } else {

                    //总金额控件
                    if (totalIncrese > 0){//有增加
                        String head = "(上涨" + BigDecimalUtils.formatMoneyNullable(totalIncrese) + "元) ";
                        tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                head
                                        + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                        + "元",
                                head.length(),
                                R.style.spannerText_9_1,
                                R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                        tvTotalPrice.setCompoundDrawables(null, null, arrowRedDrawable, null);
                    }else if (totalIncrese.doubleValue() == 0){
                        tvTotalPrice.setText(BigDecimalUtils.formatMoneyNullable(totalPrice)+
                                "元");
                        tvTotalPrice.setCompoundDrawables(null, null, arrowEmptyDrawable, null);
                    }else{
                        String head = "(下降" + BigDecimalUtils.formatMoneyNullable(totalDecrese) + "元) ";
                        tvTotalPrice.setText(TextStyleUtils.buildTwoPartSpan(getActivity(),
                                head
                                        + BigDecimalUtils.formatMoneyNullable(baseTotal)
                                        + "元",
                                head.length(),
                                R.style.spannerText_9_1,
                                R.style.spannerText_14_1), TextView.BufferType.SPANNABLE);
                        tvTotalPrice.setCompoundDrawables(null, null, arrowGreenDrawable, null);
                    }
                    tvTotalPrice.setCompoundDrawablePadding(DensityUtils.dpToPx(getActivity(),7));
                }

                tvTextTotalPrice.setText("订单总价");
                rlApplyPrice.setVisibility(View.GONE);
                tvTextDespoit.setText("已付定金：");

            } else if (orderDetails.getOrder().getState() == -2) {//待付款状态
                // Awaiting payment in the area model shows the same amounts as the labour model;
                // the job row shows the area string and the price is per mu.
                rlApplyPrice.setVisibility(View.VISIBLE);
                tvTextDespoit.setText("定金金额：");
                tvTextTotalPrice.setText("待付款");

                if (orderDetails.getOrder().isPayDesposit()) {//需要支付定金
                    tvDeposit.setText(orderDetails.getOrder().getDespositString() + "元");

                    Double retainage = BigDecimalUtils.subtract2(totalPrice, desposit);//尾款
                    Double refound = BigDecimalUtils.subtract2(desposit, totalPrice);//退款


                    if (retainage >= 0) {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(retainage) + "元");
                        tvTextRetainage.setText("尾款：");
                    } else {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(refound) + "元");
                        tvTextRetainage.setText("退款：");
                    }
                }
                tvApplyPrice.setText(orderDetails.getOrder().getTotalPriceString() + "元");
                tvTotalPrice.setText(orderDetails.getOrder().getDespositString() + "元");
                tvTextJob.setText("作业亩数：");
                tvJobNumber.setText(orderDetails.getOrder().getAreaString() + "亩");
                tvPrice.setText(orderDetails.getOrder().getPriceString() + "元/亩");

            }else{

                // Any other state in the area model uses the same stored-value display as the
                // labour model, with the area and the per-mu price.
                tvTextTotalPrice.setText("订单总价");
                rlApplyPrice.setVisibility(View.GONE);
                tvTextDespoit.setText("已付定金：");

                if (orderDetails.getOrder().isPayDesposit()) {//需要支付定金
                    tvDeposit.setText(orderDetails.getOrder().getDespositString() + "元");

                    Double retainage = BigDecimalUtils.subtract2(totalPrice, desposit);//尾款
                    Double refound = BigDecimalUtils.subtract2(desposit, totalPrice);//退款

                    if (retainage >= 0) {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(retainage) + "元");
                        if (orderDetails.getOrder().getState() == 3 && orderDetails.getOrder().getPayFlag() == 1){
                            tvTextRetainage.setText("线下支付尾款：");
                        }else{
                            tvTextRetainage.setText("尾款：");
                        }
                        tvTotalPrice.setText(orderDetails.getOrder().getTotalPriceString() + "元");
                    } else {
                        tvRetainage.setText(BigDecimalUtils.formatMoneyNullable(refound) + "元");
                        tvTextRetainage.setText("退款：");
                        tvTotalPrice.setText(BigDecimalUtils.formatMoneyNullable(
                                BigDecimalUtils.subtract2(desposit,refound) )+ "元");
                    }
                }else{
                    tvTotalPrice.setText(orderDetails.getOrder().getTotalPriceString()+ "元");
                }

                tvTextJob.setText("作业亩数：");
                tvJobNumber.setText(orderDetails.getOrder().getAreaString()+ "亩");
                tvPrice.setText(orderDetails.getOrder().getPriceString()+ "元/亩");

            }
        }
        //依据订单的状态判断按钮显示
        if (orderDetails.getOrder().isFarmerRate() || orderDetails.getOrder().getState() == 5) {
            // Status and buttons. A rated order or state 5 counts as completed and is checked
            // first, so in this section a rated order never reaches the state branches; it shows
            // only the right-hand 再来一单 button.
            tvStation.setText("已完成");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
            llBtnControl.setVisibility(View.GONE);
            rlCancelReason.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            // setButtonGroup(true, 2, false) leaves only tvRight visible in the two-button row.
            setButtonGroup(true, 2, false);
            tvRight.setText("再来一单");
            tvRight.setTextColor(getResources().getColor(R.color.white));
            tvRight.setBackgroundResource(R.drawable.btn_green_normal);
        } else if (orderDetails.getOrder().getState() == 6) {
            // Cancelled (state 6). With no cancelName there are no canceller rows and no buttons;
            // a named cancellation offers a complaint button, which reads 已投诉 with the
            // shape_with_shadow_dis background once farmerComplainFlag is 1.
            tvStation.setText("已取消");
            tvStation.setTextColor(getResources().getColor(R.color.main_tone_4));
            rlCancelReason.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            if (orderDetails.getOrder().getCancelName() == null) {
                tvTextCancelPerson.setVisibility(View.GONE);
                tvCancelPerson.setVisibility(View.GONE);
                // Calling equals on the constant means a null reason simply hides the note.
                if ("分派超时".equals(orderDetails.getOrder().getCancelReason())){
                    tvCancelToast.setVisibility(View.VISIBLE);
                }else{
                    tvCancelToast.setVisibility(View.GONE);
                }
                tvCancelReason.setText(""+orderDetails.getOrder().getCancelReason());
                hideButtons();
            } else {
                setButtonGroup(true, 2, false);
                if (orderDetails.getOrder().getFarmerComplainFlag() == 1) {
                    tvRight.setText("已投诉");
                    tvRight.setTextColor(getResources().getColor(R.color.white));
                    tvRight.setBackgroundResource(R.drawable.shape_with_shadow_dis);
                } else {
                    tvRight.setText("投诉");
                    tvRight.setTextColor(getResources().getColor(R.color.white));
                    tvRight.setBackgroundResource(R.drawable.btn_green_normal);
                }
                tvTextCancelPerson.setVisibility(View.VISIBLE);
                tvCancelPerson.setVisibility(View.VISIBLE);
                tvCancelToast.setVisibility(View.GONE);
                tvCancelPerson.setText(""+orderDetails.getOrder().getCancelName());
                tvCancelReason.setText(""+orderDetails.getOrder().getCancelReason());
            }
        } else {
            // Remaining states: 1 and 2 have no actions, 3 shows the large pay tile, 4 offers 去评价
            // and 再来一单, 8 offers 拒绝 and 确认改价 only while updateFlag is 1, and -2 shows the
            // one-button row. Any state not listed is shown as 已过期 with no actions.
            rlCancelReason.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            if (orderDetails.getOrder().getState() == 1) {
                tvStation.setText("等待接单");
                tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                hideButtons();
            } else if (orderDetails.getOrder().getState() == 2) {
                tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                tvStation.setText("待作业");
                hideButtons();
            } else if (orderDetails.getOrder().getState() == 3) {
                // In state 3, payFlag 1 gives the tile the shape_with_shadow_dis background and
                // the text 等待帮手确认中 (onClick then ignores the tile); otherwise it reads 待结算 on
                // btn_green_normal.
                if (orderDetails.getOrder().getPayFlag()==1){
                    tvStation.setText("等待帮手确认中");
                    tbLargeBtn.setBackgroundResource(R.drawable.shape_with_shadow_dis);
                    tbLargeBtn.setTextColor(getResources().getColor(R.color.white));

                }else{
                    tvStation.setText("待结算");
                    tbLargeBtn.setBackgroundResource(R.drawable.btn_green_normal);
                    tbLargeBtn.setTextColor(getResources().getColor(R.color.white));
                }
                tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                // Count 3 replaces both rows with the large tile.
                setButtonGroup(true, 3, true);

            } else if (orderDetails.getOrder().getState() == 4) {
                tvStation.setText("待评价");
                tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                // Both tvLeft and tvRight are visible: the right one gets the outlined main-tone
                // style and the left one btn_green_normal.
                setButtonGroup(true, 2, true);
                tvRight.setTextColor(getResources().getColor(R.color.main_tone_1));
                tvRight.setText("再来一单");
                tvRight.setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
                tvLeft.setText("去评价");
                tvLeft.setTextColor(getResources().getColor(R.color.white));
                tvLeft.setBackgroundResource(R.drawable.btn_green_normal);
            } else if (orderDetails.getOrder().getState() == 8) {
                tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                if (orderDetails.getOrder().getUpdateFlag()==1){
                    tvStation.setText("价格修改待确认");
                    // The right button (btn_red_normal) leads to showConfirmUpdateDialog and the
                    // left one (shape_black_in) to showRejectUpdateDialog.
                    setButtonGroup(true, 2, true);
                    tvRight.setText("确认改价");
                    tvRight.setBackgroundResource(R.drawable.btn_red_normal);
                    tvRight.setTextColor(getResources().getColor(R.color.white));
                    tvLeft.setTextColor(getResources().getColor(R.color.white));
                    tvLeft.setText("拒绝");
                    tvLeft.setBackgroundResource(R.drawable.shape_black_in);

                }else{
                    // State 8 without a pending change is work in progress with no actions.
                    tvStation.setText("作业中");
                    hideButtons();
                }
            } else if(orderDetails.getOrder().getState() == -2){
                tvStation.setText("待付款");
                tvStation.setTextColor(getResources().getColor(R.color.main_tone_1));
                // Only the one-button row; this layout leaves tvLeft and tvRight untouched.
                setButtonGroup(true, 1, true);

            } else {
                tvStation.setText("已过期");
                tvStation.setTextColor(getResources().getColor(R.color.main_tone_4));
                hideButtons();
            }
        }
    }

    /**
     * btnCount does not matter when show is false: only the outer container is hidden and the
     * inner rows keep their state.
     */
    private void hideButtons() {
        setButtonGroup(false, 1, false);
    }

    /**
     * Makes the bottom bar visible and picks one layout: 1 shows llOneBtn, 2 shows llTwoBtn with
     * tvRight and, when showtwoText is set, tvLeft, and 3 shows only tbLargeBtn. Any other count
     * shows the bar without touching the inner rows. The text, colour and background of the
     * buttons are set by the caller.
     */
    private void setButtonGroup(boolean show, int btnCount, boolean showtwoText) {
        if (show) {
            llBtnControl.setVisibility(View.VISIBLE);
            switch (btnCount) {
                case 1:
                    llOneBtn.setVisibility(View.VISIBLE);
                    llTwoBtn.setVisibility(View.GONE);
                    tbLargeBtn.setVisibility(View.GONE);
                    break;
                case 2:
                    llOneBtn.setVisibility(View.GONE);
                    llTwoBtn.setVisibility(View.VISIBLE);
                    tbLargeBtn.setVisibility(View.GONE);

                    if (showtwoText) {
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                    } else {
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    llOneBtn.setVisibility(View.GONE);
                    llTwoBtn.setVisibility(View.GONE);
                    tbLargeBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            llBtnControl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Left empty; the first load starts from initView.
     */
    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_phone, R.id.tv_look_map, R.id.iv_toolbar_left, R.id.tv_left, R.id.tv_right, R.id.iv_toolbar_menu, R.id.tb_little_btn, R.id.tb_large_btn})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_phone:
                // The helper is called only when one is assigned; the popup is not closed because
                // this call does not come from it.
                if (orderDetails != null && orderDetails.getOrder().getHelper()!=null)
                    requestCallPermission(orderDetails.getOrder().getHelper().getPhone(), "联系帮手", "拨打帮手电话？", false);
                break;
            case R.id.iv_toolbar_left:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.iv_toolbar_menu:
                // The menu icon toggles: an open menu is closed, and a closed one opens below
                // viewPop once data has loaded.
                if (popupShowing) {
                    dismissPopupMenu();
                } else {
                    if (orderDetails != null) {
                        showPopupMenu(viewPop, orderDetails);
                    }
                }
                break;
            case R.id.tv_left:
                if (orderDetails != null) {
                    onLeftButtonClick();
                }
                break;
            case R.id.tv_look_map:
                // Opens the full plot map for this order only when mapping land was returned.
                if (orderDetails != null && orderDetails.getMappingLand()!=null) {
                    startActivity(new Intent(getActivity(), LookMapDetailActivity.class)
                            .putExtra("order_id", orderDetails.getOrder().getId()));
                }
                break;
            case R.id.tv_right:
                if (orderDetails != null) {
                    onRightButtonClick();
                }
                break;
            case R.id.tb_large_btn:

                if (orderDetails != null) {
                    // With payFlag 1 the tap does nothing. An order with a trade goes to
                    // PaymentingActivity and one without to PaymentInfoActivity; both use request
                    // code 10023, so a RESULT_OK return reloads the order.
                    if(orderDetails.getOrder().getPayFlag() != 1){
                        if (orderDetails.getOrder().getTrade()!=null){
                            startActivityForResult(new Intent(getActivity(), PaymentingActivity.class)
                                    .putExtra("order_id", orderDetails.getOrder().getId()), 10023);
                        }else{
                            startActivityForResult(new Intent(getActivity(), PaymentInfoActivity.class)
                                    .putExtra("order_id", orderDetails.getOrder().getId()), 10023);
                        }
                    }
                }
                break;
            case R.id.tb_little_btn:

                if (orderDetails != null) {
                    // Same trade check for the small tile, choosing PaymentsActivity or
                    // PaymentInfosActivity with request code 10023.
                    if (orderDetails.getOrder().getTrade()!=null){
                        startActivityForResult(new Intent(getActivity(), PaymentsActivity.class)
                                .putExtra("order_id", orderDetails.getOrder().getId()), 10023);
                    }else{
                        startActivityForResult(new Intent(getActivity(), PaymentInfosActivity.class)
                                .putExtra("order_id", orderDetails.getOrder().getId()), 10023);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void loadActualArea(long orderId){
        showProgress();

        Call<baseModel<ActualArea>> call = RetrofitUtil.createApi(ClientService.class,
                this.getActivity()).getActualArea(
                AppCache.getAppToken(this.getActivity()), orderId, AppCache.getUser(this.getActivity()).getId());
        new APIHttpClient<ActualArea>(this.getActivity(), call).doRequest(new APIHttpResponseHandler () {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel<ActualArea> response = (baseModel<ActualArea>) result;
                hideProgress();
                if (response.getStatus()==1) {
                    ActualArea actualArea = response.getData();
                    if (actualArea.getActualArea() > 0) {
                    }
                }else if (response.getStatus()==0) {
                    ToastHelper.showAutoHide(OrderDetailActivity.this.getActivity(), ""+response.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError e, int retryCount) {
                super.onFailure(e, retryCount);
                hideProgress();
            }
        });
    }

    /**
     * Asks for the call-phone permission through PermissionUtils: when granted the confirm dialog
     * appears, and when denied a toast says the feature cannot be used. dismissPopup is passed
     * through so calls started from the menu close it on confirm.
     */
    private void requestCallPermission(final String phone, final String title, final String tips, final boolean dismissPopup) {
        PermissionUtils.requestCallPhone(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtils.debug("onRequestPermissionSuccess:");
                showCallDialog(phone, title, tips, dismissPopup);
            }

            @Override
            public void onDenied() {
                ToastHelper.showAutoHide(OrderDetailActivity.this, "禁止后该功能无法使用");
            }
        });
    }

    /**
     * Non-cancellable dialog showing tips, title and number with 取消 and 拨打. On 拨打 it closes the
     * menu if asked, then starts ACTION_CALL for tel:phone only if CALL_PHONE is still granted at
     * that moment, since ACTION_CALL needs that permission; otherwise nothing happens.
     */
    private void showCallDialog(final String phone, final String title, final String tips, final boolean dismissPopup) {
        ConfirmDialog poupDialog = new ConfirmDialog(getActivity(), tips, "取消", "拨打", title, phone);
        poupDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                if (dismissPopup) {
                    dismissPopupMenu();
                }

                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        poupDialog.setCancelable(false);
        poupDialog.show();
    }

    private void onRightButtonClick() {
        // Dispatches the right button by the same state rules bindPriceInfo used to label it.
        // Completed orders (rated or state 5) and state 4 both start a new order in OrderActivity,
        // passing the order's price as both MAX and MIN plus its service id, helper id and job
        // type; both paths need a non-null helper.
        if (orderDetails.getOrder().isFarmerRate() || orderDetails.getOrder().getState() == 5) {
            startActivity(new Intent(getActivity(), OrderActivity.class)
                    .putExtra("MAX", orderDetails.getOrder().getPrice())
                    .putExtra("MIN", orderDetails.getOrder().getPrice())
                    .putExtra("service_id", orderDetails.getOrder().getServiceId())
                    .putExtra("helper", orderDetails.getOrder().getHelper().getId())
                    .putExtra("job_type", orderDetails.getOrder().getJobType()));
        } else if (orderDetails.getOrder().getState() == 6) {
            //已取消 - 投诉
            if (orderDetails.getOrder().getCancelName() != null && orderDetails.getOrder().getFarmerComplainFlag() != 1) {
                // A complaint starts only for a named cancellation that has no complaint yet; a
                // tap on the 已投诉 button ends here without action.
                startComplaint(orderDetails);
            }
        } else if (orderDetails.getOrder().getState() == 4) {
            //待评价
            startActivity(new Intent(getActivity(), OrderActivity.class)
                    .putExtra("MAX", orderDetails.getOrder().getPrice())
                    .putExtra("MIN", orderDetails.getOrder().getPrice())
                    .putExtra("service_id", orderDetails.getOrder().getServiceId())
                    .putExtra("helper", orderDetails.getOrder().getHelper().getId())
                    .putExtra("job_type", orderDetails.getOrder().getJobType()));
        } else if (orderDetails.getOrder().getState() == 8) {
            //待确认改价
            if (orderDetails.getOrder().getUpdateFlag()==1){
                // State 8 acts only while a price change is pending (updateFlag 1).
                showConfirmUpdateDialog(orderDetails);
            }
        }
    }

    /**
     * Opens ComplaintActivity with the order's farmer, id, job, crop, area, total price and date;
     * request code 10022 reloads the order on RESULT_OK.
     */
    private void startComplaint(OrderDetails orderDetails) {
        startActivityForResult(new Intent()
                .putExtra("farmer_id", orderDetails.getOrder().getFarmerId())
                .putExtra("order_id", orderDetails.getOrder().getId())
                .putExtra("job_type", orderDetails.getOrder().getJobType())
                .putExtra("crop_type", orderDetails.getOrder().getCropsType())
                .putExtra("area", orderDetails.getOrder().getArea())
                .putExtra("price", orderDetails.getOrder().getTotalPrice())
                .putExtra("date", orderDetails.getOrder().getExpectDate())
                .setClass(this.getActivity(), ComplaintActivity.class), 10022);
    }

    /**
     * Confirmation step before accepting the price change; cancelling the dialog does nothing.
     */
    private void showConfirmUpdateDialog(final OrderDetails orderDetails) {
        ConfirmDialog poupDialog = new ConfirmDialog(getActivity(), "确认要改价？", "我再想想", "确认", "确认改价", null);
        poupDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                confirmUpdatePrice(orderDetails);
            }

            @Override
            public void onCancel() {

            }
        });
        poupDialog.setCancelable(false);
        poupDialog.show();
    }

    /**
     * Posts the acceptance for this order and user. Success reloads the order from the orderId
     * field, which also refreshes status and buttons; status 0 shows the server message. No
     * progress indicator is shown for this call.
     */
    private void confirmUpdatePrice(final OrderDetails orderDetails){
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class,
                this.getActivity()).confirmUpdateOrder(AppCache.getAppToken(this.getActivity()), orderDetails.getOrder().getId(),
                AppCache.getUser(this.getActivity()).getId());
        new APIHttpClient<Object>(this.getActivity(), call).doRequest(new APIHttpResponseHandler () {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel<Object> response = (baseModel<Object>) result;
                if (response.getStatus()==1) {
                   loadOrderDetail(orderId);

                }else if (response.getStatus()==0) {
                    ToastHelper.showAutoHide(OrderDetailActivity.this.getActivity(), ""+response.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError e, int retryCount) {
                super.onFailure(e, retryCount);
            }
        });
    }

    /**
     * Left button: 去评价 in state 4 and 拒绝 for a pending price change in state 8; other states do
     * nothing, matching when tvLeft is made visible.
     */
    private void onLeftButtonClick() {
        if (orderDetails.getOrder().getState() == 4) {
            startComment(orderDetails);
        }else if(orderDetails.getOrder().getState() == 8 && orderDetails.getOrder().getUpdateFlag() == 1){
            showRejectUpdateDialog(orderDetails);
        }
    }

    /**
     * Opens CommentActivity with request code 10007; concatenating with "" puts the date extra in
     * as a String.
     */
    private void startComment(OrderDetails orderDetails) {
        startActivityForResult(new Intent()
                .putExtra("farmer_id", orderDetails.getOrder().getFarmerId())
                .putExtra("order_id", orderDetails.getOrder().getId())
                .putExtra("job_type", orderDetails.getOrder().getJobType())
                .putExtra("crop_type", orderDetails.getOrder().getCropsType())
                .putExtra("area", orderDetails.getOrder().getArea())
                .putExtra("price", orderDetails.getOrder().getTotalPrice())
                .putExtra("date", ""+orderDetails.getOrder().getExpectDate())
                .setClass(this.getActivity(), CommentActivity.class), 10007);
    }

    /**
     * Confirmation step before rejecting the price change; cancelling the dialog does nothing.
     */
    private void showRejectUpdateDialog(final OrderDetails orderDetails) {
        ConfirmDialog poupDialog = new ConfirmDialog(getActivity(), "确认拒绝改价？", "我再想想", "确认", "拒绝改价", null);
        poupDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                rejectUpdatePrice(orderDetails);
            }

            @Override
            public void onCancel() {

            }
        });
        poupDialog.setCancelable(false);
        poupDialog.show();
    }

    /**
     * Posts the rejection: status 1 reloads the order to show its new state, and status 0 toasts
     * the server message.
     */
    private void rejectUpdatePrice(final OrderDetails orderDetails){
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class,
                this.getActivity()).rejectUpdateOrder(AppCache.getAppToken(this.getActivity()), orderDetails.getOrder().getId(),
                AppCache.getUser(this.getActivity()).getId());
        new APIHttpClient<Object>(this.getActivity(), call).doRequest(new APIHttpResponseHandler () {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel<Object> response = (baseModel<Object>) result;
                if (response.getStatus()==1) {
                    loadOrderDetail(orderId);
                }else if (response.getStatus()==0) {
                    ToastHelper.showAutoHide(OrderDetailActivity.this.getActivity(), ""+response.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError e, int retryCount) {
                super.onFailure(e, retryCount);
            }
        });
    }

    /**
     * Reached only from the menu's second entry, which is visible only in states -2, 1 and 2.
     */
    private void showCancelOrderDialog(final OrderDetails orderDetails) {
        ConfirmDialog poupDialog = new ConfirmDialog(getActivity(), "确认取消该订单？", "我再想想", "确认", "取消订单", null);
        poupDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onEnsure() {
                cancelOrderOrStart(orderDetails);
            }

            @Override
            public void onCancel() {

            }
        });
        poupDialog.setCancelable(false);
        poupDialog.show();
    }

    private void cancelOrderOrStart(OrderDetails orderDetails) {
        // State 2 cancellations go through CancelActivity (request code 10010, reload on
        // RESULT_OK). Other states, which from the menu means -2 or 1, cancel directly and close
        // the menu at once.
        if (orderDetails.getOrder().getState() == 2) {
            startActivityForResult(new Intent()
                    .putExtra("order_id", orderDetails.getOrder().getId())
                    .setClass(getActivity(), CancelActivity.class), 10010);
        } else {
            requestCancelOrder(orderDetails);
            dismissPopupMenu();
        }
    }

    private void requestCancelOrder(final OrderDetails orderDetails) {
        // Cancels directly with a null last argument; success toasts 取消订单成功 and reloads, and
        // status 0 toasts the server message.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).cancelOrder(
                AppCache.getAppToken(this.getActivity()), orderDetails.getOrder().getId(), AppCache.getUser(this).getId(), null);
        new APIHttpClient<Object>(this, call).doRequest(new APIHttpResponseHandler () {
            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel<Object> response = (baseModel<Object>) result;
                if (response.getStatus()==1) {
                    ToastHelper.showAutoHide(OrderDetailActivity.this.getActivity(), "取消订单成功");
                    loadOrderDetail(orderId);

                }else if (response.getStatus()==0) {
                    ToastHelper.showAutoHide(OrderDetailActivity.this.getActivity(), ""+response.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError e, int retryCount) {
                super.onFailure(e, retryCount);
            }
        });
    }

    /**
     * Reloads the order for each listed request code when the result is RESULT_OK; other results
     * and codes leave the screen as it is. The codes this class starts are 10007 (comment), 10010
     * (cancel), 10022 (complaint) and 10023 (payments).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10005:
                    loadOrderDetail(orderId);
                    break;
                case 10006:
                    loadOrderDetail(orderId);
                    break;
                case 10007:
                    loadOrderDetail(orderId);
                    break;
                case 10010:
                    loadOrderDetail(orderId);
                    break;
                case 10022:
                    loadOrderDetail(orderId);
                    break;
                case 10023:
                    loadOrderDetail(orderId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a new popup from popup_detail on every open. The first entry calls customer service;
     * the second cancels the order and is visible only for states -2, 1 and 2. popupShowing is set
     * first so the next tap on the icon closes the menu.
     */
    private void showPopupMenu(View view, final OrderDetails orderDetails) {
        // 一个自定义的布局，作为显示的内容
        popupShowing = true;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_detail, null);
        TextView tv1 = (TextView) contentView.findViewById(R.id.tv_1);
        TextView tv2 = (TextView) contentView.findViewById(R.id.tv_2);
        View line = contentView.findViewById(R.id.line);

        if (orderDetails.getOrder().getState()==-2||orderDetails.getOrder().getState()==1 || orderDetails.getOrder().getState()==2) {
            tv2.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            tv2.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer service number comes from the cached InitData, which must be
                // present; the fixed string is used only when it has no customerService value. The
                // call dialog closes the menu on confirm.
                InitData initData = AppCache.getInitData(getActivity());
                String serverCall = "10000000000";
                if (initData.getCustomerService() != null)
                    serverCall = initData.getCustomerService();
                requestCallPermission(serverCall, "联系客服", "拨打客服电话？", true);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelOrderDialog(orderDetails);
            }
        });
        // WRAP_CONTENT in both directions sizes the menu to its entries; being non-focusable, it
        // does not take key focus from the activity.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(view);
    }

    /**
     * Does nothing when no menu is open; otherwise dismisses it and resets both the reference and
     * popupShowing, the only place the flag is cleared.
     */
    private void dismissPopupMenu() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
        }
    }

    /**
     * Back returns RESULT_OK, the same as the toolbar back arrow.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

}
