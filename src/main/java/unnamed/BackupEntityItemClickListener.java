/*
 * Handles taps on the popup menu for one backup entity. Position 0 opens the delete screen for
 * that single entity, position 1 asks the list activity to start its turn-off flow, and any other
 * position does nothing. Every branch ends by dismissing the presenter's popup window.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;
import com.google.android.apps.docs.drive.carbon.DeleteBackupEntityActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The listener for carbon backup entities.
 */
final class BackupEntityItemClickListener implements AdapterView.OnItemClickListener {
  private BackupEntityListAdapter presenter;
  private BackupEntityInfo entity;

  BackupEntityItemClickListener(BackupEntityListAdapter presenter, BackupEntityInfo entity) {
    this.presenter = presenter;
    this.entity = entity;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    switch (i) {
      case 0:
        {
          BackupEntityListActivity activity = presenter.activity;
          BackupEntityInfo entity = this.entity;
          AccountId accountId = activity.currentAccountId;
          // The single tapped entity is wrapped in a one-element list because the delete screen
          // takes a list of entities.
          BackupEntityInfo[] entities = {entity};
          Preconditions2.checkNonNegative(1, "arraySize");
          // Initial capacity for the one-element list.
          int capacity;
          if (6L > 2147483647L) {
            capacity = Integer.MAX_VALUE;
          } else if (6L < -2147483648L) {
            capacity = Integer.MIN_VALUE;
          } else {
            capacity = 6;
          }
          ArrayList<BackupEntityInfo> entityList = new ArrayList<>(capacity);
          Collections.addAll(entityList, entities);
          // Request code 1 identifies this launch when the delete screen's result comes back to
          // the list activity.
          activity.startActivityForResult(
              DeleteBackupEntityActivity.createIntent(activity, accountId, entityList, false), 1);
          break;
        }
      case 1:
        presenter.activity.startTurnOffActivity();
        break;
      default:
        break;
    }
    // Runs for every position, including ignored ones, so the popup never stays open after a tap.
    presenter.popupWindow.dismiss();
  }
}
