/*
 * Clears the adapter's popupWindow reference when a popup closes, so a later menu click does not
 * dismiss a window that is already gone.
 */
package unnamed;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
  private BackupEntityListAdapter adapter;

  PopupDismissListener(BackupEntityListAdapter backupEntityListAdapter) {
    this.adapter = backupEntityListAdapter;
  }

  @Override
  public final void onDismiss() {
    this.adapter.popupWindow = null;
  }
}
