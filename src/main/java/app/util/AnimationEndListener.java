/*
 * When an animation finishes, stores the index given at construction as the WheelView's
 * selectedIndex and calls onItemSelected with the adapter's item at that index.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final WheelView view;
    public final int index;

    @Override
    public final void onAnimationEnd(Animator animator) {
        view.selectedIndex = index;
        view.onItemSelected(index, view.adapter.getItem(index));
    }

    public AnimationEndListener(WheelView view, int index) {
        this.view = view;
        this.index = index;
    }
}
