package unnamed;

import android.util.Log;

/** Helpers for {@link ProgressFuture} callers. */
public final class FutureSupport {
  private FutureSupport() {}

  /** A callback that only acts on success: progress is ignored and a failure is logged. */
  public abstract static class SimpleCallback<T> implements ProgressFuture.FutureCallback<T> {
    @Override
    public void onProgress(float fractionComplete) {}

    @Override
    public void onFailure(Throwable cause) {
      Log.w(getClass().getSimpleName(), "Failed", cause);
    }
  }
}
