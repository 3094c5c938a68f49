/*
 * Shows the land of one order on a satellite map. initView sets up the toolbar and the map's UI
 * options, then loadOrderLandDetails fetches the order's land details using the "order_id" Intent
 * extra. On success, the camera and the location dot move close to the land's coordinates, and
 * drawLandPlots adds the overlays. Each plot gets a filled polygon and a numbered area label, each
 * obstacle of a known type gets an icon marker, and each river is drawn as one polyline per
 * segment. The activity forwards pause, resume and destroy to the map view and recycles the marker
 * icons on destroy.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.beans.MappingLand;
import com.sydalio.nonghuobang.beans.Obstacle;
import com.sydalio.nonghuobang.beans.OrderLandDetail;
import com.sydalio.nonghuobang.beans.Plot;
import com.sydalio.nonghuobang.beans.Points;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.BigDecimalUtils;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.GeoUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LookMapDetailActivity extends BaseActivity {

    @BindView(R.id.map_view)
    TextureMapView mMapView;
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
    private BaiduMap baiduMap;
    /**
     * Icons are decoded from resources when the activity object is created and recycled in
     * onDestroy; obstacle markers choose among the blue dot and the three mark icons.
     */
    private BitmapDescriptor greenDotIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_dot_green);
    private BitmapDescriptor mark3Icon = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_map_mark3);
    private BitmapDescriptor mark2Icon = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_map_mark2);
    private BitmapDescriptor blueDotIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_dot_blue);
    private BitmapDescriptor mark1Icon = BitmapDescriptorFactory
            .fromResource(R.drawable.pic_map_mark1);
    private UiSettings uiSettings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_map_detail;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View rootView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText("查看地块");
        // 初始化
        baiduMap = mMapView.getMap();
        // Compass and rotate gestures are turned off, so the user cannot turn the map.
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // 地图显示实时位置
        baiduMap.setMyLocationEnabled(true);
        // Hides the map view's second child only when it is an ImageView or ZoomControls; any
        // other child, or no child, is left as it is.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 隐藏比例尺
        mMapView.showScaleControl(false);
        // 卫星图模式
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        mMapView.showZoomControls(false);
        // A missing order_id extra sends 0 to the server.
        loadOrderLandDetails(getIntent().getLongExtra("order_id", 0L));


    }

    /**
     * Requests the land details with the session token, user id and order id. Drawing happens only
     * for status 1 with a non-null mapping land; status 0 shows the server message, and a failure
     * gets only the base handler's handling.
     */
    private void loadOrderLandDetails(long orderId) {
        Call<baseModel<OrderLandDetail>> call = RetrofitUtil.createApi(ClientService.class,
                getActivity()).getOrderLandDetails(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(),
                orderId);
        new APIHttpClient(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                LogUtils.log("onSYouSuccess");
                baseModel<OrderLandDetail> result = (baseModel<OrderLandDetail>) response;
                if (result.getStatus() == 1) {
                    OrderLandDetail data = result.getData();
                    if (data != null && data.getMappingLand() != null) {
                        MappingLand land = data.getMappingLand();
                        // Centres slightly away from the land's own point: 0.0001 degrees is added
                        // to both axes, so longitude 120.5 and latitude 30.2 become 120.5001 and
                        // 30.2001, at zoom 15.
                        moveMapCenter(15f, land.getLongitude() + 0.0001, land.getLatitude() + 0.0001);
                        drawLandPlots(land);
                    }
                } else if (result.getStatus() == 0) {
                    ToastHelper.showAutoHide(getActivity(), result.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError error, int tag) {
                super.onFailure(error, tag);
            }
        });

    }

    /**
     * Draws all overlays for one land. getPlots is read without a null check, so it must be
     * non-null; obstacles and rivers are each skipped when null.
     */
    private void drawLandPlots(MappingLand land) {
        for (int i = 0; i < land.getPlots().size(); i++) {
            // Converts the plot's points to LatLng (latitude first) and records the distance
            // between each consecutive pair. n points give n-1 distances; the closing edge back to
            // the first point is not measured.
            List<LatLng> plotPointList = new ArrayList<>();
            List<Points> plotPoints = land.getPlots().get(i).getPoints();
            List<Double> distances = new ArrayList<>();
            for (int k = 0; k < plotPoints.size(); k++) {
                plotPointList.add(new LatLng(plotPoints.get(k).getLatitude(),
                        plotPoints.get(k).getLongitude()));
                if (k > 0) {
                    double distance = DistanceUtil.getDistance(plotPointList.get(k),
                            plotPointList.get(k - 1));
                    distances.add(distance);
                }
            }

            // 添加多边形
            OverlayOptions polygonOption = new PolygonOptions()
                    .points(plotPointList)
                    .stroke(new Stroke(5, getResources().getColor(R.color.map_color_1)))
                    .fillColor(getResources().getColor(R.color.map_color_3));
            // One filled polygon per plot, with stroke width 5; stroke and fill colours come from
            // colour resources.
            Polygon polygon = (Polygon) baiduMap.addOverlay(polygonOption);

            // The label sits at GeoUtils's centre of the plot's points; for example, a second plot
            // with area 2.5 reads "#2  2.5亩".
            LatLng centPoint = GeoUtils.getCenterPoint(plotPointList);
            LogUtils.log("center:"+centPoint.latitude+"      "+centPoint.longitude);
            OverlayOptions textoption = new TextOptions()
                    .fontSize(DensityUtils.spToPx(getActivity(), 12))
                    .fontColor(getResources().getColor(R.color.white))
                    .text("#" + (i + 1) + "  " + land.getPlots().get(i).getArea() + "亩")
                    .rotate(0)
                    .position(centPoint);
            Text mText = (Text) baiduMap.addOverlay(textoption);
            // Sums the edge lengths with BigDecimalUtils.add2, then rounds to one decimal using
            // half-up, so 10.26 becomes 10.3.
            double totalLength = 0d;
            for (int t = 0; t < distances.size(); t++) {
                totalLength = BigDecimalUtils.add2(totalLength, distances.get(t));
            }

            BigDecimal bigDecimal1 = new BigDecimal(totalLength);
            totalLength = bigDecimal1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();


        }
        if (land.getObstacles() != null) {
            // skips an obstacle whose type is unknown
            BitmapDescriptor bitmap = null;
            // Types 2, 3, 4 and 5 choose the blue dot, mark2, mark3 and mark1 icons in that order.
            // Each marker uses the icon chosen in the same pass.
            for (int k = 0; k < land.getObstacles().size(); k++) {
                switch (land.getObstacles().get(k).getType()) {
                    case 2:
                        bitmap = blueDotIcon;
                        break;
                    case 3:
                        bitmap = mark2Icon;
                        break;
                    case 4:
                        bitmap = mark3Icon;
                        break;
                    case 5:
                        bitmap = mark1Icon;
                        break;
                    default:
                        continue;
                }
                LatLng point = new LatLng(land.getObstacles().get(k).getLatitude(), land
                        .getObstacles().get(k).getLongitude());
                // 构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                Marker mMarker = (Marker) baiduMap.addOverlay(option);
            }
        }
        if (land.getRivers() != null) {
            // Each river becomes separate two-point polylines, one per consecutive pair. subList(t
            // - 1, t + 1) holds points t-1 and t, so a river of 4 points adds 3 lines of width 10
            // with keepScale set.
            for (int k = 0; k < land.getRivers().size(); k++) {
                List<Polyline> lines = new ArrayList<>();
                List<Points> plot = land.getRivers().get(k).getPoints();
                List<LatLng> points = new ArrayList<>();
                for (int t = 0; t < plot.size(); t++) {
                    points.add(new LatLng(plot.get(t).getLatitude(), plot.get(t)
                            .getLongitude()));
                    if (t > 0) {
                        OverlayOptions options = new PolylineOptions().points(
                                points.subList(t - 1, t + 1)).width(10)
                                .color(getResources().getColor(R.color.map_color_2))
                                .keepScale(true);

                        Polyline polyline = (Polyline) baiduMap.addOverlay(options);
                        lines.add(polyline);
                    }
                }
            }
        }
    }

    /**
     * 移到地图中心
     * @param zoomLevel  缩放级别
     * @param longitude  经度
     * @param latitude   纬度
     */
    private void moveMapCenter(float zoomLevel, double longitude, double latitude) {
        // Puts the my-location dot at the given point with direction 0, then animates the camera
        // there at zoomLevel. The parameters come longitude first, but LatLng is built latitude
        // first.
        MyLocationData locData = new MyLocationData.Builder().direction(0)
                .latitude(latitude).longitude(longitude).build();
        baiduMap.setMyLocationData(locData);
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(zoomLevel);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        // The map view's own lifecycle calls run before the activity's.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位功能
        baiduMap.setMyLocationEnabled(false);
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // The view reference is dropped after destroy, and the icons are recycled only once the
        // map that could display them is gone.
        mMapView = null;
        mark1Icon.recycle();
        blueDotIcon.recycle();
        mark3Icon.recycle();
        mark2Icon.recycle();
        greenDotIcon.recycle();
        super.onDestroy();
    }


}
