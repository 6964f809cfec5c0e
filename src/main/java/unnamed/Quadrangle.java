package unnamed;

import android.graphics.PointF;

/** A four-cornered outline, such as a document's edges found in a camera frame. */
public interface Quadrangle {
  /** The corners, in order around the outline. */
  PointF[] getVertices();
}
