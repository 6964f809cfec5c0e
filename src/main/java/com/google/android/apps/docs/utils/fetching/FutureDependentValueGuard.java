package com.google.android.apps.docs.utils.fetching;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import unnamed.FutureCallback;
import unnamed.Futures;
import unnamed.ListenableFuture;

/**
 * Holds the values produced on the way to a future's result, so that none is lost: once the
 * future is done, every held value other than the future's own result is handed to the
 * {@link Listener} (to be closed or released), and so is every value offered after that.
 * {@link #release()} gives the values up at once, without waiting for a future.
 */
public final class FutureDependentValueGuard<V> {

  /** Told of each value that no caller receives. */
  public interface Listener<V> {
    void discard(V value);
  }

  /** A listener that leaves the discarded values as they are. */
  public static final class DefaultListener<V> implements Listener<V> {
    @Override
    public void discard(V value) {
    }
  }

  private static final Executor DIRECT = new Executor() {
    @Override
    public void execute(Runnable runnable) {
      runnable.run();
    }
  };

  private final Listener<? super V> listener;
  private final List<V> values = new ArrayList<V>();
  private boolean released;

  /** Offers each value a future succeeds with; failures hold nothing. */
  public final FutureCallback<V> callback = new FutureCallback<V>() {
    @Override
    public void onSuccess(V result) {
      offer(result);
    }

    @Override
    public void onFailure(Throwable t) {
    }
  };

  public FutureDependentValueGuard(Listener<? super V> listener) {
    if (listener == null) {
      throw new NullPointerException();
    }
    this.listener = listener;
  }

  /**
   * Holds a value until the guarded future is done. Returns whether it is held; a value offered
   * after that is discarded at once.
   */
  public boolean offer(V value) {
    if (value == null) {
      return true;
    }
    synchronized (this) {
      if (!released) {
        values.add(value);
        return true;
      }
    }
    listener.discard(value);
    return false;
  }

  /**
   * Watches the future the values lead to: when it is done, the held values other than its result
   * are discarded (all of them if it failed or was cancelled).
   */
  public void setFuture(final ListenableFuture<?> future) {
    future.addListener(new Runnable() {
      @Override
      public void run() {
        Object result = null;
        try {
          result = Futures.getDone(future);
        } catch (ExecutionException | CancellationException e) {
          result = null;
        }
        releaseExcept(result);
      }
    }, DIRECT);
  }

  /** Discards every held value, and every value offered from now on. */
  public void release() {
    releaseExcept(null);
  }

  private void releaseExcept(Object kept) {
    List<V> discarded = new ArrayList<V>();
    synchronized (this) {
      released = true;
      for (V value : values) {
        if (value != kept) {
          discarded.add(value);
        }
      }
      values.clear();
    }
    for (V value : discarded) {
      listener.discard(value);
    }
  }
}
