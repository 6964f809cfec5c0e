package unnamed;

/**
 * A simple {@link BaseBatchCallback} that saves the results of the call.
 */
public final class ResultHolder<T> extends BaseBatchCallback {
  public T result;
  public MultipartHeaders headers;
  public GoogleJsonError error;

  @Override
  public void onSuccess(Object result, MultipartHeaders headers) {
    // Unchecked cast; a wrong T only fails later, where the result is read.
    this.result = (T) result;
    this.headers = headers;
  }

  @Override
  public void onFailure(GoogleJsonError error, MultipartHeaders headers) {
    this.error = error;
    this.headers = headers;
  }
}
