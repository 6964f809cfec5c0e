/*
 * Sends queued Drive file requests in batch requests of at most 100 each, or fewer if the
 * configured flag is lower, and runs the batches either on the calling thread or through the
 * executor. Each request has its own callback. On success the callback saves the returned file as
 * an entry. On a 403 or 404 it deletes the entry for that file id. Either way it updates the
 * shared SyncResult counters while holding its lock. The factory keeps the injected services and
 * builds one refresher per account and sync result. pendingRequests has to be filled before
 * executeBatch, which always empties it.
 */
package unnamed;

import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;

import android.accounts.AuthenticatorException;
import android.content.SyncResult;
import android.util.Log;

import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.DocEntryParserHelper;
import com.google.api.services.drive.DriveRequest;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.text.ParseException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * A batching request executor. The pending Drive file requests are sent as batch requests and
 * their callbacks record the results in the {@link SyncResult}.
 */
public final class BatchEntryRefresher {

  /**
   * Each entry pairs a request (first) with the callback that handles its response (second). Order
   * is kept, so requests fill batches in the order they were queued.
   */
  public final List<BatchEntry<DriveRequest<File>, BatchCallback>> pendingRequests;
  public final AccountRef account;
  public final ActivityVisibilityTracker reporter;
  public final EntrySaver entryStore;
  public final SyncResult syncResult;
  public final ClosingHelper driveServiceProvider;
  private BatchRequester executorService;
  public final FeatureChecker syncContext;
  private FlagStore configuration;

  /**
   * Flag for the maximum number of requests to be included in each batch request.
   * <p>
   * The max value is 100.
   */
  private static Flags.ValueFlag<Integer> maxRequestsInBatch =
      Flags.intFlag("sync.refresh.maxRequestInBatch", 100).asValueFlag();

  /**
   * Feature to turn on/off thread pool execution.
   */
  private static SimpleFeature threadPoolEnabled =
      FeatureConditions.notFlaggedOffForAnyAccount("sync.refresh.threadPoolEnabled");

  BatchEntryRefresher(AccountRef account,
      SyncResult syncResult, FeatureChecker syncContext,
      ClosingHelper driveServiceProvider, FlagStore configuration,
      BatchRequester executorService, EntrySaver entryStore,
      ActivityVisibilityTracker reporter) {
    this.driveServiceProvider = driveServiceProvider;
    this.account = account;
    this.syncContext = syncContext;
    this.configuration = configuration;
    this.executorService = executorService;
    this.entryStore = entryStore;
    this.syncResult = syncResult;
    this.reporter = reporter;
    this.pendingRequests =
        new LinkedList<BatchEntry<DriveRequest<File>, BatchCallback>>();
  }

  /**
   * Issues the requests queued into this batch request executor.
   */
  public final void executeBatch() {
    try {
      try {

        // Batch requests up to defined batch size limit,
        // each batch will include up to batchSizeLimit requests.
        int batchSizeLimit = Math.min(100,
            configuration.getFlagValue(maxRequestsInBatch, account.accountId));
        // A batch is only created when an entry needs one, so no empty batch appears. For example,
        // with a limit of 100 and 250 entries the loop builds batches of 100, 100 and 50.
        BatchRequest batch = null;
        int batchSize = 0;
        LinkedList<BatchRequest> allBatches = new LinkedList<BatchRequest>();
        for (BatchEntry<DriveRequest<File>, BatchCallback> batchEntry : pendingRequests) {
          if (batch == null) {
            batch = driveServiceProvider.settings.createDrive(account.accountId).drive.batch();
          }
          batchEntry.first.queue(batch, batchEntry.second);
          batchSize++;
          // The count is compared after it is incremented. If the flag yields 0 or a negative
          // limit, every batch therefore holds exactly one request.
          if (batchSize >= batchSizeLimit) {
            allBatches.add(batch);
            batch = null;
            batchSize = 0;
          }
        }

        // This adds the last, partly filled batch. It is null only when the list was empty or the
        // final batch came out exactly full.
        if (batch != null) {
          allBatches.add(batch);
        }
        // A single batch goes straight to ClosingHelper.closeResource on the calling thread,
        // without the thread pool check.
        if (allBatches.size() == 1) {
          ClosingHelper.closeResource(allBatches.get(0));
        } else if (threadPoolEnabled.isEnabled(
          syncContext, configuration, syncContext.getClientMode())) {
          List<? extends Future<?>> futures;
          // This branch is reached with zero batches when nothing was queued, and then the
          // executor is never called.
          if (allBatches.isEmpty()) {
            futures = Collections.emptyList();
          } else {
            // BatchCallableFunction turns each batch into a task for the executor. The futures are
            // then waited on in the order of the batches.
            futures = executorService.executor.invokeAll(
                Lists.transform(allBatches, new BatchCallableFunction()));
          }
          for (Future<?> future : futures) {
            try {
              future.get();
            } catch (ExecutionException e) {
              Throwable cause = e.getCause();
              // An IOException from one batch is rethrown, which skips waiting on the remaining
              // futures. Any other cause is only logged, and the loop moves on to the next batch.
              if (cause instanceof IOException) {
                throw (IOException) cause;
              }
              if (Log.ERROR >= LogConfig.level) {
                Log.e("BatchRequester", "Error executing batch request", cause);
              }
            }
          }
        } else {
          for (BatchRequest batchRequest : allBatches) {
            ClosingHelper.closeResource(batchRequest);
          }
        }
      } finally {
        // The queue is cleared in finally, so requests are dropped even when a batch fails. A
        // later call will not send them again.
        pendingRequests.clear();
      }
    } catch (IOException | InterruptedException | AuthenticatorException | AccountException e) {
      // The checked exceptions are thrown on unchanged, so executeBatch declares none. The throw
      // keyword is there only for the compiler, because rethrowUnchecked never returns.
      throw rethrowUnchecked(e);
    }
  }

