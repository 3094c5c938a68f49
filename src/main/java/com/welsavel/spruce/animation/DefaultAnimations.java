/*
 * Builds ready-to-start property animators for a view, covering scale, alpha and rotation. Each
 * returns an Animator already set to the given duration in milliseconds but not started, so
 * callers can combine or start it themselves.
 */
package com.welsavel.spruce.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Commonly reused animations
 */
public class DefaultAnimations {

    /**
     * End points in view units: scale factors where 1 is natural size, alpha from 0 transparent to
     * 1 opaque, rotation in degrees.
     */
    private static final float END_ROTATION = 360f;
    private static final float SHRINK_FROM_SCALE = 1.5f;
    private static final float ORIGINAL_SCALE = 1f;
    private static final float GROW_FROM_SCALE = 0.1f;
    private static final float FADE_AWAY_TO = 0f;
    private static final float FADE_IN_TO = 1f;
    private static final float START_ROTATION = 0f;

    /**
     * Shrinks both axes from 1.5x to natural size.
     */
    public static Animator shrinkAnimator(View view, long duration) {
        // Both holders run in one animator, so the X and Y scales change in step and the view
        // keeps its proportions.
        return ObjectAnimator
                .ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, SHRINK_FROM_SCALE, ORIGINAL_SCALE),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, SHRINK_FROM_SCALE, ORIGINAL_SCALE))
                .setDuration(duration);
    }

    /**
     * Grows both axes from a tenth of natural size to full size.
     */
    public static Animator growAnimator(View view, long duration) {
        return ObjectAnimator
                .ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, GROW_FROM_SCALE, ORIGINAL_SCALE),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, GROW_FROM_SCALE, ORIGINAL_SCALE))
                .setDuration(duration);
    }

    /**
     * Unlike shrink and grow, the fades give only an end value, so running one on a view already
     * at that alpha shows no change.
     */
    public static Animator fadeAwayAnimator(View view, long duration) {
        // Starts from the view's current alpha, not a fixed value, and ends fully transparent.
        return ObjectAnimator.ofFloat(view, View.ALPHA, FADE_AWAY_TO).setDuration(duration);
    }

    public static Animator fadeInAnimator(View view, long duration) {
        // Fades from the current alpha up to fully opaque.
        return ObjectAnimator.ofFloat(view, View.ALPHA, FADE_IN_TO).setDuration(duration);
    }

    /**
     * Ends at 360 degrees, which looks the same as 0, so restarting the animator jumps back
     * without a visible snap.
     */
    public static Animator spinAnimator(View view, long duration) {
        // Always starts at 0 degrees and turns one full circle.
        return ObjectAnimator.ofFloat(view, View.ROTATION, START_ROTATION, END_ROTATION).setDuration(duration);
    }
}
