/*
 * Forwards every click to the navigation handler of the MenuOwner given at construction, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

/* Handles clicks on the navigation icon. */
final class NavClickListener implements View.OnClickListener {
    private MenuOwner owner;

    NavClickListener(MenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.navigationHandler.onNavigationClick();
    }
}
