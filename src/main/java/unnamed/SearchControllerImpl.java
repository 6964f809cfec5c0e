package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

/**
 * The screen's {@link SearchController}: the doc list's mode, which follows the mode of the
 * navigation path's last element and which the action bar switches to a search mode when a search
 * starts ({@code ActivityPresenter.startSearch}); the FAB, the empty view and the action bar
 * listen to its changes. One per screen (the graph scopes it to the activity).
 */
public final class SearchControllerImpl implements SearchController {

  private static final String KEY_MODE = "SearchController.mode";

  private final NavigationPathHolder pathHolder;
  private final CopyOnWriteArrayList<ModeListener> listeners =
      new CopyOnWriteArrayList<ModeListener>();
  private NavigationPathElement.Mode mode;

  @Inject
  public SearchControllerImpl(NavigationPathHolder pathHolder) {
    this.pathHolder = pathHolder;
    this.mode = NavigationPathUtils.getCurrentMode(pathHolder);
    // A new path (a folder opened, a search shown, back) brings its own mode.
    pathHolder.addListener(new NavigationPathListener() {
      @Override
      public void onPathUpdated() {
        setMode(NavigationPathUtils.getCurrentMode(SearchControllerImpl.this.pathHolder));
      }

      @Override
      public void onPathRefreshed() {
        setMode(NavigationPathUtils.getCurrentMode(SearchControllerImpl.this.pathHolder));
      }
    });
  }

  @Override
  public void saveState(Bundle bundle) {
    bundle.putString(KEY_MODE, mode.name());
  }

  @Override
  public void restoreState(Bundle bundle) {
    String saved = bundle == null ? null : bundle.getString(KEY_MODE);
    if (saved != null) {
      setMode(NavigationPathElement.Mode.valueOf(saved));
    }
  }

  @Override
  public NavigationPathElement.Mode getMode() {
    return mode;
  }

  /** Back to the mode of the navigation path (a search mode set on top of it ends). */
  @Override
  public void reset() {
    setMode(NavigationPathUtils.getCurrentMode(pathHolder));
  }

  /** Whether a search (with or without a query typed) is shown. */
  @Override
  public boolean isActive() {
    return mode.isSearchMode;
  }

  @Override
  public void addModeListener(ModeListener modeListener) {
    listeners.add(modeListener);
  }

  @Override
  public void removeModeListener(ModeListener modeListener) {
    listeners.remove(modeListener);
  }

  /** Changes the mode and tells the listeners; setting the current mode again tells nobody. */
  @Override
  public void setMode(NavigationPathElement.Mode newMode) {
    if (newMode == null) {
      throw new NullPointerException();
    }
    if (newMode == mode) {
      return;
    }
    mode = newMode;
    for (ModeListener listener : listeners) {
      listener.onModeChanged(newMode);
    }
  }

  /**
   * Hides the given items of the menu being filled; the mode has no items of its own to add (the
   * action bar's menu comes from the activity; nothing in the app calls this, so what
   * hideCurrentAccount did is not known).
   */
  @Override
  public void populateMenu(Menu menu, ImmutableSet<Integer> hiddenItemIds,
      boolean hideCurrentAccount) {
    for (Integer id : hiddenItemIds) {
      MenuItem item = menu.findItem(id);
      if (item != null) {
        item.setVisible(false);
      }
    }
  }

  /**
   * No menu item is its own: the up button's navigation changes the path, whose listener above
   * brings the mode along.
   */
  @Override
  public void onMenuItemSelected(MenuItem item) {
  }
}
