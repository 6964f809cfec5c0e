package unnamed;

import java.io.IOException;

/**
 * Thrown when a server request ends with an error status; keeps the status, headers and the error
 * body (often a JSON error object) for callers that look at why it failed.
 */
public class ApiException extends IOException {
  public final int statusCode;
  public final String statusMessage;
  public final MultipartHeaders headers;
  public final String body;

  public ApiException(HttpResponse response) {
    this(response.statusCode, response.statusMessage, BatchRequest.responseHeaders(response),
        readBody(response));
  }

  public ApiException(int statusCode, String statusMessage, MultipartHeaders headers, String body) {
    super(message(statusCode, statusMessage, body));
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
    this.headers = headers;
    this.body = body;
  }

  private static String readBody(HttpResponse response) {
    try {
      return response.parseAsString();
    } catch (IOException e) {
      return null;
    }
  }

  private static String message(int statusCode, String statusMessage, String body) {
    StringBuilder sb = new StringBuilder().append(statusCode);
    if (statusMessage != null) {
      sb.append(' ').append(statusMessage);
    }
    if (body != null && !body.isEmpty()) {
      sb.append('\n').append(body);
    }
    return sb.toString();
  }
}
