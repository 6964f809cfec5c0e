package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Futures {
  public interface Function<F, T> {
    T apply(F input);
  }

  /**
   * A future that already holds its value.
   * @param <T>
   */
  public static final class ImmediateFuture<T> implements ProgressFuture<T> {
    private T value;

    public ImmediateFuture(T value) {
      this.value = value;
    }

    /**
     * Adds a callback to this future; it is notified immediately.
     */
    @Override
    public final void addCallback(FutureCallback<T> callback) {
      // Callbacks run at once on the caller's thread.
      callback.onSuccess(this.value);
    }
  }

  /**
   * A Future whose value or exception may be set once.
   */
  public static final class SettableFuture<T> implements ProgressFuture<T> {
    public T value;
    public Throwable exception;

    private Collection<FutureCallback<T>> callbacks;

    public SettableFuture() {
      // Room for two callbacks before the list grows.
      this.callbacks = new ArrayList<>(2);
    }

    /**
     * Checks whether the value was already set
     * @param idea an optional message describing what was being attempted
     */
    private final void checkNotSet(String idea) {
      // A null value counts as unset, which is why set refuses null.
      boolean unset = this.value == null;
      // Messages are formatted even when no exception follows.
      String message = String.format("Value has already been set (%s) : %s", this.value, idea);
      if (!unset) {
        throw new IllegalStateException(message);
      }

      unset = this.exception == null;
      message = String.format("Exception was already set (%s) : %s", this.exception, idea);
      if (!unset) {
        throw new IllegalStateException(message);
      }
    }

    /** Whether a value or a failure has been set. */
    public final boolean isDone() {
      return this.value != null || this.exception != null;
    }

    /**
     * Sends progress notifications to all registered callbacks
     * @param percentDone the progress to notify to callbacks
     */
    public final void notifyProgress(float percentDone) {
      // Progress after completion is ignored.
      if (this.value != null || this.exception != null) {
        return;
      }
      for (FutureCallback callback : this.callbacks) {
        callback.onProgress(percentDone);
      }
    }

    /**
     * Adds a callback to this future
     */
    @Override
    public final void addCallback(FutureCallback<T> callback) {
      // After completion a new callback is answered at once and not stored; a null callback then
      // throws a NullPointerException.
      if (this.value != null) {
        callback.onSuccess(this.value);
      } else {
        if (this.exception != null) {
          callback.onFailure(this.exception);
        } else {
          if (callback == null) throw new NullPointerException();

          this.callbacks.add(callback);
        }
      }
    }

    /**
     * Sets the value. Notifies callbacks.
     */
    public final void set(T value) {
      if (value == null) {
        throw new NullPointerException();
      }

      checkNotSet(value.toString());

      this.value = value;

      for (FutureCallback callback : this.callbacks) {
        callback.onSuccess(value);
      }

      // Cleared so callbacks are not kept or notified twice.
      this.callbacks.clear();
    }

    /**
     * Sets the failure. Notifies callbacks.
     */
    public final void setException(Throwable cause) {
      // A null cause throws from cause.toString here, before the null check below.
      checkNotSet(cause.toString());

      if (cause == null) throw new NullPointerException();

      this.exception = cause;
      for (FutureCallback callback : this.callbacks) {
        callback.onFailure(cause);
      }

      this.callbacks.clear();
    }
  }

  /**
   * Progress is fixed to do nothing; success and failure may be overridden.
   */
  public static class SimpleCallback<T> implements ProgressFuture.FutureCallback<T> {
    @Override
    public final void onProgress(float fractionComplete) {
    }

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onFailure(Throwable cause) {
      // Failures crash debug builds and are only logged in production.
      ViewerErrorLogger.logAndRethrow(this.toString(), "failed", cause);
    }

    @Override
    public String toString() {
      return "SimpleCallback (unspecified)";
    }
  }

  // Helpers for ListenableFuture: the renamed code calls these on this class as well.

  /** Calls the callback, on the executor, with the future's value or failure once it is done. */
  public static <V> void addCallback(final ListenableFuture<V> future,
      final FutureCallback<? super V> callback, Executor executor) {
    if (callback == null) {
      throw new NullPointerException();
    }
    future.addListener(new Runnable() {
      @Override
      public void run() {
        V value;
        try {
          value = getDone(future);
        } catch (ExecutionException e) {
          callback.onFailure(e.getCause());
          return;
        } catch (RuntimeException | Error e) {
          callback.onFailure(e);
          return;
        }
        callback.onSuccess(value);
      }
    }, executor);
  }

  /** A future that already holds the value. */
  public static <V> ListenableFuture<V> immediateFuture(V value) {
    unnamed.SettableFuture<V> future = new unnamed.SettableFuture<>();
    future.set(value);
    return future;
  }

  /** A future that already failed with the given cause. */
  public static <V> ListenableFuture<V> immediateFailedFuture(Throwable cause) {
    unnamed.SettableFuture<V> future = new unnamed.SettableFuture<>();
    future.setException(cause);
    return future;
  }

  /** A future that is already cancelled. */
  public static <V> ListenableFuture<V> immediateCancelledFuture() {
    unnamed.SettableFuture<V> future = new unnamed.SettableFuture<>();
    future.cancel(false);
    return future;
  }

  /** The value of a future that is done, waiting through interrupts; fails if it is not done. */
  public static <V> V getDone(java.util.concurrent.Future<V> future) throws ExecutionException {
    if (!future.isDone()) {
      throw new IllegalStateException("Future was expected to be done: " + future);
    }
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /** Waits for the value; a failure, an interrupt or a cancel is thrown as an exception of the given type. */
  public static <V, X extends Exception> V getChecked(java.util.concurrent.Future<V> future,
      Class<X> exceptionClass) throws X {
    try {
      return future.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw newChecked(exceptionClass, e);
    } catch (ExecutionException e) {
      throw wrapCause(exceptionClass, e.getCause());
    }
  }

  /** As {@link #getChecked(java.util.concurrent.Future, Class)}, waiting at most the given time. */
  public static <V, X extends Exception> V getChecked(java.util.concurrent.Future<V> future,
      Class<X> exceptionClass, long timeout, TimeUnit unit) throws X {
    try {
      return future.get(timeout, unit);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw newChecked(exceptionClass, e);
    } catch (TimeoutException e) {
      throw newChecked(exceptionClass, e);
    } catch (ExecutionException e) {
      throw wrapCause(exceptionClass, e.getCause());
    }
  }

  private static <X extends Exception> X wrapCause(Class<X> exceptionClass, Throwable cause) {
    if (cause instanceof Error) {
      throw new Error(cause);
    }
    if (cause instanceof RuntimeException) {
      throw new java.util.concurrent.CompletionException(cause);
    }
    if (exceptionClass.isInstance(cause)) {
      return exceptionClass.cast(cause);
    }
    return newChecked(exceptionClass, cause);
  }

  private static <X extends Exception> X newChecked(Class<X> exceptionClass, Throwable cause) {
    try {
      return exceptionClass.getConstructor(String.class, Throwable.class)
          .newInstance(String.valueOf(cause), cause);
    } catch (ReflectiveOperationException ignored) {
      // Falls through to the other constructors.
    }
    try {
      return exceptionClass.getConstructor(Throwable.class).newInstance(cause);
    } catch (ReflectiveOperationException ignored) {
      // Falls through.
    }
    try {
      X exception = exceptionClass.getConstructor(String.class).newInstance(String.valueOf(cause));
      exception.initCause(cause);
      return exception;
    } catch (ReflectiveOperationException ignored) {
      // Falls through.
    }
    try {
      X exception = exceptionClass.getConstructor().newInstance();
      exception.initCause(cause);
      return exception;
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No usable constructor in " + exceptionClass, e);
    }
  }

  /** A future holding the function applied, on the executor, to the input's value. */
  public static <I, O> ListenableFuture<O> transform(final ListenableFuture<I> input,
      final unnamed.Function<? super I, ? extends O> function, Executor executor) {
    if (function == null) {
      throw new NullPointerException();
    }
    final unnamed.SettableFuture<O> output = new unnamed.SettableFuture<>();
    input.addListener(new Runnable() {
      @Override
      public void run() {
        if (input.isCancelled()) {
          output.cancel(false);
          return;
        }
        try {
          output.set(function.apply(getDone(input)));
        } catch (ExecutionException e) {
          output.setException(e.getCause());
        } catch (Throwable t) {
          output.setException(t);
        }
      }
    }, failing(executor, output));
    propagateCancel(output, input);
    return output;
  }

  /** As {@link #transform}, on the thread that completes the input. */
  public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input,
      unnamed.Function<? super I, ? extends O> function) {
    return transform(input, function, MoreExecutors.directExecutor());
  }

  /** A future completed by the future that the function returns, on the executor, for the input's value. */
  public static <I, O> ListenableFuture<O> transformAsync(final ListenableFuture<I> input,
      final AsyncFunction<? super I, ? extends O> function, Executor executor) {
    if (function == null) {
      throw new NullPointerException();
    }
    final unnamed.SettableFuture<O> output = new unnamed.SettableFuture<>();
    input.addListener(new Runnable() {
      @Override
      public void run() {
        if (input.isCancelled()) {
          output.cancel(false);
          return;
        }
        try {
          ListenableFuture<? extends O> next = function.apply(getDone(input));
          if (next == null) {
            throw new NullPointerException("AsyncFunction.apply returned null instead of a Future");
          }
          output.setFuture(next);
        } catch (ExecutionException e) {
          output.setException(e.getCause());
        } catch (Throwable t) {
          output.setException(t);
        }
      }
    }, failing(executor, output));
    propagateCancel(output, input);
    return output;
  }

  /**
   * A future that completes as the given one does, but whose cancel does not reach the given one.
   */
  public static <V> ListenableFuture<V> nonCancellationPropagating(final ListenableFuture<V> future) {
    if (future.isDone()) {
      return future;
    }
    final unnamed.SettableFuture<V> output = new unnamed.SettableFuture<>();
    future.addListener(new Runnable() {
      @Override
      public void run() {
        if (future.isCancelled()) {
          output.cancel(false);
          return;
        }
        try {
          output.set(getDone(future));
        } catch (ExecutionException e) {
          output.setException(e.getCause());
        } catch (RuntimeException | Error e) {
          output.setException(e);
        }
      }
    }, MoreExecutors.directExecutor());
    return output;
  }

  /** Logs the future's failure, if it fails; its value is not needed. */
  public static <V> void watch(final ListenableFuture<V> future) {
    future.addListener(new Runnable() {
      @Override
      public void run() {
        if (future.isCancelled()) {
          return;
        }
        try {
          getDone(future);
        } catch (ExecutionException e) {
          android.util.Log.e("Futures", "Watched future failed", e.getCause());
        } catch (RuntimeException e) {
          android.util.Log.e("Futures", "Watched future failed", e);
        }
      }
    }, MoreExecutors.directExecutor());
  }

  /**
   * A future that completes as the given one does, or fails with a TimeoutException once the time
   * has passed on the given executor first; the given future is then cancelled.
   */
  public static <V> ListenableFuture<V> withTimeout(final ListenableFuture<V> delegate, long time,
      TimeUnit unit, java.util.concurrent.ScheduledExecutorService scheduledExecutor) {
    final unnamed.SettableFuture<V> output = unnamed.SettableFuture.create();
    output.setFuture(delegate);
    final java.util.concurrent.Future<?> timer = scheduledExecutor.schedule(new Runnable() {
      @Override
      public void run() {
        if (!delegate.isDone()) {
          output.setException(new TimeoutException("Future timed out: " + delegate));
          delegate.cancel(true);
        }
      }
    }, time, unit);
    output.addListener(new Runnable() {
      @Override
      public void run() {
        timer.cancel(false);
      }
    }, MoreExecutors.directExecutor());
    return output;
  }

  /** A future of the values of all the given futures, in order; it fails as soon as one fails. */
  public static <V> ListenableFuture<List<V>> allAsList(
      Iterable<? extends ListenableFuture<? extends V>> futures) {
    return new CombinedFuture<List<V>>(ImmutableList.copyOf(futures), true,
        MoreExecutors.directExecutor(), null);
  }

  /** A future of the values of all the given futures, in order; a failed or cancelled one gives null. */
  public static <V> ListenableFuture<List<V>> successfulAsList(
      Iterable<? extends ListenableFuture<? extends V>> futures) {
    return new CombinedFuture<List<V>>(ImmutableList.copyOf(futures), false,
        MoreExecutors.directExecutor(), null);
  }

  /** Gathers futures so that a task can run once all of them are done. */
  public static <V> Combiner<V> whenAllComplete(Iterable<? extends ListenableFuture<? extends V>> futures) {
    return new Combiner<V>(false, ImmutableList.copyOf(futures));
  }

  /** Gathers futures so that a task can run once all of them succeed. */
  @SafeVarargs
  public static <V> Combiner<V> whenAllSucceed(ListenableFuture<? extends V>... futures) {
    return new Combiner<V>(true, ImmutableList.copyOf(futures));
  }

  /** Gathers futures so that a task can run once all of them succeed. */
  public static <V> Combiner<V> whenAllSucceed(Iterable<? extends ListenableFuture<? extends V>> futures) {
    return new Combiner<V>(true, ImmutableList.copyOf(futures));
  }

  /** Futures gathered for a task that runs once they are done. */
  public static final class Combiner<V> {
    public final boolean allMustSucceed;
    public final ImmutableList<ListenableFuture<? extends V>> futures;

    Combiner(boolean allMustSucceed, ImmutableList<ListenableFuture<? extends V>> futures) {
      this.allMustSucceed = allMustSucceed;
      this.futures = futures;
    }

    /** Runs the task on the executor once the futures are done; the result is its value. */
    public <C> ListenableFuture<C> call(java.util.concurrent.Callable<C> task, Executor executor) {
      return new CombinedFuture<C>(futures, allMustSucceed, executor, task);
    }
  }

  private static Executor failing(final Executor executor, final AbstractFuture<?> future) {
    if (executor == null) {
      throw new NullPointerException();
    }
    return new Executor() {
      @Override
      public void execute(Runnable command) {
        try {
          executor.execute(command);
        } catch (java.util.concurrent.RejectedExecutionException e) {
          future.setException(e);
        }
      }
    };
  }

  private static void propagateCancel(final AbstractFuture<?> output,
      final java.util.concurrent.Future<?> input) {
    output.addListener(new Runnable() {
      @Override
      public void run() {
        if (output.isCancelled()) {
          input.cancel(output.wasInterrupted());
        }
      }
    }, MoreExecutors.directExecutor());
  }
}
