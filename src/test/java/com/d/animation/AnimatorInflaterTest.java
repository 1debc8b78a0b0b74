/*
 * Inflates the design library's FAB show motion spec into an AnimatorSet and points it at a plain
 * Fab object whose setters record which properties were set. It then plays the set on
 * Robolectric's main looper and checks the listener saw a start and an end. It also checks that
 * Evaluator blends colours channel by channel.
 */
package com.d.animation;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnimatorInflaterTest {

    /** What the animators of the set animate: one property each. */
    public static class Fab {
        /**
         * Each setter call appends a name, so after a run the list holds many repeats in call
         * order.
         */
        public final List<String> set = new ArrayList<>();

        public void setOpacity(float value) {
            set.add("opacity");
        }

        public void setScale(float value) {
            set.add("scale");
        }

        public void setIconScale(float value) {
            set.add("iconScale");
        }
    }

    @Test
    public void anAnimatorSetFromXmlPlaysItsObjectAnimatorsOnTheTarget() {
        Animator animator = AnimatorInflater.loadAnimator(RuntimeEnvironment.getApplication(),
                android.support.design.R.animator.design_fab_show_motion_spec);
        assertTrue(animator instanceof AnimatorSet);
        final List<String> events = new ArrayList<>();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                events.add("start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                events.add("end");
            }
        });
        Fab fab = new Fab();
        animator.setTarget(fab);
        animator.start();
        // Advances the paused main looper's clock by 500 ms so the set can finish. The end
        // assertion assumes every animation in the spec ends within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(List.of("start", "end"), events);
        // containsAll rather than equals, because each property is set once per frame and the list
        // holds repeats.
        assertTrue(fab.set.containsAll(List.of("opacity", "scale", "iconScale")));
        // Halfway from opaque black to white: each colour channel goes 0 + 0.5 × 255 = 127.5,
        // which the expected value shows as 0x7F, and alpha stays 0xFF.
        assertEquals(0xFF7F7F7F, new Evaluator().evaluate(0.5f, 0xFF000000, 0xFFFFFFFF));
    }
}
