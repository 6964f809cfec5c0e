/*
 * Stands for the annotate file action: a feature flag decides isEnabledFor, and execute only
 * reports success. So when no record-supplied intent exists, dispatching it only logs the tracker
 * event.
 */
package unnamed;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

public final class AnnotationsActionHandler extends ActionHandler {
  AnnotationsActionHandler() {}

  @Override
  protected final ActionCode getActionCode(FileRecord fileRecord) {
    return ActionCode.ACTION_OPEN_ANNOTATIONS;
  }

  @Override
  protected final String getName() {
    return "AnnotationsActionHandler";
  }

  @Override
  public final boolean isEnabledFor(FileRecord fileRecord, Resumable resumable) {
    return ViewerFeatureFlags.annotationsEnabled;
  }

  @Override
  public final int getMenuId() {
    return 2131690576;
  }

  @Override
  public final boolean execute(FileRecord fileRecord, Resumable resumable) {
    return true;
  }

  @Override
  protected final FileAction getFileAction() {
    return FileAction.ANNOTATE;
  }
}
