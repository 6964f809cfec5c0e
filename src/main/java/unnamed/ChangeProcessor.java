/*
 * Applies incremental feed entries for one account to the local entry store, and counts each one
 * in the SyncResult stats. onSyncStarted reads the account's largest changestamp as the baseline
 * that every later save receives. onEntries bulk-loads the stored records for the batch's
 * non-deleted, non-collection items, and the map it builds is passed to each following onEntry
 * save. Deleted entries go through the delete path instead. Finishing each feed page writes the
 * account record back.
 */
package unnamed;

import java.text.ParseException;
import android.content.SyncResult;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;
import unnamed.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.FeedProcessor.FeedProcessorListener;

/**
 * A {@code FeedProcessor} that processes incremental changes.
 */
public final class ChangeProcessor implements FeedProcessorListener {

  private AccountRef account;
  private SyncResult syncResult;
  private EntryDatabase dataStore;
  private EntrySaver entryWriter;
  private Boolean isFullSync;
  /**
   * Holds the map built by the most recent onEntries call, or null if none has run or it got a
   * null list; onEntry passes it on as is.
   */
  private Map<String, DocumentEditor> resolvedEntries;
  /**
   * Changestamp baseline from sync start; each saveEntry receives it unchanged.
   */
  private long sinceTime;

  /**
   * Creates a change processor for the specified account.
   */
  public ChangeProcessor(AccountRef account, SyncResult syncResult, EntryDatabase datastore,
      EntrySaver entryWriter, Boolean isFullSync) {
    this.account = account;
    this.syncResult = syncResult;
    this.dataStore = datastore;
    this.isFullSync = isFullSync;
    this.entryWriter = entryWriter;
  }

  @Override
  public void onSyncStarted() {
    // Reads the account's own entry record, so that record must already exist when the sync
    // starts.
    this.sinceTime = dataStore.getEntryByResourceKey(account.accountId).largestChangestamp;
  }

  @Override
  public void onFeedUri(ImmutableSyncUriString nextFeedUri) {
    // Not needed.
  }

  @Override
  public void onFeedUriDone(ImmutableSyncUriString nextFeedUri, boolean hasNextPage) {
    // Persists the account record after each feed page, whether or not more pages follow.
    dataStore.updateEntry(account);
  }

  @Override
  public void onEntry(FeedEntry entry) throws ParseException {
    FeedEntryItem d = (FeedEntryItem) entry;
    // A deleted entry counts as an entry and a delete; any other entry counts as an entry and an
    // insert, even when it updates an existing record.
    if (d.isDeleted()) {
      entryWriter.deleteEntry(account, d);
      syncResult.stats.numEntries++;
      syncResult.stats.numDeletes++;
    } else {
      entryWriter.saveEntry(account, d, isFullSync, sinceTime, resolvedEntries);
      syncResult.stats.numInserts++;
      syncResult.stats.numEntries++;
    }
  }

  @Override
  public void onEntries(List<FeedEntry> entries) {
    // A null list leaves itemEntries null, which skips the lookup below and resets resolvedEntries
    // to null.
    ImmutableList<FeedEntryItem> itemEntries = null;
    if (entries != null) {
      ImmutableList.Builder<FeedEntryItem> builder = new ImmutableList.Builder<>();
      for (FeedEntry entry : entries) {
        if (entry instanceof FeedEntryItem) {
          builder.add((FeedEntryItem) entry);
        }
      }
      itemEntries = builder.build();
    }
    Map<String, DocumentEditor> loadedEntries = null;
    if (itemEntries != null) {
      List<SpecWithKey> specs = new ArrayList<>();
      for (FeedEntryItem item : itemEntries) {
        // Deleted entries and collections are not looked up.
        if (!item.isDeleted() && !Kind.COLLECTION.kindString.equals(item.getKindString())) {
          specs.add(new SpecWithKey(
              new ResourceSpec(account.accountId, item.getResourceId()), item.getLookupKey()));
        }
      }
      // One batch lookup for the whole page, so the per-entry saves that follow need not each
      // query the store.
      loadedEntries = entryWriter.loadEntries(account, specs);
    }
    resolvedEntries = loadedEntries;
  }
}
