/*
 * Shows one helper's profile. It reads the helper id from the "helper" intent extra and fetches
 * the details from the server. Then it fills the header, score, authentication, monthly totals,
 * address, remark list, service list and a static map marker. The fetched HelperInfo is kept in
 * helperInfo, which starts as null. The back button needs no data, but every click action that
 * uses the helper first checks that helperInfo is set. Those actions open the all-remarks screen,
 * call the helper through a permission check and a confirm dialog, or toggle the favorite with a
 * server request. onCreate binds the views before initMap, because the map setup reads mMapView.
 * The map view's pause, resume and destroy events are passed on from the matching activity
 * callbacks.
 */
package com.sydalio.nonghuobang.activities.nealy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.LoginActivity;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.HelperRateAdapter;
import com.sydalio.nonghuobang.adapters.HelperServiceAdapter;
import com.sydalio.nonghuobang.beans.HelperInfo;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.DistanceFormatUtils;
import com.sydalio.nonghuobang.utils.JudgeLevelUtils;
import com.sydalio.nonghuobang.utils.LogUtils;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.sydalio.nonghuobang.utils.permission.PermissionCallback;
import com.sydalio.nonghuobang.utils.permission.PermissionUtils;
import com.sydalio.nonghuobang.views.ConfirmDialog;

import retrofit2.Call;

