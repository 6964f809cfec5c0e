/*
 * Applies a state-dependent color filter to a view's background drawable, using a TintSpec that
 * holds a color list and an optional blend mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class BackgroundTintHelper {
    /**
     * Used whenever the spec has a tint but a null tintMode.
     */
    private static PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public static final class TintSpec {
        public ColorStateList tint;
        public PorterDuff.Mode tintMode;
    }

    /**
     * Does nothing if the view has no background. If the spec has no tint, any existing filter is
     * cleared, so removing the tint and calling again resets the drawable.
     */
    public static void applyTint(View view, TintSpec tintSpec) {
        Drawable background = view.getBackground();
        if (background != null) {
            if (tintSpec.tint != null) {
                // Picks the color for the view's current drawable state, or the list's default
                // color when no state matches.
                int colorForState = tintSpec.tint.getColorForState(view.getDrawableState(), tintSpec.tint.getDefaultColor());
                PorterDuff.Mode mode = tintSpec.tintMode;
                if (mode == null) {
                    mode = DEFAULT_TINT_MODE;
                }
                background.setColorFilter(new PorterDuffColorFilter(colorForState, mode));
                return;
            }
            background.clearColorFilter();
        }
    }
}
