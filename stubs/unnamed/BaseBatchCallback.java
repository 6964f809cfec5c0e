// Stand-in for the API client library's JsonBatchCallback: receives the result or the error of one request of a batch.
package unnamed;

import java.io.IOException;

public abstract class BaseBatchCallback<T> {
  public abstract void onSuccess(T result, MultipartHeaders responseHeaders) throws IOException;

  public abstract void onFailure(GoogleJsonError error, MultipartHeaders responseHeaders) throws IOException;
}
