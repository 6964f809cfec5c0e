/*
 * Copies each animated color from the themer's status bar animator into the themer's shared status
 * bar drawable.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

final class ThemeColorListener implements AnimatorUpdateListener {

    private StatusBarThemer owner;

    ThemeColorListener(StatusBarThemer themer) {
      owner = themer;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
      // The cast relies on an ArgbEvaluator-driven animator, which yields Integer colors.
      owner.statusBarDrawable.setColor((Integer) animation.getAnimatedValue());
    }

}
