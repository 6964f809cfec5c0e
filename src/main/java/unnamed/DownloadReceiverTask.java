/*
 * Runnable that refreshes the notification for one download id and then completes the receiver's
 * pending broadcast result.
 */
package unnamed;

import android.content.BroadcastReceiver.PendingResult;

import com.google.android.apps.docs.download.DownloadManagerReceiver;

/**
 * A class that will contain the update notification and broadcast teardown for
 * the DownloadManagerReceiver.
 */
public final class DownloadReceiverTask implements Runnable {
    private PendingResult pendingResult;
    private DownloadManagerReceiver receiver;
    private long downloadId;

    public DownloadReceiverTask(DownloadManagerReceiver receiver, long downloadId, PendingResult pendingResult) {
        this.receiver = receiver;
        this.downloadId = downloadId;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
      DownloadManagerReceiver dmr = this.receiver;
      long downloadId = this.downloadId;
      PendingResult pendingResult = this.pendingResult;
      try {
        dmr.downloadHandler.updateNotification(downloadId);
      } finally {
        if (dmr.isOrderedBroadcast()) {
          pendingResult.setResultCode(-1);
        }
        pendingResult.finish();
      }
    }
}
