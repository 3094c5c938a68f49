/*
 * Wires DatesView: looks up its four option views, stores them in the target's fields and sends
 * their clicks to target.onClick, while unbind clears the fields and detaches the listeners. The
 * views are also kept here so unbind can reach them after the target's fields are nulled.
 */
package com.sydalio.nonghuobang.views;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nonghuobang.R;

public class DatesView_ViewBinding implements Unbinder {
  private DatesView target;

  /**
   * Held apart from the target's fields so their click listeners can be removed in unbind.
   */
  private View weekView;
  private View mouthView;
  private View seasonView;
  private View yearView;

  @UiThread
  public DatesView_ViewBinding(DatesView target) {
    this(target, target);
  }

  @UiThread
  public DatesView_ViewBinding(final DatesView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    weekView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a reset posted to
    // the main thread runs, so a double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mouth, "field 'tvMouth' and method 'onClick'");
    target.tvMouth = Utils.castView(view, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
    mouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_season, "field 'tvSeason' and method 'onClick'");
    target.tvSeason = Utils.castView(view, R.id.tv_season, "field 'tvSeason'", TextView.class);
    seasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    DatesView target = this.target;
    // Calling unbind twice throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
    target.tvMouth = null;
    target.tvSeason = null;
    target.tvYear = null;

    // Detaching the listeners stops later taps from calling onClick on the unbound target.
    weekView.setOnClickListener(null);
    weekView = null;
    mouthView.setOnClickListener(null);
    mouthView = null;
    seasonView.setOnClickListener(null);
    seasonView = null;
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
