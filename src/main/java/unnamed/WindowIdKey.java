/*
 * Wraps a view's WindowId so that keys from views in the same window compare equal and hash alike.
 * The WindowId is captured once at construction time.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

/**
 * A key for uniquely identifying a Window.
 */
final class WindowIdKey {
  private WindowId windowId;

  WindowIdKey(View view) {
    this.windowId = view.getWindowId();
  }

  @Override
  public final boolean equals(Object obj) {
    WindowIdKey id = (obj instanceof WindowIdKey) ? (WindowIdKey)obj : null;
    return (id != null) && id.windowId.equals(windowId);
  }

  @Override
  public final int hashCode() {
    return windowId.hashCode();
  }
}
