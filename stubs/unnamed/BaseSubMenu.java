// Stand-in for the support library's SubMenuBuilder (relocated): a BaseMenu opened from one item of a parent BaseMenu.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class BaseSubMenu extends BaseMenu implements SubMenu {
  public final BaseMenu parentMenu;
  public final MenuItemImpl item;
  private CharSequence headerTitle;
  private Drawable headerIcon;
  private View headerView;

  public BaseSubMenu(Context context, BaseMenu parentMenu, MenuItemImpl item) {
    super(context);
    this.parentMenu = parentMenu;
    this.item = item;
  }

  public BaseMenu getParentMenu() {
    return parentMenu;
  }

  @Override
  boolean dispatchMenuItemSelected(BaseMenu menu, MenuItem item) {
    return super.dispatchMenuItemSelected(menu, item) || parentMenu.dispatchMenuItemSelected(menu, item);
  }

  /**
   * The header setters here only store the value. The support library's menu builder also reports
   * the change to the menu by marking its items changed.
   */
  @Override public SubMenu setHeaderTitle(int titleRes) { headerTitle = context.getString(titleRes); return this; }
  @Override public SubMenu setHeaderTitle(CharSequence title) { headerTitle = title; return this; }
  public CharSequence getHeaderTitle() { return headerTitle; }
  @Override public SubMenu setHeaderIcon(int iconRes) { headerIcon = context.getDrawable(iconRes); return this; }
  @Override public SubMenu setHeaderIcon(Drawable icon) { headerIcon = icon; return this; }
  @Override public SubMenu setHeaderView(View view) { headerView = view; return this; }
  @Override public void clearHeader() { headerTitle = null; headerIcon = null; headerView = null; }
  @Override public SubMenu setIcon(int iconRes) { item.setIcon(iconRes); return this; }
  @Override public SubMenu setIcon(Drawable icon) { item.setIcon(icon); return this; }
  @Override public MenuItem getItem() { return item; }
}
