package unnamed;

/**
 * Reads the server's error for one failed ACL update (a permission insert or patch of a batch).
 */
final class AclErrors {

  /** The reason the server gives when the recipient cannot be invited without a notification. */
  static final String INVALID_SHARING_REQUEST = "invalidSharingRequest";

  private AclErrors() {}

  /**
   * The server's own message for the failure, to be shown as is; null when there is no error or
   * it carries no message.
   */
  static String getReasonCode(GoogleJsonError error) {
    if (error == null || error.message == null || error.message.isEmpty()) {
      return null;
    }
    return error.message;
  }

  /**
   * Whether the update may succeed when the user shares again after confirming: a 400 answer
   * whose every detail is an invalid sharing request (a recipient that can only be reached by a
   * notification), as opposed to a refusal by policy. The response headers are not consulted.
   */
  static boolean isShareable(GoogleJsonError error, MultipartHeaders headers) {
    if (error == null || error.code == null || error.code != 400 || error.errors == null
        || error.errors.isEmpty()) {
      return false;
    }
    for (GoogleJsonError.ErrorInfo detail : error.errors) {
      if (!INVALID_SHARING_REQUEST.equals(detail.reason)) {
        return false;
      }
    }
    return true;
  }
}
