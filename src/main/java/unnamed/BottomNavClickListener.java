/*
 * Handles taps on bottom-navigation item views. It first offers the item's id to the menu's
 * identifier action, and only if the menu does not handle it does it mark the item checked.
 */
package unnamed;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.MenuItem;
import android.view.View;

public final class BottomNavClickListener implements View.OnClickListener {

    private BottomNavigationMenuView menuView;

    public BottomNavClickListener(BottomNavigationMenuView view) {
        this.menuView = view;
    }

    @Override
    public void onClick(View view) {
        // The cast is unconditional, so this listener must be attached only to
        // BottomNavigationItemView instances; any other view throws ClassCastException.
        MenuItem menuItem = ((BottomNavigationItemView) view).mItemData;
        if (!this.menuView.menu.performIdentifierAction(menuItem.getItemId(), 0)) {
            menuItem.setChecked(true);
        }
    }
}
