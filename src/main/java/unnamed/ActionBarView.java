package unnamed;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

/**
 * View interface that provides a common framework for classes that want to display an action bar.
 */
public interface ActionBarView extends AccountSelectionView {
  /**
   * Alpha ranges from 0 (transparent) to 255 (opaque).
   */
  void setActionBarAlpha(int alpha);

  void setBackgroundDrawable(Drawable drawable);

  void setItem(EntryFields item);

  void setSearchLauncher(SearchLauncher searchLauncher);

  /**
   * A listener interface that ActionBarView clients can use to respond to user input.
   */
  interface ActionBarListener {

    /**
     * Called on a navigation click on the specified item.
     *
     * @param searchTerm the item that was clicked
     */
    void onNavigationChanged(TeamDriveResult searchTerm);

    void onQueryChanged(String searchText);

    void onSearchResult(SearchTerm searchTerm);

    /**
     * Callback when a single item is selected.
     *
     * @param searchTerm the selected item
     */
    void onItemSelected(SearchTerm searchTerm);

    void onStart();

    void onStop();
  }

  void setTitle(CharSequence title);

  /**
   * Parameters follow the platform's SearchManager.startSearch.
   */
  void startSearch(String query, boolean selectInitialQuery, ComponentName launchActivity,
      Bundle appSearchData, boolean globalSearch);

  /*
   * Pads the home button used to open the Navigation Drawer.
   */
  void setHomeButtonPadded(boolean doesPad);

  /**
   * Handles a menu item click
   * @param item the item that was clicked.
   * @return true if handled otherwise false
   */
  boolean handleMenuItem(MenuItem item);

  View getSearchButton();

  /**
   * Sets the title from a string resource id.
   */
  void setTitleResource(int titleId);

  void setMenuItemIcon(MenuItem menuItem);

  void setHomeVisible(boolean visible);

  View getOverflowButton();

  /**
   * Shows or hides the overflow menu button.
   */
  void setOverflowVisible(boolean visible);

  /**
   * Sets how far, in percent of the screen, a fling must travel to pull the action bar's menu.
   */
  void setFlingThreshold(int percent);

  /**
   * Returns the view that holds the action bar content.
   */
  View getContentView();

  CharSequence getSubtitle();

  int getDisplayOptions();

  void showSearchBar();

  void hideSearchBar();
}
