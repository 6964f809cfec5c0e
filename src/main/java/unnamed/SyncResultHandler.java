/*
 * Listens to feed processing, saving each entry through EntrySaver and collecting resource ids per
 * feed URI. When a URI finishes, the ids are checked against the cached search store for the
 * change id and then cleared. If the store reports no cached searches, the current thread is asked
 * to stop.
 */
package unnamed;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.text.ParseException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * A simple implementation that creates and saves entries into EntryStore.
 */
public final class SyncResultHandler implements FeedProcessor.FeedProcessorListener {

  /**
   * Keeps ids in first-seen order and drops duplicates; it is emptied after each finished feed
   * URI.
   */
  private Set<String> resourceIds = new LinkedHashSet<>();

  private EntrySaver entrySaver;
  private AccountRef account;

  public boolean changed = false;
  private int processedCount = 0;
  private CachedSearchStore store;
  private long changeId;

  public SyncResultHandler(EntrySaver entrySaver, AccountRef account, CachedSearchStore store,
      long changeId) {
    this.entrySaver = entrySaver;
    this.account = account;
    this.store = store;
    this.changeId = changeId;
  }

  @Override
  public void onSyncStarted() {}

  @Override
  public void onFeedUri(ImmutableSyncUriString uri) {
  }

  @Override
  public void onFeedUriDone(ImmutableSyncUriString uri, boolean isComplete) {
    boolean cachedc = store.hasCachedSearches(changeId, resourceIds);
    resourceIds.clear();

    // A sticky OR: once true, later incomplete URIs cannot reset it.
    boolean isChanged = changed || isComplete;
    changed = isChanged;
    if (!cachedc) {
      // An InterruptUtils thread gets requestCancel; any other thread gets a plain interrupt.
      Thread thread = Thread.currentThread();
      if (thread instanceof InterruptUtils) {
        ((InterruptUtils) thread).requestCancel();
      } else {
        thread.interrupt();
      }
    }
  }

  @Override
  public void onEntry(FeedEntry feedEntry) {
    FeedEntryItem entry = (FeedEntryItem) feedEntry;
    processedCount++;
    String resourceId = entry.getResourceId();
    // processedCount is raised before this check, so an entry without a resource id is still
    // counted.
    if (resourceId == null) {
      throw new NullPointerException("null resourceId");
    }
    try {
      // The id is recorded before saving, so it stays in the set even when a ParseException skips
      // the entry.
      resourceIds.add(resourceId);
      entrySaver.saveEntry(account, entry, false, 0L, null);
    } catch (ParseException e) {
      // Entries that fail to parse are skipped.
    }
  }

  @Override
  public void onEntries(List<FeedEntry> entries) { }

  public static final class SyncResultHandlerFactory {

    public final EntrySaver entrySaver;
    public final CachedSearchStore store;

    @Inject
    SyncResultHandlerFactory(EntrySaver entrySaver, CachedSearchStore store) {
      this.entrySaver = entrySaver;
      this.store = store;
    }
  }
}
