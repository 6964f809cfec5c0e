package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.database.data.RecencyReason;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;
import unnamed.Optional;
import unnamed.ImmutableList;
import unnamed.Futures;
import unnamed.ListenableFuture;
import unnamed.MoreExecutors;
import unnamed.ThreadFactoryBuilder;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * An asynchronous loader for carousel data.
 *
 * Fetches prediction data from the server and item metadata from either the local store or an
 * authoritative source.
 */
public final class CarouselInfoLoader {

  /**
   * A single worker thread serializes local queries and entry resolution; with zero core threads
   * it exits after ten idle seconds, and extra tasks wait in the unbounded queue.
   */
  public final Executor executor =
      new ThreadPoolExecutor(
          0, /* minimum threads */
          1, /* maximum threads */
          10L, /* keep alive for */
          TimeUnit.SECONDS, /* keep alive unit */
          new LinkedBlockingQueue<Runnable>(),
          new ThreadFactoryBuilder().setNameFormat("CarouselInfoLoader-%d").build());
  public final CarouselData carouselData = new CarouselData();
  public final CacheSlot<List<CarouselItemEntry>> recentItemsSlot = new CacheSlot<>();
  public final CacheSlot<FetchResult> infoSlot = new CacheSlot<>();
  private CacheSlot<ImmutableList<RecentItem>> topItemsSlot = new CacheSlot<>();
  private List<CarouselItem> pinned = new ArrayList<>();
  private List<CarouselItem> recent = new ArrayList<>();
  /**
   * The sections list holds the same list objects as pinned and recent, so clearing and refilling
   * those lists in place is what sections sees; reassigning either field would detach it from
   * indexOfItem and ItemUpdateByIdTask.
   */
  public final List<List<CarouselItem>> sections =
      new ArrayList<>(ImmutableList.of(pinned, recent));
  public final AccountId accountId;
  public final EntryRepository<EntrySpec> entryRepository;
  public final RecentDocumentFinder recentDocumentFinder;
  private EntryExecutor entryExecutor;
  private QuickAccessFetcher quickAccessFetcher;
  public final PredictionStore predictionStore;
  private QuickAccessTracker trackerHolder;
  private int pinnedCount;
  public final int maxResults;
  private RecencyLabels recencyLabels;
  private int layoutMode;
  private boolean withFeatureCode;
  public final Queue<Runnable> pendingTasks = new LinkedBlockingQueue<>();
  public boolean scheduled = false;
  private Runnable drainTask = new QueueDrainTask(this);

  private CarouselVisibilityController visibilityController;

  @Inject
  public CarouselInfoLoader(
      QuickAccessFetcher quickAccessFetcher,
      AccountId accountId,
      EntryRepository<EntrySpec> entryRepository,
      RecentDocumentFinder recentDocumentFinder,
      AccountProvider removeEntryOperation,
      EntryExecutor entryExecutor,
      QuickAccessTracker trackerHolder,
      Integer pinnedCount,
      Integer maxResults,
      RecencyLabels recencyLabels,
      Integer layoutMode,
      Boolean withFeatureCode,
      CarouselVisibilityController visibilityController) {
    this.quickAccessFetcher = quickAccessFetcher;
    this.accountId = accountId;
    this.entryRepository = entryRepository;
    this.recentDocumentFinder = recentDocumentFinder;
    this.pinnedCount = pinnedCount;
    this.maxResults = maxResults;
    this.entryExecutor = entryExecutor;
    this.trackerHolder = trackerHolder;
    this.recencyLabels = recencyLabels;
    this.layoutMode = layoutMode;
    this.withFeatureCode = withFeatureCode;
    this.visibilityController = visibilityController;
    predictionStore = new PredictionStore(removeEntryOperation);
  }

