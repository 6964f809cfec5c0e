package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;
import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

/**
 * The doc-list load of one screen: for the navigation element last recorded it runs a
 * {@link DocListCursorLoader} on the loader manager it was attached to, shows the resulting cursor
 * spec in the attached list view and keeps it as {@link #currentState}. Lasting listeners hear of
 * every new spec; pending listeners wait for the next one (or take the current one at once, as their
 * callers check first) and are then dropped.
 */
public class SyncStateRecorder implements SortSelectionSheetPresenter.SortSelectionListener {

  /** Hears of a loaded cursor spec. */
  public interface Listener {
    void onStateChanged(DocListCursorSpec spec);
  }

  private static final int LOADER_ID = 0;

  /**
   * Told of every spec loaded from now on for the element whose load each first hears of (the
   * element a view mode was switched to); dropped once another element is loaded.
   */
  public final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

  /** The element each lasting listener hears of. */
  private final java.util.Map<Listener, NavigationPathElement> listenerElements =
      new java.util.IdentityHashMap<Listener, NavigationPathElement>();

  /** Told of the next spec loaded, once. */
  public final List<Listener> pendingListeners = new ArrayList<Listener>();

  /** The last spec loaded for the current element; null until one is. */
  public DocListCursorSpec currentState;

  /** The spec shown when the load was released, until a new spec replaces it. */
  private DocListCursorSpec releasedState;

  /** The team-drive list of the screen, when it has one. */
  public TeamDriveListModeManager teamDriveModeManager;

  /** The sort the loads use; null lets each load take the stored one. */
  public SortKindGroup sortOption;

  /** The arrangement the loads use; null lets each load take the stored one. */
  public ArrangementMode arrangementMode;

  private final DocListCursorLoader.LoaderParams params;
  private final Provider<AccountId> accountProvider;
  private final SyncAccountTracker syncTracker;
  /** The screen's event bus, on which each loaded spec is posted (the carousel follows it). */
  private final ContextEventBus bus;

