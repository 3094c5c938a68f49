/*
 * Finds the views of a BuyInfoActivity by id and assigns them to its fields. It sends clicks on
 * the back icon, the location text and the confirm button to the activity's onViewClicked, which
 * tells them apart by view id. Those three clickable views are also kept here, so that unbind can
 * remove their listeners after clearing the activity's fields. Binding happens once in the
 * constructor; unbind may run once and throws on a second call.
 */
package com.sydalio.nonghuobang.activities.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class BuyInfoActivity_ViewBinding implements Unbinder {
    private BuyInfoActivity target;

    /**
     * The clickable views are held here as well as in the activity, because unbind nulls the
     * activity fields but still has to detach these listeners.
     */
    private View leftView;
    private View locationView;
    private View ensureView;

    @UiThread
    public BuyInfoActivity_ViewBinding(BuyInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyInfoActivity_ViewBinding(final BuyInfoActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the type check are split so that the same View is both stored in the
        // field and given a listener. The message names both uses, for the error thrown when the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        leftView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the current click has
        // finished being handled, which keeps a fast double tap from starting two actions.
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is final so the anonymous listener can capture it; the activity's switch
                // then dispatches on the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        locationView = view;
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tb_ensure, "field 'tbEnsure' and method 'onViewClicked'");
        target.tbEnsure = Utils.castView(view, R.id.tb_ensure, "field 'tbEnsure'", TileButton.class);
        ensureView = view;
        ensureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyInfoActivity target = this.target;
        // A null target means this binding was already released; a second unbind throws instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.editName = null;
        target.editPhone = null;
        target.tvLocation = null;
        target.editAddress = null;
        target.editRemark = null;
        target.tbEnsure = null;

        // Listeners are removed after the fields are cleared; otherwise each view would keep a
        // reference to the activity through the captured target.
        leftView.setOnClickListener(null);
        leftView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        ensureView.setOnClickListener(null);
        ensureView = null;
    }
}
