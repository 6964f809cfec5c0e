/*
 * Menu callback that forwards item selection to the NavigationView's listener and ignores menu
 * mode changes.
 */
package unnamed;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

public final class NavigationMenuListener implements BaseMenu.Callback {
  private NavigationView navigationView;

  public NavigationMenuListener(NavigationView navigationView) {
    this.navigationView = navigationView;
  }

  @Override
  public final void onMenuModeChange(BaseMenu menu) {
  }

  public final boolean onMenuItemSelected(BaseMenu menu, MenuItem item) {
    boolean result = false;
    // Returns true only when a listener is set and reports the item handled; with no listener, the
    // selection is not consumed.
    if ((this.navigationView.mListener != null) && (this.navigationView.mListener.onNavigationItemSelected(item))) {
      result = true;
    }
    return result;
  }
}
