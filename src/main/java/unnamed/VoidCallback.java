/*
 * Adapts a Drive service callback with no result to a DriveACLFixer.ResultCallback. Error codes
 * are mapped to ACL error types, and success passes the Void response through.
 */
package unnamed;

import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixer;

public final class VoidCallback implements DriveService.Callback {
  private DriveACLFixer.ResultCallback callback;

  public VoidCallback(DriveACLFixer.ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onError(int errorCode, Exception exception) {
    // Codes are shifted by one before matching, so 2 gives INVALID_USER, 3 gives
    // NETWORK_NOT_AVAILABLE, and any other code gives INTERNAL_ERROR.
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
    DriveACLFixer.ResultCallback resultCallback = callback;
    // The cast only checks the type; a Void response can only be null.
    Void voidResponse = (Void) response;
    resultCallback.onSuccess(voidResponse);
  }
}
