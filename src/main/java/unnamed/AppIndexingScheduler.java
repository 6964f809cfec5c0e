package unnamed;

import android.accounts.Account;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A scheduler for {@link AppIndexingTask}s.
 *
 */
@Singleton
public final class AppIndexingScheduler {

  // The most files we index at a time.
  private static final int BATCH_SIZE = 200;
  // The iterator on the accounts to index.
  public Iterator<AccountId> accountIterator;
  // The current account being indexed.
  public AccountId currentAccount;
  // Tracks entries retrieved but not processed yet.
  public final Map<String, AbstractEntry> pendingEntries;
  // The set of results retrieved from the latest query that haven't been processed yet.
  public CursorPage pendingResults;
  // Whether entries are currently being processed.
  public boolean running;
  // Whether a incremental update has been requested after the active one.
  public boolean pendingRestart;
  // The state of the last Job the scheduler has run.
  public int state;
  /**
   * Counts the number of files for the current account processed.
   */
  public int processedCount;
  /**
   * Time spent indexing for the current account.
   */
  public long totalDuration;
  public final Tracker tracker;

  private SyncAccountTracker accountManager;
  private Stopwatch helper;
  private ContactInfoProvider dataSource;
  public final EntryRepository<EntrySpec> metadataStore;
  private AppIndexingOperations metadataProvider;
  public final CriterionFactory criteria;
  // Describes the metadata, descriptive or otherwise, required to be retrieved along the way to
  // construct the indexing params.
  public static final String[] PROJECTION_COLUMNS = new String[] {
      "_id",
      EntryTable.INSTANCE.getIdColumnName(),
      columnName(EntryTable.Field.ACCOUNT_ID),
      columnName(EntryTable.Field.TITLE),
      columnName(EntryTable.Field.OWNER),
      columnName(EntryTable.Field.KIND),
      columnName(EntryTable.Field.MIME_TYPE),
      columnName(EntryTable.Field.CREATION_TIME),
      columnName(EntryTable.Field.LAST_MODIFIED_TIME),
      columnName(EntryTable.Field.LOCAL_ID),
  };

  // Returns the column name of the field, which must be present in the current version.
  private static String columnName(EntryTable.Field field) {
    VersionedField versionedField = field.get();
    FieldDefinition definition = versionedField.definition;
    if (definition == null) {
      throw new NullPointerException(Preconditions.format(
          "Field not present in current version %s", versionedField.version));
    }
    return definition.name;
  }

  @Inject
  AppIndexingScheduler(Tracker tracker, AppIndexingOperations metadataProvider,
      EntryRepository<EntrySpec> metadataStore, CriterionFactory criteria,
      ContactInfoProvider dataSource, SyncAccountTracker accountManager, Stopwatch helper) {
    this.tracker = tracker;
    this.metadataProvider = metadataProvider;
    this.metadataStore = metadataStore;
    this.criteria = criteria;
    this.dataSource = dataSource;
    this.accountManager = accountManager;
    this.helper = helper;
    // State 1 means idle; 2 is a full pass over the accounts and 3 is an incremental flush of
    // pending entries. Switching into 2 or 3 resets that pass.
    state = 1;
    running = false;
    pendingRestart = false;
    pendingEntries = new LinkedHashMap<String, AbstractEntry>();
  }

  static final void populateMetrics(long duration, Integer processedCount, int indexStatus,
      EnvelopeMessage metricEvent) {
    metricEvent.routing = EventDetailsUtil.orDefault(metricEvent.routing);
    // Duration is taken as milliseconds and stored in microseconds, e.g. 250 becomes 250000.
    metricEvent.routing.timestamp = duration * 1000;
    metricEvent.metadata = EventDetailsUtil.orDefault(metricEvent.metadata);
    metricEvent.metadata.itemCount = processedCount;
    metricEvent.metadata.status = indexStatus;
  }

  /**
   * Reports the indexing metrics, in the session of the given account if there is one.
   */
  final void trackIndexingMetrics(AccountId account, long duration, Integer processedCount,
      int indexStatus) {
    // A null account reports under the default session, as incremental batches do.
    TrackerSession session = account == null
        ? TrackerSession.DEFAULT
        : TrackerSession.forAccount(account, Tracker.TrackerSessionType.SERVICE);
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    // 93000 is the event code all indexing metrics share.
    builder.impressionCode = 93000;
    tracker.trackEventWithParams(session, builder.addModifier(
        metricEvent -> populateMetrics(duration, processedCount, indexStatus, metricEvent))
        .build());
  }

  final void indexAccount(JobService service, JobParameters params, AccountId account) {
    AccountSyncTask task =
        new AccountSyncTask(this, metadataProvider, dataSource, helper, account, service, params);
    // Called only after a query has produced a page; the sync task reads it directly.
    if (pendingResults == null) {
      throw new NullPointerException();
    }
    task.execute(pendingResults, account);
  }

