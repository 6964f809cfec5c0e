package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the viewer's background jobs and links their {@link ProgressFuture} results: a job runs on a
 * shared pool of worker threads and its outcome is delivered on the main thread.
 */
public final class ProgressFutures {

  /** Work done off the main thread; the token tells it whether the result is still wanted. */
  public interface BackgroundJob<T> {
    T doInBackground(CancelToken token) throws Exception;
  }

  private static final Executor BACKGROUND = Executors.newCachedThreadPool();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private ProgressFutures() {}

  /** Runs the job in the background; the future completes on the main thread. */
  public static <T> ProgressFuture<T> submit(final BackgroundJob<T> job) {
    final Futures.SettableFuture<T> result = new Futures.SettableFuture<T>();
    final CancelToken token = new CancelToken();
    BACKGROUND.execute(new Runnable() {
      @Override
      public void run() {
        try {
          final T value = job.doInBackground(token);
          MAIN.post(new Runnable() {
            @Override
            public void run() {
              if (value == null) {
                result.setException(new NullPointerException("No result from " + job));
              } else {
                result.set(value);
              }
            }
          });
        } catch (final Exception e) {
          MAIN.post(new Runnable() {
            @Override
            public void run() {
              result.setException(e);
            }
          });
        }
      }
    });
    return result;
  }

  /** A job that runs the given one, then applies the function to its result, still off-thread. */
  public static <F, T> BackgroundJob<T> transform(
      final BackgroundJob<F> job, final Futures.Function<F, T> function) {
    return new BackgroundJob<T>() {
      @Override
      public T doInBackground(CancelToken token) throws Exception {
        F input = job.doInBackground(token);
        return token.isCancelled() ? null : function.apply(input);
      }
    };
  }

  /** Completes {@code target} with {@code source}'s outcome, progress included. */
  public static <T> void addCallback(ProgressFuture<T> source, final Futures.SettableFuture<T> target) {
    source.addCallback(new ProgressFuture.FutureCallback<T>() {
      @Override
      public void onProgress(float fractionComplete) {
        target.notifyProgress(fractionComplete);
      }

      @Override
      public void onSuccess(T result) {
        target.set(result);
      }

      @Override
      public void onFailure(Throwable cause) {
        target.setException(cause);
      }
    });
  }

  /**
   * Completes {@code target} with the function applied to {@code source}'s value, or with
   * whatever the source or the function failed with.
   */
  public static <F, T> void addCallback(ProgressFuture<F> source, final Futures.Function<F, T> function,
      final Futures.SettableFuture<T> target) {
    source.addCallback(new ProgressFuture.FutureCallback<F>() {
      @Override
      public void onProgress(float fractionComplete) {
        target.notifyProgress(fractionComplete);
      }

      @Override
      public void onSuccess(F result) {
        T value;
        try {
          value = function.apply(result);
        } catch (RuntimeException e) {
          target.setException(e);
          return;
        }
        target.set(value);
      }

      @Override
      public void onFailure(Throwable cause) {
        target.setException(cause);
      }
    });
  }

  public static <T> ProgressFuture<T> immediateFuture(T value) {
    return new Futures.ImmediateFuture<T>(value);
  }

  public static <T> ProgressFuture<T> immediateFailedFuture(Throwable cause) {
    Futures.SettableFuture<T> future = new Futures.SettableFuture<T>();
    future.setException(cause);
    return future;
  }
}
