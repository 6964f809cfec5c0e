/*
 * Widget action that opens the upload file picker for an account in a fresh task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.drive.filepicker.PickFilesToUploadActivity;

/**
 * Target for the {@link com.google.android.apps.docs.drive.filepicker.PickFilesToUploadActivity} activity.
 */
final class PickFilesToUploadTarget extends WidgetAction {

  PickFilesToUploadTarget() {
    super(2131689818);
  }

  @Override
  public final Intent createIntent(Context context, AccountId accountId) {
    Intent intent = PickFilesToUploadActivity.createIntent(context, accountId, null);
    // NEW_TASK together with CLEAR_TASK clears any existing task for the picker before it starts,
    // so the picker opens at that task's root.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }
}
