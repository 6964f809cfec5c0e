/*
 * Completes one incremental batch started by AppIndexingScheduler.flushBatch. The batch's indexed
 * count and duration are added to the scheduler's totals. If indexing failed or no entries remain
 * queued, state returns to idle (1), pendingRestart is cleared and metrics are reported. The job
 * is then finished, asking for a reschedule while state is not 1, so flushBatch takes the next
 * batch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Indexes a batch of pending entries. Submits for metrics tracking when no entries are left
 * or indexing failed.
 */
final class BatchSyncTask extends AppIndexingIncrementalTask {

  private JobService service;
  private JobParameters parameters;
  private AppIndexingScheduler scheduler;

  BatchSyncTask(AppIndexingScheduler scheduler, AppIndexingOperations metadataProvider,
      ContactInfoProvider dataSource, Stopwatch helper, JobService service, JobParameters params) {
    super(metadataProvider, dataSource, helper);
    this.scheduler = scheduler;
    this.service = service;
    this.parameters = params;
  }

  @Override
  protected final void onPostExecute(IndexingTaskResult taskResult) {
    scheduler.processedCount += taskResult.getNumIndexed();
    scheduler.totalDuration += taskResult.getDuration();

    // Holding the pendingEntries lock stops putEntry from adding an entry between the emptiness
    // check and the state reset.
    synchronized (scheduler.pendingEntries) {
      if (taskResult.hasFailed() || scheduler.pendingEntries.isEmpty()) {
        scheduler.state = 1;
        scheduler.pendingRestart = false;
        // A null account sends metrics in the default tracker session; status is 2 if incomplete,
        // else 1.
        this.scheduler.trackIndexingMetrics(null, scheduler.totalDuration,
            Integer.valueOf(scheduler.processedCount), !taskResult.isComplete() ? 2 : 1);
        Object[] objects = new Object[] {
            taskResult.isComplete() ? "Completed" : "Failed", scheduler.processedCount};
      }
    }

    service.jobFinished(parameters, scheduler.state != 1);
    scheduler.running = false;
  }
}
