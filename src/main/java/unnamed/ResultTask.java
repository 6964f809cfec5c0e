package unnamed;

import java.util.concurrent.FutureTask;

/**
 * Future completed externally; its callable only returns null, so running it succeeds with a null
 * result.
 */
public class ResultTask extends FutureTask implements Runnable, ResultFuture {
  public CommentIdentity key;

  public ResultTask() {
    super(new NullCallable());
  }

  /**
   * Blocks until done; any exception from get, including cancellation, counts as failure.
   */
  public final boolean isSuccess() {
    try {
      super.get();
      return true;
    } catch (Throwable throwable) {
      return false;
    }
  }

  /**
   * Blocks until done and returns the thrown exception itself, typically an ExecutionException
   * wrapping the cause.
   */
  public final Throwable getError() {
    try {
      super.get();
      return null;
    } catch (Throwable throwable) {
      return throwable;
    }
  }

  public final CommentIdentity getKey() {
    return this.key;
  }

  /**
   * Made public so callers can fail the task from outside.
   */
  public void setException(Throwable throwable) {
    super.setException(throwable);
  }
}
