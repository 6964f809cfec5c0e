/*
 * Injected holder of a window's bounds rectangle, a shown flag and an event bus. The Rect is
 * allocated once in a final field, so callers update it in place.
 */
package unnamed;

import android.graphics.Rect;

import javax.inject.Inject;

public final class WindowFrame {
  public final Rect bounds;
  public final ConstrainedEventBus displayProvider;
  public boolean shown;
  @Inject
  public WindowFrame(ConstrainedEventBus bus) {
    this.bounds = new Rect();
    this.displayProvider = bus;
  }
}
