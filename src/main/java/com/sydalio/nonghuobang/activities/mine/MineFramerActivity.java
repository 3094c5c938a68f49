/*
 * Shows the signed-in user's farmers in a paged pull-to-load list and lets the user delete several
 * at once. Every page request goes through loadFarmers, whose success handler either builds the
 * adapter, replaces its rows or appends to them, and keeps page pointing at the next page to ask
 * for. The PullCallback reads isLoading and isEnd to decide whether more can be loaded. Edit mode
 * shows the bottom bar, where select-all flips every row's select flag and delete sends the
 * selected ids, swapping in the surviving rows only after the server accepts. onResume reloads
 * page one each time the screen comes back.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.directorder.AddFarmerActivity;
import com.sydalio.nonghuobang.activities.directorder.DirectorOrderActivity;
import com.sydalio.nonghuobang.adapters.FarmerAdapter;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.Farmers;
import com.sydalio.nonghuobang.beans.baseModel;
import com.sydalio.nonghuobang.request.APIHttpClient;
import com.sydalio.nonghuobang.request.APIHttpResponseHandler;
import com.sydalio.nonghuobang.request.ClientService;
import com.sydalio.nonghuobang.request.ResultError;
import com.sydalio.nonghuobang.request.RetrofitUtil;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.ToastHelper;
import com.evnefen.widget.PullToLoadView;
import com.evnefen.widget.PullCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的农户：列表、编辑和批量删除。
 */
public class MineFramerActivity extends BaseActivity {

