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
    // Replaces any previous session on the activity with the one kept for its activityIdent,
    // made with its preferences.
    activity.scanSession =
        ScanSession.getInstance(activity, activity.preferences, activity.activityIdent);
  }
}
