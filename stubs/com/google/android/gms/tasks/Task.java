// Stand-in for Play services' Task: the result of a call that the stand-in clients finish at once.
package com.google.android.gms.tasks;

/** A finished call: it holds either its result or the exception it failed with. */
public final class Task<T> {
  private final T result;
  private final Exception exception;

  private Task(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public static <T> Task<T> forResult(T result) {
    return new Task<T>(result, null);
  }

  public static <T> Task<T> forException(Exception exception) {
    return new Task<T>(null, exception);
  }

  public boolean isComplete() {
    return true;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public T getResult() {
    if (exception != null) {
      throw new IllegalStateException(exception);
    }
    return result;
  }

  public Exception getException() {
    return exception;
  }
}
