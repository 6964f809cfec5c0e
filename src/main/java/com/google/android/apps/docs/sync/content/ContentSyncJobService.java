/*
 * Schedules and runs JobScheduler jobs that resume the content sync manager's worker pool once a
 * suitable network is available. A static set, shared by all instances and guarded by its own
 * lock, tracks the job types that are scheduled or running, so that one type is not scheduled
 * twice. startSyncJob wakes the workers at once and schedules an any-network job. onStartJob
 * registers a JobFinisher and wakes the workers again, and onStopJob decides whether the system
 * should retry, switching the job type when the network calls for it. onCreate must inject
 * collaborators first; otherwise every job is declined.
 */
package com.google.android.apps.docs.sync.content;

import android.app.job.JobInfo;
import android.app.job.JobInfo.Builder;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.utils.DocsJobId;
import com.google.android.libraries.docs.device.Connectivity;

import java.util.EnumSet;

import javax.inject.Inject;

import unnamed.SubcomponentProvider;
import unnamed.ContentSyncComponentFactory;
import unnamed.ContentSyncManager;
import unnamed.JobFinisher;
import unnamed.LogConfig;
import unnamed.NetworkMonitor;
import unnamed.PackageInfoHelper;
import unnamed.TaskScheduler;
import unnamed.TrackingState;

public class ContentSyncJobService extends JobService {
    public static final EnumSet<JobType> scheduledJobTypes = EnumSet.noneOf(JobType.class);
    private static String TAG = ContentSyncJobService.class.getSimpleName();
    public Injected injected;
    private Runnable connectivityListener;

    public static final class Injected {
        @Inject
        public Context context;
        @Inject
        public NetworkMonitor connectivityHelper;
        @Inject
        public ContentSyncManager syncController;

        @Inject
        public Injected() {
        }
    }

    private static void scheduleJob(Context context, JobType jobType) {
        // Network types 1 and 2 are JobInfo's any-network and unmetered values; failed jobs back
        // off linearly, starting at 5000 ms.
        JobInfo build = new Builder(jobType.jobId, new ComponentName(context, ContentSyncJobService.class)).setRequiredNetworkType(jobType.networkType).setBackoffCriteria(5000, 0).build();
        synchronized (scheduledJobTypes) {
            // A pending any-network job already covers every network, so no other job is
            // scheduled. A pending unmetered job does not block an any-network one, so both types
            // can then be in the set.
            if (scheduledJobTypes.contains(JobType.ANY_NETWORK_JOB)) {
                Object[] skipArgs = {jobType, JobType.ANY_NETWORK_JOB};
                return;
            }
            if (scheduledJobTypes.contains(jobType)) {
                (new Object[1])[0] = jobType;
                return;
            }
            scheduledJobTypes.add(jobType);
        }
        Object[] scheduleArgs = {jobType, build};
        ((JobScheduler) context.getSystemService("jobscheduler")).schedule(build);
    }

