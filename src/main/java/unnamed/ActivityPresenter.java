/*
 * Base action bar presenter for an activity. Menu clicks first go to the search controller, if the
 * provider has one, and then to the search launcher. Searches start either by switching that
 * controller's mode or through the system SearchManager. The current account lives in one cached
 * field: setAccount writes it, and getAccount fills it lazily from the activity or its intent.
 * Search and overflow buttons are found by content description in the window's views.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.bionics.scanner.docscanner.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Presenter that handles much of the menu bar logic.
 */
public abstract class ActivityPresenter implements ActionBarView {
  public final Activity activity;
  public final int homeDescriptionId;
  private SearchLauncher searchLauncher;
  /**
   * get() may return null, and startSearch and handleMenuItem check that on every call before
   * choosing a path.
   */
  public final Provider<SearchController> searchControllerProvider;
  private FeatureConfig searchState;
  /**
   * Null until setAccount stores one or getAccount resolves one.
   */
  private AccountId account;

  /**
   * activity must be assigned before setHomeButtonPadded runs, because that call reads it. From
   * API 21 on, the call does nothing.
   */
  protected ActivityPresenter(Activity activity, SearchLauncher searchLauncher,
      Provider<SearchController> searchControllerProvider, FeatureConfig searchState) {
    this.activity = activity;
    this.homeDescriptionId = 2131886978;
    this.searchLauncher = searchLauncher;
    this.searchControllerProvider = searchControllerProvider;
    this.searchState = searchState;
    setHomeButtonPadded(true);
  }

  /** Returns the index of the account in {@code accounts} or {@code -1} if not there. */
  protected static int indexOfAccount(Account[] accounts, AccountId account) {
    // Matches by name only and returns the first hit. For example, names [a, b, b] with account b
    // gives 1, and an empty array gives -1.
    for (int i = 0; i < accounts.length; i++) {
      if (account.name.equals(accounts[i].name)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Duplicate names collapse into one entry, and an empty array gives an empty set.
   */
  protected static Set<String> getAccountNames(Account[] accounts) {
    Set<String> accountNames = new HashSet<String>();
    for (Account account : accounts) {
      accountNames.add(account.name);
    }
    return accountNames;
  }

  /**
   * Searches the whole decor view by content description and returns the first view found, or null
   * if none is found (for example before the action bar is laid out).
   */
  private View findViewWithText(int resId) {
    View rootView = activity.getWindow().getDecorView();
    List<View> foundViews = new ArrayList<View>();
    rootView.findViewsWithText(
        (ArrayList<View>) foundViews, activity.getString(resId),
        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    return !foundViews.isEmpty() ? foundViews.get(0) : null;
  }

  /*
   * If this activity has an accountId return it, otherwise get the account from the intent.
   */
  protected final AccountId getAccount() {
    // The lookup runs only while the cache is null. If the intent has no "accountName" extra, the
    // result stays null and the lookup is tried again on the next call.
    if (account == null) {
      if (activity instanceof ActivityContext) {
        account = ((ActivityContext) activity).getAccount();
      } else {
        String accountName = activity.getIntent().getStringExtra("accountName");
        account = accountName == null ? null : new AccountId(accountName);
      }
    }
    return account;
  }

  @Override
  public final void setActionBarAlpha(int alpha) {
    // The background is always black with only the alpha varying. For example, 128 gives roughly
    // half-transparent black.
    this.setBackgroundDrawable(new ColorDrawable(Color.argb(alpha, 0, 0, 0)));
  }

  @Override
  public void setAccount(Button accountDisplay, AccountId account) {
    // Cache this to pass to account menu clicks.
    this.account = account;
  }

  /** How far, in percent of the screen, a fling must travel to pull the menu; nothing reads it yet. */
  public int flingThresholdPercent;

  @Override
  public final void setFlingThreshold(int percent) {
    this.flingThresholdPercent = percent;
  }

  @Override
  public final void setSearchLauncher(SearchLauncher searchLauncher) {
    this.searchLauncher = searchLauncher;
  }

  @Override
  public final void startSearch(String query,
      boolean selectInitialQuery, ComponentName launchActivity,
      Bundle appSearchData, boolean globalSearch) {
    // In the controller branch every argument is ignored. Only searchState.enabled picks the mode.
    if (searchControllerProvider.get() != null) {
      // A search controller is present: just switch it to a search mode.
      searchControllerProvider.get().setMode(
          searchState.enabled
              ? NavigationPathElement.Mode.ZERO_STATE_SEARCH
              : NavigationPathElement.Mode.ACTIVE_SEARCH);
    } else {
      // Otherwise, start the search (global or this app's) through the search manager.
      ((SearchManager) activity.getSystemService(Context.SEARCH_SERVICE)).startSearch(
          query, selectInitialQuery, launchActivity, appSearchData, globalSearch);
    }
  }

  @Override
  public final void setHomeButtonPadded(boolean padded) {
    /*
     * Find the home button view. This does nothing from API 21 on.
     */
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      View homeView = activity.findViewById(android.R.id.home);
      // Without a home view, or without its parent, nothing is padded.
      View homeContainer = (homeView != null) ? (View) homeView.getParent() : null;

      if (homeContainer != null) {
        // Get the child of the layout, not the layout itself, because that's what has the padding.
        View homeButton = ((ViewGroup) homeContainer).getChildAt(0);
        if (padded) {
          Resources resources = activity.getResources();
          // getDimension returns pixels as a float, and the cast truncates, so 12.7 becomes 12.
          homeButton.setPadding(
              (int) resources.getDimension(2131558476),
              0,
              (int) resources.getDimension(2131558477),
              0);
        } else {
          homeButton.setPadding(0, 0, 0, 0);
        }
      }
    }
  }

  @Override
  public final boolean handleMenuItem(MenuItem menuItem) {
    // The controller sees every item, including ones handled below. The return value depends only
    // on the three ids checked here.
    if (searchControllerProvider.get() != null) {
      searchControllerProvider.get().onMenuItemSelected(menuItem);
    }
    // Up is used only when the activity implements UpNavigationCheck and reports itself navigable.
    // Otherwise home is used. Every launcher call passes getAccount(), which may be null.
    if (menuItem.getItemId() == android.R.id.home) {
      if ((activity instanceof UpNavigationCheck) &&
          ((UpNavigationCheck) activity).isUpNavigable()) {
        searchLauncher.onUpClicked(getAccount());
      } else {
        searchLauncher.onHomeClicked(getAccount());
      }
      return true;
    } else if (menuItem.getItemId() == R.id.menu_account) {
      searchLauncher.onSwitchAccountClicked(getAccount());
      return true;
    } else if (menuItem.getItemId() == R.id.menu_search) {
      searchLauncher.launchSearch();
      return true;
    }
    // False lets the caller handle any other item.
    return false;
  }

  @Override
  public final View getSearchButton() {
    return findViewWithText(2131886629);
  }

  @Override
  public final void setMenuItemIcon(MenuItem menuItem) {
    // Activities that are DiscussionToolbar keep their own icon. A null item is ignored.
    boolean navView = activity instanceof DiscussionToolbar;
    if (menuItem != null && !navView) {
      menuItem.setIcon(2130837868);
    }
  }

  @Override
  public final View getOverflowButton() {
    return findViewWithText(R.string.abc_action_menu_overflow_description);
  }

  /**
   * These lifecycle hooks are final and empty, so subclasses cannot attach work to them.
   */
  @Override
  public final void onStart() {}

  @Override
  public final void onStop() {}

  @Override
  public final void onDestroy() {}
}
