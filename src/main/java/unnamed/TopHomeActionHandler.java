/*
 * Action for the app bar's home button, android.R.id.home. It is tracked as ACTION_EXIT_PROJECTOR
 * and closes the activity.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

/**
 * Handler for performing actions on the top app bar when home is clicked.
 */
final class TopHomeActionHandler extends ActionHandler {
  /** Activity reference. */
  private Activity activity;

  TopHomeActionHandler(Activity activity) {
    this.activity = activity;
  }

  @Override
  protected final ActionCode getActionCode(FileRecord fileRecord) {
    return ActionCode.ACTION_EXIT_PROJECTOR;
  }

  @Override
  protected final String getName() {
    return "TopHomeActionHandler";
  }

  @Override
  public final int getMenuId() {
    return android.R.id.home;
  }

  @Override
  public final boolean execute(FileRecord fileRecord, Resumable resumable) {
    // Pending tracker events are flushed while the activity is still alive.
    TrackerHelper.tracker.flush();
    activity.finish();
    return true;
  }

  @Override
  protected final FileAction getFileAction() {
    // No file action is linked to leaving the viewer.
    return null;
  }
}