    /**
     * Both arguments must be non-null. Opens the TaskScheduler gate unless it is delayed or has no
     * handler, cancelling its pending open runnable. It then drains the worker pool and schedules
     * an any-network job.
     */
    public static void startSyncJob(Context context, ContentSyncManager syncManager) {
        if (context == null) {
            throw new NullPointerException();
        } else if (syncManager != null) {
            syncManager.ensureWorkerPool();
            TaskScheduler taskScheduler = TaskScheduler.INSTANCE;
            if (!taskScheduler.isDelayed && taskScheduler.mainHandler != null) {
                taskScheduler.ready.open();
                taskScheduler.mainHandler.removeCallbacks(taskScheduler.openRunnable);
            }
            syncManager.drainWorkerPool();
            scheduleJob(context, JobType.ANY_NETWORK_JOB);
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Picks the type that the current state calls for: any network when on mobile or when the
     * content cleaner is idle, unmetered otherwise. Returns false if that is already the given
     * type. Otherwise the given type leaves the set, the other one is scheduled, and the method
     * returns true; for example, a stopped UNMETERED_JOB on a mobile connection is replaced by an
     * ANY_NETWORK_JOB.
     */
    public final boolean rescheduleJob(JobType jobType) {
        JobType jobType2;
        if (this.injected.connectivityHelper.isConnectedVia(Connectivity.ConnectionType.MOBILE) || this.injected.syncController.contentCleaner.isIdle()) {
            jobType2 = JobType.ANY_NETWORK_JOB;
        } else {
            jobType2 = JobType.UNMETERED_JOB;
        }
        if (jobType2 == jobType) {
            return false;
        }
        synchronized (scheduledJobTypes) {
            scheduledJobTypes.remove(jobType);
        }
        scheduleJob(this.injected.context, jobType2);
        return true;
    }

    @Override
    public void onCreate() {
        boolean z;
        super.onCreate();
        String str = TAG;
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = str;
        }
        try {
            this.injected = ((ContentSyncComponentFactory) ((SubcomponentProvider) getApplication()).getSubcomponent()).createComponent(this).getJobServiceHolder();
        } catch (ClassCastException e) {
            // Level 6 is Log.ERROR's value. The failed cast is fatal only in modes at or after
            // DOGFOOD in ClientMode's order; otherwise injected stays null and onStartJob declines
            // jobs.
            if (6 >= LogConfig.level) {
                Log.e(str, "injectMembers()", e);
            }
            if (PackageInfoHelper.getCurrentMode().compareTo(ClientMode.DOGFOOD) >= 0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                throw new RuntimeException(e);
            }
        }
        (new Object[1])[0] = Integer.valueOf(hashCode());
    }

    @Override
    public void onDestroy() {
        (new Object[1])[0] = Integer.valueOf(hashCode());
        // connectivityListener is set only in onStartJob after injection succeeded, so injected is
        // non-null here.
        if (this.connectivityListener != null) {
            this.injected.syncController.removeRunnable(this.connectivityListener);
        }
        super.onDestroy();
    }

    /**
     * Returns false when injection failed. Otherwise it records the type as running and returns
     * true, which keeps the job active after this call returns.
     */
    public boolean onStartJob(JobParameters jobParameters) {
        boolean z;
        if (this.injected != null) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return false;
        }
        JobType fromJobId = JobType.fromJobId(jobParameters.getJobId());
        synchronized (scheduledJobTypes) {
            scheduledJobTypes.add(fromJobId);
        }
        Object[] startArgs = {Integer.valueOf(hashCode()), fromJobId};
        this.connectivityListener = new JobFinisher(this, fromJobId, jobParameters);
        ContentSyncManager syncManager = this.injected.syncController;
        syncManager.addRunnable(this.connectivityListener);
        // The system starts the job when its network is there: tasks waiting for it go back to
        // the workers.
        syncManager.contentCleaner.shutdown();
        // The same wake-up sequence as startSyncJob, without scheduling a new job.
        syncManager.ensureWorkerPool();
        TaskScheduler taskScheduler = TaskScheduler.INSTANCE;
        if (!taskScheduler.isDelayed && taskScheduler.mainHandler != null) {
            taskScheduler.ready.open();
            taskScheduler.mainHandler.removeCallbacks(taskScheduler.openRunnable);
        }
        syncManager.drainWorkerPool();
        return true;
    }

    /**
     * Returns true, which asks JobScheduler to retry this job, only when the content cleaner is
     * still running and rescheduleJob kept the same type. When the type changed, the new job takes
     * over. A false result removes the type from the set so it can be scheduled again.
     */
    public boolean onStopJob(JobParameters jobParameters) {
        boolean z;
        JobType fromJobId = JobType.fromJobId(jobParameters.getJobId());
        Object[] stopArgs = {Integer.valueOf(hashCode()), fromJobId};
        if (this.injected.syncController.contentCleaner.isRunning()) {
            z = true;
        } else {
            (new Object[1])[0] = Integer.valueOf(hashCode());
            z = false;
        }
        // rescheduleJob runs only while the cleaner is running, because && short-circuits.
        z = z && !rescheduleJob(fromJobId);
        Object[] resultArgs = {Integer.valueOf(hashCode()), fromJobId, z ? "" : "not "};
        if (!z) {
            synchronized (scheduledJobTypes) {
                scheduledJobTypes.remove(fromJobId);
            }
        }
        return z;
    }

    public enum JobType {
        ANY_NETWORK_JOB(DocsJobId.CONTENT_SYNC_ANY_NETWORK_JOB_ID, 1),
        UNMETERED_JOB(DocsJobId.CONTENT_SYNC_UNMETERED_JOB_ID, 2);

        public final int jobId;
        public final int networkType;

        private JobType(DocsJobId docsJobId, int i) {
            this.jobId = docsJobId.jobId;
            this.networkType = i;
        }

        public static JobType fromJobId(int i) {
            if (i == ANY_NETWORK_JOB.jobId) {
                return ANY_NETWORK_JOB;
            }
            if (i == UNMETERED_JOB.jobId) {
                return UNMETERED_JOB;
            }
            // Apart from the two ids, an id of 1 is also read as ANY_NETWORK_JOB; any other id is
            // rejected.
            if (i == 1) {
                return ANY_NETWORK_JOB;
            }
            StringBuilder sb = new StringBuilder(25);
            sb.append("Invalid jobId ");
            sb.append(i);
            throw new IllegalArgumentException(sb.toString());
        }
    }
}
