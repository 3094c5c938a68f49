/*
 * Shows a full-screen drop-down list of districts through one shared instance. Each show call
 * stores the listener and selected position, dismisses any popup already showing, then inflates
 * popup_list again and fills its RecyclerView through a DistrictAdapter. Tapping a district waits
 * 300 ms, reports the district name and index to the OnSelectListener, then dismisses the popup.
 */
package com.sydalio.nonghuobang.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.DistrictAdapter;
import com.sydalio.nonghuobang.beans.City;

import java.util.List;

public class PopupListMenu {
    /**
     * 唯一实例
     */
    public static PopupListMenu getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 单例持有类
     */
    private static class SingletonHolder {
        /**
         * Created on first use of the holder class, so getInstance hands every caller the same
         * menu.
         */
        public static PopupListMenu INSTANCE = new PopupListMenu();
    }

    private static final String TAG = "PopupListMenu";
    private PopupWindow popupWindow;
    private View contentView;
    private OnSelectListener listener;
    private RecyclerView recyclerView;
    private int position = 0;

    private void initPopupWindow(final Context context, List<City.District> districts) {
        contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_list, null);

        popupWindow = new PopupWindow(contentView,
                                      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The window is neither focusable nor outside-touchable and fills the screen, so touches
        // go to the content view; the empty BitmapDrawable gives it a background.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        initRecyclerView(context, districts);
    }

    /**
     * Converts dp to pixels and rounds to the nearest integer: at density 1.5, 7 dp gives 10.5 +
     * 0.5 = 11.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initRecyclerView(Context context, List<City.District> districts) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_distruct);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Passes the stored position to the adapter, so position must be set before this runs, as
        // show does.
        final DistrictAdapter adapter = new DistrictAdapter(context, districts,position);
        adapter.setOnDistrictSelectedListener(new DistrictAdapter.OnDistrictSelectedListener() {
            @Override
            public void onDistrictSelected(final City.District district, final int index) {
                // The 300 ms delay runs the callback and the dismissal after the tap; the listener
                // field is read when the delay ends, so whichever listener is set at that moment
                // receives it.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSelect(district.getDistrictName(), index);
                        }
                        dismiss();
                    }
                }, 300);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 显示菜单
     *
     * @param parent 父View
     */
    public void show(Context context, View parent, List<City.District> districts, int position, OnSelectListener selectListener) {
        this.listener = selectListener;
        this.position = position;
        // Closing any showing popup first means each call replaces it with a newly built one that
        // holds the new districts.
        dismiss();
        initPopupWindow(context, districts);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(parent);
        }
    }

    /**
     * 取消显示
     */
    public void dismiss() {
        // Clearing the reference makes isShowing return false and forces the next show to build a
        // new window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    @RequiresApi(api = 11)
    private void animateTranslationYTo(View view, int duration, int x) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationY", 0, x);
        oa.setDuration(duration);
        oa.start();
    }

    @RequiresApi(api = 11)
    private void animateTranslationYValues(View views, int duration, float... values) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(views, "translationY", values);
        oa.setDuration(duration);
        oa.start();
    }

    /**
     * 点击事件
     */
    public interface OnSelectListener {
        void onSelect(String item, int position);
    }

    /**
     * Replaces the listener that the next district tap reports to; show also overwrites it with
     * its own argument.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
