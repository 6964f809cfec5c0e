package unnamed;

import android.content.Context;
import android.view.SubMenu;

/**
 * A sub-class of {@link BaseMenu} whose sub-menus are created as {@link BooleanStateDelegate}s.
 */
public final class MenuBuilderCompat extends BaseMenu {

  public MenuBuilderCompat(Context context) {
    super(context);
  }

  @Override
  public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
    // The added item is cast to MenuItemImpl, so addInternal must return that type for
    // sub-menus to work.
    MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
    // Attach a new sub-menu to the added item.
    BaseSubMenu subMenu = new BooleanStateDelegate(super.context, this, item);
    // The item keeps the sub-menu so that choosing it can open the sub-menu.
    item.setSubMenu(subMenu);
    // The sub-menu's header shows the item's title.
    subMenu.setHeaderTitle(item.getTitle());
    return subMenu;
  }
}
