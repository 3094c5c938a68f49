/*
 * Connects MineFramerActivity's annotated fields and click method to the views of a layout, and
 * undoes that on unbind. The constructor looks up each of the twelve views by id and casts it to
 * the field's type. The six clickable ones also get a debouncing listener that forwards to
 * target.onClick and are kept in this object so unbind can detach them. unbind clears the
 * activity's fields and listeners once; calling it again throws.
 */
package com.sydalio.nonghuobang.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;
import com.evnefen.widget.PullToLoadView;

public class MineFramerActivity_ViewBinding implements Unbinder {
	private MineFramerActivity target;

	/**
	 * Clickable views kept only so unbind can remove their listeners.
	 */
	private View viewToolbarLeft;
	private View viewToolbarMenu;
	private View viewSearch;
	private View viewEditor;
	private View viewCheck;
	private View viewDelete;

	@UiThread
	public MineFramerActivity_ViewBinding(MineFramerActivity target) {
		// With only the activity, lookups run over its window's decor view, which covers the whole
		// content layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MineFramerActivity_ViewBinding(final MineFramerActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws with this description if the id is absent from the layout, and
		// castView throws if the view has another type, so a layout change fails at bind time
		// rather than later.
		view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
		target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
		viewToolbarLeft = view;
		// DebouncingOnClickListener drops a second click that arrives before the main thread has
		// finished with the first, so a double tap cannot, for example, start two delete requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Views without a click handler are looked up and cast in one step.
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
		target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu' and method 'onClick'");
		target.ivToolbarMenu = Utils.castView(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
		viewToolbarMenu = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
		target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
		viewSearch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
		view = Utils.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onClick'");
		target.tvEditor = Utils.castView(view, R.id.tv_editor, "field 'tvEditor'", TextView.class);
		viewEditor = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
		target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
		viewCheck = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
		target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		viewDelete = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.rlBottomControl = Utils.findRequiredViewAsType(source, R.id.rl_bottom_control, "field 'rlBottomControl'", RelativeLayout.class);
		target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MineFramerActivity target = this.target;
		// target doubles as the bound flag, so a second unbind fails instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivToolbarLeft = null;
		target.tvToolbarTitle = null;
		target.tvToolbarRight = null;
		target.ivToolbarMenu = null;
		target.rlTopBar = null;
		target.llSearch = null;
		target.pullToLoadView = null;
		target.tvEditor = null;
		target.llCheck = null;
		target.tvDelete = null;
		target.rlBottomControl = null;
		target.ivCheck = null;

		// Removing listeners stops these views, if they outlive this binding, from calling back
		// into the released activity.
		viewToolbarLeft.setOnClickListener(null);
		viewToolbarLeft = null;
		viewToolbarMenu.setOnClickListener(null);
		viewToolbarMenu = null;
		viewSearch.setOnClickListener(null);
		viewSearch = null;
		viewEditor.setOnClickListener(null);
		viewEditor = null;
		viewCheck.setOnClickListener(null);
		viewCheck = null;
		viewDelete.setOnClickListener(null);
		viewDelete = null;
	}
}
