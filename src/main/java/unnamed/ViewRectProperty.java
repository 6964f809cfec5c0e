package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * Animatable Rect property of a View, read and written through ViewCompat.IMPL.
 */
final class ViewRectProperty extends Property<View, Rect> {
  ViewRectProperty(Class type, String name) {
    super(type, name);
  }

  public final Rect get(View view) {
    return ViewCompat.IMPL.getClipBounds(view);
  }

  @Override
  public final void set(View view, Rect rect) {
    ViewCompat.IMPL.setClipBounds(view, rect);
  }
}
