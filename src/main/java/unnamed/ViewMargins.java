package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Convenience methods to manipulate margins.
 */
public final class ViewMargins {

    /**
     * Sets the view's right margin.
     */
    public static void setRightMargin(View view, int rightMargin) {
        // Explicit check so a null view fails here and not inside the layout code.
        if (view == null) {
            throw new NullPointerException();
        }
        // The cast throws if the layout params are not margin params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Layout params are reset only on change, so an unchanged margin does not trigger another
        // layout pass.
        if (lp.rightMargin != rightMargin) {
            lp.rightMargin = rightMargin;
            view.setLayoutParams(lp);
        }
        // Relative (end) margins only exist from API 17 onward, so older versions set the right
        // margin alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // Keep the end margin in sync with the right margin.
            ViewGroup.MarginLayoutParams endLp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (endLp.getMarginEnd() != rightMargin) {
                endLp.setMarginEnd(rightMargin);
                view.setLayoutParams(endLp);
            }
        }
    }
}
