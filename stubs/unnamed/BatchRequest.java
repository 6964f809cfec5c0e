// Stand-in for the API client library's BatchRequest: requests queued together, each answer handed to its callback.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link #execute()} sends the queued requests one after another, in queue order, and calls each
 * callback with the parsed result or the JSON error of its request; then the queue is empty.
 */
public final class BatchRequest {
  public RequestUrl batchUrl = new RequestUrl(AbstractGoogleClient.configuredUrl("https://www.googleapis.com/batch"));
  private final HttpTransport transport;
  private final HttpRequestInitializer initializer;
  private final List<Entry<?>> queued = new ArrayList<>();

  public BatchRequest(HttpTransport transport, HttpRequestInitializer initializer) {
    this.transport = transport;
    this.initializer = initializer;
  }

  <T> void queue(DriveRequest2<T> request, BaseBatchCallback<T> callback) {
    if (callback == null) {
      throw new NullPointerException();
    }
    queued.add(new Entry<>(request, callback));
  }

  public int size() {
    return queued.size();
  }

  public void execute() throws IOException {
    List<Entry<?>> entries = new ArrayList<>(queued);
    queued.clear();
    for (Entry<?> entry : entries) {
      entry.run();
    }
  }

  private static final class Entry<T> {
    final DriveRequest2<T> request;
    final BaseBatchCallback<T> callback;

    Entry(DriveRequest2<T> request, BaseBatchCallback<T> callback) {
      this.request = request;
      this.callback = callback;
    }

    void run() throws IOException {
      HttpResponse response;
      try {
        response = request.executeUnparsed();
      } catch (ApiException e) {
        callback.onFailure(GoogleJsonError.fromBody(e.statusCode, e.statusMessage, e.body),
            e.headers);
        return;
      }
      MultipartHeaders headers = responseHeaders(response);
      T result = request.responseClass == null || request.responseClass == Void.class
          ? null : response.parseAs(request.responseClass);
      callback.onSuccess(result, headers);
    }
  }

  public static MultipartHeaders responseHeaders(HttpResponse response) {
    MultipartHeaders headers = new MultipartHeaders();
    for (java.util.Map.Entry<String, List<String>> e : response.getHeaders().entrySet()) {
      if (e.getKey() != null) {
        headers.set(e.getKey(), e.getValue().size() == 1 ? e.getValue().get(0) : e.getValue());
      }
    }
    return headers;
  }
}
