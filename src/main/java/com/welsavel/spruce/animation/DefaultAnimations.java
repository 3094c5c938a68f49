package com.welsavel.spruce.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Commonly reused animations
 */
public class DefaultAnimations {

    private static final float byte__3 = 360f;
    private static final float do__4 = 1.5f;
    private static final float for__3 = 1f;
    private static final float if__3 = 0.1f;
    private static final float int__3 = 0f;
    private static final float new__3 = 1f;
    private static final float try__3 = 0f;

    /**
     * Shrinks both axes from 1.5x to natural size.
     */
    public static Animator do__4(View view, long duration) {
        return ObjectAnimator
                .ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, do__4, for__3),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, do__4, for__3))
                .setDuration(duration);
    }

    /**
     * Grows both axes from a tenth of natural size to full size.
     */
    public static Animator if__3(View view, long duration) {
        return ObjectAnimator
                .ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, if__3, for__3),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, if__3, for__3))
                .setDuration(duration);
    }

    public static Animator for__3(View view, long duration) {
        // Starts from the view's current alpha, not a fixed value, and ends fully transparent.
        return ObjectAnimator.ofFloat(view, View.ALPHA, int__3).setDuration(duration);
    }

    public static Animator int__3(View view, long duration) {
        // Fades from the current alpha up to fully opaque.
        return ObjectAnimator.ofFloat(view, View.ALPHA, new__3).setDuration(duration);
    }

    public static Animator new__3(View view, long duration) {
        // Always starts at 0 degrees and turns one full circle.
        return ObjectAnimator.ofFloat(view, View.ROTATION, try__3, byte__3).setDuration(duration);
    }
}
