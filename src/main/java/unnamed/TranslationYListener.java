/*
 * On every animation frame, moves the discussion container vertically by the animator's current
 * value, which must be an Integer, so a float animator throws ClassCastException; the container is
 * looked up again on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;

public final class TranslationYListener implements ValueAnimator.AnimatorUpdateListener {
    private BaseDiscussionStateMachineFragment fragment;

    public TranslationYListener(BaseDiscussionStateMachineFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DiscussionViewHelper viewHelper = this.fragment.host;
        ((ViewGroup) viewHelper.activity.findViewById(viewHelper.getColumnCount())).setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
