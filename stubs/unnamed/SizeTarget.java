// Stand-in for Glide's PreloadTarget: loads a resource at a fixed size, then lets it go.
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A target for preloading: it asks for a fixed size and, once the resource is ready, clears its
 * request (on the main thread) so the resource is released.
 */
public final class SizeTarget<Z> extends Target2<Z> {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final GlobalPools glide;
  private final int width;
  private final int height;

  public SizeTarget(GlobalPools glide, int width, int height) {
    this.glide = glide;
    this.width = width;
    this.height = height;
  }

  @Override
  public void getSize(SizeReadyCallback callback) {
    callback.onSizeReady(width, height);
  }

  @Override
  public void removeSizeCallback(SizeReadyCallback callback) {}

  @Override
  public void onResourceReady(Z resource) {
    MAIN.post(() -> {
      Request request = getRequest();
      if (request != null) {
        request.clear();
      }
    });
  }
}
