// Stand-in for Play services' Task: the result of a call, finished at once by the stand-in clients or later through a TaskCompletionSource.
package com.google.android.gms.tasks;

/** A call: once complete it holds either its result or the exception it failed with. */
public final class Task<T> {
  private T result;
  private Exception exception;
  private boolean complete;

  private Task(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
    this.complete = true;
  }

  /** A task not yet complete; its {@link TaskCompletionSource} completes it. */
  Task() {
  }

  /** Completes the task with its result; a task completes only once. */
  public synchronized void setResult(T result) {
    if (complete) {
      throw new IllegalStateException("Task is already complete");
    }
    this.result = result;
    this.complete = true;
  }

  /** Completes the task with its failure; a task completes only once. */
  public synchronized void setException(Exception exception) {
    if (exception == null) {
      throw new NullPointerException("Exception must not be null");
    }
    if (complete) {
      throw new IllegalStateException("Task is already complete");
    }
    this.exception = exception;
    this.complete = true;
  }

  public static <T> Task<T> forResult(T result) {
    return new Task<T>(result, null);
  }

  public static <T> Task<T> forException(Exception exception) {
    return new Task<T>(null, exception);
  }

  public synchronized boolean isComplete() {
    return complete;
  }

  public synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public synchronized T getResult() {
    if (!complete) {
      throw new IllegalStateException("Task is not yet complete");
    }
    if (exception != null) {
      throw new IllegalStateException(exception);
    }
    return result;
  }

  public synchronized Exception getException() {
    return exception;
  }
}
