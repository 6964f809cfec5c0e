/*
 * Completes a pending mode switch once the target manager reports a state change. A switch that a
 * newer one replaced only hides its own manager, unless that manager is already current. Otherwise
 * the old manager is hidden, the new mode and manager are recorded, and onModeChanged receives the
 * new and previous modes. Reaching TEAM_DRIVE_ROOTS also asks the event logger, when one is set,
 * to schedule a gc.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement.Mode;

final class SwitchRunnable implements Runnable {
  private ViewHolder.PendingModeSwitch pendingSwitch;

  SwitchRunnable(ViewHolder.PendingModeSwitch pendingSwitch2) {
    this.pendingSwitch = pendingSwitch2;
  }

  @Override
  public final void run() {
    boolean teamDriveRoots = true;
    ViewHolder.PendingModeSwitch pendingModeSwitch = this.pendingSwitch;
    Object[] args = new Object[2];
    args[0] = pendingModeSwitch.mode;
    args[1] = pendingModeSwitch.viewHolder.currentMode;
    // A superseded switch leaves the holder untouched. Its manager is hidden only if it is not the
    // one currently shown.
    if (pendingModeSwitch.viewHolder.pendingSwitch != pendingModeSwitch) {
      if (pendingModeSwitch.manager != pendingModeSwitch.viewHolder.currentManager) {
        pendingModeSwitch.manager.hide();
        return;
      }
      return;
    }
    // Hides the outgoing manager unless it is the same as the incoming one.
    if (!(pendingModeSwitch.viewHolder.currentManager == null
        || pendingModeSwitch.viewHolder.currentManager == pendingModeSwitch.manager)) {
      pendingModeSwitch.viewHolder.currentManager.hide();
    }
    if (pendingModeSwitch.viewHolder.closed) {
      pendingModeSwitch.manager.hide();
      return;
    }
    // The previous mode is captured before the overwrite, because onModeChanged needs both modes.
    Mode previousMode = pendingModeSwitch.viewHolder.currentMode;
    pendingModeSwitch.viewHolder.currentMode = pendingModeSwitch.mode;
    pendingModeSwitch.viewHolder.currentManager = pendingModeSwitch.manager;
    pendingModeSwitch.viewHolder.currentManager.onModeChanged(
        pendingModeSwitch.viewHolder.currentMode, previousMode);
    if (pendingModeSwitch.mode != Mode.TEAM_DRIVE_ROOTS) {
      teamDriveRoots = false;
    }
    if (teamDriveRoots && pendingModeSwitch.viewHolder.eventLogger != null) {
      pendingModeSwitch.viewHolder.eventLogger.scheduleGc("TEAM_DRIVE_NAVIGATE");
    }
  }
}
