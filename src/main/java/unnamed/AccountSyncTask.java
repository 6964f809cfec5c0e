/*
 * Handles the end of one page of an account's full indexing run, started by
 * AppIndexingScheduler.indexAccount. Each page adds its indexed count and duration to the
 * scheduler's per-account totals. If more pages remain, the next page is kept for the next job;
 * otherwise the cursor is closed, metrics are reported and the state is reset once no accounts and
 * no pending entries remain. The job is then finished and running is cleared.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Submits each entry for an account for indexing as long a result is returned. Submits for
 * metrics tracking when a final result is returned.
 */
final class AccountSyncTask extends AppIndexingTask {
  private AccountId account;
  private JobParameters parameters;
  private JobService service;
  private AppIndexingScheduler scheduler;

  AccountSyncTask(AppIndexingScheduler scheduler, AppIndexingOperations metadataProvider,
      ContactInfoProvider dataSource, Stopwatch helper, AccountId accountId, JobService service,
      JobParameters params) {
    super(metadataProvider, dataSource, helper);
    this.scheduler = scheduler;
    this.account = accountId;
    this.service = service;
    this.parameters = params;
  }

  @Override
  protected final void onPostExecute(IndexingTaskResult taskResult) {
    scheduler.processedCount += taskResult.getNumIndexed();
    scheduler.totalDuration += taskResult.getDuration();

    // Either outcome ends this account: nulling pendingResults makes the next startIndexing call
    // take the next account from accountIterator.
    if (taskResult.isComplete() || taskResult.hasFailed()) {
      scheduler.pendingResults.cursor.close();
      scheduler.pendingResults = null;
      // Status 2 is reported for a failed run, 1 for a completed one.
      this.scheduler.trackIndexingMetrics(account, scheduler.totalDuration,
          Integer.valueOf(scheduler.processedCount), !taskResult.isComplete() ? 2 : 1);
      Object[] objects = new Object[] {
          taskResult.isComplete() ? "Completed" : "Failed", scheduler.processedCount};

      if (!scheduler.accountIterator.hasNext()) {
        synchronized (scheduler.pendingEntries) {
          // No more pending entries, reset the state.
          if (scheduler.pendingEntries.isEmpty()) {
            scheduler.state = 1;
          } else {
            // Entries queued by putEntry during the full run are kept, and state stays 2, so the
            // job is rescheduled.
            scheduler.pendingRestart = true;
          }
        }
      }
    } else {
      // Keeping the next page lets the rescheduled job's startIndexing resume this account through
      // indexAccount.
      scheduler.pendingResults = taskResult.getNextPage();
    }

    // A reschedule is requested unless the state is idle (1).
    service.jobFinished(parameters, scheduler.state != 1);
    scheduler.running = false;
  }
}