	/**
	 * Passed unchanged to FarmerAdapter.setMode, so these two values must match what the adapter
	 * expects for normal and edit display.
	 */
	private static final int MODE_NORMAL = 0;
	private static final int MODE_EDIT = 1;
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
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.pullToLoadView)
	PullToLoadView pullToLoadView;
	@BindView(R.id.tv_editor)
	TextView tvEditor;
	@BindView(R.id.ll_check)
	LinearLayout llCheck;
	@BindView(R.id.tv_delete)
	TextView tvDelete;
	@BindView(R.id.rl_bottom_control)
	RelativeLayout rlBottomControl;
	@BindView(R.id.iv_check)
	ImageView ivCheck;
	private FarmerAdapter farmerAdapter;
	private RecyclerView recyclerView;
	/**
	 * Set at the start of every request; cleared once a page of rows has been handled, the end has
	 * been reached or the server answers status 0.
	 */
	private boolean isLoading = false;
	/**
	 * True once a page after the first came back with no rows, and isNoMore reports it so the view
	 * stops asking for more; a non-empty page sets it back to false.
	 */
	private boolean isEnd = false;
	/**
	 * Number of the next page to request, not the last one loaded: a page-one success sets it to 2
	 * and each later success adds one, so after pages 1 and 2 it is 3.
	 */
	private int page = 1;
	/**
	 * keyword and status are sent as filters with every list request.
	 */
	private String keyword;
	private int status = 0;
	private int editMode = MODE_NORMAL;
	/**
	 * Mirrors the select-all icon: true only after select-all checked every row, and reset by
	 * setCheckAllState(true).
	 */
	private boolean allSelected = false;
	private boolean isEditing = false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_mine_framer;
	}

	@Override
	public void initView(View view) {
		setStatusBarTransparent();
		ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
		tvToolbarTitle.setText("我的农户");
		ivToolbarMenu.setImageResource(R.drawable.icon_nav_add);
		// The RecyclerView lives inside the PullToLoadView; the adapter is attached to it later,
		// on the first non-empty first page.
		recyclerView = pullToLoadView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		pullToLoadView.showLoading();
		pullToLoadView.setIsCanRefresh(true);
		pullToLoadView.setLoadMoreEnabled(true);
		pullToLoadView.setPullCallback(new PullCallback() {
			// 加载下一页
			@Override
			public void loadMore() {
				// Asks for the stored page, which the previous successful load already advanced.
				loadFarmers(page);
			}

			@Override
			public void onRefresh() {
				// A refresh clears the select-all icon and flag because the reloaded list replaces
				// the rows it was checked against.
				setCheckAllState(true);
				page = 1;
				reloadFarmers();
			}

			// 是否正在加载
			@Override
			public boolean isLoading() {
				return isLoading;
			}

			// 是否已没有更多数据
			@Override
			public boolean isNoMore() {
				return isEnd;
			}

			// 重新加载第一页
			@Override
			public void onRetry() {
				page = 1;
				reloadFarmers();
			}

			// 显示无数据界面
			@Override
			public void onLoadFinished() {
				showEmptyView();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the activity returns to the foreground, including after the add, detail
		// and search screens close, so the list is fetched again from page one.
		reloadFarmers();
	}

	/**
	 * 重新获取农户（主动刷新）
	 */
	private void reloadFarmers() {
		page = 1;
		loadFarmers(page);
	}

	/**
	 * Sends one request for ten farmers of pageNo; pageNo is final so the callback can tell a
	 * first-page load, which replaces rows or builds the adapter, from a later one, which appends.
	 */
	private void loadFarmers(final int pageNo) {
		isLoading = true;
		Call<baseModel<Farmers>> call = RetrofitUtil.createApi(ClientService.class, this).myFarmers(
				AppCache.getAppToken(getActivity()), AppCache.getUser(getActivity()).getId(),
				status, keyword, pageNo, 10);
		new APIHttpClient<baseModel<Farmers>>(this, call).doRequest(new APIHttpResponseHandler() {
			@Override
			public void onSYouSuccess(Object object) {
				super.onSYouSuccess(object);
				baseModel<Farmers> model = (baseModel<Farmers>) object;
				if (model.getStatus() == 1) {
					Farmers farmers = model.getData();
					if (farmers != null && farmers.getFarmers() != null && farmers.getFarmers().size() > 0) {
						if (pageNo == 1) {
							//如果是第一次加载数据，重新加载适配器数据
							page = 2;
							// The adapter and its click listener are created once, on the first
							// non-empty first page; later first pages only replace its rows.
							if (farmerAdapter == null) {
								farmerAdapter = new FarmerAdapter(getActivity(), farmers.getFarmers());
								farmerAdapter.setOnFarmerClickListener(new FarmerAdapter.OnFarmerClickListener() {
									@Override
									public void onItemClick(Farmer item, int position) {
										// Opens the detail screen with the farmer's id, while the
										// order screen below receives the whole Farmer object.
										startActivityForResult(new Intent(getActivity(), MineFarmerDetailActivity.class).putExtra("farmer_id", item.getId()), 10025);
									}

									@Override
									public void onOrderClick(Farmer item, int position) {
										startActivity(new Intent(getActivity(), DirectorOrderActivity.class).putExtra("farmer_id", item));
									}
								});
								recyclerView.setAdapter(farmerAdapter);
							} else {
								farmerAdapter.setFarmers(farmers.getFarmers());
							}
						} else { //如果不是第一次加载数据，则在适配器末尾添加数据
							page++;
							// page exceeds 1 only after a non-empty success has created the
							// adapter, so it is not null here.
							farmerAdapter.addFarmers(farmers.getFarmers());
						}
						isEnd = false;
						isLoading = false;
						pullToLoadView.showContent();
						pullToLoadView.finishLoading();
					} else {
						if (pageNo == 1) { //没有数据并且是第一次加载则显示没有数据的界面
							showEmptyView();
						} else {
							// An empty later page means the list is exhausted: isEnd stops further
							// load-more calls while the rows already shown stay.
							isEnd = true;
							isLoading = false;
							pullToLoadView.showContent();
							pullToLoadView.finishLoading();
						}
					}
				} else if (model.getStatus() == 0) {
					// Status 0 shows the server message and ends the load, with the error view on
					// the first page. Any other status besides 1 is ignored.
					ToastHelper.showAutoHide(getActivity(), model.getMsg() + "");
					isLoading = false;
					if (pageNo == 1) {
						pullToLoadView.showError();
					}
					pullToLoadView.finishLoading();
				}
			}

			@Override
			public void onFailure(ResultError ex, int time) {
				super.onFailure(ex, time);
				// A request failure shows the error view even when earlier pages are on screen;
				// onRetry then reloads from page one.
				pullToLoadView.showError();
				pullToLoadView.finishLoading();
			}
		});
	}

	/**
	 * Used for an empty first page and by the PullCallback's onLoadFinished.
	 */
	private void showEmptyView() {
		pullToLoadView.showEmptyWithDetail("暂无农户", "亲，你还没添加农户。", R.drawable.icon_noorder);
		pullToLoadView.finishLoading();
	}

	@Override
	public void initData(Context mContext, Bundle savedInstanceState) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and click handlers through the generated
		// MineFramerActivity_ViewBinding.
		ButterKnife.bind(this);
	}

	@OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.ll_check, R.id.ll_search, R.id.tv_delete, R.id.tv_editor})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_toolbar_left:
				finish();
				break;
			case R.id.iv_toolbar_menu:
				Intent addIntent = new Intent().setClass(getActivity(), AddFarmerActivity.class);
				// Request code 10002 opens the add screen; onResume refetches the list when it
				// closes.
				startActivityForResult(addIntent, 10002);
				break;
			case R.id.ll_check:
				toggleSelectAll();
				break;
			case R.id.ll_search:
				startActivity(new Intent(getActivity(), MineFarmerSearchActivity.class));
				break;
			case R.id.tv_editor:
				toggleEditMode();
				break;
			case R.id.tv_delete:
				deleteSelected();
				break;
		}
	}

	/**
	 * Does nothing without rows or without a selected row; otherwise progress stays shown until
	 * the server answers either way.
	 */
	private void deleteSelected() {
		if (farmerAdapter == null || farmerAdapter.getItemCount() == 0) {
			return;
		}
		if (!farmerAdapter.hasSelected()) {
			return;
		}
		showProgress();
		String farmerIds = null;
		// A copy, so the adapter keeps every row until the server has deleted them.
		final List<Farmer> farmerList = new ArrayList<>(farmerAdapter.getFarmers());
		int count = farmerList.size();
		// Walks backwards so removing an entry never shifts the indices still to visit. Ids join
		// in reverse list order: selected rows with ids 4, 7 and 9, in that order, give "9,7,4".
		for (int i = count; i > 0; i--) {
			Farmer vo = farmerList.get(i - 1);
			if (vo.isSelect()) {
				if (farmerIds == null) {
					farmerIds = vo.getId() + "";
				} else {
					farmerIds += ("," + vo.getId() + "");
				}
				farmerList.remove(vo);
			}
		}
		// The selected entries have left the copy. It is handed to the adapter only when the server
		// answers status 1.
		Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, this).deleteFarmers(AppCache.getAppToken(getActivity()), AppCache.getUser(this).getId(), farmerIds);
		new APIHttpClient<baseModel>(this, call).doRequest(new APIHttpResponseHandler() {
			@Override
			public void onSYouSuccess(Object object) {
				super.onSYouSuccess(object);
				baseModel model = (baseModel) object;
				hideProgress();
				if (model.getStatus() == 1) {
					ToastHelper.showAutoHide(MineFramerActivity.this, "删除成功！");
					// Success replaces the rows with the pruned copy and resets the select-all
					// state while edit mode stays on; status 0 only shows the message and keeps
					// every row.
					farmerAdapter.setFarmers(farmerList);
					setCheckAllState(true);
				} else if (model.getStatus() == 0) {
					ToastHelper.showAutoHide(MineFramerActivity.this, model.getMsg() + "");
				}
			}

			@Override
			public void onFailure(ResultError ex, int time) {
				super.onFailure(ex, time);
				hideProgress();
			}
		});

	}

	private void toggleEditMode() {
		// Entering edit mode needs at least one row, while leaving it is always allowed.
		if (editMode != MODE_NORMAL || (farmerAdapter != null && farmerAdapter.getItemCount() != 0)) {
			editMode = editMode == MODE_NORMAL ? MODE_EDIT : MODE_NORMAL;
			if (editMode == MODE_EDIT) {
				tvEditor.setText("完成");
				rlBottomControl.setVisibility(View.VISIBLE);
				isEditing = true;
			} else {
				tvEditor.setText("编辑");
				rlBottomControl.setVisibility(View.GONE);
				isEditing = false;
				// Leaving edit mode resets the select-all icon and flag.
				setCheckAllState(true);
			}
			if (farmerAdapter != null && farmerAdapter.getItemCount() > 0) {
				farmerAdapter.setMode(editMode);
			}
		}
	}

	private void toggleSelectAll() {
		if (farmerAdapter == null || farmerAdapter.getItemCount() == 0) {
			return;
		}
		// Acts on every row the adapter holds, not only visible ones, then flips the icon;
		// notifyDataSetChanged redraws the rows with their new flags.
		if (!allSelected) {
			int itemCount = farmerAdapter.getFarmers().size();
			for (int i = 0; i < itemCount; i++) {
				Farmer vo = farmerAdapter.getFarmers().get(i);
				vo.setSelect(true);
			}
			setCheckAllState(false);
		} else {
			int itemCount = farmerAdapter.getFarmers().size();
			for (int i = 0; i < itemCount; i++) {
				Farmer vo = farmerAdapter.getFarmers().get(i);
				vo.setSelect(false);
			}
			setCheckAllState(true);
		}
		farmerAdapter.notifyDataSetChanged();
	}

	/**
	 * b true means not all selected: unchecked icon and allSelected false. false shows the checked
	 * icon and sets allSelected.
	 */
	private void setCheckAllState(boolean b) {
		if (b) {
			ivCheck.setImageResource(R.drawable.icon_wodenonghu_nochoose);
			allSelected = false;
		} else {
			allSelected = true;
			ivCheck.setImageResource(R.drawable.icon_wodenonghu_choose);
		}
	}
}
