package unnamed;

import android.content.Context;

public final class BooleanStateDelegate extends BaseSubMenu {
  
  public BooleanStateDelegate(Context context, BaseMenu parentMenu, MenuItemImpl item) {
    super(context, parentMenu, item);
  }

  @Override
  public final void onItemsChanged(boolean structureChanged) {
    // Item changes in the sub-menu are passed on to the parent menu as well.
    super.onItemsChanged(structureChanged);
    super.parentMenu.onItemsChanged(structureChanged);
  }
}
