package unnamed;

import com.google.bionics.scanner.CaptureActivity;
import com.google.bionics.scanner.storage.ScanSession;

/**
 * Creates a scan session object.
 */
public final class CreateSessionCallback implements Runnable {
  private CaptureActivity activity;

  public CreateSessionCallback(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    CaptureActivity activity = this.activity;
    // Replaces any previous session on the activity using its current sessionParams and
    // sessionConfig.
    activity.scanSession =
        ScanSession.create(activity, activity.sessionParams, activity.sessionConfig);
  }
}
