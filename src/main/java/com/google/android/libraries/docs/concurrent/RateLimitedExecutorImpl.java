package com.google.android.libraries.docs.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import unnamed.ExecutorFactory;
import unnamed.Lifecycle;
import unnamed.PostRunTask;
import unnamed.RateLimitedRunnable;
import unnamed.ScheduleTask;

/**
 * Runs a particular task with rate limit. At most one task will be scheduled at any given time,
 * i.e. if a task has been scheduled, a second request will not schedule another one.
 */
public final class RateLimitedExecutorImpl implements Lifecycle {

  public static final Lifecycle.Placeholder INSTANCE = new Lifecycle.Placeholder();
  /**
   * The runnable for the rate limited task to be scheduled.
   */
  public final Runnable scheduleRunnable = new PostRunTask(this);
  /**
   * Runnable run directly by {@link #start()} when the minimum interval has already elapsed.
   */
  public final Runnable runNowRunnable = new ScheduleTask(this);
  public final Executor executor;
  /**
   * The task used by internal scheduling.
   */
  public final Runnable task;
  /**
   * Minimum time interval (ms) between 2 adjacent executions of the task to be scheduled.
   */
  public final long minIntervalMillis;
  /**
   * Timestamp (ms) of the latest run.
   */
  public long lastUpdated = 0;
  /**
   * State (scheduled or not).
   */
  public boolean scheduled = false;
  /**
   * The thread executor to execute the rate limited task.
   */
  private ExecutorService executorService = ExecutorFactory.newNamedExecutor("RateLimitedExecutor");
  /**
   * The latest rate limiting task execution state.
   */
  public TaskState taskState = TaskState.IDLE;
  /**
   * String associated with the owner.
   */
  private String owner;

  /**
   * @param task the task to be scheduled.
   * @param minIntervalMillis the min interval (in ms) during which only one task could be
   *        executed.
   * @param executor Executor to execute the runnable task.
   * @param owner the owner for this executor.
   */
  public RateLimitedExecutorImpl(Runnable task, long minIntervalMillis,
      Executor executor, String owner) {
    // The interval must be positive; zero or negative throws before any field is assigned.
    if (minIntervalMillis <= 0) {
      throw new IllegalArgumentException();
    }
    if (task == null) {
      throw new NullPointerException();
    }
    this.task = task;
    this.minIntervalMillis = minIntervalMillis;
    this.owner = owner;
    if (executor == null) {
      throw new NullPointerException();
    }
    this.executor = executor;
  }

  @Override
  public void start() {
    synchronized (this) {
      // Do not schedule task if there's already one scheduled.
      if (scheduled) {
        return;
      }
      // lastUpdated starts at 0, so the first call always runs immediately. With a 1000 ms
      // interval, a run at t=5000 and a call at t=5400, the lapse is 400 and the task is deferred.
      long currentMillis = System.currentTimeMillis();
      long lapseSinceLastUpdate = currentMillis - lastUpdated;
      // Too soon after the last run: schedule the task for later.
      if (lapseSinceLastUpdate < minIntervalMillis) {
        // Set under the lock before handing off, so later start() calls return early while a
        // delayed run is pending.
        scheduled = true;
        executorService.execute(new RateLimitedRunnable(this, lapseSinceLastUpdate));
      } else { // Enough time has passed, so run right away on the calling thread.
        // Runs on the caller's thread while holding this lock. lastUpdated takes the time read
        // before the run, so the interval counts from the start of this run.
        runNowRunnable.run();
        lastUpdated = currentMillis;
      }
    }
  }

  @Override
  public void stop() {
    // Only the deferred path uses executorService; immediate runs in start() do not depend on it.
    executorService.shutdown();
  }

  @Override
  public String toString() {
    synchronized (this) {
      // Read under the same lock as start() so the reported fields agree with each other.
      return String.format("RateLimitedExecutor[owner=%s, scheduled=%s, lastUpdated=%s, "
          + "lapseSinceLastUpdate=%s]", owner, scheduled, lastUpdated, System.currentTimeMillis()
          - lastUpdated);
    }
  }

  /**
   * Task execution state.
   */
  public enum TaskState {
    IDLE,
    RUNNING,
    READY_FOR_SCHEDULING;
  }
}
