// Stand-in for Play services' Tasks: waiting for a Task's result.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

/** Helpers for {@link Task}. */
public final class Tasks {
  private Tasks() {}

  /** Returns the task's result, or throws its failure wrapped in an ExecutionException. */
  public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
    if (task == null) {
      throw new IllegalArgumentException("Task must not be null");
    }
    if (!task.isSuccessful()) {
      throw new ExecutionException(task.getException());
    }
    return task.getResult();
  }
}