  /**
   * Retrieves asynchronously a set of results for the provided account.
   */
  class AccountQueryTask extends AsyncTask<AccountId, Void, CursorPage> {

    /**
     * Returns the set of entries to index.
     */
    private CursorPage queryAccount(AccountId account) {
      CursorPage results;
      // Criteria selecting all items of the account.
      CriterionList filters = new CriterionList();
      criteria.addAccountCriterion(account, filters);
      criteria.addEntriesFilterCriterion(DriveEntriesFilter.ALL_ITEMS, true, filters);
      CriterionSetImpl criterionSet = new CriterionSetImpl(filters.criteria);
      try {
        // Pages hold at most BATCH_SIZE rows and only the projected columns.
        results = metadataStore.queryPage(criterionSet, null, new FieldSet(PROJECTION_COLUMNS),
            BATCH_SIZE);
      } catch (EntryFetchException e) {
        // A null page tells the caller the account query failed.
        results = null;
        if (6 >= LogConfig.level) {
          Log.e("AppIndexingScheduler", "Unable to query metadata store; aborting indexing " +
              "for account.", e);
        }
      }
      return results;
    }

    @Override
    protected CursorPage doInBackground(AccountId... params) {
      return queryAccount(params[0]);
    }
  }

  /**
   * Adds an entry, or its removal, to the entries pending indexing.
   */
  public final void putEntry(AbstractEntry entry, boolean remove) {
    if (entry == null) {
      throw new NullPointerException();
    }
    synchronized (pendingEntries) {
      // Keyed by local id, so a later change to the same entry replaces the earlier one in its
      // original position. A null value marks the entry for removal.
      pendingEntries.put(new LocalSpec(entry.editor.localId).localId, remove ? null : entry);
    }
  }

  /**
   * Starts or continues the full indexing of the accounts and returns whether there was an
   * account left to index.
   */
  public final boolean startIndexing(JobService service, JobParameters params) {
    // Only the first call of a full pass clears the pending entries and the index and snapshots
    // the device accounts; later calls resume from the saved iterator.
    if (state != 2) {
      state = 2;
      synchronized (pendingEntries) {
        pendingEntries.clear();
      }
      // The full pass rebuilds the index from scratch, so entries queued before it would be
      // redundant.
      metadataProvider.appIndexClient.get().removeAll();
      List<AccountId> accounts = new ArrayList();
      Account[] deviceAccounts = accountManager.getAccounts();
      int count = deviceAccounts.length;
      for (int index = 0; index < count; ++index) {
        Account account = deviceAccounts[index];
        // An account with a null name is kept in the list as a null AccountId.
        accounts.add(account.name == null ? null : new AccountId(account.name));
      }
      this.accountIterator = accounts.iterator();
    }

    // Null results mean the current account is finished or not yet queried, so move to the next
    // account; otherwise continue paging the current one.
    if (pendingResults == null) {
      if (!accountIterator.hasNext()) {
        // No more accounts, finish job to not be invoked again.
        service.jobFinished(params, false /* needsReschedule */);
        state = 1;
        return false;
      }
      currentAccount = accountIterator.next();
      processedCount = 0;
      totalDuration = 0;
      new QueryResultJobTask(this, service, params).execute(currentAccount);
    } else {
      indexAccount(service, params, currentAccount);
    }
    return true;
  }


  /**
   * Starts the indexing operation for a single, non-empty batch of entries and returns whether
   * or not a batch was found to index.
   */
  public final boolean flushBatch(JobService service, JobParameters params) {
    // Counters reset only when entering incremental mode, so they accumulate across consecutive
    // batches.
    if (state != 3) {
      state = 3;
      processedCount = 0;
      totalDuration = 0;
    }
    synchronized (pendingEntries) {
      int size = pendingEntries.size();
      // Nothing to index: finish without rescheduling and return to idle.
      if (size == 0) {
        service.jobFinished(params, false);
        state = 1;
        return false;
      }

      int batchSize = Math.min(size, BATCH_SIZE);
      Map<String, AbstractEntry> entries = new LinkedHashMap<String, AbstractEntry>();
      Iterator<Map.Entry<String, AbstractEntry>> entryIterator =
          pendingEntries.entrySet().iterator();
      // Takes up to 200 entries in insertion order and removes them under the lock, so concurrent
      // putEntry calls land in a later batch. E.g. 450 pending gives batches of 200, 200, 50.
      for (int i = batchSize; entryIterator.hasNext() && i > 0; i--) {
        Map.Entry<String, AbstractEntry> entry = entryIterator.next();
        entries.put(entry.getKey(), entry.getValue());
        entryIterator.remove();
      }
      new BatchSyncTask(this, metadataProvider, dataSource, helper, service, params)
          .execute(entries);
    }
    return true;
  }
}
