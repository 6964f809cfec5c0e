// Stand-in for Glide's BaseTarget: a target that keeps its request and ignores the other calls.
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Base of the targets: keeps the request started for it; the lifecycle and load calls do nothing
 * unless a subclass shows something for them.
 */
public abstract class Target2<Z> implements ImageTarget<Z> {
  private Request request;

  @Override
  public void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {}

  @Override
  public void onLoadFailed(Drawable errorDrawable) {}

  @Override
  public void onResourceReady(Z resource) {}

  @Override
  public void onLoadCleared(Drawable placeholder) {}

  @Override
  public void onStart() {}

  @Override
  public void onStop() {}

  @Override
  public void onDestroy() {}
}
