package unnamed;

/**
 * An experimental future object that returns a result in a temporally decoupled way.
 */
public interface ProgressFuture <T> {
  /**
   * Receives progress, then one success or failure.
   */
  public interface FutureCallback<T> {
    /**
     * Report progress to the UI.
     * @param fractionComplete value from zero to one, representing the current advancement
     */
    public void onProgress(float fractionComplete);

    /**
     * Operation was successful.
     * @param result the result of the successful operation
     */
    public void onSuccess(T result);

    /**
     * Operation failed for some reason.
     * @param cause the exception thrown in case of failure
     */
    public void onFailure(Throwable cause);
  }

  /**
   * Add your callback at a convenient time in the future.
   * @param callback the callback to notify
   */
  public void addCallback(FutureCallback<T> callback);
}
