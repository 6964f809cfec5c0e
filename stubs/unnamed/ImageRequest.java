// Stand-in for Glide's RequestManager: starts loads for targets and clears them.
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Starts loads and keeps the ones running, so a target's load can be cleared. */
public final class ImageRequest {
  public final GlobalPools glide;
  private final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());

  public ImageRequest(GlobalPools glide) {
    this.glide = glide;
  }

  /** A load whose result is a Bitmap. */
  public ImageRequestBuilder<Bitmap> asBitmap() {
    return new ImageRequestBuilder<>(glide, this, Bitmap.class);
  }

  void track(Request request) {
    synchronized (requests) {
      requests.add(request);
    }
    request.begin();
  }

  /** Cancels the target's load, releases its resource and tells the target it was cleared. */
  public void clear(ImageTarget<?> target) {
    if (target == null) {
      return;
    }
    Request request = target.getRequest();
    if (request != null) {
      synchronized (requests) {
        requests.remove(request);
      }
      request.clear();
      target.setRequest(null);
    }
  }
}
