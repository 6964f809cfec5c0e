/*
 * Decides whether the carousel shows and posts an event whenever that decision changes. Each
 * data-change event stores the current entry and recomputes visibility. Then, on My Drive or when
 * the entry is the selected collection, it submits a CountAtLeastTask, whose result a callback
 * writes into a shared per-resource cache. Visibility needs the enabled flag, a true cached
 * result, and either the My Drive filter or, if showWhenSelected is set, the selected entry.
 */
package unnamed;

import android.util.ArrayMap;

import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * A controller that determines the visibility of the carousel
 */

public final class CarouselVisibilityController {
  private ArrayMap<ResourceSpec, Boolean> resultCache;
  private ContextEventBus eventBus;
  /**
   * Holds the last announced visibility. It starts false, so nothing is posted until visibility
   * first becomes true.
   */
  private AtomicBoolean visibleFlag = new AtomicBoolean(false);
  private Provider<Boolean> enabled;
  private boolean showWhenSelected;
  public final NavigationPathHolder navigator;
  private RecentDocumentFinder taskRunner;
  private Integer requestIndex;
  private TeamDriveResult currentEntry;
  private boolean currentEntryLoaded;
  private AccountId accountId;

  @Inject
  CarouselVisibilityController(Provider<Boolean> enabled,
      Boolean showWhenSelected,
      NavigationPathHolder navigator,
      RecentDocumentFinder taskRunner,
      Integer requestIndex,
      AccountId accountId,
      ArrayMap<ResourceSpec, Boolean> resultCache,
      ContextEventBus eventBus) {
    this.enabled = enabled;
    this.showWhenSelected = showWhenSelected;
    this.navigator = navigator;
    this.taskRunner = taskRunner;
    this.requestIndex = requestIndex;
    this.accountId = accountId;
    this.resultCache = resultCache;
    this.eventBus = eventBus;
    eventBus.register(this);
  }

  private final boolean isResourceCached() {
    // A missing entry or id falls back to an empty id, the same key onDataChangeEvent uses for its
    // cache write, so reads and writes stay in step.
    String resourceId = currentEntry != null ? currentEntry.editor.resourceSpec.resourceId : null;
    ResourceSpec resourceSpec = new ResourceSpec(accountId, resourceId != null ? resourceId : "");
    // The map is locked for reads as well as writes because the callback may write to it from the
    // executor's thread.
    synchronized (resultCache) {
      Boolean result = this.resultCache.get(resourceSpec);
      return (result != null && result.booleanValue());
    }
  }

  public final boolean updateVisibility() {
    boolean shouldBeVisible = enabled.get().booleanValue() && isResourceCached();
    if (shouldBeVisible) {
      EntriesFilter currentNavigatorFilter = navigator.getCriterionSet() != null
          ? navigator.getCriterionSet().getEntriesFilter()
          : null;
      boolean isMyDrive = currentNavigatorFilter != null && EntriesFilterCategory.MY_DRIVE.equals(
          currentNavigatorFilter.getCategory());
      shouldBeVisible = (isMyDrive || (showWhenSelected && isCurrentEntrySelected()));
    }
    // An event is posted only on a change, so repeated calls with the same result send nothing.
    if (visibleFlag.get() != shouldBeVisible) {
      visibleFlag.set(shouldBeVisible);
      eventBus.post(new CarouselVisibilityChangedEvent());
    }
    return shouldBeVisible;
  }

  final boolean isCurrentEntrySelected() {
    EntrySpec currentNavigatorSelection = navigator.getCriterionSet() != null
        ? navigator.getCriterionSet().getChildrenOfCollection()
        : null;
    // Requires the loaded flag from the last event and an entry equal to the navigator's current
    // collection; a null navigator selection never matches.
    return this.currentEntryLoaded && currentEntry != null && currentEntry.editor.entrySpec.equals(currentNavigatorSelection);
  }

  @Subscribe
  public final void onDataChangeEvent(DocumentInfo event) {
    this.currentEntry = event.getTeamDrive();
    this.currentEntryLoaded = event.isLocal();
    // Visibility is recomputed before the task is submitted, so this call still sees the
    // previously cached result for the entry.
    updateVisibility();
    String entryResourceId = this.currentEntry != null ? this.currentEntry.editor.resourceSpec.resourceId : null;
    EntriesFilter currentNavigatorFilter = navigator.getCriterionSet() != null
        ? navigator.getCriterionSet().getEntriesFilter()
        : null;
    boolean isMyDrive = currentNavigatorFilter != null && EntriesFilterCategory.MY_DRIVE.equals(
        currentNavigatorFilter.getCategory());
    if (isMyDrive || (isCurrentEntrySelected())) {
      RecentDocumentFinder taskRunner = this.taskRunner;
      int requestIndex = this.requestIndex.intValue();
      ArrayMap<ResourceSpec, Boolean> resultCacheRef = this.resultCache;
      ResourceSpec resourceSpec = new ResourceSpec(accountId, entryResourceId != null ? entryResourceId : "");
      CacheWriteCallback callback = new CacheWriteCallback(resultCacheRef, resourceSpec);
      // Unlike updateVisibility, this check ignores showWhenSelected; CacheWriteCallback stores
      // the task's result under this entry's key.
      taskRunner.executor.submit(new CountAtLeastTask(taskRunner, entryResourceId, requestIndex, callback));
    }
  }

  @Subscribe
  public final void onRemoveAllSubscribers(ContextEventBus.ClearEvent event) {
    // Unregisters on a clear event so this controller stops receiving events.
    this.eventBus.unregister(this);
  }

  final static class CacheWriteCallback implements FunctionalInterfaces.Consumer {
    private ArrayMap<ResourceSpec, Boolean> cache;
    private ResourceSpec resourceSpec;
    public CacheWriteCallback(ArrayMap<ResourceSpec, Boolean> arrayMap, ResourceSpec resourceSpec) {
      this.cache = arrayMap;
      this.resourceSpec = resourceSpec;
    }

    @Override
    public final void accept(Object obj) {
      Boolean bool = (Boolean)obj;
      synchronized (this.cache) {
        this.cache.put(this.resourceSpec, bool);
      }
    }
  }


}
