package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Small helpers for finding views and switching groups of them on and off.
 */
public final class Views {

    private Views() {
    }

    /**
     * The descendant of root with this id, or null when there is none.
     */
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    public static View findInActivity(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Shows the views when visible is true and removes them from the layout (GONE) otherwise.
     * Null views are skipped.
     */
    public static void setViewsVisible(boolean visible, View... views) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void showViews(View... views) {
        setViewsVisible(true, views);
    }

    public static void hideViews(View... views) {
        setViewsVisible(false, views);
    }

    public static void setContentDescription(CharSequence description, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setContentDescription(description);
            }
        }
    }

    /**
     * Lays the view out and draws it again after its children or background changed.
     */
    public static void updateViews(View view) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }
}
