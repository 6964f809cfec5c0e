package unnamed;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

/**
 * Abstract handler for actions, implementors override the name and
 * getActionCode methods to configure the logs.
 */
public abstract class ActionHandler {

  // Internal method used for configuring tracking.
  protected abstract ActionCode getActionCode(FileRecord fileRecord);

  protected abstract String getName();

  // Menu id used by this action.
  public abstract int getMenuId();

  /**
   * @param fileRecord FileRecord to be tested.
   * @return true if the {@code fileRecord} is compatible with this action, false otherwise.
   */
  public boolean isEnabledFor(FileRecord fileRecord, Resumable resumable) {
    // The default allows every record; subclasses narrow this.
    return true;
  }

  /**
   * @param fileRecord FileRecord to be tested.
   * @return true if this item (menu) should be visible.
   */
  public boolean isVisible(FileRecord fileRecord) {
    return true;
  }

  // Dispatches the action.
  public abstract boolean execute(FileRecord fileRecord, Resumable resumable);

  // File action performed by this handler, or null if there is none.
  protected abstract FileAction getFileAction();

  /**
   * @param resumable state
   * @return result of check for whether any additional state is correct for this action
   */
  public boolean isAvailable(Resumable resumable) {
    // A false here dims the menu item instead of hiding it.
    return true;
  }
}
