package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.apps.docs.notification.guns.GcmBroadcastReceiver;

import java.util.List;

/**
 * The work of the push-notification job: each queued push message's notifications are parsed and
 * marked as the controller's own, until the job's queue is empty or the job is stopped.
 */
public final class NotificationJobTask extends AsyncTask<Void, Void, Void> {

  private final NotificationParser parser;
  private final NotificationController notificationService;
  private final JobParameters jobParameters;

  public NotificationJobTask(NotificationParser parser, NotificationController notificationService,
      JobParameters jobParameters) {
    this.parser = parser;
    this.notificationService = notificationService;
    this.jobParameters = jobParameters;
  }

  @Override
  protected Void doInBackground(Void... unused) {
    JobWorkItem work;
    while (!isCancelled() && (work = jobParameters.dequeueWork()) != null) {
      try {
        String tickle = work.getIntent().getStringExtra(GcmBroadcastReceiver.HEAVY_TICKLE);
        if (!TextUtils.isEmpty(tickle)) {
          List<NotificationViewDelegate.NotificationItem> items = parser.parse(tickle);
          if (items != null) {
            for (NotificationViewDelegate.NotificationItem item : items) {
              notificationService.markItem(item, false);
            }
          }
        }
      } finally {
        jobParameters.completeWork(work);
      }
    }
    return null;
  }
}
