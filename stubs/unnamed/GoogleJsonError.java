// Stand-in for the API client library's GoogleJsonError: the error object of a JSON error response.
package unnamed;

import com.google.api.client.util.GenericData;

import java.util.List;

/** Reads {"error": {"code": .., "message": .., "errors": [{"domain", "reason", "message"}]}}. */
public final class GoogleJsonError extends GenericJson {
  @Key
  public Integer code;
  @Key
  public String message;
  @Key
  public List<ErrorInfo> errors;

  public static final class ErrorInfo extends GenericJson {
    @Key
    public String domain;
    @Key
    public String reason;
    @Key
    public String message;
    @Key
    public String location;
  }

  /** The error of a response body, or one holding only the status when the body has none. */
  static GoogleJsonError fromBody(int statusCode, String statusMessage, String body) {
    GoogleJsonError error = null;
    if (body != null && !body.trim().isEmpty()) {
      try {
        Object tree = JsonFactory.readTree(new java.io.StringReader(body));
        if (tree instanceof java.util.Map && ((java.util.Map<?, ?>) tree).get("error") instanceof java.util.Map) {
          error = (GoogleJsonError) JsonFactory.bind(((java.util.Map<?, ?>) tree).get("error"), GoogleJsonError.class);
        }
      } catch (java.io.IOException | IllegalArgumentException e) {
        // A body that is not a JSON error leaves only the status.
      }
    }
    if (error == null) {
      error = new GoogleJsonError();
    }
    if (error.code == null) {
      error.code = statusCode;
    }
    if (error.message == null) {
      error.message = statusMessage;
    }
    return error;
  }
}
