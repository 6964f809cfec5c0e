package unnamed;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Helps the doc list remove entries the user deletes; the doc list holds one per screen.
 */
public final class DeleteHelper {

  public final Activity activity;

  @Inject
  public DeleteHelper(Activity activity) {
    this.activity = activity;
  }
}
