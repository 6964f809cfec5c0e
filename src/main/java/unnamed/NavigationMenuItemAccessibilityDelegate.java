/*
 * Adds the menu item view's checkable flag to the accessibility node info, so accessibility
 * services learn whether the item can be checked.
 */
package unnamed;

import android.support.design.internal.NavigationMenuItemView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility delegate for {@link NavigationMenuItemView} that sets the "checkable"
 * attribute.
 */
public final class NavigationMenuItemAccessibilityDelegate extends AccessibilityDelegateCompat {
  private NavigationMenuItemView menuItemView;

  public NavigationMenuItemAccessibilityDelegate(NavigationMenuItemView menuItemView) {
    this.menuItemView = menuItemView;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    // Default fields are filled first, so only checkable is overridden.
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.setCheckable(menuItemView.mCheckable);
  }
}
