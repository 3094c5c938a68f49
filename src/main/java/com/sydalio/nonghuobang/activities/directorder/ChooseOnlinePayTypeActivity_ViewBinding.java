/*
 * Connects ChooseOnlinePayTypeActivity's annotated fields to its views and sends clicks on back,
 * the two option rows and the confirm button to its onClick. Each view is looked up by id in the
 * source view, and the lookup throws when an id is missing or the view has the wrong type. The
 * four clickable views are kept in fields so unbind can remove their listeners. unbind then clears
 * every field and may run only once.
 */
package com.sydalio.nonghuobang.activities.directorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.views.TileButton;

public class ChooseOnlinePayTypeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which turns any later unbind into an exception.
     */
    private ChooseOnlinePayTypeActivity target;

    /**
     * Kept only so unbind can reach these views after the activity's own fields are cleared.
     */
    private View ivBackView;
    private View llWxPayView;
    private View llAlipayView;
    private View tbEnsureView;

    @UiThread
    public ChooseOnlinePayTypeActivity_ViewBinding(ChooseOnlinePayTypeActivity target) {
        // Searches from the window's decor view, so all views in the activity are reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseOnlinePayTypeActivity_ViewBinding(final ChooseOnlinePayTypeActivity target, View source) {
        this.target = target;

        View view;
        // Throws when iv_back is not in source; the description names the field and method for
        // that message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debouncing drops a click that follows another immediately, so rapid taps do not repeat
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv2 and iv3 take no clicks, so only their type is checked and no view is stored.
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onClick'");
        target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
        llWxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
        target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        llAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_ensure, "field 'tbEnsure' and method 'onClick'");
        target.tbEnsure = Utils.castView(view, R.id.tb_ensure, "field 'tbEnsure'", TileButton.class);
        tbEnsureView = view;
        // Debouncing here also keeps a quick double tap from saving and finishing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseOnlinePayTypeActivity target = this.target;
        // A repeated unbind stops here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.iv2 = null;
        target.llWxPay = null;
        target.iv3 = null;
        target.llAlipay = null;
        target.tbEnsure = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // reach the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llWxPayView.setOnClickListener(null);
        llWxPayView = null;
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;
        tbEnsureView.setOnClickListener(null);
        tbEnsureView = null;
    }
}
