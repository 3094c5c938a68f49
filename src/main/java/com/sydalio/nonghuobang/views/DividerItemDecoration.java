/*
 * Draws the theme's listDivider drawable after each child of a RecyclerView laid out by a
 * LinearLayoutManager, and reserves room for it in each item's offsets. The orientation is read
 * from the layout manager on every draw and offset pass. A vertical list gets dividers under its
 * items; any other orientation gets them to the right of each item.
 */
package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
	public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

	private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

	private Drawable mDivider;

	public DividerItemDecoration(Context context) {
		// Reads android.R.attr.listDivider from the context's theme and recycles the TypedArray
		// right after taking the drawable.
		TypedArray a = context.obtainStyledAttributes(ATTRS);
		mDivider = a.getDrawable(0);
		a.recycle();
	}

	/**
	 * A layout manager of another type raises IllegalStateException, wrapping the
	 * ClassCastException from the cast.
	 */
	private int getOrientation(RecyclerView parent) {
		LinearLayoutManager layoutManager;
		try {
			layoutManager = (LinearLayoutManager) parent.getLayoutManager();
		} catch (ClassCastException e) {
			throw new IllegalStateException(
					"DividerDecoration can only be used with a LinearLayoutManager.", e);
		}
		return layoutManager.getOrientation();
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		if (getOrientation(parent) == VERTICAL_LIST) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	public void drawVertical(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
					child.getLayoutParams();
			// divider below each child
			final int childTop = Math.max(top, child.getBottom() + params.bottomMargin);
			// Example: a child whose bottom plus bottom margin is 200, with a 2 px divider, gets
			// bounds from 200 to 202, clamped by max and min to the parent's padded area.
			final int childBottom = Math.min(bottom, childTop + mDivider.getIntrinsicHeight());
			mDivider.setBounds(left, childTop, right, childBottom);
			mDivider.draw(c);
		}


	}

	public void drawHorizontal(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
					child.getLayoutParams();
			// The vertical case turned sideways: the divider starts at the child's right edge plus
			// its right margin, spans the intrinsic width and is clamped to the padded area.
			final int childLeft = Math.max(left, child.getRight() + params.rightMargin);
			final int childRight = Math.min(right, childLeft + mDivider.getIntrinsicWidth());
			mDivider.setBounds(childLeft, top, childRight, bottom);
			mDivider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// The offset equals the divider's intrinsic size, so the divider drawn in onDraw fills
		// this gap rather than overlapping the next item.
		if (getOrientation(parent) == VERTICAL_LIST) {
			// 默认整体下移
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
		}
	}
}
