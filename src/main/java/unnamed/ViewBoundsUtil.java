/*
 * Maps a view's bounds into the coordinates of one of its ancestors. getDescendantRect starts from
 * the view's own size, builds a matrix by walking up the parent chain, maps the rectangle through
 * that matrix and rounds the result to whole pixels.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Util class for view bounds.
 */
public final class ViewBoundsUtil {
  /**
   * Per-thread scratch objects, reused so that a thread allocates them only on its first call.
   */
  private static ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
  private static ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

  /*
    Sets out to the bounding box of descendant in the coordinates of parent.
  */
  public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
    out.set(0, 0, descendant.getWidth(), descendant.getHeight());

    ThreadLocal<Matrix> tlm = matrixCache;
    Matrix outCopy = tlm.get();
    if (outCopy == null) {
      outCopy = new Matrix();
      tlm.set(outCopy);
    } else {
      // A reused matrix must start from identity, or the previous call's transforms would stack.
      outCopy.reset();
    }

    applyParentTransforms(parent, descendant, outCopy);

    ThreadLocal<RectF> tl = rectFCache;
    RectF mTempRect = tl.get();
    if (mTempRect == null) {
      mTempRect = new RectF();
      tl.set(mTempRect);
    }
    mTempRect.set(out);
    outCopy.mapRect(mTempRect);
    // Adding 0.5 before the int cast rounds the edges: 10.4 becomes 10 and 10.6 becomes 11.
    out.set(
        (int) (mTempRect.left + 0.5f),
        (int) (mTempRect.top + 0.5f),
        (int) (mTempRect.right + 0.5f),
        (int) (mTempRect.bottom + 0.5f));
  }

  private static void applyParentTransforms(
      ViewParent stopAtParent, View view, Matrix outMatrix) {
    ViewParent viewParent = view.getParent();
    // Ancestors are handled first, and each step pre-multiplies. A point therefore passes through
    // the view's own matrix, its left and top offset, the parent's negated scroll, and then the
    // parent's transforms. Example: a view at (20, 30) in a child at (10, 5) scrolled down by 15
    // maps (0, 0) to (30, 20).
    if (viewParent instanceof View && viewParent != stopAtParent) {
      View viewParentAsView = (View) viewParent;
      applyParentTransforms(stopAtParent, viewParentAsView, outMatrix);

      // Apply the parent's scroll offset
      int scrollX = viewParentAsView.getScrollX();
      int scrollY = viewParentAsView.getScrollY();
      outMatrix.preTranslate(-scrollX, -scrollY);
    }

    // Apply view transforms
    outMatrix.preTranslate(
        view.getLeft(),
        view.getTop());
    if (!view.getMatrix().isIdentity()) {
      outMatrix.preConcat(view.getMatrix());
    }
  }
}
