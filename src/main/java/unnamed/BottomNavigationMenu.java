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
    // At most five items; adding a sixth throws before anything changes.
    if (1 + size() > 5) {
      throw new IllegalArgumentException(
          "Maximum number of items supported by BottomNavigationView is 5."
              + " Limit can be checked with BottomNavigationView#getMaxItemCount()");
    }

    // While an item is being added, label-visibility requests are deferred through
    // pending/pendingVisible and applied once the add finishes.
    if (!adding) {
      adding = true;
      pending = false;
      pendingVisible = false;
    }

    MenuItem item = super.addInternal(groupId, itemId, order, title);
    if (item instanceof EventSink) {
      EventSink itemCon = (EventSink) item;
      // Clears bit 4 on the item's flags and then sets it, so after this the bit is always on.
      itemCon.flags = (~4 & itemCon.flags) | 4;
    }

    adding = false;

    if (pending) {
      pending = false;
      setLabelsVisible(pendingVisible);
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