  /**
   * Load the new set of carousel rows for the query.
   */
  public void load(final String query) {
    // Clear out old items, nulling them out such that they are displayed as placeholders until the
    // new query starts loading.
    int oldCount = 0;
    // Count the rows currently on screen before the sections are reset, so the row diff below
    // starts from what the data source actually holds.
    for (List<CarouselItem> section : sections) {
      oldCount += countVisible(section);
    }

    pinned.clear();
    for (int i = 0; i < pinnedCount; i++) {
      CarouselItem item = new CarouselItem();
      item.item = null;
      item.visible = true;
      pinned.add(item);
    }
    // If maxResults is below pinnedCount this is negative and the loop adds no recent
    // placeholders.
    int recentCount = maxResults - pinnedCount;
    recent.clear();
    for (int i = 0; i < recentCount; i++) {
      CarouselItem item = new CarouselItem();
      item.item = null;
      item.visible = true;
      recent.add(item);
    }
    ImmutableList.Builder<CarouselRow> builder = ImmutableList.builder();
    for (List<CarouselItem> section : sections) {
      builder.addAll(toCarouselRows(section));
    }
    ImmutableList<CarouselRow> oldRows = builder.build();
    int newCount = oldRows.size();
    // Rows and placeholders are diffed by count: extra new rows are inserted past the old end,
    // surplus old positions become placeholders, and the overlapping prefix is replaced. For
    // example, with 3 old rows and 5 new ones, rows 3 and 4 are inserted and rows 0 to 2 are
    // replaced.
    if (newCount > oldCount) {
      carouselData.insertRows(oldCount, oldRows.subList(oldCount, newCount));
    } else if (newCount < oldCount) {
      carouselData.removeRows(newCount, oldCount - newCount);
    }
    carouselData.replaceRows(0, oldRows.subList(0, Math.min(oldCount, newCount)));

    // Fetch the prediction data.
    QuickAccessRequest request = quickAccessFetcher.getPrediction(accountId, query);

    // Process the initial response to fetch pinned item metadata.
    topItemsSlot.valid = false;
    // Bumping the timestamp invalidates every callback from an earlier load; a result is only
    // stored when it carries the current timestamp while the slot is still invalid.
    long topItemsTimestamp = ++topItemsSlot.timestamp;
    addCallback(request.documents, new LoadSuccessCallback(this,
        topItemsTimestamp), new LoadErrorCallback(this, topItemsTimestamp));

    // Fetch recent documents from the local store.
    recentItemsSlot.valid = false;
    long recentItemsTimestamp = ++recentItemsSlot.timestamp;
    executor.execute(new QueryLoadTask(this, query, recentItemsTimestamp));

    // Process the item list response to fetch all other item metadata.
    infoSlot.valid = false;
    long infoTimestamp = ++infoSlot.timestamp;
    addCallback(request.items, new InfoLoadCallback(this,
        infoTimestamp), new InfoErrorCallback(this, infoTimestamp));
  }

  /**
   * Update a single row in place.
   */
  public boolean update(CarouselItem item) {
    // Only items with cached metadata are updated.
    boolean cached = item.item != null && predictionStore.loaderFor(item.item.getId()).valid;
    boolean update = false;

    if (cached) {
      // Extract direct metadata and compute visibility.
      EntriesFilter filter;
      if (visibilityController.navigator.getCriterionSet() != null) {
        filter = visibilityController.navigator.getCriterionSet().getEntriesFilter();
      } else {
        filter = null;
      }
      // Every filter other than My Drive, including having no navigation entry at all, counts as
      // notMyDrive for the visibility check.
      boolean notMyDrive =
          !(filter != null && EntriesFilterCategory.MY_DRIVE.equals(filter.getCategory()));
      DocumentMetadata chip;
      if (predictionStore.hasCachedResult(item, notMyDrive)) {
        CacheSlot<DocumentMetadata> slot = predictionStore.loaderFor(item.item.getId());
        if (!slot.valid) {
          throw new IllegalStateException();
        }
        chip = slot.value;
      } else {
        chip = null;
      }
      int index = indexOfItem(item);

      // Only update items that are already in the UI.
      if (index != -1) {
        // Visibility changes are mirrored in the data source: hiding a row puts a placeholder at
        // its index, and showing one inserts a fresh chip there. An item that stays hidden needs
        // no change.
        if (item.visible && (chip == null)) {
          // Metadata update that makes an item invisible.
          item.visible = false;
          carouselData.removeRows(index, 1);
        } else if (!item.visible && (chip != null)) {
          // Metadata update that makes an item visible.
          item.visible = true;
          carouselData.insertRows(index, ImmutableList.of(toChip(item)));
        } else if (item.visible) {
          // Metadata update with cache hit.
          carouselData.replaceRows(index, ImmutableList.of(toChip(item)));
        }
        update = true;
      }
    }

    return update;
  }

