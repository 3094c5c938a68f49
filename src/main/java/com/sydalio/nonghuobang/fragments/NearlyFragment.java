/*
 * Shows nearby helpers on a Baidu map, with a horizontal card list below it. The map is moved by a
 * location fix that stops the client after one valid answer, or by a city picked in CitiesActivity
 * and read back in onResume. Each finished map move stores the new zoom and bounds and, once a
 * location is saved, asks MapOrderRequest for the helpers inside them; the answer arrives in
 * onLoadListViewSuccess. At zoom 12 or below the answer is drawn as count markers. Above that, a
 * background thread fetches each helper's avatar and adds one marker per helper to markerBitmaps,
 * in the same order as the adapter's items, so a list position and a marker can be matched both
 * ways. The fragment's own monitor guards markerBitmaps, the overlays and the current loader
 * thread, and clearMarkers resets all three before each load.
 */
package com.sydalio.nonghuobang.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.fristpage.CitiesActivity;
import com.sydalio.nonghuobang.activities.nealy.FastSearchActivity;
import com.sydalio.nonghuobang.activities.nealy.GrabHelperListActivity;
import com.sydalio.nonghuobang.activities.nealy.HelperInfoActivity;
import com.sydalio.nonghuobang.adapters.HelperAdapter;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.MapHelper;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.beans.Weather;
import com.sydalio.nonghuobang.beans.baseInterface.ILoadListView;
import com.sydalio.nonghuobang.constants.AppConfig;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.sms.MapOrderRequest;
import com.sydalio.nonghuobang.utils.CircleBorderTransform;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.views.CenterSnapHelper;
import com.sydalio.nonghuobang.views.CheckMenuPopup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Receives helper lists through ILoadListView, because MapOrderRequest is built in initView with
 * this fragment as its listener.
 */
