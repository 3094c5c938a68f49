/*
 * Lets the user choose a district, any mix of four job types and a sort order, then starts
 * FristPageSearchResultActivity with those choices and finishes. initView restores the starting
 * state from the "distruct", "job_type" and "order_type" extras, the same keys submitFilter
 * writes. The four selected flags are the job selection that gets submitted, and every handler
 * redraws the icons to match them; the "total" icon is highlighted only by resetFilter. District
 * picking goes through the PopupListMenu singleton, where index 0 of districtList means no
 * district filter.
 */
package com.sydalio.nonghuobang.activities.fristpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.sydalio.nonghuobang.adapters.TextSelectAdapter;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.beans.QuickCity;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.StackBlur;
import com.sydalio.nonghuobang.views.PopupListMenu;
import com.sydalio.nonghuobang.views.TileButton;

import java.util.Arrays;
import java.util.List;

public class ScreenActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.rl_distruct)
    RelativeLayout rlDistruct;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.iv_total)
    ImageView ivTotal;
    @BindView(R.id.iv_farm)
    ImageView ivFarm;
    @BindView(R.id.tv_farm)
    TextView tvFarm;
    @BindView(R.id.rl_farm)
    RelativeLayout rlFarm;
    @BindView(R.id.iv_drug)
    ImageView ivDrug;
    @BindView(R.id.tv_drug)
    TextView tvDrug;
    @BindView(R.id.rl_drug)
    RelativeLayout rlDrug;
    @BindView(R.id.iv_harvest)
    ImageView ivHarvest;
    @BindView(R.id.tv_harvest)
    TextView tvHarvest;
    @BindView(R.id.rl_harvest)
    RelativeLayout rlHarvest;
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.btn_sort_finish)
    TileButton btnSortFinish;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;


    /**
     * Created in setupSortAdapter; the reset handler still checks it for null before use.
     */
    private TextSelectAdapter sortAdapter;
    /**
     * District entries of the first cached city whose name contains the located city, with an
     * extra entry inserted at index 0; stays null when no cached city matches.
     */
    private List<City.District> districtList;
    private NowLoc nowLocation;

    /**
     * Position in this array is what gets stored in orderType and sent as "order_type", so
     * reordering it changes the meaning of the sent value; position 0 is the default.
     */
    private String[] sortOptions = new String[]{"智能排序", "销量最高", "距离最近", "评分最高"};
    /**
     * Comma-joined job labels read from the intent; taps do not update it, because submitFilter
     * rebuilds the labels from the flags.
     */
    private String jobType = null;
    /**
     * Null means no district filter; it is sent as the "distruct" extra.
     */
    private String districtName = null;
    private int orderType = 0;
    /**
     * Position in districtList that the popup preselects; 0 is the inserted entry.
     */
    private int districtIndex = 0;

    /**
     * These four flags are what submitFilter reads, so every handler that changes an icon must
     * change its flag too.
     */
    private boolean farmSelected = false;
    private boolean drugSelected = false;
    private boolean harvestSelected = false;
    private boolean personalSelected = false;
    /**
     * Tracks whether the district popup is open, so a second tap on rlDistruct closes it instead
     * of opening another.
     */
    private boolean districtPanelVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public void initView(View view) {
        setStatusBarTransparent();

        ivToolbarLeft.setImageResource(R.drawable.btn_nav_x_white);

        tvToolbarRight.setText("重置");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.white));

        // Integer division by 10 gives, for a 1080x1920 source, a 108x192 bitmap.
        Bitmap sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_bg2);

        // Downscale before blurring to keep the blur cheap
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth() / 10, sourceBitmap.getHeight() / 10, false);

        // The radius of 8 counts pixels of the tenth-size bitmap, not of the original.
        Bitmap blurredBitmap = StackBlur.stackBlur(scaledBitmap, 8, true);
        imageView.setImageBitmap(blurredBitmap);

        // The located city name is used below as a substring to find the matching cached city.
        nowLocation = AppCache.getLocation(getActivity());

        QuickCity quickCity = AppCache.getQuickCity(getActivity());
        for (int i = 0; i < quickCity.getCityList().size(); i++) {
            // Matching uses contains, so a located name like "Nanjing" matches a cached name like
            // "Nanjing City"; only the first match is used.
            if (quickCity.getCityList().get(i).getCityName().contains(nowLocation.getCity())) {
                districtList = quickCity.getCityList().get(i).getDistrictList();
                // Entry 0 stands for "no district filter"
                City.District district = new City.District();
                district.setDistrictName("不限");
                // Inserting at 0 shifts every real district up by one, which is why the popup
                // handler treats position 0 as "no district".
                districtList.add(0, district);
                break;
            }
        }
        districtName = getIntent().getStringExtra("distruct");
        // Must run after districtList is filled, because it looks up the district's index in that
        // list.
        showSearchContent(districtName);

        jobType = getIntent().getStringExtra("job_type");
        applyJobType(jobType);

        // An absent extra defaults to 0, the first sort option.
        orderType = getIntent().getIntExtra("order_type", 0);
        setupSortAdapter(orderType);
    }

    /**
     * The adapter gets the starting selection so its highlight agrees with orderType; each later
     * tap overwrites orderType, which is read only on submit.
     */
    private void setupSortAdapter(int selected) {
        sortAdapter = new TextSelectAdapter(getActivity(), Arrays.asList(sortOptions), selected);
        sortAdapter.setOnItemClickListener(new TextSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String content, int position) {
                orderType = position;
            }
        });
        rvSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSort.setAdapter(sortAdapter);
    }

    /**
     * A comma selects the multi-label path, so "耕种,收割" splits into two labels; a string without a
     * comma is a single label, and null clears the job filter.
     */
    private void applyJobType(String jobType) {
        if (jobType != null) {
            if (jobType.contains(",")) {
                String[] jobs = jobType.split(",");
                highlightJobTypes(jobs);
            } else {
                highlightSingleJobType(jobType);
            }
        } else {
            resetFilter();
        }
    }

    /**
     * Marks each named job first, then dims the icons of jobs left unmarked. This relies on the
     * flags being false beforehand; unknown labels are skipped, so a list of only unknown labels
     * ends with no job selected and the total icon dimmed.
     */
    private void highlightJobTypes(String[] jobs) {
        ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
        for (int i = 0; i < jobs.length; i++) {
            highlightJobType(jobs[i]);
        }
        if (!farmSelected) ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
        if (!drugSelected) ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
        if (!harvestSelected)
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
        if (!personalSelected)
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
    }

    /**
     * Matches exact labels only, so a label with spaces such as " 收割" sets nothing; flags are only
     * set here, never cleared.
     */
    private void highlightJobType(String job) {
        if (job.equals("耕种")) {
            farmSelected = true;
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_h_white);
        } else if (job.equals("打药")) {
            drugSelected = true;
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_h_white);
        } else if (job.equals("收割")) {
            harvestSelected = true;
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_h_white);
        } else if (job.equals("人工")) {
            personalSelected = true;
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_h_white);
        }
    }

    /**
     * Sets one flag and redraws all five icons; an unrecognised label falls back to resetFilter,
     * unlike the multi-label path, which ignores it.
     */
    private void highlightSingleJobType(String jobType) {
        if (jobType.equals("耕种")) {
            farmSelected = true;
            ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_h_white);
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
        } else if (jobType.equals("打药")) {
            drugSelected = true;
            ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_h_white);
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
        } else if (jobType.equals("收割")) {
            harvestSelected = true;
            ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_h_white);
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
        } else if (jobType.equals("人工")) {
            personalSelected = true;
            ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
            ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
            ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
            ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
            ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_h_white);
        } else {
            resetFilter();
        }
    }

    /**
     * Clears only the job selection and highlights the total icon; district and sort order are
     * left as they are.
     */
    private void resetFilter() {
        jobType = null;
        farmSelected = false;
        drugSelected = false;
        harvestSelected = false;
        personalSelected = false;
        ivTotal.setImageResource(R.drawable.icon_selection_s_all_h_white);
        ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
        ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
        ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
        ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
    }

    /**
     * Shows "city-district" when a district is given and records its index. If the name is not in
     * the list, districtIndex stays at its previous value, initially 0.
     */
    private void showSearchContent(String district) {
        if (district != null) {
            tvSearchContent.setText(AppCache.getLocation(getActivity()).getCity() + "-" + district);
            for (int i = 0; i < districtList.size(); i++) {
                if (districtList.get(i).getDistrictName().equals(district)) {
                    districtIndex = i;
                    break;
                }
            }
        } else {
            tvSearchContent.setText(AppCache.getLocation(getActivity()).getCity());
        }
    }

    @Override
    public void initData(Context activity, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for all nine ids, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.rl_distruct, R.id.rl_total, R.id.rl_farm, R.id.rl_drug, R.id.rl_harvest, R.id.rl_personal, R.id.btn_sort_finish, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_distruct:
                // While the popup is open the filter content and finish button are hidden; tapping
                // the district row again dismisses the popup and shows them.
                if (districtPanelVisible == true) {
                    districtPanelVisible = false;
                    PopupListMenu.getInstance().dismiss();
                    setResultVisible(true);
                } else {
                    districtPanelVisible = true;
                    setResultVisible(false);
                    // The current districtIndex is passed so the popup preselects the last choice.
                    PopupListMenu.getInstance().show(getActivity(), rlDistruct, districtList, districtIndex, new PopupListMenu.OnSelectListener() {
                        @Override
                        public void onSelect(String content, int position) {
                            districtIndex = position;
                            // Position 0 is the inserted entry, so the district is cleared and
                            // only the city is shown; position 3, for example, shows "city-"
                            // followed by the name at index 3.
                            if (position == 0) {
                                districtName = null;
                                tvSearchContent.setText(AppCache.getLocation(getActivity()).getCity());
                            } else {
                                districtName = content;
                                tvSearchContent.setText(AppCache.getLocation(getActivity()).getCity() + "-" + districtName);
                            }
                            setResultVisible(true);
                            districtPanelVisible = false;
                        }
                    });
                }
                break;
            case R.id.rl_total:
                resetFilter();
                break;
            case R.id.rl_farm:
                // Each job row toggles independently, so several jobs can be on at once; any tap
                // dims the total icon even when it turns the last job off.
                ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
                if (farmSelected) {
                    ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_n_white);
                    farmSelected = false;
                } else {
                    ivFarm.setImageResource(R.drawable.icon_selection_s_cultivation_h_white);
                    farmSelected = true;
                }
                break;
            case R.id.rl_drug:
                ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
                if (drugSelected) {
                    ivDrug.setImageResource(R.drawable.icon_selection_s_spray_n_white);
                    drugSelected = false;
                } else {
                    ivDrug.setImageResource(R.drawable.icon_selection_s_spray_h_white);
                    drugSelected = true;
                }
                break;
            case R.id.rl_harvest:
                ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
                if (harvestSelected) {
                    ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_n_white);
                    harvestSelected = false;
                } else {
                    ivHarvest.setImageResource(R.drawable.icon_selection_s_harvest_h_white);
                    harvestSelected = true;
                }
                break;
            case R.id.rl_personal:
                ivTotal.setImageResource(R.drawable.icon_selection_s_all_n_white);
                if (personalSelected) {
                    ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_n_white);
                    personalSelected = false;
                } else {
                    ivPersonal.setImageResource(R.drawable.icon_selection_s_hire_h_white);
                    personalSelected = true;
                }
                break;
            case R.id.btn_sort_finish:
                submitFilter();
                break;
            // Full reset of jobs, district and sort order, unlike rl_total, which resets only the
            // jobs.
            case R.id.tv_toolbar_right:
                resetFilter();
                districtIndex = 0;
                districtName = null;
                tvSearchContent.setText(AppCache.getLocation(getActivity()).getCity());
                orderType = 0;
                if (sortAdapter != null) sortAdapter.setSelectedIndex(0);
                break;
        }
    }

    /**
     * GONE removes the views from layout, so the district popup has the space below the row.
     */
    private void setResultVisible(boolean visible) {
        if (visible) {
            llContent.setVisibility(View.VISIBLE);
            btnSortFinish.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.GONE);
            btnSortFinish.setVisibility(View.GONE);
        }
    }

    private void submitFilter() {
        // Disabled so a second tap cannot start the result screen twice before finish takes
        // effect.
        btnSortFinish.setEnabled(false);
        String job = null;
        // Labels are joined in a fixed order (farm, drug, harvest, personal) whatever the tap
        // order, so farm plus harvest gives "耕种,收割"; with no job selected job stays null, meaning
        // no job filter, which applyJobType reads back as resetFilter.
        if (farmSelected || personalSelected || harvestSelected || drugSelected) {
            if (farmSelected) {
                if (job == null) job = "耕种";
                else job += ",耕种";
            }
            if (drugSelected) {
                if (job == null) job = "打药";
                else job += ",打药";
            }
            if (harvestSelected) {
                if (job == null) job = "收割";
                else job += ",收割";
            }
            if (personalSelected) {
                if (job == null) job = "人工";
                else job += ",人工";
            }
        }
        // Uses the same extra keys that initView reads; finish then removes this screen so going
        // back skips it.
        startActivity(new Intent(getActivity(), FristPageSearchResultActivity.class)
            .putExtra("distruct", districtName)
            .putExtra("job_type", job)
            .putExtra("order_type", orderType));
        finish();
    }
}
