// Stand-in for the support library's MenuBuilder (relocated): a Menu of MenuItemImpl items kept in order, with a Callback for selections and deferred change notices.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import java.util.ArrayList;

public class BaseMenu implements android.view.Menu {

  /** Told when an item is chosen or the menu's mode changes. */
  public interface Callback {
    boolean onMenuItemSelected(BaseMenu menu, MenuItem item);

    void onMenuModeChange(BaseMenu menu);
  }

  public final Context context;
  private final ArrayList<MenuItemImpl> items = new ArrayList<>();
  private Callback callback;
  /** Told (structure changed or not) when items change while notices are not held back. */
  private ItemsChangedListener itemsChangedListener;
  public boolean preventDispatchingItemsChanged;
  public boolean itemsChangedWhileDispatchPrevented;
  public boolean structureChangedWhileDispatchPrevented;
  private boolean qwertyMode;

  /** Told when the menu's items change. */
  public interface ItemsChangedListener {
    void onItemsChanged(boolean structureChanged);
  }

  public BaseMenu(Context context) {
    this.context = context;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void setItemsChangedListener(ItemsChangedListener listener) {
    itemsChangedListener = listener;
  }

  boolean dispatchMenuItemSelected(BaseMenu menu, MenuItem item) {
    return callback != null && callback.onMenuItemSelected(menu, item);
  }

  /** Adds an item, placed by its order among the others. */
  protected MenuItem addInternal(int group, int id, int categoryOrder, CharSequence title) {
    MenuItemImpl item = new MenuItemImpl(this, group, id, categoryOrder, title);
    int index = items.size();
    // The order is compared as given, whereas MenuBuilder first maps the category bits of
    // categoryOrder into its ordering.
    while (index > 0 && items.get(index - 1).getOrder() > categoryOrder) {
      index--;
    }
    items.add(index, item);
    onItemsChanged(true);
    return item;
  }

  /** Passes on an item change, or keeps it for later while notices are held back. */
  public void onItemsChanged(boolean structureChanged) {
    if (!preventDispatchingItemsChanged) {
      if (itemsChangedListener != null) {
        itemsChangedListener.onItemsChanged(structureChanged);
      }
    } else {
      itemsChangedWhileDispatchPrevented = true;
      if (structureChanged) {
        structureChangedWhileDispatchPrevented = true;
      }
    }
  }

  void setExclusiveItemChecked(MenuItemImpl checked) {
    for (MenuItemImpl item : items) {
      if (item.getGroupId() == checked.getGroupId() && (item.flags & MenuItemImpl.EXCLUSIVE) != 0 && item.isCheckable()) {
        item.setCheckedInt(item == checked);
      }
    }
  }

  @Override public MenuItem add(CharSequence title) { return addInternal(0, 0, 0, title); }
  @Override public MenuItem add(int titleRes) { return addInternal(0, 0, 0, context.getString(titleRes)); }
  @Override public MenuItem add(int groupId, int itemId, int order, CharSequence title) { return addInternal(groupId, itemId, order, title); }
  @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { return addInternal(groupId, itemId, order, context.getString(titleRes)); }

  @Override public SubMenu addSubMenu(CharSequence title) { return addSubMenu(0, 0, 0, title); }
  @Override public SubMenu addSubMenu(int titleRes) { return addSubMenu(0, 0, 0, context.getString(titleRes)); }
  @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return addSubMenu(groupId, itemId, order, context.getString(titleRes)); }
  @Override public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
    // Sub-menus are refused here with UnsupportedOperationException, whereas MenuBuilder builds
    // and returns a SubMenuBuilder.
    throw new UnsupportedOperationException("This menu has no sub-menus");
  }

  @Override
  public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
      Intent intent, int flags, MenuItem[] outSpecificItems) {
    // This stub adds no items and returns 0, whereas MenuBuilder adds an item for each activity
    // the package manager resolves for the intent.
    return 0;
  }

  @Override public void removeItem(int id) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getItemId() == id) {
        items.remove(i);
        onItemsChanged(true);
        return;
      }
    }
  }

  @Override public void removeGroup(int groupId) {
    if (items.removeIf(item -> item.getGroupId() == groupId)) {
      onItemsChanged(true);
    }
  }

  @Override public void clear() {
    items.clear();
    onItemsChanged(true);
  }

  @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
    for (MenuItemImpl item : items) {
      if (item.getGroupId() == group) {
        item.flags = (item.flags & ~MenuItemImpl.EXCLUSIVE) | (exclusive ? MenuItemImpl.EXCLUSIVE : 0);
        item.setCheckable(checkable);
      }
    }
  }

  @Override public void setGroupVisible(int group, boolean visible) {
    for (MenuItemImpl item : items) {
      if (item.getGroupId() == group) {
        item.setVisible(visible);
      }
    }
  }

  @Override public void setGroupEnabled(int group, boolean enabled) {
    for (MenuItemImpl item : items) {
      if (item.getGroupId() == group) {
        item.setEnabled(enabled);
      }
    }
  }

  @Override public boolean hasVisibleItems() {
    for (MenuItemImpl item : items) {
      if (item.isVisible()) {
        return true;
      }
    }
    return false;
  }

  @Override public MenuItem findItem(int id) {
    for (MenuItemImpl item : items) {
      if (item.getItemId() == id) {
        return item;
      }
      if (item.hasSubMenu()) {
        MenuItem found = item.getSubMenu().findItem(id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Override public int size() { return items.size(); }
  @Override public MenuItem getItem(int index) { return items.get(index); }
  /**
   * Does nothing in this stub, whereas MenuBuilder's close closes the menu through its presenters.
   */
  @Override public void close() {}

  @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
    MenuItem item = findItemWithShortcut(keyCode, event);
    return item != null && performItemAction(item, flags);
  }

  @Override public boolean isShortcutKey(int keyCode, KeyEvent event) {
    return findItemWithShortcut(keyCode, event) != null;
  }

  private MenuItem findItemWithShortcut(int keyCode, KeyEvent event) {
    char c = (char) event.getUnicodeChar();
    for (MenuItemImpl item : items) {
      char shortcut = qwertyMode ? item.getAlphabeticShortcut() : item.getNumericShortcut();
      if (shortcut != 0 && Character.toLowerCase(c) == shortcut && item.isEnabled()) {
        return item;
      }
    }
    return null;
  }

  @Override public boolean performIdentifierAction(int id, int flags) {
    return performItemAction(findItem(id), flags);
  }

  /** Runs an enabled item's action; true when something handled it. */
  public boolean performItemAction(MenuItem item, int flags) {
    // The flags are ignored, and sub-menus and action providers are not handled, unlike
    // MenuBuilder, which also closes the menu unless FLAG_PERFORM_NO_CLOSE is set.
    if (!(item instanceof MenuItemImpl) || !item.isEnabled()) {
      return false;
    }
    return ((MenuItemImpl) item).invoke();
  }

  @Override public void setQwertyMode(boolean isQwerty) {
    qwertyMode = isQwerty;
    onItemsChanged(false);
  }
}
