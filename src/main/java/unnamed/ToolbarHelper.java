package unnamed;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Helps the doc list keep its toolbar in step with the screen; the doc list holds one per screen.
 */
public final class ToolbarHelper {

  public final Activity activity;

  @Inject
  public ToolbarHelper(Activity activity) {
    this.activity = activity;
  }
}
