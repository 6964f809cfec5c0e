package unnamed;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Helps the doc list speak its changes when a screen reader is on; the doc list holds one per screen.
 */
public final class ScreenReaderHelper {

  public final Activity activity;

  @Inject
  public ScreenReaderHelper(Activity activity) {
    this.activity = activity;
  }
}
