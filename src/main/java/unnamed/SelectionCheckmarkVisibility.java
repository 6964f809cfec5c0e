/*
 * Shows or hides the checkmark child of a list item view according to the view state's ordinal. It
 * does nothing when enabled is false.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;

public final class SelectionCheckmarkVisibility implements SelectionViewState.ViewStateRenderer {
    private int viewId = R.id.checkmark;

    @Override
    public final void render(View view, SelectionViewState.ViewState viewState, boolean enabled) {
        if (enabled) {
            View findViewById = view.findViewById(this.viewId);
            // Ordinals 0, 2 and 3 make the checkmark visible, and 1 makes it invisible while
            // keeping its layout space. Other ordinals leave the view untouched.
            switch (viewState.ordinal()) {
                case 0:
                case 2:
                case 3:
                    findViewById.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    findViewById.setVisibility(View.INVISIBLE);
                    break;
                default:
                    (new Object[1])[0] = viewState;
                    break;
            }
        }
    }
}
