// Stand-in for the design library's CircularBorderDrawableLollipop: the button ring that also gives the platform its round outline.
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;

/** A {@link BorderDrawable} whose outline is the oval of its bounds, so the platform shadow is round. */
public class LollipopShadowDelegate extends BorderDrawable {
  private final Rect bounds = new Rect();

  @Override
  public void getOutline(Outline outline) {
    copyBounds(bounds);
    outline.setOval(bounds);
  }
}
