/*
 * Pushes the title, background, account list, visibility and search state into the AppCompat
 * action bar reached through the host's delegate, and reads back the subtitle, the custom view and
 * the drawer's status bar color. Most methods first create the delegate on the host if it is still
 * null and then fetch the support action bar from it. The accounts field records the list last
 * installed in the bar, and both setAccount and setAccounts use it to select the current account's
 * position. The constructor posts a refresh task, so showSearchBar runs later on the main handler.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * An {@link ActivityPresenter} that shows the title and the account list in the
 * host's action bar. The action bar is taken from the host's delegate, which is
 * created on first use.
 */
public final class ActionBarController extends ActivityPresenter {

  /**
   * Accounts currently shown in the action bar's navigation list. Set by
   * {@link #setAccounts}.
   */
  private Account[] accounts = new Account[0];
  /**
   * Activity that owns the AppCompat delegate; the delegate is stored on it, so it is created once
   * and reused by later calls.
   */
  private AppCompatHost host;
  /**
   * Passed to the spinner adapter built in setAccounts, together with the contact info provider
   * below.
   */
  private ContactPhotoLoader photoLoader;
  private ContactInfoProvider contactInfoProvider;

  public ActionBarController(AppCompatHost host, SearchLauncher callback,
      ContactInfoProvider contactInfoProvider,
      Provider<SearchController> searchControllerProvider, ContactPhotoLoader photoLoader,
      FeatureConfig config) {
    super(host, callback, searchControllerProvider, config);
    this.host = host;
    this.photoLoader = photoLoader;
    this.contactInfoProvider = contactInfoProvider;
    // Deferred to the main handler, so showSearchBar runs after construction returns rather than
    // inside it.
    MainThreadUtils.mainHandler.post(new ControllerRefreshTask(this));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setBackgroundDrawable(Drawable drawable) {
    AppCompatHost host = this.host;
    // Lazy creation of the delegate, stored on the host for reuse; the host must also be an
    // Activity for the window cast to succeed.
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    ActionBar bar = host.delegate.getSupportActionBar();
    if (bar != null) {
      bar.setBackgroundDrawable(drawable);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setAccount(Button accountChangeButton, AccountId account) {
    AccountId oldAccount = getAccount();
    // Reselecting the current account returns before the superclass is told, so the bar's
    // selection is not touched.
    if (account.equals(oldAccount)) {
      return;
    }
    super.setAccount(accountChangeButton, account);
    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    ActionBar bar = host.delegate.getSupportActionBar();
    if (bar != null) {
      // Uses the account as set by the superclass; a negative index (account not in the list)
      // leaves the spinner's selection as it was. Example: with accounts [a, b, c] and new account
      // c, position 2 is selected.
      int pos = ActivityPresenter.indexOfAccount(accounts, getAccount());
      if (pos >= 0) {
        bar.setSelectedNavigationItem(pos);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setItem(EntryFields entry) {
    // A null file name falls back to the home description string.
    String title = entry.getFileName();
    if (title == null) {
      title = activity.getString(homeDescriptionId);
    }
    setTitle(title);
    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    if (host.delegate.getSupportActionBar() != null) {
      View homeView = activity.findViewById(android.R.id.home);
      if (homeView != null) {
        Resources res = activity.getResources();
        // Only right padding is added, taken from the menu_item_padding dimension, and only when
        // the framework home view exists.
        homeView.setPadding(0, 0, (int) res.getDimension(R.dimen.menu_item_padding), 0);
      }

      // Ellipsize title in the middle when it is too long
      int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
      // The identifier is looked up by name in the framework resources; when no such view is
      // found, ellipsizing is skipped.
      View titleText = activity.findViewById(titleId);
      if (titleText != null) {
        ((TextView) titleText).setEllipsize(TextUtils.TruncateAt.MIDDLE);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setTitle(CharSequence title) {
    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    ActionBar bar = host.delegate.getSupportActionBar();
    if (bar != null) {
      bar.setTitle(title);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setAccounts(final Account[] accounts,
      final AccountSelectionListener callback) {

    // Compares the two name lists element by element, so a new array with the same names in the
    // same order counts as unchanged even if other account fields differ. The field starts as an
    // empty array, so a first call with no accounts also counts as unchanged.
    boolean hasSameNames =
        ActivityPresenter.getAccountNames(accounts).equals(ActivityPresenter.getAccountNames(this.accounts));

    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    ActionBar bar = host.delegate.getSupportActionBar();
    if (bar == null) {
      // No action bar to update.
    } else if (hasSameNames) {
      // Same account names; the action bar is left as it is.
    } else {
      bar.setDisplayShowHomeEnabled(false);

      // List navigation mode.
      bar.setNavigationMode(1);

      // Stored only when the bar is rebuilt; if there is no bar, the old list stays and the next
      // call compares against it.
      this.accounts = accounts;
      // The adapter and the selection listener are built from the same array, so a navigation
      // position indexes both the same way.
      bar.setListNavigationCallbacks(new AccountSpinnerAdapter(new AccountNameList(accounts), photoLoader, contactInfoProvider),
          new AccountNavigationListener(this, accounts, callback));

      // Keeps the spinner on the current account after the list is replaced; a negative index
      // means that account is not in the new list.
      int pos = ActivityPresenter.indexOfAccount(this.accounts, getAccount());
      if (pos >= 0) {
        bar.setSelectedNavigationItem(pos);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setTitleResource(int color) {
    // Despite its name, the argument is used as the drawer's status bar color; a screen without
    // the drawer keeps its status bar.
    DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.doc_list_drawer_layout);
    // A layout without the drawer is left as it is.
    if (drawerLayout != null) {
      drawerLayout.setStatusBarBackgroundColor(color);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setHomeVisible(boolean visible) {
    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    ActionBar bar = host.delegate.getSupportActionBar();
    if (bar != null) {
      // Shows or hides the whole bar, not only the home icon.
      if (visible) {
        bar.show();
      } else {
        bar.hide();
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setOverflowVisible(boolean visible) {
    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    ActionBar bar = host.delegate.getSupportActionBar();
    if (bar != null) {
      bar.setOverflowVisible(visible);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void showSearchBar() {
    // A search controller that is present but inactive stops here; a null controller does not.
    if (searchControllerProvider.get() != null && !searchControllerProvider.get().isActive()) {
      return;
    }
    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    ActionBar bar = host.delegate.getSupportActionBar();
    if (bar != null) {
      boolean upNavigable = false;
      // Up navigation stays off unless the activity implements UpNavigationCheck and reports that
      // it is up-navigable.
      if (activity instanceof UpNavigationCheck) {
        upNavigable = ((UpNavigationCheck) activity).isUpNavigable();
      }
      // A DiscussionToolbar host takes the up state on its filter view instead of the bar's
      // home-as-up flag.
      if (this.host instanceof DiscussionToolbar) {
        ((DiscussionToolbar) this.host).getFilterView().setNavigationUp(upNavigable);
      } else {
        bar.setDisplayHomeAsUpEnabled(upNavigable);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void hideSearchBar() {
    // Inflates the empty layout with no parent and installs it as the bar's custom view, with -1
    // for both width and height.
    LayoutInflater li = activity.getLayoutInflater();
    View view = li.inflate(R.layout.empty, null, false);
    ActionBar.LayoutParams parms = new ActionBar.LayoutParams(-1, -1);
    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    host.delegate.getSupportActionBar().setCustomView(view, parms);
  }

  @Override
  public final View getContentView() {
    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    // Reads back the bar's current custom view, such as the empty layout that hideSearchBar
    // installs.
    return host.delegate.getSupportActionBar().getCustomView();
  }

  @Override
  public final CharSequence getSubtitle() {
    AppCompatHost host = this.host;
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, ((Activity) host).getWindow(), host);
    }
    ActionBar bar = host.delegate.getSupportActionBar();
    return bar != null ? bar.getSubtitle() : null;
  }

  @Override
  public final int getDisplayOptions() {
    // Reads back the color that setTitleResource stored: the drawer's status bar background color
    // when it is a ColorDrawable, otherwise -1 (no drawer, or another drawable type).
    DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.doc_list_drawer_layout);
    if (drawerLayout != null) {
      Drawable statusBarBackground = drawerLayout.getStatusBarBackgroundDrawable();
      if (statusBarBackground instanceof ColorDrawable) {
        return ((ColorDrawable) statusBarBackground).getColor();
      }
    }
    return -1;
  }
}
