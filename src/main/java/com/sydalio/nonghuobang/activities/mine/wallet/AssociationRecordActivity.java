/*
 * Shows the records linked to one trade. The trade id comes from the launching intent, and one
 * request fetches the records for the current user. On success a list is filled whose rows open
 * the matching order's detail screen. initView both reads the intent and starts the request, so
 * the views must already be bound when it runs.
 */
package com.sydalio.nonghuobang.activities.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.adapters.RecordAdapter;
import com.sydalio.nonghuobang.beans.RelationalRecord;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.utils.ToastHelper;

import retrofit2.Call;

public class AssociationRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Trade id from the "trade" extra; it is 0 when the extra is missing, and that 0 is still sent
     * to the server.
     */
    private long tradeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_association_record;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tradeId = getIntent().getLongExtra("trade",0);
        loadRelationalRecords(tradeId);
    }

    @Override
    public void initData(Context context, Bundle savedInstanstate) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 列表
     */
    private void loadRelationalRecords(long tradeId) {
        // The request carries the cached app token, the logged-in user's id and the trade id.
        Call<baseModel<RelationalRecord>> listCall = RetrofitUtil.createApi(ClientService.class,
                getActivity()).getRelationalRecordList(AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(), tradeId);
        new APIHttpClient(getActivity(), listCall).doRequest(new APIHttpResponseHandler() {

            @Override
            public void onSYouSuccess(Object obj) {
                super.onSYouSuccess(obj);
                baseModel baseModel = (baseModel) obj;
                // Status 1 fills the list and status 0 shows the server's message; any other
                // status does nothing here.
                if (baseModel.getStatus() == 1) {
                    RelationalRecord data = (RelationalRecord) baseModel.getData();
                    // A null body or an empty trades list leaves the RecyclerView without an
                    // adapter, so the screen stays blank.
                    if (data != null && data.getTrades() != null && data.getTrades().size() > 0){
                        RecordAdapter adapter = new RecordAdapter(getActivity(), data.getTrades());
                        adapter.setItemClickListener(new RecordAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RelationalRecord.TradesBean bean, int position) {
                                // Each row opens OrderDetailActivity with that row's order id
                                // under "order_id".
                                startActivity(new Intent()
                                        .putExtra("order_id", bean.getOrder().getId())
                                        .setClass(getActivity(), OrderDetailActivity.class));
                            }

                        });
                        // The layout manager and adapter are attached only once data has arrived.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                    }
                }else if(baseModel.getStatus() == 0){
                    // Appending an empty string turns a null message into the text "null" rather
                    // than throwing.
                    ToastHelper.showAutoHide(getActivity(), baseModel.getMsg() + "");
                }
            }

            @Override
            public void onFailure(ResultError ex, int errorType) {
                super.onFailure(ex, errorType);
            }
        });
    }

}
