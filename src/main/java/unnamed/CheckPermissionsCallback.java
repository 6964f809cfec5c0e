package unnamed;

import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOption;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixer;
import com.google.api.services.drive.model.CheckPermissionsResponse;

import java.util.ArrayList;
import java.util.List;

public final class CheckPermissionsCallback implements DriveService.Callback {
  private DriveACLFixer.a callback;

  public CheckPermissionsCallback(DriveACLFixer fixer, DriveACLFixer.a callback) {
    this.callback = callback;
  }

  @Override
  public final void onError(int errorCode, Exception exception) {
    // Codes are shifted down by one, so code 2 means invalid user and code 3 means no network; all
    // others are internal errors.
    switch (errorCode - 1) {
      case 1:
        callback.a(DriveACLFixer.ACLErrorType.INVALID_USER, exception);
        return;
      case 2:
        callback.a(DriveACLFixer.ACLErrorType.NETWORK_NOT_AVAILABLE, exception);
        return;
      default:
        callback.a(DriveACLFixer.ACLErrorType.INTERNAL_ERROR, exception);
        return;
    }
  }

  @Override
  public final void onSuccess(Object response) {
    DriveACLFixer.a checkCallback = callback;
    CheckPermissionsResponse checkPermissionsResponse = (CheckPermissionsResponse) response;
    List<DriveACLFixOption> fixOptions = new ArrayList<>();
    // A null response still reports success, with an empty option list.
    if (checkPermissionsResponse != null) {
      // Each returned fix option is converted in order and handed back in one list.
      for (CheckPermissionsResponse.FixOptions options : checkPermissionsResponse.fixOptions) {
        DriveACLFixOption option = DriveACLFixer.a(options);
        fixOptions.add(option);
      }
    }
    checkCallback.a(fixOptions);
  }
}
