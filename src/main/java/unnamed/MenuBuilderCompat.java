package unnamed;

import android.content.Context;
import android.view.SubMenu;

/**
 * A sub-class of {@link BaseMenu} whose sub-menus are created as {@link CompatSubMenu}s.
 */
public final class MenuBuilderCompat extends BaseMenu {

  public MenuBuilderCompat(Context context) {
    super(context);
  }

  @Override
  public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
    // The added item is cast to BooleanStateDelegate, so addItem must return that type for
    // sub-menus to work.
    BooleanStateDelegate item = (BooleanStateDelegate) addItem(group, id, categoryOrder, title);
    // Attach a new sub-menu to the added item.
    BaseSubMenu subMenu = new CompatSubMenu(super.context, this, item);
    // The item keeps the sub-menu so that choosing it can open the sub-menu.
    item.subMenu = subMenu;
    // The sub-menu's header shows the item's title.
    subMenu.setHeaderTitle(item.getTitle());
    return subMenu;
  }
}
