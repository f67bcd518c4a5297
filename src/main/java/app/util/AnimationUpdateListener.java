/*
 * On each animation frame, copies the animator's current Integer value into the WheelView's
 * scrollOffset and invalidates the view so it redraws at that offset.
 */
package app.util;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WheelView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.view.scrollOffset = value;
        this.view.invalidate();
    }

    public AnimationUpdateListener(WheelView view) {
        this.view = view;
    }
}
