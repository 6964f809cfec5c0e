/*
 * Runs and schedules the app-indexing background job through JobScheduler. scheduleIndexing
 * enqueues at most one pending job under the shared app-indexing id and tags it as full or
 * incremental. When the job starts, onStartJob hands it to an injected AppIndexingScheduler, whose
 * running flag keeps a second start from launching work in parallel. onCreate must inject that
 * scheduler before any job callback reads it.
 */
package com.google.android.apps.docs.appindexing;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.android.apps.docs.utils.DocsJobId;

import java.util.Iterator;

import javax.inject.Inject;

import unnamed.AppIndexingComponentFactory;
import unnamed.AppIndexingScheduler;
import unnamed.SubcomponentProvider;

public class AppIndexingJobService extends JobService {
    private ServiceHolder holder;

    public static final class ServiceHolder {
        @Inject
        public AppIndexingScheduler scheduler;

        @Inject
        ServiceHolder() {
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // The application context must implement SubcomponentProvider, or the cast on the next
        // line fails.
        ServiceHolder serviceHolder = new ServiceHolder();
        this.holder = serviceHolder;
        ((AppIndexingComponentFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).createAppIndexingComponent(this).inject(serviceHolder);
    }

    @Override // android.app.job.JobService
    public boolean onStartJob(JobParameters jobParameters) {
        boolean z = true;
        AppIndexingScheduler appIndexingScheduler = this.holder.scheduler;
        // While a run is already in progress nothing new starts and true is returned, telling the
        // system the job is still working.
        if (!appIndexingScheduler.running) {
            appIndexingScheduler.running = true;
            boolean fullIndex = jobParameters.getExtras().getInt("fullIndex") == 1;
            // A pending restart forces a batch flush even for a full-index job. For example,
            // fullIndex 1 with no pending restart starts indexing, while fullIndex 0 always
            // flushes.
            if (!appIndexingScheduler.pendingRestart && fullIndex) {
                z = appIndexingScheduler.startIndexing(this, jobParameters);
            } else {
                z = appIndexingScheduler.flushBatch(this, jobParameters);
            }
        }
        return z;
    }

    @Override // android.app.job.JobService
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks JobScheduler to reschedule; only a scheduler state of 1 declines.
        return this.holder.scheduler.state != 1;
    }

    public static void scheduleIndexing(Context context, boolean z, long j) {
        if (context == null) {
            throw new NullPointerException();
        }
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // If a job with the app-indexing id is already pending, return early so that job keeps its
        // own extras and timing.
        Iterator<JobInfo> iterator = jobScheduler.getAllPendingJobs().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (iterator.next().getId() == DocsJobId.APPINDEXING_JOB_ID.jobId) {
                return;
            }
        }
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("fullIndex", z ? 1 : 0);
        JobInfo.Builder extras = new JobInfo.Builder(DocsJobId.APPINDEXING_JOB_ID.jobId, new ComponentName(context, AppIndexingJobService.class)).setExtras(persistableBundle);
        // A zero delay means waiting for charging with zero backoff. Any other value is a minimum
        // latency in milliseconds, so 60000 runs no earlier than a minute later.
        if (j == 0) {
            extras.setBackoffCriteria(0L, 0).setRequiresCharging(true);
        } else {
            extras.setMinimumLatency(j);
        }
        jobScheduler.schedule(extras.build());
    }
}
