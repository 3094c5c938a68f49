/*
 * Fills FeedBackActivity's @BindView fields by id under a source view. It hooks five clickable
 * views to FeedBackActivity.onClick(View): the back arrow, the submit text and the three image
 * slots. Each of these gets its own debounced listener that passes the clicked view, so onClick
 * can switch on its id. unbind nulls every field, detaches all five listeners and clears its own
 * references. A second unbind call throws.
 */
package com.sydalio.nonghuobang.activities.mine;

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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * These five view references exist only so unbind can remove the listeners installed on them.
   */
  private View toolbarLeftView;

  private View toolbarRightView;

  private View feedOneView;

  private View feedTwoView;

  private View feedThreeView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view covers the activity's whole layout, so every bound id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast to its field type and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // Passing `clicked` lets the single onClick method tell the back arrow from the other four
    // targets by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    toolbarRightView = view;
    // Submit clicks are debounced, so a quick double tap sends one request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    // Views that are only fields are found and cast in one call. The quoted description names the
    // field in the error raised if the id is missing.
    target.editFeedBack = Utils.findRequiredViewAsType(source, R.id.edit_feed_back, "field 'editFeedBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_feed_one, "field 'ivFeedOne' and method 'onClick'");
    target.ivFeedOne = Utils.castView(view, R.id.iv_feed_one, "field 'ivFeedOne'", ImageView.class);
    feedOneView = view;
    // Each image slot gets its own listener, and onClick maps its id to slot 1, 2 or 3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_two, "field 'ivFeedTwo' and method 'onClick'");
    target.ivFeedTwo = Utils.castView(view, R.id.iv_feed_two, "field 'ivFeedTwo'", ImageView.class);
    feedTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_three, "field 'ivFeedThree' and method 'onClick'");
    target.ivFeedThree = Utils.castView(view, R.id.iv_feed_three, "field 'ivFeedThree'", ImageView.class);
    feedThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The phone field is bound last. The layout lookup does not depend on this order, since every
    // call searches from the same source.
    target.editFeedBackPhone = Utils.findRequiredViewAsType(source, R.id.edit_feed_back_phone, "field 'editFeedBackPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // The target is cleared right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the torn-down layout.
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.editFeedBack = null;
    target.ivFeedOne = null;
    target.ivFeedTwo = null;
    target.ivFeedThree = null;
    target.editFeedBackPhone = null;

    // Each listener is removed before its reference is dropped, so no view keeps the activity
    // reachable through an anonymous listener.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    feedOneView.setOnClickListener(null);
    feedOneView = null;
    feedTwoView.setOnClickListener(null);
    feedTwoView = null;
    feedThreeView.setOnClickListener(null);
    feedThreeView = null;
  }
}
