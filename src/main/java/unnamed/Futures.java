package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class Futures {
  public interface Function<F, T> {
    T apply(F input);
  }

  /**
   * A future that already holds its value.
   * @param <T>
   */
  public static final class ImmediateFuture<T> implements Future2<T> {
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
  public static final class SettableFuture<T> implements Future2<T> {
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
  public static class SimpleCallback<T> implements Future2.FutureCallback<T> {
    @Override
    public final void onProgress(float fractionComplete) {
    }

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onFailure(Throwable cause) {
      // Failures crash debug builds and are only logged in production.
      Logger2.logAndRethrow(this.toString(), "failed", cause);
    }

    @Override
    public String toString() {
      return "SimpleCallback (unspecified)";
    }
  }
}
