/*
 * Connects ServiceDtailActivity to its layout. The constructor looks up each annotated view by id
 * under a root view, casts it to the field's type and assigns it. For the four clickable views it
 * also installs a listener that forwards to target.onClick. A missing or wrongly typed view makes
 * the lookup fail with a message naming the field. unbind reverses all of this once: it clears the
 * target and every view field and removes the four listeners, and a second call throws.
 */
package com.sydalio.nonghuobang.activities.nealy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class ServiceDtailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are gone.
     */
    private ServiceDtailActivity target;

    /**
     * The clickable views are kept here only so that unbind can detach their listeners.
     */
    private View ivToolbarLeftView;
    private View ivToolbarMenuView;
    private View tvLookAllView;
    private View tbLoginView;

    @UiThread
    public ServiceDtailActivity_ViewBinding(ServiceDtailActivity target) {
        // Using the window's decor view as the root lets the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceDtailActivity_ViewBinding(final ServiceDtailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        ivToolbarLeftView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
        // routes every bound id to the same onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers use findRequiredViewAsType, which combines the lookup and
        // the cast in one call.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
        target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        ivToolbarMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvServiceStation = Utils.findRequiredViewAsType(source, R.id.tv_service_station, "field 'tvServiceStation'", TextView.class);
        target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
        target.tvMachineText = Utils.findRequiredViewAsType(source, R.id.tv_machine_text, "field 'tvMachineText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onClick'");
        target.tvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
        tvLookAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewParise = Utils.findRequiredViewAsType(source, R.id.recyclerView_parise, "field 'recyclerViewParise'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tb_login, "field 'tbLogin' and method 'onClick'");
        target.tbLogin = Utils.castView(view, R.id.tb_login, "field 'tbLogin'", TileButton.class);
        tbLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCropType = Utils.findRequiredViewAsType(source, R.id.tv_crop_type, "field 'tvCropType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceDtailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.tvJobType = null;
        target.tvName = null;
        target.tvDistance = null;
        target.tvScoreText = null;
        target.tvScore = null;
        target.tvPhone = null;
        target.tvServiceStation = null;
        target.tvServicePrice = null;
        target.tvMachineText = null;
        target.recyclerView = null;
        target.tvLookAll = null;
        target.recyclerViewParise = null;
        target.tbLogin = null;
        target.tvCropType = null;

        // Removing the listeners stops the views from calling back into the activity after unbind.
        ivToolbarLeftView.setOnClickListener(null);
        ivToolbarLeftView = null;
        ivToolbarMenuView.setOnClickListener(null);
        ivToolbarMenuView = null;
        tvLookAllView.setOnClickListener(null);
        tvLookAllView = null;
        tbLoginView.setOnClickListener(null);
        tbLoginView = null;
    }
}
