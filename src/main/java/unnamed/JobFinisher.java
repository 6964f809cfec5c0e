/*
 * Finishes one ContentSyncJobService job and decides whether the system should reschedule it. It
 * checks whether the sync manager's task registry, reached through the service's injected holder,
 * is idle, asks the service whether to reschedule, and tells the job framework the outcome.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.apps.docs.sync.content.ContentSyncJobService;

public final class JobFinisher implements Runnable {
    private ContentSyncJobService service;
    private ContentSyncJobService.JobType jobType;
    private JobParameters params;

    public JobFinisher(
            ContentSyncJobService injectedService,
            ContentSyncJobService.JobType jobType,
            JobParameters params) {
        this.service = injectedService;
        this.jobType = jobType;
        this.params = params;
    }

    @Override
    public final void run() {
        ContentSyncJobService service = this.service;
        ContentSyncJobService.JobType jobType = this.jobType;
        JobParameters params = this.params;
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(service.hashCode());
        objArr[1] = jobType;
        // rescheduleJob is called only when the registry is idle, because the && below
        // short-circuits on a busy one.
        boolean idle = service.injected.syncController.contentCleaner.isIdle();
        if (!idle) {
            Object[] objArr2 = new Object[1];
            objArr2[0] = Integer.valueOf(service.hashCode());
        }
        // systemReschedule is the reschedule flag passed to jobFinished. If the cleaner is busy, or rescheduleJob
        // returned true, no system reschedule is requested.
        boolean systemReschedule = idle && !service.rescheduleJob(jobType);
        Object[] objArr3 = new Object[3];
        objArr3[0] = Integer.valueOf(service.hashCode());
        objArr3[1] = jobType;
        objArr3[2] = systemReschedule ? "" : "not ";
        // When no system reschedule is requested, the job type is removed from the shared
        // scheduledJobTypes set while holding that set's lock.
        if (!systemReschedule) {
            synchronized (ContentSyncJobService.scheduledJobTypes) {
                ContentSyncJobService.scheduledJobTypes.remove(jobType);
            }
        }
        ((JobService) service).jobFinished(params, systemReschedule);
    }
}
