package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public final class BottomNavigationMenu extends BaseMenu {
  public BottomNavigationMenu(Context context) {
    super(context);
  }

  @Override
  protected final MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
    // At most five items; preventDispatchingItemsChanged a sixth throws before anything changes.
    if (1 + size() > 5) {
      throw new IllegalArgumentException(
          "Maximum number of items supported by BottomNavigationView is 5."
              + " Limit can be checked with BottomNavigationView#getMaxItemCount()");
    }

    // While an item is being added, item-change notices are held back (noted in
    // itemsChangedWhileDispatchPrevented/structureChangedWhileDispatchPrevented) and sent once the
    // add finishes.
    if (!preventDispatchingItemsChanged) {
      preventDispatchingItemsChanged = true;
      itemsChangedWhileDispatchPrevented = false;
      structureChangedWhileDispatchPrevented = false;
    }

    MenuItem item = super.addInternal(groupId, itemId, order, title);
    if (item instanceof MenuItemImpl) {
      MenuItemImpl itemCon = (MenuItemImpl) item;
      // Clears bit 4 (EXCLUSIVE) on the item's flags and then sets it, so every item is a radio item.
      itemCon.flags = (~4 & itemCon.flags) | 4;
    }

    preventDispatchingItemsChanged = false;

    if (itemsChangedWhileDispatchPrevented) {
      itemsChangedWhileDispatchPrevented = false;
      onItemsChanged(structureChangedWhileDispatchPrevented);
    }

    return item;
  }

  @Override
  public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
    // Submenus are refused outright.
    throw new UnsupportedOperationException(
        "BottomNavigationView does not support submenus");
  }
}
