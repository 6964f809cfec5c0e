/*
 * Adapts a Drive service callback to a DriveACLFixer.ResultCallback. Service error codes become
 * ACL error types, and a permissions-check response becomes a list of fix options passed to
 * onSuccess.
 */
package unnamed;

import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOption;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixer;
import com.google.api.services.drive.model.CheckPermissionsResponse;

import java.util.ArrayList;
import java.util.List;

public final class CheckPermissionsCallback implements DriveService.Callback {
  private DriveACLFixer.ResultCallback callback;

  public CheckPermissionsCallback(DriveACLFixer fixer, DriveACLFixer.ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onError(int errorCode, Exception exception) {
    // Codes are shifted by one before matching, so errorCode 2 maps to INVALID_USER, 3 to
    // NETWORK_NOT_AVAILABLE, and any other code, such as 1 or 4, to INTERNAL_ERROR.
    switch (errorCode - 1) {
      case 1:
        callback.onFailure(DriveACLFixer.ACLErrorType.INVALID_USER, exception);
        return;
      case 2:
        callback.onFailure(DriveACLFixer.ACLErrorType.NETWORK_NOT_AVAILABLE, exception);
        return;
      default:
        callback.onFailure(DriveACLFixer.ACLErrorType.INTERNAL_ERROR, exception);
        return;
    }
  }

  @Override
  public final void onSuccess(Object response) {
    DriveACLFixer.ResultCallback checkCallback = callback;
    CheckPermissionsResponse checkPermissionsResponse = (CheckPermissionsResponse) response;
    List<DriveACLFixOption> fixOptions = new ArrayList<>();
    // A null response yields an empty list, so the caller still gets onSuccess rather than a
    // failure.
    if (checkPermissionsResponse != null) {
      for (CheckPermissionsResponse.FixOptions options : checkPermissionsResponse.fixOptions) {
        // Each returned entry is converted in order, so the list keeps the response's order.
        DriveACLFixOption option = DriveACLFixer.toFixOption(options);
        fixOptions.add(option);
      }
    }
    checkCallback.onSuccess(fixOptions);
  }
}
