// Stand-in for the support library's MenuItemImpl (relocated): one item of a BaseMenu, keeping its title, icon, flags and listeners.
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuItemImpl implements MenuItem {
  public static final int CHECKABLE = 1;
  public static final int CHECKED = 2;
  /** The item is checked alone in its group (a radio item). */
  public static final int EXCLUSIVE = 4;
  public static final int HIDDEN = 8;
  public static final int ENABLED = 16;

  private final BaseMenu menu;
  private final int id;
  private final int group;
  private final int order;
  private CharSequence title;
  private CharSequence titleCondensed;
  private Drawable icon;
  private int iconResId;
  private Intent intent;
  private char numericShortcut;
  private char alphabeticShortcut;
  /** CHECKABLE | CHECKED | EXCLUSIVE | HIDDEN | ENABLED bits. */
  public int flags = ENABLED;
  private SubMenu subMenu;
  private OnMenuItemClickListener clickListener;
  private View actionView;
  private ActionProvider actionProvider;
  private OnActionExpandListener expandListener;
  private boolean actionViewExpanded;

  public MenuItemImpl(BaseMenu menu, int group, int id, int order, CharSequence title) {
    this.menu = menu;
    this.group = group;
    this.id = id;
    this.order = order;
    this.title = title;
  }

  /** Runs the item's action: its click listener, then the menu's callback, then its intent. */
  public boolean invoke() {
    if (clickListener != null && clickListener.onMenuItemClick(this)) {
      return true;
    }
    if (menu.dispatchMenuItemSelected(menu, this)) {
      return true;
    }
    if (intent != null) {
      menu.context.startActivity(intent);
      return true;
    }
    return false;
  }

  @Override public int getItemId() { return id; }
  @Override public int getGroupId() { return group; }
  @Override public int getOrder() { return order; }

  @Override public MenuItem setTitle(CharSequence title) { this.title = title; menu.onItemsChanged(false); return this; }
  @Override public MenuItem setTitle(int resId) { return setTitle(menu.context.getString(resId)); }
  @Override public CharSequence getTitle() { return title; }
  @Override public MenuItem setTitleCondensed(CharSequence t) { titleCondensed = t; return this; }
  @Override public CharSequence getTitleCondensed() { return titleCondensed != null ? titleCondensed : title; }

  @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; iconResId = 0; menu.onItemsChanged(false); return this; }
  @Override public MenuItem setIcon(int resId) { icon = null; iconResId = resId; menu.onItemsChanged(false); return this; }
  @Override public Drawable getIcon() {
    if (icon == null && iconResId != 0) {
      icon = menu.context.getDrawable(iconResId);
      iconResId = 0;
    }
    return icon;
  }

  @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
  @Override public Intent getIntent() { return intent; }
  @Override public MenuItem setShortcut(char numericChar, char alphaChar) { numericShortcut = numericChar; alphabeticShortcut = Character.toLowerCase(alphaChar); return this; }
  @Override public MenuItem setNumericShortcut(char numericChar) { numericShortcut = numericChar; return this; }
  @Override public char getNumericShortcut() { return numericShortcut; }
  @Override public MenuItem setAlphabeticShortcut(char alphaChar) { alphabeticShortcut = Character.toLowerCase(alphaChar); return this; }
  @Override public char getAlphabeticShortcut() { return alphabeticShortcut; }

  /**
   * The library notifies the menu through onItemsChanged when the checkable bit changes; this stub
   * does not.
   */
  @Override public MenuItem setCheckable(boolean checkable) { flags = (flags & ~CHECKABLE) | (checkable ? CHECKABLE : 0); return this; }
  @Override public boolean isCheckable() { return (flags & CHECKABLE) != 0; }

  @Override public MenuItem setChecked(boolean checked) {
    if ((flags & EXCLUSIVE) != 0 && checked) {
      menu.setExclusiveItemChecked(this);
    } else {
      setCheckedInt(checked);
    }
    return this;
  }

  void setCheckedInt(boolean checked) {
    int old = flags;
    flags = (flags & ~CHECKED) | (checked ? CHECKED : 0);
    if (old != flags) {
      menu.onItemsChanged(false);
    }
  }

  @Override public boolean isChecked() { return (flags & CHECKED) != 0; }
  @Override public MenuItem setVisible(boolean visible) { flags = (flags & ~HIDDEN) | (visible ? 0 : HIDDEN); menu.onItemsChanged(true); return this; }
  @Override public boolean isVisible() { return (flags & HIDDEN) == 0; }
  @Override public MenuItem setEnabled(boolean enabled) { flags = (flags & ~ENABLED) | (enabled ? ENABLED : 0); menu.onItemsChanged(false); return this; }
  @Override public boolean isEnabled() { return (flags & ENABLED) != 0; }

  @Override public boolean hasSubMenu() { return subMenu != null; }
  @Override public SubMenu getSubMenu() { return subMenu; }
  public void setSubMenu(SubMenu subMenu) { this.subMenu = subMenu; }

  @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener l) { clickListener = l; return this; }
  @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
  /**
   * This stub ignores the requested mode, unlike the library, which stores it, rejects an invalid
   * value and tells the menu that the item's action request changed.
   */
  @Override public void setShowAsAction(int actionEnum) {}
  @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
  @Override public MenuItem setActionView(View view) { actionView = view; return this; }
  @Override public MenuItem setActionView(int resId) {
    actionView = android.view.LayoutInflater.from(menu.context).inflate(resId, null, false);
    return this;
  }
  /**
   * The library creates the view from the action provider when none was set; this stub returns
   * only a view given to it.
   */
  @Override public View getActionView() { return actionView; }
  @Override public MenuItem setActionProvider(ActionProvider provider) { actionProvider = provider; return this; }
  @Override public ActionProvider getActionProvider() { return actionProvider; }

  /**
   * The library expands only when the show-as-action mode marks the action view collapsible, and
   * it lets the menu do the expansion; this stub just sets its own flag.
   */
  @Override public boolean expandActionView() {
    if (actionView == null || actionViewExpanded) {
      return false;
    }
    if (expandListener == null || expandListener.onMenuItemActionExpand(this)) {
      actionViewExpanded = true;
    }
    return actionViewExpanded;
  }

  @Override public boolean collapseActionView() {
    if (!actionViewExpanded) {
      return false;
    }
    if (expandListener == null || expandListener.onMenuItemActionCollapse(this)) {
      actionViewExpanded = false;
    }
    return !actionViewExpanded;
  }

  @Override public boolean isActionViewExpanded() { return actionViewExpanded; }
  @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { expandListener = listener; return this; }

  @Override public String toString() { return title != null ? title.toString() : null; }
}
