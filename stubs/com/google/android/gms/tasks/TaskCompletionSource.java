// Stand-in for Play services' TaskCompletionSource: the producer side of a Task, completed by the caller.
package com.google.android.gms.tasks;

/** Holds a task that is not yet complete; the code that does the work completes it through {@link #task}. */
public class TaskCompletionSource<TResult> {
  public final Task<TResult> task = new Task<TResult>();

  public TaskCompletionSource() {
  }

  public Task<TResult> getTask() {
    return task;
  }
}
