/*
 * Receives the page that an AccountQueryTask fetched in the background for the scheduler's
 * currentAccount. A page is stored in pendingResults and indexed at once through indexAccount. A
 * null page, which the query returns on EntryFetchException, is reported with status 2, and the
 * job finishes asking to be rescheduled.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Starts indexing the current account once its query task returns.
 */
final class QueryResultJobTask extends AppIndexingScheduler.AccountQueryTask {

  private JobParameters parameters;
  private JobService service;
  private AppIndexingScheduler scheduler;

  QueryResultJobTask(AppIndexingScheduler scheduler, JobService service, JobParameters parameters) {
    // scheduler.super() binds the inner AccountQueryTask to this scheduler, whose criteria and
    // metadataStore the query reads.
    scheduler.super();
    this.scheduler = scheduler;
    this.service = service;
    this.parameters = parameters;
  }

  @Override
  protected final void onPostExecute(CursorPage result) {
    scheduler.pendingResults = result;
    if (result != null) {
      scheduler.indexAccount(service, parameters, scheduler.currentAccount);
    } else {
      this.scheduler.trackIndexingMetrics(scheduler.currentAccount, scheduler.totalDuration,
          Integer.valueOf(scheduler.processedCount), 2);
      scheduler.running = false;
      service.jobFinished(parameters, true /* needsReschedule */);
    }
  }
}
