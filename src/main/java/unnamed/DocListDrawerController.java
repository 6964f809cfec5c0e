/*
 * Manages the doc list's navigation drawer and the toolbar icon that opens it. The constructor
 * wires the toggle, shadows and a NavDrawerListener. The navigation view itself is built once, by
 * initNavigation, on the first open or when the message queue goes idle; until then a selection
 * callback passed to setAccounts is parked in fields. Open state is read from slideOffset against
 * a 0.99 threshold. In the two Docs packages the toggle icon becomes a NavigationIconDrawable
 * whose progress follows the up state. Theme changes from the event bus animate its tint while
 * subscribed between onStartDrawer and onStopDrawer.
 */
package unnamed;

import android.accounts.Account;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.libraries.docs.navigation.NavigationView;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class DocListDrawerController implements CommentToolbar {

  public final DocListActivity activity;
  public final BaseDrawerToggle drawerToggle;
  public final DrawerLayout drawerLayout;
  public final View navigationContainer;
  /**
   * Drawer openness in the range 0 to 1; isDrawerOpen and openDrawer treat any value above 0.99 as
   * fully open, and updateOpenState snaps it to exactly 0 or 1.
   */
  public float slideOffset;
  /**
   * Set by recordStartTime and passed to refreshItems whenever the already built navigation list
   * is refreshed.
   */
  public AccountId currentAccount;
  private Toolbar toolbar;
  public final SearchTextListener searchTextListener;
  /**
   * Accounts given to setAccounts before the navigation view exists; initNavigation clears this
   * and uses its non-null state as the signal to install pendingCallback.
   */
  private Account[] pendingAccounts;
  private AccountSelectionView.AccountSelectionListener pendingCallback;
  /**
   * Created only in the two Docs packages, so every use is guarded by a null check.
   */
  private NavigationIconDrawable navigationIcon;
  public final SearchController.DrawableTintHelper themeColorListener;
  public final FragmentTransactionSafeWatcher docListProvider;
  private ContextEventBus lifecycleListener;
  private SyncSession syncSession;
  /**
   * Flips to true once, at the end of initNavigation, and is never reset; it decides between
   * building the view and refreshing its items.
   */
  public boolean navigationInitialized = false;

  public DocListDrawerController(
      DocListActivity activity, 
      Lazy<TutorialLauncher> tutorialLauncherProvider,
      Toolbar toolbar, 
      Callback callback, 
      View viewTreeRoot, 
      SearchController.DrawableTintHelper themeColorListener, 
      SyncSession syncSession, 
      FragmentTransactionSafeWatcher docListProvider, 
      SearchTextListener searchTextListener,
      ContextEventBus lifecycleListener) {
    this.searchTextListener = searchTextListener;
    // callback, themeColorListener, searchTextListener and lifecycleListener are stored without a
    // null check, unlike the arguments checked here.
    if (activity == null) {
      throw new NullPointerException();
    }
    this.activity = activity;
    if (tutorialLauncherProvider == null) {
      throw new NullPointerException();
    }
    if (toolbar == null) {
      throw new NullPointerException();
    }
    this.toolbar = toolbar;
    if (viewTreeRoot == null) {
      throw new NullPointerException();
    }
    if (syncSession == null) {
      throw new NullPointerException();
    }
    this.syncSession = syncSession;

    if (docListProvider == null) {
      throw new NullPointerException();
    }
    this.docListProvider = docListProvider;

    this.lifecycleListener = lifecycleListener;
    this.themeColorListener = themeColorListener;
    drawerLayout = (DrawerLayout) viewTreeRoot.findViewById(2131690438);
    drawerLayout.setDrawerShadow(2130837781, 3);
    drawerLayout.setDrawerShadow(2130837780, 5);
    navigationContainer = viewTreeRoot.findViewById(2131690444);
    BaseDrawerToggle drawerToggle2 = new DocsDrawerToggle(activity, drawerLayout, toolbar);
    drawerToggle = drawerToggle2;
    drawerToggle.setDrawerIndicatorEnabled(true);

    // The home-as-up drawable is loaded through the resources of the toggle's container view.
    BaseDrawerToggle encapsulatedIconDrawerToggle = this.drawerToggle;
    encapsulatedIconDrawerToggle.setHomeAsUpIndicator(
            ((ViewGroup) encapsulatedIconDrawerToggle.container).getResources().getDrawable(2130837793));

    // In Docs packages the built-in drawer indicator is replaced by NavigationIconDrawable and
    // switched off, so the icon's look is driven by its progress from setNavigationUp(true)
    // instead.
    if (isDocsPackage()) {
      NavigationIconDrawable navigationIcon2 = new NavigationIconDrawable(activity);
      this.navigationIcon = navigationIcon2;
      drawerToggle.setDrawerArrowDrawable(this.navigationIcon);
      drawerToggle.setDrawerIndicatorEnabled(false);
      setNavigationUp(true);
    }
    toolbar.setTitleTextColor(((ContextThemeWrapper) activity).getResources().getColor(2131493068));
    drawerLayout.requestLayout();
    NavDrawerListener navDrawerListener = new NavDrawerListener(this, 
                    themeColorListener, callback, tutorialLauncherProvider, activity);
    drawerLayout.setDrawerListener(navDrawerListener);
    // If the drawer is already open when the controller is built, the navigation list must exist
    // at once: it is refreshed if built, otherwise built now.
    if (drawerLayout.isDrawerOpen(navigationContainer)) {
      if (this.navigationInitialized) {
        SearchTextListener searchTextListener2 = this.searchTextListener;
        searchTextListener2.searchState.refreshItems(this.currentAccount);
      } else {
        initNavigation();
      }
    }
  }

  /**
   * Compares the application's package name with two fixed names; the icon swap, click handling
   * and theme animation only apply when this is true.
   */
  private final boolean isDocsPackage() {
    return "com.google.android.apps.docs".equals(
                    ((Activity) activity).getApplicationContext().getPackageName()) 
            || "com.google.android.apps.docs.drive.tophat".equals(
                    ((Activity) activity).getApplicationContext().getPackageName());
  }

  @Override
  public final void syncDrawerToggle() {
    BaseDrawerToggle drawerToggle2 = drawerToggle;
    // With the drawer indicator off, the theme's up indicator is fetched again before syncState,
    // so the toggle shows the current themed arrow.
    if (!drawerToggle2.indicatorEnabled) {
      drawerToggle2.drawerIndicator = drawerToggle2.delegate.getThemeUpIndicator();
    }
    drawerToggle2.syncState();
  }

  @Override
  public final void recordStartTime(Button switchAccountButton, AccountId accountId) {
    // Stores the clock reading as a decimal string under "startTimeLogKey" in the given account's
    // preferences and saves them; the button argument is not read.
    SyncSession syncSession2 = syncSession;
    long now = syncSession2.clock.read();
    AccountHolder syncResultStore1 = syncSession2.store;
    AccountPreferences accountPreferences = syncResultStore1.account.getPreferences(accountId);
    accountPreferences.putString("startTimeLogKey", Long.toString(now));
    syncResultStore1.account.savePreferences(accountPreferences);
    currentAccount = accountId;
  }

  final void tintNavigationIcons(ActionBar actionBar, Integer color) {
    // Navigation mode 16 walks every child of the custom view and tints its text and spinner
    // image. Otherwise only the title is recoloured.
    if (actionBar.getNavigationMode() == 16) {
      ViewGroup adapterView = 
              (ViewGroup) actionBar.getCustomView().findViewById(2131690288);
      if (adapterView != null) {
        for (int i = 0; i < adapterView.getChildCount(); i++) {
          View view = adapterView.getChildAt(i);
          TextView homeTextView = 
                  (TextView) view.findViewById(2131690289);
          homeTextView.setTextColor(color);
          ImageView spinnerImage = 
                  (ImageView) view.findViewById(2131690290);
          spinnerImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
      }
    } else {
      ActionBarView actionBarView = activity.actionBarView;
      CharSequence charSequence = actionBar.getTitle();
      if (charSequence != null) {
        SpannableString spannableText = new SpannableString(charSequence);
        // The span covers the whole title. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        spannableText.setSpan(new ForegroundColorSpan(color), 0, 
                        spannableText.length(), 18);
        actionBarView.setTitle(spannableText);
      }
    }
    // Runs for both navigation modes, so the drawer icon always takes the same color as the text;
    // invalidateSelf makes the new filter show without a layout pass.
    if (this.navigationIcon != null) {
      Drawable navigationIconDrawable = this.navigationIcon;
      navigationIconDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      navigationIconDrawable.invalidateSelf();
    }
  }

  @Override
  public final void setNavigationUp(boolean up) {
    Object[] objArr = new Object[2];
    objArr[0] = up;
    objArr[1] = isDocsPackage();
    // Outside Docs packages the flag maps straight to the drawer indicator. Inside them, up means
    // progress 0 and not-up means progress 1, each with its own content description, and a fresh
    // NavigationClickListener replaces the toggle's click handling on every call.
    if (!isDocsPackage()) {
      drawerToggle.setDrawerIndicatorEnabled(up);
    } else {
      if (up) {
        if (this.navigationIcon != null) {
          this.navigationIcon.setProgress(0);
        }
        this.toolbar.setNavigationContentDescription(2131886629);
      } else {
        if (this.navigationIcon != null) {
          this.navigationIcon.setProgress(1);
        }
        this.toolbar.setNavigationContentDescription(2131886135);
      }
      drawerToggle.navigationClickListener = new NavigationClickListener(this);
    }
  }

  @Override
  public final void setAccounts(Account[] accounts, AccountSelectionView.AccountSelectionListener callback) {
    // After initialization only the callback is applied and the accounts array is not kept; before
    // it, both wait for initNavigation.
    if (navigationInitialized) {
      this.searchTextListener.callback = callback;
    } else {
      pendingAccounts = accounts;
      this.pendingCallback = callback;
    }
  }

  @Override
  public final void deferNavigationInit() {
    // IdleDrawerHandler is added to the calling thread's message queue so its work runs when that
    // queue is idle; once navigation is built nothing is queued.
    if (!navigationInitialized) {
      Looper.myQueue().addIdleHandler(new IdleDrawerHandler(this));
    }
  }

  @Override
  public final void openDrawer() {
    if (navigationInitialized) {
      SearchTextListener searchTextListener2 = this.searchTextListener;
      searchTextListener2.searchState.refreshItems(this.currentAccount);
    } else {
      initNavigation();
    }
    boolean drawerIsCompletelyOpen = this.slideOffset > 0.99F;
    (new Object[1])[0] = drawerIsCompletelyOpen;
    if (drawerIsCompletelyOpen) {
      drawerLayout.closeDrawer(this.navigationContainer);
    } else {
      drawerLayout.openDrawer(this.navigationContainer);
      this.navigationContainer.requestFocus();
    }
  }

  @Override
  public final void closeDrawer() {
    drawerLayout.closeDrawer(this.navigationContainer);
  }


  @Override
  public final void lockDrawerClosed() {
    DrawerLayout drawerLayout2 = drawerLayout;
    View drawerView = this.navigationContainer;
    int lockMode = 1;
    View drawerView2 = drawerView;
    drawerLayout2.setDrawerLockMode(lockMode, drawerView2);
    setNavigationUp(false);
    if (this.navigationIcon != null) {
      Drawable navigationIconDrawable = this.navigationIcon;
      navigationIconDrawable.setColorFilter(
          ((ContextThemeWrapper) activity).getResources().getColor(2131493081), 
          PorterDuff.Mode.SRC_ATOP);
    }
    this.toolbar.setNavigationContentDescription(2131886134);
  }


  @Override
  public final void unlockDrawer() {
    DrawerLayout drawerLayout2 = drawerLayout;
    View drawerView = this.navigationContainer;
    int lockMode = 0;
    View drawerView2 = drawerView;
    drawerLayout2.setDrawerLockMode(lockMode, drawerView2);
    setNavigationUp(true);
  }

  @Override
  public final void syncToggleState() {
    drawerToggle.syncState();
  }

  @Override
  public final boolean isDrawerOpen() {
    return slideOffset > 0.99F;
  }

  /**
   * Runs its body at most once. It builds the items for the current account and wraps the list,
   * using indexed access for RandomAccess lists and sequential access otherwise. It then puts a
   * linear RecyclerView in the NavigationView and backs it with a CardAdapter.
   */
  final void initNavigation() {
    if (!this.navigationInitialized) {
      ViewGroup navigationContainer2 = 
              (ViewGroup) ((AppCompatHost) this.activity).findViewById(2131690444);
      AccountId accountProvider1 = this.searchTextListener.accountProvider.get();
      String account = accountProvider1.name;

      NavigationView navigationView = (NavigationView) navigationContainer2;
      AccountSwitcherContract.AccountSwitcherView searchComponent = this.searchTextListener.searchComponent;
      String account2 = account;
      NavigationItemsBuilder navigationItemsBuilder = this.searchTextListener.searchState;
      navigationItemsBuilder.items = navigationItemsBuilder.buildItems(accountProvider1);
      List list = navigationItemsBuilder.items;
      ListWrappers.Sequential sequential;
      if (list instanceof RandomAccess) {
        sequential = new ListWrappers.Indexed<>(list);
      } else {
        sequential = new ListWrappers.Sequential<>(list);
      }
      RecyclerView navigationRecyclerView = 
              new RecyclerView(((FrameLayout) navigationView).getContext());
      navigationView.recyclerView = navigationRecyclerView;
      RecyclerView recyclerView = navigationView.recyclerView;
      LinearLayoutManager linearLayoutManager =
              new LinearLayoutManager(((FrameLayout) navigationView).getContext());
      recyclerView.setLayoutManager(linearLayoutManager);
      ((FrameLayout) navigationView).addView(navigationView.recyclerView);
      CardAdapter presenter = new CardAdapter(sequential);
      navigationView.presenter = presenter;
      NavigationView.AdapterWrapper adapterWrapper = 
              new NavigationView.AdapterWrapper(navigationView.presenter);
      navigationView.adapterWrapper = adapterWrapper;
      // With an account switcher, the switcher's adapter wraps the CardAdapter and becomes the
      // RecyclerView's adapter, and the switcher is started. Without one, no adapter is set on the
      // RecyclerView here.
      if (searchComponent != null) {
        navigationView.itemListener = searchComponent;
        AccountSwitcherContract.AccountSwitcherView accountSwitcherView = 
                searchComponent;
        LayoutInflater inflater = 
                LayoutInflater.from(((FrameLayout) navigationView).getContext());
        String account3 = account2;
        RecyclerView recyclerView2 = navigationView.recyclerView;
        JoinedOnSelected accountFooterCallback = new JoinedOnSelected(navigationView);
        AccountSwitcherContract.AccountSwitcherBaseAdapter createView = 
                accountSwitcherView.createView(inflater, account3, recyclerView2, 
                                accountFooterCallback);
        createView.setInnerAdapter(navigationView.presenter);
        navigationView.recyclerView.setAdapter(createView);
        accountSwitcherView.onStart();
      }
      // From Lollipop on, the foreground drawable comes from navigationView.itemListener, which
      // this method only assigns inside the switcher branch above.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Drawable statusBarColorDrawable = 
                navigationView.itemListener.createInsetsDrawable(navigationView);
        navigationView.setForegroundGravity(55);
        ((FrameLayout) navigationView).setForeground(statusBarColorDrawable);
      }
      navigationView.setDrawer(navigationView);
      SearchTextListener listener = 
              this.searchTextListener;
      navigationView.setNavigationViewListener(listener);
      ((FrameLayout) navigationView).setPadding(0, 0, 0, 0);

      // Gives the item builder the adapter wrapper, so later refreshItems calls can notify the
      // displayed list.
      navigationItemsBuilder.adapterNotifier = navigationView.adapterWrapper;
      SearchTextListener searchTextListener2 = this.searchTextListener;
      SearchTextListener searchTextListener3 = searchTextListener2;
      searchTextListener3.searchService.addListener(searchTextListener3.searchComponent);
      // The flag is set before the parked callback is applied. Because the pending fields are
      // cleared here, a later setAccounts goes straight to searchTextListener.
      navigationInitialized = true;
      if (this.pendingAccounts != null) {
        this.searchTextListener.callback = pendingCallback;
        this.pendingAccounts = null;
        this.pendingCallback = null;
      }
    }
  }

  @Override
  public final void onStartDrawer() {
    // The bus subscription (theme changes) is taken on start and dropped on stop.
    lifecycleListener.register(this);
  }

  @Override
  public final void onStopDrawer() {
    lifecycleListener.unregister(this);
  }

  @Override
  public final void updateOpenState() {
    float newSlideOffset = 0.0f;
    if (DrawerLayout.isDrawerViewOpen(navigationContainer)) {
      newSlideOffset = 1.0f;
    }
    slideOffset = newSlideOffset;
    activity.actionBarView.setHomeButtonPadded(false);
  }

  @Subscribe
  public final void onThemeChangeNotification(ThemePair themePair) {
    if (isDocsPackage()) {
      AnimatorSet animationSet = new AnimatorSet();
      Collection animateToArray = new ArrayList();
      int previousTheme = themePair.first.getTextColor();
      int theme = themePair.second.getTextColor();
      if (previousTheme != theme) {
        Object evaluator = new ArgbEvaluator();
        ValueAnimator animateTo = ValueAnimator.ofObject((ArgbEvaluator) evaluator, previousTheme, theme);
        IconTintUpdateListener updateListener =
            new IconTintUpdateListener(this);
        animateTo.addUpdateListener(updateListener);
        animateToArray.add(animateTo);
      } else {
        DocListActivity docListActivity = this.activity;
        // The AppCompat delegate is created on demand, because the support action bar is read
        // through it.
        if (((AppCompatHost) docListActivity).delegate == null) {
          ((AppCompatHost) docListActivity).delegate = 
                  AppCompatDelegate.create(activity, ((Activity) activity).getWindow(), activity);
        }
        ActionBar actionBar = ((AppCompatHost) activity).delegate.getSupportActionBar();
        if (actionBar != null) {
          tintNavigationIcons(actionBar, theme);
        }
      }
      int previousTint = themePair.first.getIconColor();
      int colorTint = themePair.second.getIconColor();
      if (previousTint != colorTint) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        ValueAnimator animateTo = ValueAnimator.ofObject(evaluator, previousTint, colorTint);

        animateTo.addUpdateListener(new ThemeColorUpdateListener(this));
        animateToArray.add(animateTo);
      } else {
        int colorTint2 = colorTint;
        themeColorListener.setTintColor(colorTint2);
      }
      // When both colors are unchanged the list is empty and nothing is started; otherwise all
      // animators run together for 300 ms with no delay.
      if (!animateToArray.isEmpty()) {
        int duration = 300;
        animationSet.setDuration(duration);
        animationSet.setStartDelay(0);
        animationSet.playTogether(animateToArray);
        animationSet.start();
      }
    }
  }

  /**
   * Implemented by the caller and handed to NavDrawerListener in the constructor.
   */
  public static interface Callback {

    public abstract void onInitialized();
  }
}
