package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.google.bionics.scanner.docscanner.R;
import com.google.bionics.scanner.rectifier.ImageEnhancement.Method;

/**
 * Activity base class that allows manipulating the options menu.
 *
 */
public class ScanMenuController extends ScanBaseActivity {

  /**
   * Contains references to menu items.
   */
  final class MenuItems {
    /**
     * Fixed order of the five top-level items; setMenuVisible and setMenuEnabled apply to exactly
     * these, so a new top-level item must be added here too.
     */
    public final MenuItem[] allItems;
    /**
     * Indexed by Method.ordinal(); slots left unassigned stay null, and setEnhancementMethod
     * throws only when asked to check such a method.
     */
    public final MenuItem[] itemsByMethod;

    private MenuItem editPageItem;
    private MenuItem deletePageItem;
    private MenuItem enhanceItem;
    private MenuItem renameItem;
    private MenuItem rotateItem;

    /**
     * Constructor.
     *
     * @param menu  the menu
     */
    MenuItems(Menu menu) {
      // Items in the top-level menu
      editPageItem = checkNotNull(menu.findItem(R.id.ds_menu_edit_page));
      deletePageItem = checkNotNull(menu.findItem(R.id.ds_menu_delete_page));
      enhanceItem = checkNotNull(menu.findItem(R.id.ds_menu_enhance));
      renameItem = checkNotNull(menu.findItem(R.id.ds_menu_rename_scan));
      rotateItem = checkNotNull(menu.findItem(R.id.ds_menu_rotate_page));

      // Create a list of the top-level items - used to set the visibility and enabled state of
      // all items
      allItems = new MenuItem[]{
        editPageItem, deletePageItem, enhanceItem, renameItem, rotateItem};

      // Enhancement methods sub-menu
      itemsByMethod = new MenuItem[Method.values().length];
      // Each lookup throws NullPointerException if the menu layout lacks the id, so a mismatched
      // layout fails during onCreateOptionsMenu rather than later.
      itemsByMethod[Method.NONE.ordinal()] =
          checkNotNull(menu.findItem(R.id.ds_menu_enhance_none));
      itemsByMethod[Method.OPTIMIZE_FOR_COLOR.ordinal()] =
          checkNotNull(menu.findItem(R.id.ds_menu_enhance_color));
      itemsByMethod[Method.OPTIMIZE_FOR_BW.ordinal()] =
          checkNotNull(menu.findItem(R.id.ds_menu_enhance_bw));
      itemsByMethod[Method.OPTIMIZE_FOR_COLOR_DRAWING.ordinal()] =
          checkNotNull(menu.findItem(R.id.ds_menu_enhance_color_drawing));
    }
  }

  /**
   * Null until onCreateOptionsMenu runs; every setter below silently does nothing while it is
   * null.
   */
  private MenuItems menuItems = null;

  /**
   * Throws a NullPointerException if the menu item is missing.
   */
  private static MenuItem checkNotNull(MenuItem item) {
    if (item == null) {
      throw new NullPointerException();
    }
    return item;
  }

  /**
   * Marks the item of the given image enhancement method as checked in the menu.
   *
   * @param method  the method whose item should be checked.
   */
  public final void setEnhancementMethod(Method method) {
    // Make sure that menus have been created
    if (menuItems != null) {

      MenuItem[] items = menuItems.itemsByMethod;
      // Every slot is visited so that each item other than the chosen one is explicitly unchecked,
      // leaving exactly one checked.
      for (int methodCount = 0; methodCount < Method.values().length; methodCount++) {
        if (items[methodCount] != null) {
          // Set the current enhancement method as the only item marked as checked
          items[methodCount].setChecked(method.ordinal() == methodCount);
        } else if (method.ordinal() == methodCount) {
          // Reached only when the requested method has no menu item; null slots for other methods
          // are skipped without error.
          throw new IllegalArgumentException("Unsupported enhancement method encountered: "
              + method.name());
        }
      }
    }
  }

  /**
   * Sets visible or invisible all menu items.
   *
   * @param visible  Whether menu items are visible.
   */
  public final void setMenuVisible(boolean visible) {
    // Make sure that menus have been created
    if (menuItems != null) {
      for (MenuItem item : menuItems.allItems) {
        item.setVisible(visible);
      }
    }
  }

  /**
   * Activate or deactivates all menu items.
   *
   * @param enabled  Whether menu items are enabled.
   */
  public final void setMenuEnabled(boolean enabled) {
    // Make sure that menus have been created
    if (menuItems != null) {
      for (MenuItem item : menuItems.allItems) {
        item.setEnabled(enabled);
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Built before calling super so the setters can reach the items as soon as the menu exists; a
    // recreated menu replaces the old references.
    menuItems = new MenuItems(menu);
    return super.onCreateOptionsMenu(menu);
  }
}
