/*
 * Builds ShapeDrawable and StateListDrawable instances. A corner value below zero selects a plain
 * rectangle, and zero or more a rounded one. A gradient is produced through a shader factory, and
 * a fill or outline comes from the shape's paint. The state-list builder combines up to four
 * prepared drawables in a fixed match order.
 */
package com.unionpay.mobile.android.utils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Arrays;

/**
 * Builds the drawables DrawableCache makes from DrawableTable rows.
 */
public final class ShapeFactory {
    /**
     * A rectangle filled with a linear gradient of colors at the given stops, running from
     * (x0, y0) to (x1, y1). A flag of -1 gives square corners, 0 or more that corner radius.
     */
    public static Drawable createGradientDrawable(int flag, final int[] colors, final float[] stops,
            final float x0, final float y0, final float x1, final float y1) {
        ShapeDrawable drawable = new ShapeDrawable(createShape(flag));
        // The shader factory runs on each resize, but the width and height are ignored. The
        // gradient coordinates are therefore fixed pixel positions, not fractions of the
        // drawable's size.
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // CLAMP repeats the end colors beyond the two points. colors and stops must have
                // equal lengths; a null stops array spaces the colors evenly.
                return new LinearGradient(x0, y0, x1, y1, colors, stops, Shader.TileMode.CLAMP);
            }
        });
        return drawable;
    }

    private static Shape createShape(int radius) {
        if (radius < 0) {
            return new RectShape();
        }
        // RoundRectShape takes an x and a y radius for each of the four corners, hence eight
        // values all set to the same radius. A radius of 0 gives square corners through the
        // rounded shape.
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        return new RoundRectShape(radii, null, null);
    }

    /**
     * A filled shape: radius -1 is a plain rectangle, otherwise a rectangle with that corner
     * radius; a positive stroke width draws an outline of that width instead of a fill.
     */
    public static Drawable createShapeDrawable(int color, int radius, float strokeWidth) {
        ShapeDrawable drawable = new ShapeDrawable(createShape(radius));
        Paint paint = drawable.getPaint();
        paint.setColor(color);
        // A width of zero or less keeps the paint's default fill style.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        return drawable;
    }

    /** States in order: normal, pressed, focused, disabled; a null slot is skipped. */
    public static Drawable createStateListDrawable(Drawable normal, Drawable pressed, Drawable focused,
            Drawable disabled) {
        StateListDrawable drawable = new StateListDrawable();
        // Each state is added only when its drawable is present, and the first matching entry
        // wins. That order makes pressed beat focused, and makes a disabled pressed view fall to
        // the disabled drawable.
        if (pressed != null) {
            drawable.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        }
        if (focused != null) {
            drawable.addState(new int[] {android.R.attr.state_focused, android.R.attr.state_enabled}, focused);
        }
        if (disabled != null) {
            drawable.addState(new int[] {-android.R.attr.state_enabled}, disabled);
        }
        // The empty state set matches anything, so it is added last as the fallback. With normal
        // null, a plain enabled view shows nothing.
        if (normal != null) {
            drawable.addState(new int[0], normal);
        }
        return drawable;
    }
}
