/*
 * Shows remarks from the same myRate request as the collection fragment in a pull-to-load list. It
 * also keeps a receiver for NHB_SERVICE_INFO broadcasts registered on the host activity between
 * initArguments and onDestroy. loadRemarks fetches one page for a type and either creates the
 * adapter or replaces its items, so each successful answer shows only that page. Unlike the
 * collection fragment, it neither advances the page nor appends, and the click handlers it
 * attaches do nothing.
 */
package com.sydalio.nonghuobang.fragments.firstpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.EvaluateAdapter;
import com.sydalio.nonghuobang.beans.MyRate;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.fragments.base.BaseFragmentV4;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullToLoadView;

import retrofit2.Call;

public class RecommendFragment extends BaseFragmentV4 {

    @BindView(R.id.pullToLoadView)
    PullToLoadView pullToLoadView;

    private RecyclerView recyclerView;
    private EvaluateAdapter adapter;

    /**
     * Set true at the start of each request, and back to false only after a non-empty successful
     * page.
     */
    private boolean loading = false;
    private boolean noMore = false;

    /**
     * Reset to 1 by refresh. loadRemarks reads its argument instead and never changes this field.
     */
    private int page = 1;
    /**
     * Registered on the host activity in initArguments for the NHB_SERVICE_INFO action and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NHB_SERVICE_INFO");
        receiver = new myBroadCast();
        // The receiver is registered on the activity rather than the fragment, so onDestroy has to
        // remove it; otherwise it stays registered after the fragment is gone.
        getActivity().registerReceiver(receiver, intentFilter);
    }

    /**
     * Receives NHB_SERVICE_INFO broadcasts. onReceive has an empty body, so a broadcast changes
     * nothing in the fragment.
     */
    public class myBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    private int type2 = 0;

    /**
     * Starts over at page 1 for the given type; the result replaces whatever the list showed.
     */
    private void refresh(int type) {
        this.page = 1;
        loadRemarks(1, type);
    }

    /**
     * Requests the given page of remarks of the given type for the cached user id and token.
     * Status 1 with remarks creates or refills the adapter, and status 1 without remarks shows the
     * empty state on any page. Status 0 shows the server message, and a request failure shows the
     * error view.
     */
    private void loadRemarks(final int page, int type) {

        this.loading = true;

        Call<baseModel<MyRate>> call = RetrofitUtil.
                createApi(ClientService.class, getHostActivity())
                .myRate(AppCache.getAppToken(getActivity()),
                        Long.valueOf(AppCache.getUser(getHostActivity()).getId()),
                        1,
                        type, page, 10);

        new APIHttpClient<
                baseModel<MyRate>>(getHostActivity(), call).
                doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onSYouSuccess(Object data) {
                        super.onSYouSuccess(data);
                        baseModel<MyRate> rateBaseModel = (baseModel<MyRate>) data;

                        if (rateBaseModel.getStatus() == 1) {
                            MyRate rate = rateBaseModel.getData();
                            // Null data, a null list and an empty list all lead to the empty
                            // state.
                            if (rate == null || rate.getRemarks() == null || rate.getRemarks().size() <= 0) {
                                showEmpty();
                            } else {

                                // The listener is attached only when the adapter is first created;
                                // later answers reuse it through replaceItems.
                                if (adapter == null) {
                                    adapter = new EvaluateAdapter(getHostActivity(), rate.getRemarks());
                                    adapter.setListener(new EvaluateAdapter.EvaluateListener() {
                                        @Override
                                        public void onItemClick(MyRate.RemarksBean bean, int position) {

                                        }

                                        @Override
                                        public void onPicClick(MyRate.RemarksBean bean, int position) {

                                        }
                                    });
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    adapter.replaceItems(rate.getRemarks());
                                }

                                RecommendFragment.this.noMore = false;
                                RecommendFragment.this.loading = false;
                                pullToLoadView.showContent();
                                pullToLoadView.finishLoading();

                            }
                        } else if (rateBaseModel.getStatus() == 0) {
                            ToastHelper.showAutoHide(getHostActivity(), "" + rateBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ResultError result, int method) {
                        super.onFailure(result, method);
                        pullToLoadView.showError();
                        pullToLoadView.finishLoading();
                    }

                });

    }

    private void showEmpty() {
        pullToLoadView.showEmptyWithDetail("暂无服务", "一个服务也没有", R.drawable.icon_nocomment);
        pullToLoadView.finishLoading();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onViewInitialized(Context context) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds pullToLoadView; no click handlers are bound for this fragment.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach2(Context context) {
    }

    @Override
    public void onDestroy() {
        // Both checks keep a repeated onDestroy or a detached fragment from calling
        // unregisterReceiver, which throws for a receiver that is not registered. Nulling the
        // field makes later calls skip.
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
