/*
 * Checks DefaultAnimations by seeking each animator to a play time on a bare View and reading the
 * property it drives, so no frame or looper has to run.
 */
package com.welsavel.spruce;

import static org.junit.Assert.assertEquals;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.welsavel.spruce.animation.DefaultAnimations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stock animators start and end where Spruce's defaults do. */
@RunWith(RobolectricTestRunner.class)
public class StockAnimatorsTest {

    /**
     * setCurrentPlayTime applies the value for that time to the view at once, without starting the
     * animator; the cast fails for any Animator that is not a ValueAnimator, such as an
     * AnimatorSet.
     */
    private static View at(Animator animator, View view, long time) {
        ((ValueAnimator) animator).setCurrentPlayTime(time);
        return view;
    }

    @Test
    public void animatorsRunFromTheirStartToTheirEndValues() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Time 0 gives the start value, and time 100, the whole given duration, gives the end
        // value.
        assertEquals(1.5f, at(DefaultAnimations.shrinkAnimator(view, 100), view, 0).getScaleX(), 0.001f);
        assertEquals(1f, at(DefaultAnimations.shrinkAnimator(view, 100), view, 100).getScaleY(), 0.001f);
        assertEquals(0.1f, at(DefaultAnimations.growAnimator(view, 100), view, 0).getScaleX(), 0.001f);
        assertEquals(0f, at(DefaultAnimations.fadeAwayAnimator(view, 100), view, 100).getAlpha(), 0.001f);
        assertEquals(1f, at(DefaultAnimations.fadeInAnimator(view, 100), view, 100).getAlpha(), 0.001f);
        assertEquals(360f, at(DefaultAnimations.spinAnimator(view, 100), view, 100).getRotation(), 0.001f);
        assertEquals(500, DefaultAnimations.spinAnimator(view, 500).getDuration());
    }
}
