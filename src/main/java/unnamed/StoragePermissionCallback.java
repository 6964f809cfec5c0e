package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.apps.docs.shareitem.UploadMenuActivity;

/**
 * Result of the storage permission request of the upload menu: with the permission the shared
 * intent is processed, without it a message is shown and the upload menu closes.
 */
public final class StoragePermissionCallback implements DataProvider.DialogCallbacks {
  private UploadMenuActivity activity;
  private Intent intent;

  public StoragePermissionCallback(UploadMenuActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void onConfirm() {
    activity.processIntent(intent);
  }

  @Override
  public final void onCancel() {
    activity.entryHelper.showMessage(activity.resources.getString(2131887302));
    ((Activity) activity).finish();
  }
}
