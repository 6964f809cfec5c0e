/*
 * Event-bus subscriber that updates the floating action button's background tint when a ThemePair
 * is posted. A visible button blends from the first theme's color to the second over 300 ms, while
 * a hidden one gets the second color at once.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;

public final class FabThemeListener {
    public final FabFragment fragment;

    public FabThemeListener(FabFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public final void onThemeChangeNotification(ThemePair themePair) {
        Fragment fragment = this.fragment;
        // When the fragment is not attached to a host, the activity is taken as null and the theme
        // change is ignored.
        HostActivity hostActivity = fragment.mHost == null ? null : (HostActivity) fragment.mHost.activity;
        if (hostActivity != null) {
            // Animation is used only while the button is visible; each frame's color is applied by
            // FabColorAnimatorListener.
            if (((ImageButton) this.fragment.fab).getVisibility() == View.VISIBLE) {
                // ArgbEvaluator blends each color channel separately, so the in-between frames are
                // true color mixes of the two theme colors.
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), themePair.first.getFabColor(), themePair.second.getFabColor());
                valueAnimator.addUpdateListener(new FabColorAnimatorListener(this));
                valueAnimator.setDuration(300L);
                valueAnimator.start();
                return;
            }
            // Sets the final color directly, so the button already shows the new theme when it
            // next appears.
            this.fragment.fab.setBackgroundTintList(ColorStateList.valueOf(themePair.second.getFabColor()));
        }
    }
}