public class NearlyFragment extends BaseFragmentV4 implements ILoadListView<MapHelper.HelpersBean>{
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.ll_map_control)
    LinearLayout llMapControl;
    @BindView(R.id.iv_enlarge)
    ImageView ivEnlarge;
    @BindView(R.id.iv_narrow)
    ImageView ivNarrow;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hor_list)
    LinearLayout llHorList;
    /**
     * Obtained from mMapView in initView; every overlay, status change and location-layer call
     * goes through it.
     */
    BaiduMap baiduMap;
    /**
     * Static, so the last map center outlives this instance and is shared by all instances. The
     * zoom buttons read it, and updateMapBounds, the first fix and a picked city write it.
     */
    private static LatLng mapCenter;
    private MyLocationData myLocationData;
    /**
     * The marker currently drawn with the big avatar. selectedBitmap holds its avatar so its
     * normal icon can be rebuilt when another marker takes over; both are reset by clearMarkers.
     */
    private Marker selectedMarker = null;
    private Bitmap selectedBitmap = null;
    private String selectedCategory = null;
    private MapOrderRequest helperLoader;
    /**
     * One single-entry map per detailed marker, from overlay to avatar (null when the avatar
     * failed to load). Index i is the marker of the i-th helper in the last detailed answer, which
     * is also the adapter position used for scrolling and highlighting.
     */
    private List<Map<Marker, Bitmap>> markerBitmaps = new ArrayList<>();
    /**
     * The thread allowed to add markers. A loader thread stops as soon as this no longer points to
     * it, which happens when clearMarkers nulls it or a newer answer starts another thread. It is
     * volatile so the background thread sees the main thread's writes.
     */
    private volatile Thread markerLoader;
    private HelperAdapter helperAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of selectedMarker, set as a side effect of findBitmapForMarker; -1 means no
     * selection.
     */
    private int selectedPosition = -1;
    private boolean checkExpanded = false;

    private Weather weather;

    /**
     * Static, like mapCenter. It holds the zoom of the last finished map move and decides between
     * count markers (12 or below) and avatar markers, and whether marker clicks are handled.
     */
    private static float mapZoom = 15;
    private static float maxZoom = 20;
    private static float minZoom = 4;
    private float cachedZoom;

    private boolean firstLocate = true;

    public static NearlyFragment newInstance() {
        NearlyFragment mNearlyFragment = new NearlyFragment();
        return mNearlyFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // Initializes the Baidu map SDK with the application context, which the SDK needs before a
        // map is created.
        SDKInitializer.initialize(getActivity().getApplicationContext());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setStatusBarTint(true);
        layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation (LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        new CenterSnapHelper().attachToRecyclerView(recyclerView);

        // 77 dp in pixels, computed only on the first initView.
        if (markerIconSize == null) markerIconSize = new float[]{DensityUtils.dp(getActivity(),77)};
        if (AppCache.isLoggedIn(getActivity())){
            // History rows are kept per user by prefixing the table name with the user id, e.g. id
            // 42 gives "42DB_CITY_HISTORY_nh". Logged-out use shares the plain name.
            nowLocDao = new DaoCache<>(getActivity(), AppCache.getUser(getActivity()).getId()+"DB_CITY_HISTORY_nh", NowLoc.class);
        }else {
            nowLocDao = new DaoCache<>(getActivity(), "DB_CITY_HISTORY_nh", NowLoc.class);
        }
        helperLoader = new MapOrderRequest(this,getActivity());
        baiduMap = mMapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        baiduMap.setMyLocationEnabled(true);

        // 去掉默认缩放工具条
        View child = mMapView.getChildAt(1);
        if (child != null &&(child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // The same 20 and 4 limits bound the zoom buttons in onClick.
        baiduMap.setMaxAndMinZoomLevel(maxZoom,minZoom);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
                // Removes the old overlays and hides the list as soon as a drag or zoom begins,
                // because they belong to the previous bounds. The finish callback loads the new
                // ones.
                clearMarkers();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {
            }

            // 每次拖动或缩放后都执行更新操作
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                LogUtils.d("onMapStatusChangeFinish:"+status.zoom);
                updateMapBounds(status);
            }
        });

        // 地图marker覆盖物点击事件接口
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker clickedMarker) {
                // Count markers made by addSimpleMarkers are absent from markerBitmaps and have no
                // avatar, so clicks are consumed and ignored while clustered.
                if(mapZoom<=12) return true;// 聚合状态不响应点击效果
                 if(selectedMarker!=null) {	// 有被单击过的覆盖物
                     if (!selectedMarker.equals(clickedMarker)) // 两次单击的不是同一个覆盖物
                     {
                         // 将上一个选中的图片还原
                         selectedMarker.setIcon(BitmapDescriptorFactory
                                 .fromView(createMapView(selectedBitmap)));
                         // 将该覆盖物更换成选中图片
                         selectMarker(clickedMarker);
                     } else {// 这次单击了同一个覆盖物，跳转到页面
                         // A second tap on the selected marker only brings its card back into
                         // view, since selectMarker already swapped the icon.
                         scrollToItem(selectedPosition);
                     }
                 } else {	// 之前没有被选中的覆盖物
                     selectMarker(clickedMarker);
                 }
                return true;
            }
        });
    }

    /**
     * Called after every finished move, including the animations started by moveMapTo. This is
     * where mapZoom and mapCenter actually change, so a load always uses the bounds and zoom the
     * map settled on.
     */
    private void updateMapBounds(MapStatus status) {
        mapZoom = status.zoom;
        mapCenter = status.target;
        LatLngBounds bounds = status.bound;
        LatLng southwest = bounds.southwest;
        LatLng northeast = bounds.northeast;

        LogUtils.d("southwest lat lon"+southwest.latitude+southwest.longitude);
        LogUtils.d("northeast lat lon"+northeast.latitude+northeast.longitude);

         swLatitude = southwest.latitude;
         swLongitude = southwest.longitude;
         neLatitude = northeast.latitude;
         neLongitude = northeast.longitude;

        // No helpers are requested until a location has been saved, because the request sends the
        // user's own longitude and latitude along with the bounds.
        if (AppCache.getLocation(getActivity())!=null){
            loadHelpers();
        }else {
            LogUtils.d("getAMapLocation==null");
        }
    }

    private double swLatitude;
    private double swLongitude;
    private double neLatitude;
    private double neLongitude;
    @Override
    public void onViewInitialized(Context context) {
    }

    /**
     * Clears the current markers first, so a reply drawn after this call starts from an empty map.
     * The helper id is sent only when logged in, otherwise it is null. The 1 and the selected
     * category (null meaning all) are passed as they stand.
     */
    private void loadHelpers() {
        clearMarkers();
        Long helperId = null;
        if (AppCache.isLoggedIn(getHostActivity())){
            helperId = AppCache.getUser(getActivity()).getId();
        }
        helperLoader.loadMapOrders(helperId,AppCache.getLocation(getHostActivity()).getLongitude()
                , AppCache.getLocation(getHostActivity()).getLatitude()
                , swLongitude,neLongitude,swLatitude,neLatitude
                ,mapZoom,1, selectedCategory);
    }

    /**
     * The overlays, the loader handle and the marker list are reset under the fragment's lock, so
     * a loader thread that is inside its own locked block either finishes adding first or sees a
     * null markerLoader and drops its marker.
     */
    private void clearMarkers() {
        synchronized (this) {
            baiduMap.clear();
            markerLoader = null;
            markerBitmaps.clear();
        }
        selectedBitmap = null;	// 清空标识信息
        selectedMarker = null;
        selectedPosition = -1;
        // The card list is hidden with the markers it described; it reappears only through
        // scrollToItem.
        if(recyclerView.getVisibility() == View.VISIBLE) {
            LogUtils.d("viewpager:GONE");
            recyclerView.setVisibility(View.GONE);
        }
    }

    private BaseDao<NowLoc, Integer> nowLocDao;
    private LocationClient locationClient;

    /**
     * 开始定位
     */
    private void startLocation() {
        // Stops any earlier client before replacing it, so only one client keeps sending requests
        // to the shared listener.
        if (locationClient != null) {
            locationClient.stop();
        }
        //初始化Location对象
        locationClient = new LocationClient(getActivity());
        //配置Location参数
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        // bd09ll results are in the coordinate type Baidu maps draw in, so the fix can be passed
        // straight to the map.
        option.setCoorType("bd09ll");//设置定位结果类型
        // Asks for a fix every 1000 ms. onReceiveLocation stops the client after the first usable
        // fix, so this only repeats until one succeeds.
        option.setScanSpan(1000);//设置发起定位请求的间隔时长
        option.setIsNeedAddress(true);//定位结果包含地址信息
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public class LocationListener implements BDLocationListener {
        public void onLocation(BDLocation location) {}

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is set to null in onDestroy, so a fix that arrives after destruction is
            // dropped here, as is an answer without a fix (server error, no city).
            if (location == null || mMapView == null || location.getLocType() == BDLocation.TypeServerError
                    || location.getCity() == null) {
                return;
            }
            LogUtils.d("onReceiveLocation");
            currentLat = location.getLatitude();
            currentLng = location.getLongitude();
            LogUtils.d("lon:"+currentLng);
            LogUtils.d("lat:"+currentLat);
            // The move's status listener loads the helpers of the new bounds, once a location
            // has been saved.
            moveMapTo(mapZoom,currentLng,currentLat);
            // The first fix also seeds mapCenter, so the zoom buttons have a center before any map
            // move has finished. Later fixes rely on updateMapBounds for that.
            if(firstLocate) {
                firstLocate = false;
                mapCenter=new LatLng(location.getLatitude(), location.getLongitude());
            }
            NowLoc loc = NowLoc.getNowLoc(location);
            tvLocation.setText(""+location.getCity());

            // Stored with the saved location so other screens get a city id, which is "" when the
            // city is not in the cached list.
            cityId= findCityId(location.getCity());
            loc.setCity_id(cityId);

            loc.setTimestamp(String.valueOf(System.currentTimeMillis()));
            // The saved location is what updateMapBounds and the category filter check before
            // loading helpers. A failed history write is only printed and does not undo it.
            AppCache.saveLocation(getActivity(),loc);
            try {
                nowLocDao.createOrUpdate(loc);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // One fix per start: without this the 1000 ms scan would keep pulling the map back to
            // the user. The location button restarts the client.
            locationClient.stop();
        }
    }

    private int locationDirection = 0;

    public LocationListener locationListener = new LocationListener();
    private float[] markerIconSize = null;

    private String cityId;

    /**
     * Returns the id of the first cached city whose name contains the located city name, or ""
     * when none matches. It assumes AppCache already holds the quick-city list.
     */
    private String findCityId(String city) {
        QuickCity quickCity = AppCache.getQuickCity(getActivity());
        String selectId = "";
        for (int i = 0; i<quickCity.getCityList().size(); i++){
            if (((City) quickCity.getCityList().get(i)).getCityName().contains(city)){
                selectId = ((City) quickCity.getCityList().get(i)).getCityId();
                LogUtils.d("Nearly_selectId:"+selectId);
                break;
            }
        }
        return selectId;
    }

    @Override
    public void onPause() {
        // Forwards the pause to the map view, which Baidu's map views expect from their host.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();

        // A city picked in CitiesActivity overrides GPS on return. The map resets to zoom 15 at
        // that city (its status listener reloads), and the saved pick is cleared so it applies
        // only once.
        if (AppCache.getSearchCity(getHostActivity())!=null){
            NowLoc location = AppCache.getSearchCity(getHostActivity());
            tvLocation.setText(location.getCity()+"");
            cityId = location.getCity_id();
            mapZoom = 15;
            LogUtils.d("lon:"+location.getLongitude());
            LogUtils.d("lat:"+location.getLatitude());
            mapCenter = new LatLng(location.getLatitude(), location.getLongitude());
            myLocationData = new MyLocationData.Builder()
                    .direction(locationDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(myLocationData);
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mapCenter).zoom(mapZoom).build());
            baiduMap.setMapStatus(msu);
            AppConfig.APP_STATE = 0;
            AppCache.clearSearchCity(getHostActivity());

        } else {
            // Without a picked city, location starts automatically only until the first fix has
            // arrived. After that only the location button starts it again.
            if (firstLocate) {
                startLocation();
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        if (locationClient != null) {
            locationClient.stop();
        }
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        // 销毁地图，实现地图生命周期管理
        mMapView.onDestroy();
        // Nulled after destroying so that late location callbacks can tell the map is gone.
        mMapView = null;
        super.onDestroy();
    }

    private double currentLat = 0;
    private double currentLng = 0;
    private MyLocationConfiguration.LocationMode locationMode;
    private UiSettings uiSettings;

    @Override
    public void onDetach2(Context context) {

    }

    /**
     * 移动地图
     */
    private void moveMapTo(float mapZoom,double lng,double lat) {
        //定位数据
        myLocationData = new MyLocationData.Builder()
                .direction(locationDirection)
                .latitude(lat)
                .longitude(lng).build();
        // Updates the blue location dot as well as the camera, so the dot always sits at the point
        // the map was moved to.
        baiduMap.setMyLocationData(myLocationData);

        //移动地图
        LatLng latLng = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(mapZoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @OnClick({R.id.iv_enlarge, R.id.iv_narrow, R.id.iv_location,
            R.id.ll_check, R.id.ll_list, R.id.ll_search,R.id.tv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_enlarge:
                // Steps one level but clamps to the limit, e.g. at 19.5 the next tap goes to 20
                // rather than 20.5. Zoom-out does the same toward 4.
                if (maxZoom-mapZoom>1) {
                    moveMapTo(mapZoom+1,mapCenter.longitude, mapCenter.latitude);
                } else {
                    moveMapTo(maxZoom,mapCenter.longitude, mapCenter.latitude);
                }
                break;
            case R.id.iv_narrow:
                if (mapZoom-minZoom>1) {
                    moveMapTo(mapZoom-1,mapCenter.longitude, mapCenter.latitude);
                } else {
                    moveMapTo(minZoom,mapCenter.longitude, mapCenter.latitude);
                }                break;
            case R.id.iv_location:
                // A new client is built when none exists or no location has been saved yet;
                // otherwise the existing client, stopped after its last fix, is restarted for one
                // more fix.
                if (AppCache.getLocation(getActivity())==null || locationClient == null){
                    startLocation();
                }else {
                    locationClient.start();
                }
                break;
            case R.id.ll_check:
                // The popup is a shared instance, so its own showing state decides between opening
                // and closing rather than checkExpanded.
                if(CheckMenuPopup.getInstance().isShowing()) {
                    checkExpanded = false;
                    CheckMenuPopup.getInstance().dismiss();
                } else {
                    checkExpanded = true;
                    CheckMenuPopup.getInstance().show(getHostActivity(),llCheck,
                            new CheckMenuPopup.OnMenuItemSelectedListener() {
                        @Override
                        public void onItemSelected(String selectedCategory) {
                            LogUtils.d("onTextClick:"+selectedCategory);
                            // Any item containing "全部" clears the filter, so the loader receives
                            // null as the category; other items are sent as the category text.
                            if (selectedCategory.contains("全部")) {
                                NearlyFragment.this.selectedCategory = null;
                                tvCheck.setText("全部");
                            } else {
                                NearlyFragment.this.selectedCategory = selectedCategory;
                                tvCheck.setText(selectedCategory);
                            }
                            checkExpanded = false;
                            // Reloads at the current bounds with the new filter, but only once a
                            // location is saved, for the same reason as updateMapBounds.
                            if (AppCache.getLocation(getActivity()) != null) {
                                loadHelpers();
                            }
                        }
                    });
                }
                break;
            case R.id.ll_list:
                loadingHelper.startActivity(GrabHelperListActivity.class);
                break;
            case R.id.ll_search:
                loadingHelper.startActivity(FastSearchActivity.class);
                break;
            case R.id.tv_location:
                // The 3 is the type passed to CitiesActivity; a city picked there is applied in
                // onResume when this fragment shows again.
                loadingHelper.startActivityWithType(3, CitiesActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadListFailure(String msg) {
    }

    @Override
    public void onLoadListViewSuccess(List<MapHelper.HelpersBean> helpers) {
        // An empty or null answer adds nothing, so the map stays as clearMarkers left it.
        if (helpers == null || helpers.size() <= 0) return;
        synchronized (helpers) {

            // Uses the zoom from the last finished move, which loadHelpers also sent with the
            // request, to pick the marker style.
            if(mapZoom<=12){
                addSimpleMarkers(helpers);
            }else {
                // Marker loading starts before the adapter is filled, on its own thread, so the
                // list may show cards whose markers are not yet in markerBitmaps.
                loadMarkerBitmaps(helpers);
                // The adapter and its scroll listener are created once, on the first detailed
                // answer. Later answers only swap the items, so listeners are not added twice.
                if (helperAdapter==null){
                    helperAdapter = new HelperAdapter(getActivity(),helpers);
                    helperAdapter.setListener(new HelperAdapter.OnHelperSelectedListener() {
                        @Override
                        public void onHelperSelected(MapHelper.HelpersBean helper, int position) {
                            startActivity(new Intent().putExtra("helper",helper.getId())
                                    .setClass(getHostActivity(), HelperInfoActivity.class));
                        }
                    });
                    recyclerView.setAdapter(helperAdapter);

                    // 滑动时高亮当前项对应的覆盖物
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            LogUtils.d("onScrollStateChanged:"+newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // The last visible card stands for the current one; its position
                            // indexes markerBitmaps because both follow the helper order.
                            int currentPosition = layoutManager.findLastVisibleItemPosition();
                            synchronized (NearlyFragment.this) {
                                // 覆盖物在后台线程中加载，可能尚未就绪
                                if (currentPosition < 0 || currentPosition >= markerBitmaps.size()) {
                                    return;
                                }
                                // Each entry has a single marker, so this loop runs once.
                                for(Marker marker : markerBitmaps.get(currentPosition).keySet()) {
                                    if (selectedMarker != null) {
                                        if (!selectedMarker.equals(marker)) // 与当前选中的不是同一个覆盖物
                                        {
                                            // 将上一个选中的图片还原
                                            selectedMarker.setIcon(BitmapDescriptorFactory
                                                    .fromView(createMapView(selectedBitmap)));
                                            // 将该覆盖物更换成选中图片
                                            highlightMarker(marker);
                                        }
                                    } else {// 之前没有被选中的覆盖物
                                        // highlightMarker is used here, not selectMarker, because
                                        // it does not scroll the list; the list scroll is what
                                        // triggered this.
                                        highlightMarker(marker);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    helperAdapter.replaceItems(helpers);
                }
            }
        }
    }

    // 仅显示不带头像以及选中功能的简单标识覆盖物
    private void addSimpleMarkers(List<MapHelper.HelpersBean> helpers) {
        // Count markers are added without keeping the returned overlays, so they never enter
        // markerBitmaps and cannot be selected.
        MarkerOptions markerOptions;
        for(int i = 0; i < helpers.size(); i++) {
            MapHelper.HelpersBean helper = helpers.get(i);
            // Each helper entry carries a number that is drawn as the marker's text.
            View view = createGatherView(helper.getNumber());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            markerOptions = new MarkerOptions().icon(bitmapDescriptor)
                    .position(new LatLng(helper.getLatitude(),helper.getLongitude()));
            baiduMap.addOverlay(markerOptions);
        }

    }

    // 加载含标识图片的情况
    private void loadMarkerBitmaps(List<MapHelper.HelpersBean> helpers) {

        // Each new answer replaces markerLoader, which makes any earlier thread stop at its next
        // check.
        markerLoader = new Thread(new Runnable() {
            @Override
            public void run() {
                for(int i = 0; i < helpers.size(); i++) {
                    // Checked before each helper so a cleared or replaced load stops early instead
                    // of fetching avatars for markers that would be dropped.
                    if (Thread.currentThread() != markerLoader) return;
                    MapHelper.HelpersBean helper = helpers.get(i);
                    addHelperMarker(helper);
                }
            }
        });
        markerLoader.start();
    }

    private void addHelperMarker(MapHelper.HelpersBean helper) {
        FragmentActivity activity = getActivity();
        // The fragment may already be detached when the thread gets here; the helper is then
        // skipped.
        if (activity == null) return;
        Bitmap bmp = null;
        try {
            // Blocks this background thread until Glide delivers a circular avatar of 44 by 44 dp.
            // On interruption or a failed load bmp stays null and the default drawable is used, so
            // the helper still gets a marker.
            bmp = Glide.with(activity.getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() +helper.getHeadImg())
                    .asBitmap()
                    .transform(new CircleBorderTransform(activity))
                    .into(DensityUtils.dp(activity,44), DensityUtils.dp(activity,44))
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_map, null);
        ImageView iv_map = (ImageView) view.findViewById(R.id.iv_map_head);
        if (bmp==null){
            iv_map.setImageResource(R.drawable.sculpture_default_regular_r);
        }else {
            iv_map.setImageBitmap(bmp);
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);

        MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor)
                .position(new LatLng(helper.getLatitude(),helper.getLongitude()));
        // Only the overlay and list change take the fragment's lock: Glide's get() above needs the main thread,
        // which would wait on this lock in findBitmapForMarker.
        synchronized (this) {
            // Checked again under the lock, since clearMarkers may have run while the avatar was
            // loading; a marker added now would outlive the clear.
            if (Thread.currentThread() != markerLoader) return;
            Marker tempMarker = (Marker) baiduMap.addOverlay(markerOptions);
            Map<Marker, Bitmap> mapping = new HashMap<>();
            mapping.put(tempMarker, bmp);
            // Added in helper order, keeping list index equal to adapter position.
            markerBitmaps.add(mapping);
        }
    }

    /**
     * Returns at once with the placeholder shown; Glide fills in the avatar later, and
     * postInvalidate asks for a redraw.
     */
    public View createBigMapViewFromUrl(String url) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_big_map, null);
        ImageView iv_map = (ImageView) view.findViewById(R.id.iv_big_map_head);
        Glide.with(getActivity().getApplicationContext())
                .load(url)
                .placeholder(R.drawable.sculpture_default_small_r)
                .transform(new CircleBorderTransform(getActivity()))
                .into(iv_map);
        view.postInvalidate();
        return view;
    }

    /**
     * Scrolls to the card before showing the list, so it becomes visible already at that position.
     */
    private void scrollToItem(int position) {
        LogUtils.d("setVp"+position);
        recyclerView.scrollToPosition(position);// 移动到该覆盖物对应位置
        if(recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);	// 页面从不可见变到可见
        }
    }

    /**
     * findBitmapForMarker must run first: it sets selectedPosition, which the scroll below uses. A
     * marker not in the list gets the default avatar and keeps the previous position.
     */
    private void selectMarker(Marker clickedMarker) {
        Bitmap source = findBitmapForMarker(clickedMarker);
        clickedMarker.setIcon(BitmapDescriptorFactory.fromView(createBigMapView(source)));
        clickedMarker.setToTop();//将该覆盖物设置到其他覆盖物的上面
        selectedBitmap = source;
        selectedMarker = clickedMarker;
        scrollToItem(selectedPosition);
    }

    private void highlightMarker(Marker clickedMarker) {
        Bitmap source = findBitmapForMarker(clickedMarker);
        clickedMarker.setIcon(BitmapDescriptorFactory.fromView(createBigMapView(source)));
        clickedMarker.setToTop();//将该覆盖物设置到其他覆盖物的上面
        selectedBitmap = source;
        selectedMarker = clickedMarker;
    }

    /**
     * 创建自定义头像覆盖物
     * @param bitmap 头像
     */
    private View createMapView(Bitmap bitmap) {
        // A null bitmap, from a failed avatar load or an unknown marker, falls back to the default
        // avatar. createMapView rebuilds the normal icon when a selection moves away.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map, null);
        ImageView iv_map = (ImageView) view.findViewById(R.id.iv_map_head);
        if (bitmap==null){
            iv_map.setImageResource(R.drawable.sculpture_default_regular_r);
        }else {
            iv_map.setImageBitmap(bitmap);
        }
        return view;
    }

    /**
     * 创建放大头像覆盖物
     * @param bitmap 头像
     */
    private View createBigMapView(Bitmap bitmap) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_big_map, null);
        ImageView iv_map = (ImageView) view.findViewById(R.id.iv_big_map_head);
        if (bitmap==null){
            iv_map.setImageResource(R.drawable.sculpture_default_regular_r);
        }else {
            iv_map.setImageBitmap(bitmap);
        }
        return view;
    }
    /**
     * 创建聚合覆盖物
     */
    private View createGatherView(int number) {
        // The number is drawn as plain text on the count marker.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gather_map, null);
        TextView tv_number = (TextView) view.findViewById(R.id.tv_map);
        tv_number.setText(number+"");
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view returned by the base class; they are null
        // before this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Takes the same lock as clearMarkers and the loader's add step, so the list cannot change
     * during the search. It matches by equals, stores the matching index in selectedPosition, and
     * returns null without touching selectedPosition when the marker is not found.
     */
    private synchronized Bitmap findBitmapForMarker(Marker clickedMarker) {
        for(int i = 0; i < markerBitmaps.size(); i++) {
            Map<Marker, Bitmap> mapping = markerBitmaps.get(i);
            for(Marker m : mapping.keySet()) {
                if(m.equals(clickedMarker)){
                    Bitmap bitmap = mapping.get(m);
                    selectedPosition = i;  // 记录落在了第几个覆盖物上
                    return bitmap;
                }
            }
        }
        return null;
    }

}
