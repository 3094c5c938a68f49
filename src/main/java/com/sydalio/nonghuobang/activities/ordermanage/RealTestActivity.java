/*
 * Shows the measured-area flight logs of one order. initView reads the order id from the launching
 * intent and calls loadFlightLogs, which requests the logs using the cached token and user id. On
 * success the logs fill the RecyclerView through a FlightLogAdapter and the total area goes into
 * tvTotal; a missing or empty list shows a zero total instead. The confirm button only closes the
 * screen. The response handler writes into fields that ButterKnife.bind fills in onCreate.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.adapters.FlightLogAdapter;
import com.sydalio.nonghuobang.beans.FlightLog;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

/**
 * 实测面积界面
 */
public class RealTestActivity extends BaseActivity {

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;


    @Override
    public int getLayoutId() {
        return R.layout.activity_real_test;
    }

    @Override
    public void initView(View v) {
        setStatusBarTransparent();
        // A missing extra yields 0, which is still sent to the server as the order id.
        long order_id = getIntent().getLongExtra("order_id", 0);
        loadFlightLogs(order_id);
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }


    private void loadFlightLogs(long order_id) {

        ClientService service = RetrofitUtil.createApi(ClientService.class, getActivity());


        // Arguments go in the order token, order id, then current user id.
        Call call = service.showFlightLogs(AppCache.getAppToken(getActivity()), order_id, AppCache.getUser(getActivity()).getId());
        new APIHttpClient<>(getActivity(), call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel responseBean = (baseModel) response;
                // The progress indicator is hidden here and in onFailure, so either outcome clears
                // it.
                hideProgress();

                // Status 1 is success and 0 is a server-side error whose message is toasted; any
                // other status changes nothing on screen.
                if (responseBean.getStatus() == 1) {
                    FlightLog flightLog = (FlightLog) responseBean.getData();
                    // Only a non-empty log list builds the adapter; a null bean, a null list or an
                    // empty list falls through to the zero total.
                    if (flightLog != null && flightLog.getFlightLogs() != null && flightLog.getFlightLogs().size() > 0) {
                        adapter = new FlightLogAdapter(getActivity(), flightLog.getFlightLogs());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                        // For example, an actual area of 12.5 renders as 总计：12.5亩.
                        tvTotal.setText("总计：" + flightLog.getActualArea() + "亩");
                    } else {
                        tvTotal.setText("总计：0亩");
                    }

                } else if (responseBean.getStatus() == 0) {
                    // Appending "" turns a null message into the text "null" rather than passing
                    // null to the toast.
                    ToastHelper.showAutoHide(getActivity(), responseBean.getMsg() + "");
                }

            }

            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
                hideProgress();
            }
        });

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and attaches the btn_ensure click handler to this activity's
        // views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_ensure
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure:
                finish();
                break;
        }
    }


    /**
     * Replaced by a new adapter on every successful non-empty load.
     */
    FlightLogAdapter adapter;
}