  /** Told when an account's sync starts or stops: a requested sync that has ended is loaded. */
  private final ContentObserver syncStatusObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
    @Override
    public void onChange(boolean selfChange) {
      boolean syncing = syncTracker.isSyncing(accountProvider.get());
      boolean ended = SyncStateRecorder.this.syncing && !syncing;
      SyncStateRecorder.this.syncing = syncing;
      if (ended && started && element != null) {
        load();
      }
    }
  };

  /**
   * Told when the entries change (a sync's end, a change made on the device: both tell the
   * storage URI's "notify"): the element is loaded again.
   */
  private final ContentObserver entriesObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
    @Override
    public void onChange(boolean selfChange) {
      if (started && element != null) {
        load();
      }
    }
  };

  private View view;
  private LoaderManager loaderManager;
  private boolean started;
  private boolean syncing;
  /** The element to load (the last one recorded) and the one whose load ran last. */
  private NavigationPathElement element;
  private NavigationPathElement loadedElement;

  @Inject
  public SyncStateRecorder(DocListCursorLoader.LoaderParams params,
      Provider<AccountId> accountProvider, SyncAccountTracker syncTracker, ContextEventBus bus) {
    this.bus = bus;
    this.params = params;
    this.accountProvider = accountProvider;
    this.syncTracker = syncTracker;
  }

  /** The list view that shows the loads, and the loader manager they run on. */
  public void attach(View view, LoaderManager loaderManager) {
    this.view = view;
    this.loaderManager = loaderManager;
  }

  /** Loads run from now on; a recorded element is loaded now. */
  public void start() {
    started = true;
    params.context.getContentResolver().registerContentObserver(
        DocListProvider.ContentUri.SYNC_STATUS.getUri(), false, syncStatusObserver);
    params.context.getContentResolver().registerContentObserver(
        Uri.withAppendedPath(DocListProvider.ContentUri.STORAGE.getUri(), "notify"), false,
        entriesObserver);
    // A list that starts again (back from another screen) shows the entries as they are now.
    if (element != null) {
      load();
    }
  }

  /** No loads start until {@link #start()}. */
  public void stop() {
    started = false;
    params.context.getContentResolver().unregisterContentObserver(syncStatusObserver);
    params.context.getContentResolver().unregisterContentObserver(entriesObserver);
  }

  /** Drops the load and the state kept for it. */
  public void release() {
    stop();
    if (loaderManager != null) {
      loaderManager.destroyLoader(LOADER_ID);
    }
    loadedElement = null;
    // The stopped list still shows the spec's cursors: the next spec shown closes them.
    if (currentState != null) {
      releasedState = currentState;
    }
    currentState = null;
  }

  /**
   * Records the element the screen shows now and loads it when it is new; with {@code sync} a
   * sync of it was requested, and it is loaded again now and once more when the sync ends.
   */
  public void record(boolean sync, NavigationPathElement element) {
    if (element == null) {
      return;
    }
    boolean changed = !element.equals(this.element);
    this.element = element;
    if (sync) {
      syncing = true;
    }
    if (started && (changed || sync)) {
      load();
    }
  }

  /** Sets the sort of the loads; with {@code reload} the element is loaded again with it. */
  public void setSortOption(SortKindGroup sortOption, boolean reload) {
    this.sortOption = sortOption;
    if (reload && started && element != null) {
      load();
    }
  }

  /**
   * A sort picked in the sort sheet: kept for the element's view (the account's preferences,
   * where each load reads it) and the element is loaded again with it.
   */
  @Override
  public void onSortSelected(SortKindGroup sortKindGroup) {
    keepSort("sorting-", sortKindGroup.sortKind.name());
    setSortOption(null, true);
  }

  /** The sort's direction flipped (the header's sort arrow): kept, and the element loaded again. */
  @Override
  public void onSortCancelled() {
    if (currentState != null && element != null) {
      keepSort("order-", SortDirection.ASCENDING.equals(currentState.sortOrder.direction)
          ? SortDirection.DESCENDING.name() : SortDirection.ASCENDING.name());
      setSortOption(null, true);
    }
  }

  /** Stores a sort preference of the element's view (SortOrderResolver.getSortOrder reads it). */
  private void keepSort(String prefix, String value) {
    SortOrderResolver resolver = params.catalog;
    AccountPreferences preferences = resolver.preferenceStore.getPreferences(accountProvider.get());
    preferences.putString(prefix + resolver.resolveSortSpec(element.criterionSet).name, value);
    resolver.preferenceStore.savePreferences(preferences);
  }

  /** Sets the arrangement of the loads; with {@code reload} the element is loaded again in it. */
  public void setArrangementMode(ArrangementMode arrangementMode, boolean reload) {
    this.arrangementMode = arrangementMode;
    if (reload && started && element != null) {
      load();
    }
  }

  /**
   * A sync of the element ended: what it brought is loaded. So is the element after the shown
   * spec's sync-more brought everything (the next load's continue tells the list it has ended),
   * and when the shown spec came while another sync-more of the element ran (SyncMoreController
   * kept that one, whose end the shown spec never hears of), whether or not the account's sync
   * ended first.
   */
  public void setSyncing(boolean syncing) {
    boolean ended = this.syncing && !syncing;
    this.syncing = syncing;
    CachingSyncMore shown = currentState == null ? null : currentState.getSyncMore();
    boolean unheard = !syncing && shown != null && (!shown.started
        || SyncMoreFinishState.FINISHED_WITH_SUCCESS.equals(shown.finishState));
    if ((ended || unheard) && started && element != null) {
      load();
    }
  }

  private void load() {
    if (loaderManager == null) {
      return;
    }
    final NavigationPathElement target = element;
    final DocListCursorSpec previous = target.equals(loadedElement) ? currentState : null;
    loadedElement = target;
    loaderManager.destroyLoader(LOADER_ID);
    loaderManager.initLoader(LOADER_ID, null, new LoaderManager.LoaderCallbacks<Object>() {
      @Override
      public Loader2<Object> onCreateLoader(Bundle bundle) {
        return new DocListCursorLoader(params.context, params.catalog, params.arrangementCache,
            params.sortStore, params.entrySpecRepository, params.searchLoader, params.accountStore,
            params.resourceStore, target,
            sortOption == null ? null : new SortSelection(sortOption, sortOption.sortKind.direction),
            accountProvider.get(), arrangementMode, params.docListState,
            // Each load opens a cursor of its own: the shown spec's cursor stays open, since the list
            // reads it while this load runs (and keeps its rows when the new spec is empty).
            params.cursorFactory, params.resultProvider.get(), params.entryFilter, null, null);
      }

      @Override
      public void onLoadFinished(Loader2<Object> loader, Object data) {
        if (target.equals(element)) {
          onLoaded((DocListCursorSpec) data, previous != null, target);
        }
      }

      @Override
      public void onLoaderReset() {
      }
    });
  }

  private void onLoaded(final DocListCursorSpec spec, boolean sameElement,
      NavigationPathElement target) {
    if (spec == null) {
      return;
    }
    DocListCursorSpec replaced = currentState != null ? currentState : releasedState;
    releasedState = null;
    currentState = spec;
    // The spec's cursors tell when their rows are no longer current (a team drive saved, a
    // content-changed event): the element shown is loaded again.
    spec.addListener(new ListenableEntryCursor.DoneListener() {
      @Override
      public void onDone() {
        if (started && currentState == spec && element != null) {
          load();
        }
      }
    });
    if (view instanceof DocListViewController) {
      DocListViewController list = (DocListViewController) view;
      // The list shows the spec's account in the arrangement it was loaded for.
      list.setAccount(spec.accountInfo);
      list.setArrangementMode(spec.arrangementMode);
      if (sameElement) {
        list.updateState(spec);
      } else {
        list.setState(spec);
      }
    }
    for (Listener listener : listeners) {
      NavigationPathElement heard = listenerElements.get(listener);
      if (heard == null) {
        listenerElements.put(listener, target);
      } else if (!heard.equals(target)) {
        listeners.remove(listener);
        listenerElements.remove(listener);
        continue;
      }
      listener.onStateChanged(spec);
    }
    bus.post(spec);
    // The list shows the new cursors now: those of the spec they replaced are closed (not while
    // the list could still read them, as a load in the background would).
    if (replaced != null && replaced.compositeListener != null
        && replaced.compositeListener != spec.compositeListener) {
      replaced.compositeListener.close();
    }
    List<Listener> waiting = new ArrayList<Listener>(pendingListeners);
    pendingListeners.clear();
    for (Listener listener : waiting) {
      listener.onStateChanged(spec);
    }
  }
}