  /**
   * Throws the given exception without requiring it to be declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
      throws T {
    // The cast to T is erased at runtime, so the original exception object is thrown as is,
    // without being wrapped.
    throw (T) thrown;
  }

  /**
   * Factory to create {@link BatchEntryRefresher} instances.
   */
  public static final class BatchRequesterFactory {

    private BatchRequester executorService;
    private ClosingHelper driveServiceProvider;
    private FeatureChecker syncContext;
    private FlagStore configuration;
    private EntrySaver entryStore;
    private ActivityVisibilityTracker reporter;

    @Inject
    public BatchRequesterFactory(FeatureChecker syncContext,
        ClosingHelper driveServiceProvider, BatchRequester executorService,
        EntrySaver entryStore,FlagStore configuration,
        ActivityVisibilityTracker reporter){
      this.syncContext = syncContext;
      this.driveServiceProvider = driveServiceProvider;
      this.executorService = executorService;
      this.entryStore = entryStore;
      this.configuration = configuration;
      this.reporter = reporter;
    }

    /**
     * Creates a new {@link BatchEntryRefresher} for the given account and sync result.
     */
    public BatchEntryRefresher create(AccountRef account, SyncResult syncResult) {
      // Each call builds a new refresher with its own empty queue, while all of them share the
      // injected collaborators.
      return new BatchEntryRefresher(account, syncResult, syncContext, driveServiceProvider,
          configuration, executorService, entryStore, reporter);
    }
  }

  /**
   * Callback for a single file request of a batch. Successful responses are saved as entries,
   * forbidden or missing files are deleted.
   */
  final class BatchCallback extends BaseBatchCallback {

    /**
     * The id is needed only in onFailure, which has no file body to say which entry to delete.
     */
    private String fileId;

    BatchCallback(String fileId) {
      this.fileId = fileId;
    }

    /**
     * Results are recorded in the shared syncResult stats while holding its lock, because
     * batches may run on the thread pool.
     */
    @Override
    public final void onSuccess(Object result, MultipartHeaders responseHeaders) throws IOException {
      // The cast relies on the request for this callback having been a DriveRequest<File>.
      File driveFile = (File) result;
      FileEntry entry = new FileEntry();
      DocEntryParserHelper.parseFile(driveFile, entry);
      try {
        // A ParseException from saveEntry raises only the parse exception count, so that failed
        // entry adds nothing to the insert or entry counts.
        entryStore.saveEntry(account, entry, false, 0L, null);
        synchronized (syncResult) {
          syncResult.stats.numInserts++;
          ++syncResult.stats.numEntries;
        }
      } catch (ParseException pe) {
        if (Log.ERROR >= LogConfig.level) {
          Log.e("BatchRequester", "ParseException while processing batch insert entry", pe);
        }
        synchronized (syncResult) {
          syncResult.stats.numParseExceptions++;
        }
      }
    }

    @Override
    public final void onFailure(GoogleJsonError e, MultipartHeaders responseHeaders) {
      int errCode = e.code;
      // Any other error code is ignored and leaves the stats unchanged. Only a forbidden or
      // missing file removes the local entry.
      if (errCode == HTTP_FORBIDDEN || errCode == HTTP_NOT_FOUND) {
        FileEntry entry = new FileEntry();
        entry.id = fileId;
        entryStore.deleteEntry(account, entry);
        synchronized (syncResult) {
          ++syncResult.stats.numEntries;
          ++syncResult.stats.numDeletes;
        }
      }
    }
  }
}
