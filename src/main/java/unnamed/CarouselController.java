package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;

import javax.inject.Inject;

/**
 * Presenter for the Carousel card, handling data refreshing and UI visibility.
 */
public final class CarouselController
    implements LifecycleListener.CreateListener, LifecycleListener.ResumeListener {
  /** The account the carousel is shown for. */
  public final AccountId accountId;

  /** an account-specific datasource provider for the carousel. */
  public final QuickAccessFetcher infoLoaderFactory;

  /** The loader for the carousel's predictions. */
  public final CarouselInfoLoader loader;

  /** the current folder id to look for more data from, can be changed. */
  public String currentFolderId;

  /** Whether the carousel is enabled. */
  private Provider<Boolean> enabledProvider;

  /** Refresh timer. */
  private Provider<NonBlockingTokenSource> tokenSourceProvider;

  /** Source of navigation path refreshes. */
  private NavigationPathHolder navigationPathHolder;

  /** The bus for this object to monitor. */
  private ContextEventBus bus;

  /** Helper for determining when to display the carousel. */
  private CarouselVisibilityController visibilityController;

  /** Whether the current location is My Drive. */
  private boolean isMyDrive = false;

  private NavigationPathListener refreshListener = new CarouselRefreshListener(this);

  @Inject
  public CarouselController(
      AccountId accountId,
      Provider<Boolean> flipperChecker,
      QuickAccessFetcher infoLoaderFactory,
      CarouselInfoLoader infoLoader,
      Provider<NonBlockingTokenSource> timerProvider,
      NavigationPathHolder pathHolder,
      ContextEventBus bus,
      CarouselVisibilityController criteriaProvider) {
    this.loader = infoLoader;
    this.accountId = accountId;
    this.enabledProvider = flipperChecker;
    this.infoLoaderFactory = infoLoaderFactory;
    this.tokenSourceProvider = timerProvider;
    this.navigationPathHolder = pathHolder;
    this.bus = bus;
    this.visibilityController = criteriaProvider;
  }

  /** On resume, reloads the predictions if enabled and the refresh timer allows it. */
  @Override
  public final void onResume() {
    // The token is only taken when enabled, so disabled resumes do not use up the refresh budget.
    if (enabledProvider.get() && tokenSourceProvider.get().tryAcquire()) {
      loader.load(currentFolderId);
    }
  }

  /**
   * Data loading hook. Stage a cache appropriate for the current account.
   */
  @Override
  public final void onCreate(Bundle bundle) {
    // A null bundle means a fresh creation rather than a restore, so only then is a fetch
    // prepared.
    if (bundle == null && isReady()) {
      // If the suggestions cache doesn't contain data for this scope,
      // and the current navigation is valid for predictions, create it.
      QuickAccessFetcher cache = infoLoaderFactory;
      AccountId account = accountId;
      String folder = currentFolderId;
      Object[] parameters = new Object[] { account };
      // A fetch future is stored only once per account and folder pair, so repeat creations reuse
      // the pending one.
      if (!cache.cache.hasCached(account, folder)) {
        cache.cache.putCached(account, folder, cache.createFetchFuture(account, folder));
      }
    }

    // The listeners are removed again in onBusDestroyed; the two must stay paired.
    navigationPathHolder.addListener(refreshListener);
    bus.register(this);
  }

  /**
   * Check if it's valid here to display predictions/make calls.
   */
  public final boolean isReady() {
    // Enabled, and either in My Drive or in a folder.
    return enabledProvider.get() && (isMyDrive || currentFolderId != null);
  }

  @Subscribe
  public final void onBusDestroyed(ContextEventBus.ClearEvent clear) {
    // Unregister from the path holder and the bus.
    navigationPathHolder.removeListener(refreshListener);
    bus.unregister(this);
  }

  /**
   * Reacts to data changes: when the folder or the My Drive state changed, stores the new state,
   * posts a {@link RefreshEvent} and reloads if predictions apply here.
   */
  @Subscribe
  public final void onDataChangeEvent(DocListCursorSpec navigator) {
    String folder;
    // With no team drive the folder is null, so a null currentFolderId stands for no team drive.
    if (navigator.getTeamDrive() == null) {
      folder = null;
    } else {
      folder = navigator.getTeamDrive().editor.resourceSpec.resourceId;
    }

    boolean changed;
    // When the folder is unchanged, only a change in the My Drive state counts as a change.
    if (TextUtils.equals(currentFolderId, folder)) {
      boolean wasMyDrive = isMyDrive;
      CarouselVisibilityController controller = visibilityController;
      EntriesFilter filter;
      if (controller.navigator.getCriterionSet() != null) {
        filter = controller.navigator.getCriterionSet().getEntriesFilter();
      } else {
        filter = null;
      }
      boolean inMyDrive =
          filter != null && EntriesFilterCategory.MY_DRIVE.equals(filter.getCategory());
      changed = wasMyDrive != inMyDrive;
    } else {
      changed = true;
    }

    if (changed) {
      CarouselVisibilityController controller = visibilityController;
      CriterionSet criteria = controller.navigator.getCriterionSet();
      EntriesFilter filter = null;
      if (criteria != null) {
        filter = controller.navigator.getCriterionSet().getEntriesFilter();
      }
      // The state is read again here because the first check only runs when the folder is
      // unchanged.
      isMyDrive = filter != null && EntriesFilterCategory.MY_DRIVE.equals(filter.getCategory());
      currentFolderId = folder;
      // The event is posted before reloading, so listeners reset their views before new data
      // arrives.
      bus.post(new RefreshEvent());

      // Since we've changed the dir, possibly set up refreshing if
      // it should work here.
      if (isReady()) {
        loader.load(currentFolderId);
      }
    }
  }
}