  /**
   * Publish the current result set directly to the data source.
   */
  void publish() {
    // Compute readiness.
    boolean ready =
        (topItemsSlot.valid && infoSlot.valid && (infoSlot.value != null
            || recentItemsSlot.valid));

    // Publish the data if all information has been loaded.
    if (ready) {
      // Fetch all of the current data.
      int oldRecentCount = countVisible(recent);

      // Create a new recent item list.
      recent.clear();
      Set<String> ids = new HashSet<>();
      // Pinned ids go in first, so suggestions and recent entries that repeat a pinned item are
      // skipped.
      addPinnedIds(ids);

      // Process the combined result. If information data is available use it, otherwise fall back
      // to the recent data.
      if (infoSlot.value != null) {
        fillFromInfo(ids);
      } else {
        fillFromRecent(ids);
      }

      // Update the carousel data.
      ImmutableList<CarouselRow> recentRows = toCarouselRows(recent);
      int newRecentCount = recentRows.size();
      // Recent rows sit after the visible pinned rows, so all recent indexes are shifted by that
      // count.
      int offset = countVisible(pinned);
      if (newRecentCount > oldRecentCount) {
        carouselData.insertRows(oldRecentCount + offset, recentRows.subList(oldRecentCount,
            newRecentCount));
      } else if (newRecentCount < oldRecentCount) {
        carouselData.removeRows(newRecentCount + offset, oldRecentCount - newRecentCount);
      }
      carouselData.replaceRows(offset, recentRows.subList(0, Math.min(oldRecentCount, newRecentCount)));

      // If the carousel is visible, log the published rows.
      if (visibilityController.updateVisibility()) {
        // The same readiness condition as above, checked again before reading the info value.
        if (!infoSlot.valid) {
          throw new IllegalStateException();
        }

        FetchResult info = infoSlot.value;
        if (info != null) {
          List<ClickInfo.ClickInfoBuilder> clickInfos = new ArrayList<>();
          CollectionUtils.transformInto(recentRows, clickInfos, ItemProtoConverter.INSTANCE);

          // Compute parameters.
          int[] featureCodes;
          if (withFeatureCode) {
            featureCodes = new int[] {6};
          } else {
            featureCodes = new int[] {};
          }
          int layout;
          switch (layoutMode) {
            case 0:
              layout = 1;
              break;
            case 1:
              layout = 2;
              break;
            case 2:
              layout = 3;
              break;
            case 3:
              layout = 4;
              break;
            case 4:
              layout = 5;
              break;
            default:
              layout = 0;
              break;
          }

          // Tracking the event.
          QuickAccessServerInfo serverInfo = info.result.getServerInfo();
          Tracker tracker = trackerHolder.tracker;
          TrackerSession session = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.UI);
          TrackerEventBuilder.Builder event = new TrackerEventBuilder.Builder();
          event.impressionCode = 61001;
          tracker.trackEventWithParams(session, event.addModifier(new DocumentListRequestEvent(serverInfo,
              Optional.absent(),
              Optional.absent(),
              clickInfos,
              layout,
              featureCodes)).build());
        }
      }

      // Mark all updates processed.
      infoSlot.valid = false;
      infoSlot.timestamp++;
      topItemsSlot.valid = false;
      topItemsSlot.timestamp++;
      recentItemsSlot.valid = false;
      recentItemsSlot.timestamp++;
    }
  }

  /** Shared callback to process quick access item metadata. */
  void setTopItems(long timestamp, ImmutableList<RecentItem> entries) {
    // The slot is only filled by a callback from the current load. Later calls still rebuild the
    // pinned rows from whatever valid value is already in the slot.
    if (!topItemsSlot.valid && (timestamp == topItemsSlot.timestamp)) {
      topItemsSlot.value = entries;
      topItemsSlot.valid = true;
    }

    if (topItemsSlot.valid) {
      List<RecentItem> topItems = topItemsSlot.value;
      int startSize = countVisible(pinned);
      pinned.clear();
      // At most pinnedCount items are shown; any extra top items are ignored.
      for (int i = 0; (i < pinnedCount) && (i < topItems.size()); i++) {
        RecentItem rootItem = topItems.get(i);

        // Populate the metadata record.
        DocumentMetadata.Builder recordBuilder = new DocumentMetadata.Builder((byte) 0);
        String title = rootItem.getTitle();
        if (title == null) {
          throw new NullPointerException("Null title");
        }
        recordBuilder.title = title;
        Kind kind = rootItem.getKind();
        if (kind == null) {
          throw new NullPointerException("Null kind");
        }
        recordBuilder.kind = kind;
        String mimeType = rootItem.getSubtitle();
        if (mimeType == null) {
          throw new NullPointerException("Null mimeType");
        }
        recordBuilder.mimeType = mimeType;
        recordBuilder.shared = rootItem.isShared();
        recordBuilder.teamDriveId = rootItem.getExplanation();
        DocumentMetadata record = recordBuilder.build();

        // Populate the cache.
        CarouselItem item = new CarouselItem();
        unnamed.CarouselItem.Builder infoBuilder = new unnamed.CarouselItem.Builder((byte) 0);
        String id = rootItem.getItemId();
        if (id == null) {
          throw new NullPointerException("Null id");
        }
        infoBuilder.id = id;
        RecencyReason reason = rootItem.getRecencyReason();
        if (reason == null) {
          // A missing recency reason falls back to CREATED_BY_ME; a reason that has no label still
          // throws.
          reason = RecencyReason.CREATED_BY_ME;
        }
        String label = recencyLabels.reasonLabels.get(reason);
        if (label == null) {
          throw new NullPointerException("Null reason");
        }
        infoBuilder.reason = label;
        // Pinned items use a zero timestamp, rank -1 and empty server info, so they can be told
        // apart from ranked suggestions.
        infoBuilder.fetchTimeMs = 0L;
        infoBuilder.predictionIndex = -1;
        infoBuilder.serverInfo = new AutoQuickAccessServerInfo(new QuickAccessServerInfo.Builder((byte) 0).tag);
        item.item = infoBuilder.build();
        item.visible = true;
        predictionStore.storeResult(item, record);

        // Populate the row.
        pinned.add(item);
      }

      // Install the updates.
      ImmutableList<CarouselRow> pinnedRows = toCarouselRows(pinned);
      int pinnedSize = pinnedRows.size();
      if (pinnedSize > startSize) {
        carouselData.insertRows(startSize, pinnedRows.subList(startSize, pinnedSize));
      } else if (pinnedSize < startSize) {
        carouselData.removeRows(pinnedSize, startSize - pinnedSize);
      }
      carouselData.replaceRows(0, pinnedRows.subList(0, Math.min(startSize, pinnedSize)));
    }
    publish();
  }

  /** Fills the recent list from the fetched suggestions. */
  private void fillFromInfo(Set<String> ids) {
    if (!infoSlot.valid) {
      throw new IllegalStateException();
    }
    FetchResult info = infoSlot.value;
    int rank = 0;
    // The rank follows the position in the server list and is also counted for skipped duplicates,
    // so ranks can have gaps. For example, if suggestion 1 is already pinned, the next item shown
    // gets rank 2.
    for (SuggestionItem entry : info.result.getDocuments()) {
      String id = entry.getId();
      if (!ids.contains(id)) {
        // Create the item.
        CarouselItem item = new CarouselItem();
        unnamed.CarouselItem.Builder builder = new unnamed.CarouselItem.Builder((byte) 0);
        if (id == null) {
          throw new NullPointerException("Null id");
        }
        builder.id = id;
        builder.label = entry.getTitle();
        String reason = entry.getSubtitle();
        if (reason == null) {
          throw new NullPointerException("Null reason");
        }
        builder.reason = reason;
        builder.fetchTimeMs = info.timestampMillis;
        builder.predictionIndex = rank;
        QuickAccessServerInfo serverInfo = info.result.getServerInfo();
        if (serverInfo == null) {
          throw new NullPointerException("Null serverInfo");
        }
        builder.serverInfo = serverInfo;
        item.item = builder.build();
        // Items without cached metadata start out visible and show as placeholder chips until
        // their metadata is resolved.
        boolean cached = item.item != null && predictionStore.loaderFor(item.item.getId()).valid;
        if (cached) {
          EntriesFilter filter;
          if (visibilityController.navigator.getCriterionSet() != null) {
            filter = visibilityController.navigator.getCriterionSet().getEntriesFilter();
          } else {
            filter = null;
          }
          boolean notMyDrive =
              !(filter != null && EntriesFilterCategory.MY_DRIVE.equals(filter.getCategory()));
          item.visible = predictionStore.hasCachedResult(item, notMyDrive);
        } else {
          item.visible = true;
        }
        recent.add(item);

        ids.add(item.item.getId());
      }

      rank++;
    }
  }

  /** Fills the recent list from the locally cached recent items. */
  private void fillFromRecent(Set<String> ids) {
    if (!recentItemsSlot.valid) {
      throw new IllegalStateException();
    }
    List<CarouselItemEntry> recentItems = recentItemsSlot.value;
    for (CarouselItemEntry entry : recentItems) {
      // Stop once the list is full.
      if (recent.size() + pinned.size() >= maxResults) {
        break;
      }

      // Only insert when not already present - pinned items have precedence.
      if (!ids.contains(entry.item.getId())) {
        // Create the item.
        CarouselItem item = new CarouselItem();
        item.item = entry.item;
        item.visible = true;
        predictionStore.storeResult(item, entry.source);
        recent.add(item);
      }
    }
  }

  /** Utility to count the number of visible elements in a list of items. */
  private static int countVisible(List<CarouselItem> items) {
    int visible = 0;
    for (CarouselItem item : items) {
      if (item.visible) {
        visible++;
      }
    }

    return visible;
  }

  /** Add all of the pinned row IDs to a set. */
  private void addPinnedIds(Set<String> ids) {
    for (CarouselItem item : pinned) {
      // Assumes every pinned item has its item set; the null placeholders added by load would
      // throw here.
      ids.add(item.item.getId());
    }
  }

  /** Utility to synchronously retrieve the result value from a future and install a callback. */
  private static <Param> void addCallback(ListenableFuture<Param> future,
      Callbacks.Consumer<Param> success,
      Callbacks.Consumer<Throwable> failure) {
    if (future.isDone()) {
      try {
        success.accept(future.get());
      } catch (Exception exception) {
        failure.accept(exception);
      }
    } else {
      Futures.addCallback(future, new ForwardingCallback(success, failure),
          MoreExecutors.directExecutor());
    }
  }

  /** Utility to fetch an item index in the current data. */
  private int indexOfItem(CarouselItem item) {
    int index = 0;
    for (List<CarouselItem> section : sections) {
      for (CarouselItem current : section) {
        // Update the index.
        if (item == current) {
          return index;
        }
        if (current.visible) {
          index++;
        }
      }
    }

    return -1;
  }

  /** Utility to convert items in a list into rows. */
  private ImmutableList<CarouselRow> toCarouselRows(List<CarouselItem> section) {
    ImmutableList.Builder<CarouselRow> rows = ImmutableList.builder();
    for (CarouselItem item : section) {
      if (item.visible) {
        rows.add(toChip(item));
      }
    }
    return rows.build();
  }

  /** Utility to pull a cached row for the item, without calling into the entry system. */
  private CarouselRow toChip(CarouselItem item) {
    boolean cached = item.item != null && predictionStore.loaderFor(item.item.getId()).valid;
    CarouselRow row;
    if (!cached) {
      row = new ChipSpecImpl(true, "", "", "", Kind.UNKNOWN, "", false, 0L, 0,
          new AutoQuickAccessServerInfo(new QuickAccessServerInfo.Builder((byte) 0).tag));
    } else {
      EntriesFilter filter;
      if (visibilityController.navigator.getCriterionSet() != null) {
        filter = visibilityController.navigator.getCriterionSet().getEntriesFilter();
      } else {
        filter = null;
      }
      boolean notMyDrive =
          !(filter != null && EntriesFilterCategory.MY_DRIVE.equals(filter.getCategory()));
      DocumentMetadata metadata;
      if (predictionStore.hasCachedResult(item, notMyDrive)) {
        CacheSlot<DocumentMetadata> slot = predictionStore.loaderFor(item.item.getId());
        if (!slot.valid) {
          throw new IllegalStateException();
        }
        metadata = slot.value;
      } else {
        metadata = null;
      }
      if (metadata == null) {
        row = new ChipSpecImpl(true, "", "", "", Kind.UNKNOWN, "", false, 0L, 0,
            new AutoQuickAccessServerInfo(new QuickAccessServerInfo.Builder((byte) 0).tag));
      } else {
        row = new ChipSpecImpl(false, item.item.getId(), item.item.getReason(), metadata.title(),
            metadata.kind(), metadata.mimeType(), metadata.shared(),
            item.item.getFetchTimeMs(), item.item.getPredictionIndex(), item.item.getServerInfo());
      }
    }
    return row;
  }

  /** Schedule a high priority drain of the undelivered update tasks. */
  void scheduleDrain() {
    // The lock makes sure only one drain is posted at a time; scheduled is expected to be reset by
    // the drain task.
    synchronized (pendingTasks) {
      if (!scheduled) {
        MainThreadUtils.mainHandler.post(drainTask);
        scheduled = true;
      }
    }
  }

  /** Run an arbitrary task on the main thread. */
  void runOnMain(Runnable task) {
    if (MainThreadUtils.isMainThread()) {
      task.run();
    } else {
      synchronized (pendingTasks) {
        pendingTasks.add(task);
        scheduleDrain();
      }
    }
  }

  /**
   * Returns null when the prefetch or lookup fails; callers pass that null on to toMetadata.
   */
  EntryFields fetchEntry(ResourceSpec resource) {
    try {
      // Log that we need an entry.
      Tracker tracker = trackerHolder.tracker;
      TrackerSession session = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.UI);
      TrackerEventBuilder.Builder event = new TrackerEventBuilder.Builder();
      event.impressionCode = 61011;
      tracker.trackEventWithParams(session, event.build());

      // Let the entry executor fetch the entry, then read it back.
      entryExecutor.requestEntry(resource);
      return entryRepository.getEntry(resource);
    } catch (ParseException | AuthenticatorException | IOException error) {
      // The entry stays unresolved.
    }

    return null;
  }

  /** A row in the carousel with cached item metadata. */
  public static final class CarouselItem {

    /** The client-side information associated with the row. */
    public unnamed.CarouselItem item;

    /** Whether the row is shown. */
    public boolean visible;
  }
}
