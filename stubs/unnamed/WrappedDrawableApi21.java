// Stand-in for the support library's DrawableWrapperApi21: the drawable wrapper for platforms with hotspots and outlines.
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A {@link WrappedDrawable} that also forwards hotspots, outlines and dirty bounds. */
public class WrappedDrawableApi21 extends WrappedDrawable {

  public WrappedDrawableApi21(Drawable drawable) {
    super(drawable);
  }

  @Override
  public void setHotspot(float x, float y) {
    drawable.setHotspot(x, y);
  }

  @Override
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    drawable.setHotspotBounds(left, top, right, bottom);
  }

  @Override
  public void getOutline(Outline outline) {
    drawable.getOutline(outline);
  }

  @Override
  public Rect getDirtyBounds() {
    return drawable.getDirtyBounds();
  }
}
