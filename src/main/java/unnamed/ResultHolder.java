package unnamed;

/**
 * A simple {@link BatchCallback} that saves the results of the call.
 */
public final class ResultHolder<T> extends BatchCallback {
  public T result;
  public MultipartHeaders headers;
  public JsonError error;

  @Override
  public void onSuccess(Object result, MultipartHeaders headers) {
    // Unchecked cast; a wrong T only fails later, where the result is read.
    this.result = (T) result;
    this.headers = headers;
  }

  @Override
  public void onFailure(JsonError error, MultipartHeaders headers) {
    this.error = error;
    this.headers = headers;
  }
}
