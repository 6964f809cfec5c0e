package unnamed;

import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOption;

/**
 * Implemented by the activity that hosts the Drive ACL fixer dialog: told which fix option the
 * user chose when the positive button is pressed.
 */
public interface DriveACLFixerDialogCallback {
  void onACLFixOptionSelected(DriveACLFixOption option);
}
