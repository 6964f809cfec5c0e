package unnamed;

import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowLooper;

/**
 * The system's job scheduler under Robolectric: it keeps the work enqueued for each job (Robolectric
 * drops it), and {@link #run} runs a service's pending jobs as the system does: it creates the job's
 * service, starts the job with parameters through which the service takes its work items one by
 * one, and ends the job when the service has taken the last one or says it has finished.
 * Registered in robolectric.properties.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class SystemJobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
  private static final Map<Integer, Deque<JobWorkItem>> WORK = new LinkedHashMap<>();
  /** The application whose work is kept: a new one (the next test's process) starts with none. */
  private static Object owner;

  @Implementation
  @Override
  public int enqueue(JobInfo job, JobWorkItem work) {
    synchronized (WORK) {
      if (owner != RuntimeEnvironment.getApplication()) {
        WORK.clear();
        owner = RuntimeEnvironment.getApplication();
      }
      Deque<JobWorkItem> queue = WORK.get(job.getId());
      if (queue == null) {
        queue = new ArrayDeque<>();
        WORK.put(job.getId(), queue);
      }
      queue.add(work);
    }
    return super.enqueue(job, work);
  }

  /**
   * Starts the service that the intent names, as the system does for a started service (a
   * notification's pending intent, say), and waits until it stops itself.
   */
  static Service startService(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Service> type =
        (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
    Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    for (int i = 0; i < 300 && !Shadows.shadowOf(service).isStoppedBySelf(); i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    ShadowLooper.idleMainLooper();
    return service;
  }

  /** Takes the work of every pending job away unrun (as a device without the job would). */
  static List<JobWorkItem> takeWork() {
    List<JobWorkItem> work = new ArrayList<>();
    synchronized (WORK) {
      for (Deque<JobWorkItem> queue : WORK.values()) {
        work.addAll(queue);
      }
      WORK.clear();
    }
    return work;
  }

  /**
   * Runs the app's pending jobs of the service (the ones whose time has come: a test says which);
   * returns how many ran.
   */
  static int run(Context context, Class<? extends JobService> service) throws Exception {
    int ran = 0;
    android.app.job.JobScheduler scheduler =
        (android.app.job.JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    for (JobInfo job : new ArrayList<>(scheduler.getAllPendingJobs())) {
      if (!job.getService().getClassName().equals(service.getName())) {
        continue;
      }
      scheduler.cancel(job.getId());
      Deque<JobWorkItem> queue;
      synchronized (WORK) {
        queue = WORK.remove(job.getId());
      }
      run(job, queue == null ? new ArrayDeque<JobWorkItem>() : queue);
      ran++;
    }
    return ran;
  }

  private static void run(JobInfo job, final Deque<JobWorkItem> queue) throws Exception {
    final CountDownLatch ended = new CountDownLatch(1);
    IJobCallback.Stub callback = new IJobCallback.Stub() {
      @Override
      public JobWorkItem dequeueWork(int jobId) {
        synchronized (queue) {
          JobWorkItem work = queue.poll();
          if (work == null) {
            ended.countDown();
          }
          return work;
        }
      }

      @Override
      public boolean completeWork(int jobId, int workId) {
        return true;
      }

      @Override
      public void jobFinished(int jobId, boolean reschedule) {
        ended.countDown();
      }

      @Override
      public void acknowledgeGetTransferredDownloadBytesMessage(int a, int b, long c) {
      }

      @Override
      public void acknowledgeGetTransferredUploadBytesMessage(int a, int b, long c) {
      }

      @Override
      public void acknowledgeStartMessage(int jobId, boolean ongoing) {
      }

      @Override
      public void acknowledgeStopMessage(int jobId, boolean reschedule) {
      }

      @Override
      public void updateEstimatedNetworkBytes(int jobId, JobWorkItem item, long down, long up) {
      }

      @Override
      public void updateTransferredNetworkBytes(int jobId, JobWorkItem item, long down, long up) {
      }

      @Override
      public void setNotification(int jobId, int id, android.app.Notification n, int policy) {
      }
    };
    JobParameters parameters = new JobParameters(callback, null, job.getId(),
        job.getExtras() == null ? new PersistableBundle() : job.getExtras(), null, null, 0, false,
        false, false, null, null, null);
    @SuppressWarnings("unchecked")
    Class<? extends Service> type =
        (Class<? extends Service>) Class.forName(job.getService().getClassName());
    JobService service = (JobService) Robolectric.buildService(type).create().get();
    if (service.onStartJob(parameters)) {
      // Robolectric's JobService keeps jobFinished to itself (ShadowJobService): read it there.
      for (int i = 0; i < 300 && !ended.await(100, TimeUnit.MILLISECONDS)
          && !Shadows.shadowOf(service).getIsJobFinished(); i++) {
        ShadowLooper.idleMainLooper();
      }
    }
    ShadowLooper.idleMainLooper();
    service.onDestroy();
  }
}