public class HelperInfoActivity extends BaseActivity {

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
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_score)
  TextView tvScore;
  @BindView(R.id.tv_distance)
  TextView tvDistance;
  @BindView(R.id.tv_score_text)
  TextView tvScoreText;
  @BindView(R.id.iv_phone)
  ImageView ivPhone;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_authentication)
  TextView tvAuthentication;
  @BindView(R.id.tv_monthly_deal)
  TextView tvMonthlyDeal;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_look_all)
  TextView tvLookAll;
  @BindView(R.id.recyclerView_parise)
  RecyclerView recyclerViewParise;
  @BindView(R.id.tv_read_all)
  TextView tvReadAll;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.iv_favor)
  ImageView ivFavor;
  @BindView(R.id.map_view)
  TextureMapView mMapView;
  /**
   * Taken from mMapView in initMap. showLocationMarker uses it, so the map must be set up before a
   * details response arrives.
   */
  private BaiduMap baiduMap;
  private UiSettings uiSettings;
  /**
   * Null until a details request returns status 1 with data. The favorite requests flip its
   * favorite flag so the next click picks the opposite action.
   */
  private HelperInfo helperInfo;

  @Override
  public int getLayoutId() {
    return R.layout.activity_helper_info;
  }

  @Override
  public void initData(Context context, Bundle savedInstanceState) {

  }

  @Override
  public void initView(View view) {
    setStatusBarTransparent();
    ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
    tvToolbarTitle.setText("帮手信息");

    // Defaults to 0 when the extra is missing. The id is sent to the server unchanged.
    long helperId = getIntent().getLongExtra("helper", 0);
    loadHelperDetails(helperId);

  }

  private void loadHelperDetails(long helperId) {
    // A boxed Long that stays null for a guest, so the request can be sent without a user id.
    Long userId = null;

    if (AppCache.isLoggedIn(getActivity())) {
      userId = AppCache.getUser(this).getId();
    }

    LogUtils.info("id:" + userId);

    Call<baseModel<HelperInfo>> call = RetrofitUtil.createApi(ClientService.class, this)
        .getHelperDetails(AppCache.getAppToken(getActivity()), userId , helperId);
    new APIHttpClient<baseModel<HelperInfo>>(this, call).doRequest(
        new APIHttpResponseHandler<baseModel<HelperInfo>>() {
          @Override public void onSYouSuccess(baseModel<HelperInfo> baseModel) {
            super.onSYouSuccess(baseModel);

            // Status 1 fills the screen and status 0 shows the server's message. Any other status
            // changes nothing, and onFailure below only calls the parent handler.
            if (baseModel.getStatus() == 1) {
              helperInfo = baseModel.getData();
              if(helperInfo != null){

                // Passes longitude first, which matches showLocationMarker's parameter order. That
                // method then builds a LatLng with latitude first.
                showLocationMarker(helperInfo.getHelper().getLongitude(), helperInfo.getHelper().getLatitude());

                if (helperInfo.isIsFavorite()) {
                  ivFavor.setImageResource(R.drawable.icon_favor);
                  tvToolbarRight.setText("取消收藏");
                } else {
                  tvToolbarRight.setText("收藏");
                  ivFavor.setImageResource(R.drawable.icon_favor_not);
                }

                // Appending "" turns the value into text. A null name would show as the word null.
                tvName.setText(helperInfo.getHelper().getName()+"");

                // Distance from the cached location of the current user to the helper's
                // coordinates, formatted by DistanceFormatUtils.
                tvDistance.setText(DistanceFormatUtils.getDistanceText(
                    AppCache.getLocation(getActivity()).getLongitude(),
                    AppCache.getLocation(getActivity()).getLatitude(),
                    helperInfo.getHelper().getLongitude(),
                    helperInfo.getHelper().getLatitude())+"");

                tvPhone.setText(helperInfo.getHelper().getPhone()+"");

                Glide.with(getApplicationContext())
                    .load(com.sydalio.nonghuobang.request.ServerUrls.imageUrl() + helperInfo.getHelper().getHeadBanner())
                    .placeholder(R.drawable.pic_preload_n).into(ivHead);

                // The number, its background, the label and the label's colour all come from the
                // same judge value through JudgeLevelUtils.
                tvScore.setText(helperInfo.getHelper().getJudge()+"");

                tvScore.setBackgroundResource(JudgeLevelUtils.getDrawableForScore(helperInfo.getHelper().getJudge()));

                tvScoreText.setText(JudgeLevelUtils.getLabelForScore(helperInfo.getHelper().getJudge()));
                tvScoreText.setTextColor(getResources().getColor(JudgeLevelUtils.getColorForScore(helperInfo.getHelper().getJudge())));

                if(helperInfo.getHelper().isNhbAuth()){
                  tvAuthentication.setText("认证");
                  tvAuthentication.setBackgroundResource(R.drawable.shape_auth_half_sel);
                }else {
                  tvAuthentication.setText("未认证");
                  tvAuthentication.setBackgroundResource(R.drawable.shape_auth_half_nor);
                }

                // Four cases, picked by the monthly area and the monthly job days. With area 0.0
                // and days 0 the text is "0亩". With area 0.0 and days 5 it is "5天". With area 12
                // and days 3 it is "12亩 / 3天", where the area uses getAreasMonthString. With area
                // 12 and days 0 it shows the area only.
                if(helperInfo.getHelper().getAreasMonth() == 0.0){
                  if(helperInfo.getHelper().getJobDaysMonth() == 0 ){
                    tvMonthlyDeal.setText("月成交： 0亩");
                  }else {
                    tvMonthlyDeal.setText("月成交： "+helperInfo.getHelper().getJobDaysMonth()+"天");
                  }
                }else {
                  if(helperInfo.getHelper().getJobDaysMonth() != 0){
                    tvMonthlyDeal.setText("月成交： "+
                        helperInfo.getHelper().getAreasMonthString() +"亩 / "+helperInfo.getHelper().getJobDaysMonth()+"天");

                  }else {
                    tvMonthlyDeal.setText("月成交： "+
                        helperInfo.getHelper().getAreasMonthString()+"亩" );
                  }
                }

                tvAddress.setText(helperInfo.getHelper().getTotalAddress()+"");

                // An adapter is attached only when the list is non-empty. An empty or null list
                // leaves the RecyclerView without one.
                if(helperInfo.getRemarks() != null && helperInfo.getRemarks().size()>0){
                  HelperRateAdapter adapter = new HelperRateAdapter(
                      getActivity(), helperInfo.getRemarks());

                  adapter.setListener(new HelperRateAdapter.HelperRateListener() {
                    // Picture clicks in a remark are accepted but do nothing.
                    @Override public void onPicClick(HelperInfo.RemarksBean remark, int pos) {

                    }
                  });

                  recyclerViewParise.setLayoutManager(new LinearLayoutManager(getActivity()));
                  recyclerViewParise.setAdapter(adapter);
                }

                if(helperInfo.getServices() != null && helperInfo.getServices().size()>0){
                  HelperServiceAdapter adapter = new HelperServiceAdapter(getActivity(),helperInfo.getServices());
                  adapter.setActionListener(new HelperServiceAdapter.ServiceActionListener() {
                    // Opening a service's details needs no login and passes only its id as
                    // "service_id".
                    @Override public void onItemClick(HelperInfo.ServicesBean services, int pos) {
                      startActivity(new Intent(getActivity(), ServiceDtailActivity.class)
                          .putExtra("service_id",services.getId()));
                    }

                    @Override public void onOrderClick(HelperInfo.ServicesBean services, int pos) {
                      // Ordering requires a login. A guest goes to LoginActivity. A logged-in user
                      // gets OrderActivity with the service's price range, id and job type.
                      if(AppCache.isLoggedIn(getActivity())){
                        startActivity(new Intent(getActivity(),OrderActivity.class)
                            .putExtra("MAX",services.getMaxPrice())
                            .putExtra("MIN",services.getMinPrice())
                            .putExtra("service_id",services.getId())
                            .putExtra("job_type",services.getJobType()));
                      }else {
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                      }
                    }
                  });
                  recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                  recyclerView.setAdapter(adapter);

                }

              }
            } else if (baseModel.getStatus() == 0) {
              ToastHelper.showAutoHide(getActivity(), baseModel.getMsg()+"");
            }
          }

          @Override public void onFailure(ResultError resultError, int statusCode) {
            super.onFailure(resultError, statusCode);
          }
        });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ButterKnife.bind(this);

    initMap();
  }

  private void initMap() {
    // Runs from onCreate after ButterKnife.bind, because mMapView must already be bound.
    baiduMap = mMapView.getMap();
    uiSettings = baiduMap.getUiSettings();

    // Hide the map's built-in child at index 1 when it is an image or zoom control
    View view = mMapView.getChildAt(1);
    if (view != null && (view instanceof ImageView || view instanceof ZoomControls)) {
      view.setVisibility(View.INVISIBLE);
    }

    // Turns off the compass, rotation and then every gesture, so the map only displays the marker
    // position and cannot be moved by the user.
    uiSettings.setCompassEnabled(false);
    uiSettings.setRotateGesturesEnabled(false);
    uiSettings.setAllGesturesEnabled(false);

    baiduMap.setMyLocationEnabled(false);

    // Hides the scale bar and zoom buttons through the map view as well.
    mMapView.showScaleControl(false);
    mMapView.showZoomControls(false);
  }

  private void showLocationMarker(double longitude, double latitude) {
    LogUtils.info("lon:" + longitude + "  lat:" + latitude);
    // Clears earlier overlays so a repeated load leaves one marker, not a stack of them.
    baiduMap.clear();
    LatLng point = new LatLng(latitude, longitude);

    MapStatus.Builder builder = new MapStatus.Builder();
    // Centres the camera on the helper at zoom 18 and animates the move.
    builder.target(point).zoom(18.0f);
    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    // The marker icon is decoded from the icon_location drawable and placed at the same point. It
    // cannot be dragged.
    OverlayOptions options = new MarkerOptions().icon(
        BitmapDescriptorFactory.fromBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.icon_location))).position(point)
        .draggable(false);

    baiduMap.addOverlay(options);
  }


  /**
   * Pauses the map before the activity's own pause. onResume below resumes the map before the
   * activity's own resume.
   */
  @Override protected void onPause() {
    mMapView.onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    mMapView.onResume();
    super.onResume();
  }

  @Override protected void onDestroy() {
    mMapView.onDestroy();
    super.onDestroy();
  }

  /**
   * Both tv_look_all and tv_read_all open HelperAllPairsActivity, passing the helper's id under
   * "helper". A click before the details have loaded does nothing.
   */
  @OnClick({ R.id.iv_toolbar_left, R.id.tv_look_all, R.id.tv_read_all, R.id.iv_phone,
      R.id.tv_toolbar_right,R.id.iv_favor}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_left:
        finish();
        break;
      case R.id.tv_look_all:
        if(helperInfo != null){
          startActivity(new Intent(getActivity(),HelperAllPairsActivity.class).putExtra("helper",helperInfo.getHelper().getId()));
        }
        break;
      case R.id.tv_read_all:
        if(helperInfo != null){
          startActivity(new Intent(getActivity(),HelperAllPairsActivity.class).putExtra("helper",helperInfo.getHelper().getId()));
        }
        break;
      case R.id.iv_phone:
        if(helperInfo != null){
          callHelper();
        }
        break;
      // iv_favor and tv_toolbar_right behave the same way. A guest goes to the login screen. A
      // logged-in user toggles the favorite according to helperInfo's current flag.
      case R.id.iv_favor:
        if(helperInfo != null){
          if(AppCache.isLoggedIn(getActivity())){
            if(helperInfo.isIsFavorite()){
              cancelFavorite();
            }else {
              addFavorite();
            }
          }else {
            startActivity(new Intent(getActivity(),LoginActivity.class));
          }
        }
        break;
      case R.id.tv_toolbar_right:
        if(helperInfo != null){
          if(AppCache.isLoggedIn(getActivity())){
            if(helperInfo.isIsFavorite()){
              cancelFavorite();
            }else {
              addFavorite();
            }
          }else {
            startActivity(new Intent(getActivity(),LoginActivity.class));
          }
        }
        break;
    }
  }

  /**
   * Asks for the phone-call permission first. On grant it shows the confirm dialog with the
   * helper's phone and name. On denial it shows a toast instead.
   */
  private void callHelper() {
    PermissionUtils.requestCallPhone(this, new PermissionCallback() {
      @Override
      public void onGranted() {
        LogUtils.info("onRequestPermissionSuccess:");

        // The arguments follow showCallDialog's order: the number, then the dialog text, then the
        // helper's name as callSource.
        showCallDialog(helperInfo.getHelper().getPhone(),"呼叫帮手","" +helperInfo.getHelper().getName());
      }

      @Override
      public void onDenied() {
        ToastHelper.showAutoHide(HelperInfoActivity.this, "禁止后该功能无法使用");
      }
    });
  }

  /**
   * Passes callSource, the two button texts, content and tel to ConfirmDialog in that order. The
   * dialog cannot be dismissed by the back key or an outside touch, so the user must press a
   * button.
   */
  private void showCallDialog(String tel,String content,String callSource) {
    ConfirmDialog dialog = new ConfirmDialog(getActivity(),callSource,"取消","呼叫",content,tel);
    dialog.setListener(new ConfirmDialog.ConfirmListener() {
      @Override public void onEnsure() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri
            .parse("tel:" + tel));
        // Checks CALL_PHONE again before starting ACTION_CALL, which needs that permission.
        // Without it, pressing the call button does nothing.
        if (PermissionChecker.checkSelfPermission(getActivity(),
            Manifest.permission.CALL_PHONE)
            == PackageManager.PERMISSION_GRANTED) {
          getActivity().startActivity(intent);
        }
      }

      @Override public void onCancel() {

      }
    });

    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * Disables both favorite controls until the request ends, so repeat clicks cannot send extra
   * requests. It reads the logged-in user's id, so the caller must have checked the login.
   */
  private void cancelFavorite() {
    ivFavor.setEnabled(false);
    tvToolbarRight .setEnabled(false);

    Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this)
        .cancelCollection(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId() ,helperInfo.getHelper().getId());
    new APIHttpClient<baseModel>(this, call).doRequest(
        new APIHttpResponseHandler<baseModel>() {
          @Override public void onSYouSuccess(baseModel baseModel) {
            super.onSYouSuccess(baseModel);

            // Re-enables the controls whatever the status. onFailure does the same, so the
            // controls never stay locked.
            ivFavor.setEnabled(true);
            tvToolbarRight .setEnabled(true);

            // Only status 1 changes the local flag and the UI. A status 0 message leaves both as
            // they were.
            if (baseModel.getStatus() == 1) {
              ToastHelper.showAutoHide(getActivity(), "取消收藏成功");
              helperInfo.setIsFavorite(false);
              updateFavorUi(false);
            } else if (baseModel.getStatus() == 0) {
              ToastHelper.showAutoHide(getActivity(), baseModel.getMsg()+"");
            }
          }

          @Override public void onFailure(ResultError resultError, int statusCode) {
            super.onFailure(resultError, statusCode);
            ivFavor.setEnabled(true);
            tvToolbarRight .setEnabled(true);
          }
        });
  }

  /**
   * Mirror of cancelFavorite. It sets the flag to true on status 1 and has the same disabling and
   * re-enabling of the controls.
   */
  private void addFavorite() {
    ivFavor.setEnabled(false);
    tvToolbarRight .setEnabled(false);

    Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this)
        .addCollection(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId() ,helperInfo.getHelper().getId());
    new APIHttpClient<baseModel>(this, call).doRequest(
        new APIHttpResponseHandler<baseModel>() {
          @Override public void onSYouSuccess(baseModel baseModel) {
            super.onSYouSuccess(baseModel);

            ivFavor.setEnabled(true);
            tvToolbarRight .setEnabled(true);

            if (baseModel.getStatus() == 1) {
              ToastHelper.showAutoHide(getActivity(), "收藏成功");
              helperInfo.setIsFavorite(true);
              updateFavorUi(true);
            } else if (baseModel.getStatus() == 0) {
              ToastHelper.showAutoHide(getActivity(), baseModel.getMsg()+"");
            }
          }

          @Override public void onFailure(ResultError resultError, int statusCode) {
            super.onFailure(resultError, statusCode);
            ivFavor.setEnabled(true);
            tvToolbarRight .setEnabled(true);
          }
        });
  }

  /**
   * Matches the pairing used on first load. true shows the filled icon with the 取消收藏 (remove
   * favorite) text, and false shows the empty icon with 收藏 (favorite).
   */
  private void updateFavorUi(boolean b) {
    if(b){
      tvToolbarRight.setText("取消收藏");
      ivFavor.setImageResource(R.drawable.icon_favor);
    }else {
      ivFavor.setImageResource(R.drawable.icon_favor_not);
      tvToolbarRight.setText("收藏");
    }

  }
}
