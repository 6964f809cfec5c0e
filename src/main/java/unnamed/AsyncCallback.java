package unnamed;

/**
 * P is the input, T the result, and E the checked failure a task may throw from run.
 */
public abstract class AsyncCallback<P, T, E extends AsyncTaskException> {

  /**
   * Volatile because it may be set on one thread and read on the UI thread when the result is
   * delivered.
   */
  public volatile boolean cancelled;

  public AsyncCallback() {
  }

  // The arguments of these constructors are ignored.
  public AsyncCallback(byte ignored) {
    this();
  }

  public AsyncCallback(char ignored) {
    this();
  }

  public AsyncCallback(short ignored) {
    this();
  }

  public boolean isCancelled() {
    return this.cancelled;
  }

  /**
   * Runs on a background thread.
   * 
   * @param asyncTaskParam An argument that describes the input to this task.
   * @return An object that describes the result of this task.
   * @throws E Thrown when the operation cannot complete for a variety of
   * reasons that implementors determine.
   */
  public abstract T run(P asyncTaskParam) throws E;

  /**
   * Runs on the UI thread.
   * 
   * @param result The object that describes the result of this task.
   */
  public abstract void onResult(T result);
}
