// Stand-in for Glide's Target: where a load shows its placeholder, result or error.
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * What a load delivers into. The image loader asks it for its size, then calls onLoadStarted,
 * then onResourceReady or onLoadFailed, and onLoadCleared once the load is cleared. The target
 * keeps the request started for it.
 */
public interface ImageTarget<R> {
  void onStart();

  void onStop();

  void onDestroy();

  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onResourceReady(R resource);

  void onLoadCleared(Drawable placeholder);

  void getSize(SizeReadyCallback callback);

  void removeSizeCallback(SizeReadyCallback callback);

  void setRequest(Request request);

  Request getRequest();
}
