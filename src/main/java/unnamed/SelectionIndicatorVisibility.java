/*
 * Shows or hides the selection indicator child of a list item view according to the view state's
 * ordinal.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;

public final class SelectionIndicatorVisibility implements SelectionViewState.ViewStateRenderer {
    private int viewId = R.id.selection_indicator;

    @Override
    public final void render(View view, SelectionViewState.ViewState viewState, boolean enabled) {
        View findViewById = view.findViewById(this.viewId);
        // Ordinals 0 and 3 show the indicator, and 1 and 2 hide it while keeping its space. The
        // enabled flag is not consulted, and other ordinals change nothing.
        switch (viewState.ordinal()) {
            case 0:
            case 3:
                findViewById.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                findViewById.setVisibility(View.INVISIBLE);
                break;
            default:
                (new Object[1])[0] = viewState;
                break;
        }
    }
}
