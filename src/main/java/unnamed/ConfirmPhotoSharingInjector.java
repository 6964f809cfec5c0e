/*
 * Declares one method that injects members into a ConfirmPhotoSharingDialogFragment.
 */
package unnamed;

import com.google.android.apps.docs.drive.photos.ConfirmPhotoSharingDialogFragment;

public interface ConfirmPhotoSharingInjector {
  void inject(ConfirmPhotoSharingDialogFragment confirmPhotoSharingDialogFragment);
}
