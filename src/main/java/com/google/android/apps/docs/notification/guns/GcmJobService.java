/*
 * Runs push-notification work scheduled by GcmBroadcastReceiver. Each started job gets a
 * NotificationJobTask, built from the injected parser and notification controller, which runs on
 * the AsyncTask thread pool. Injection happens once per service instance.
 */
package com.google.android.apps.docs.notification.guns;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

import javax.inject.Inject;

import unnamed.ApplicationComponentHolder;
import unnamed.GcmComponent;
import unnamed.NotificationController;
import unnamed.NotificationJobTask;
import unnamed.NotificationParser;

public class GcmJobService extends JobService {
    private boolean injected = false;

    @Inject
    public NotificationController notificationService;

    @Inject
    public NotificationParser parser;
    private NotificationJobTask task;

    @Override // android.app.job.JobService
    public boolean onStartJob(JobParameters jobParameters) {
        if (!this.injected) {
            boolean hasApplicationComponent = ApplicationComponentHolder.instance != null;
            if (!hasApplicationComponent) {
                throw new IllegalStateException();
            }
            ((GcmComponent) ApplicationComponentHolder.instance.getSingletonComponent(getApplicationContext())).inject(this);
            this.injected = true;
        }
        this.task = new NotificationJobTask(this.parser, this.notificationService, jobParameters);
        this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // Returning true tells the scheduler that the job continues on the task's thread after
        // this method returns.
        return true;
    }

    @Override // android.app.job.JobService
    public boolean onStopJob(JobParameters jobParameters) {
        // Only the most recently started task is held, so only that task is cancelled; returning
        // true asks for the job to be rescheduled.
        this.task.cancel(true);
        return true;
    }
}
