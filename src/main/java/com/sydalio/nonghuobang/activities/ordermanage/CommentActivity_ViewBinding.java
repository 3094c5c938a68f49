/*
 * Connects CommentActivity's annotated fields to views looked up by id under a root view. Clicks
 * on the back icon, the three photo slots and the upload button are routed to
 * CommentActivity.onClick. The constructor fills every field and keeps the clickable views in its
 * own fields, so unbind can detach their listeners later. unbind clears the target's fields and
 * those listeners, and it works only once.
 */
package com.sydalio.nonghuobang.activities.ordermanage;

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
import com.sydalio.nonghuobang.views.ratingbar.XLHRatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the sign that bindings are already cleared.
   */
  private CommentActivity target;

  /**
   * Held only so unbind can remove the click listeners from these five views.
   */
  private View toolbarLeftView;
  private View ivOneView;
  private View ivTwoView;
  private View ivThreeView;
  private View tbUploadView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  @UiThread
  public CommentActivity_ViewBinding(CommentActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredView fails with the given description when the id is missing from the layout.
    // castView then checks the view's type against the field.
    view1 = Utils.findRequiredView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view1, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view1;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarMenu = Utils.findRequiredViewAsType(view, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(view, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(view, R.id.ratingBar4, "field 'ratingBar'", XLHRatingBar.class);
    target.tvJudge = Utils.findRequiredViewAsType(view, R.id.tv_judge, "field 'tvJudge'", TextView.class);
    target.editComment = Utils.findRequiredViewAsType(view, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(view, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.iv_one, "field 'ivOne' and method 'onClick'");
    target.ivOne = Utils.castView(view1, R.id.iv_one, "field 'ivOne'", ImageView.class);
    ivOneView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_two, "field 'ivTwo' and method 'onClick'");
    target.ivTwo = Utils.castView(view1, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    ivTwoView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = Utils.castView(view1, R.id.iv_three, "field 'ivThree'", ImageView.class);
    ivThreeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tb_upload, "field 'tbUpload' and method 'onClick'");
    target.tbUpload = Utils.castView(view1, R.id.tb_upload, "field 'tbUpload'", TileButton.class);
    tbUploadView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarMenu = null;
    target.rlTopBar = null;
    target.ratingBar = null;
    target.tvJudge = null;
    target.editComment = null;
    target.tvTextLength = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.tbUpload = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    tbUploadView.setOnClickListener(null);
    tbUploadView = null;
  }
}
