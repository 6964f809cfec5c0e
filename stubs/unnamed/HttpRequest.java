// Stand-in for the HTTP client library's HttpRequest: method, URL, headers and body, sent with retries through its transport.
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.Map;

/**
 * {@link #execute()} runs {@link #preRequestHandler} before each attempt, retries an IOException
 * while {@link #retryPolicy} agrees and an error response while {@link #responseHandler} agrees
 * (at most {@link #numberOfRetries} times), follows redirects of GET and HEAD, and throws an
 * {@link ApiException} for a final error response when {@link #throwExceptionOnExecuteError}.
 */
public final class HttpRequest {
  public final HttpTransport transport;
  public String requestMethod;
  public RequestUrl url;
  public MultipartHeaders headers = new MultipartHeaders();
  public byte[] content;
  public String contentType;
  public PreRequestHandler preRequestHandler;
  public HttpUnsuccessfulResponseHandler responseHandler;
  public RetryPolicy retryPolicy;
  public int numberOfRetries = 10;
  public boolean throwExceptionOnExecuteError = true;
  public boolean followRedirects = true;
  public JsonFactory parser;

  HttpRequest(HttpTransport transport, String requestMethod) {
    this.transport = transport;
    this.requestMethod = requestMethod;
  }

  public HttpResponse execute() throws IOException {
    int retriesLeft = numberOfRetries;
    while (true) {
      if (preRequestHandler != null) {
        preRequestHandler.prepare(this);
      }
      HttpRequestCall call = transport.buildRequest(requestMethod, url.build());
      for (Map.Entry<String, Object> header : headers.map.entrySet()) {
        Object value = header.getValue();
        if (value instanceof Collection) {
          for (Object item : (Collection<?>) value) {
            call.addHeader(header.getKey(), String.valueOf(item));
          }
        } else if (value != null) {
          call.addHeader(header.getKey(), String.valueOf(value));
        }
      }
      if (content != null) {
        call.setContent(contentType, content);
      }
      boolean supportsRetry = retriesLeft > 0;
      HttpResponse response;
      try {
        HttpURLConnection connection = call.execute();
        response = new HttpResponse(this, connection);
      } catch (IOException e) {
        if (retryPolicy != null && supportsRetry && retryPolicy.shouldRetry(this, supportsRetry)) {
          retriesLeft--;
          continue;
        }
        throw e;
      }
      if (response.isSuccessStatusCode()) {
        return response;
      }
      boolean retry = false;
      if (responseHandler != null) {
        retry = responseHandler.handleUnsuccessful(this, response, supportsRetry);
      }
      if (!retry && followRedirects && isRedirect(response.statusCode)
          && ("GET".equals(requestMethod) || "HEAD".equals(requestMethod))) {
        String location = response.getHeader("Location");
        if (location != null) {
          url = new RequestUrl(new java.net.URL(new java.net.URL(url.build()), location).toString());
          retry = true;
        }
      }
      if (retry && supportsRetry) {
        response.disconnect();
        retriesLeft--;
        continue;
      }
      if (throwExceptionOnExecuteError) {
        try {
          throw new ApiException(response);
        } finally {
          response.disconnect();
        }
      }
      return response;
    }
  }

  private static boolean isRedirect(int code) {
    return code == 301 || code == 302 || code == 303 || code == 307 || code == 308;
  }
}
