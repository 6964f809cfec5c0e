/*
 * Drag shadow that draws its view at 80% size. onDrawShadow scales the canvas before the normal
 * draw, and the reported size and touch point shrink by the same factor. drawShadowDirect draws at
 * full size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;
import android.view.View.DragShadowBuilder;

/**
 * Drag shadow builder that draws the shadow of the view scaled down.
 */
public final class HandleDragShadowBuilder extends DragShadowBuilder {
  private float scale = 0.8f;
  private Matrix scaleMatrix = new Matrix();

  public HandleDragShadowBuilder(View view) {
    super(view);
    scaleMatrix.setScale(scale, scale);
  }

  public final void drawShadowDirect(Canvas canvas) {
    super.onDrawShadow(canvas);
  }

  @Override
  public final void onDrawShadow(Canvas canvas) {
    canvas.concat(scaleMatrix);
    super.onDrawShadow(canvas);
  }

  @Override
  public final void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
    super.onProvideShadowMetrics(shadowSize, shadowTouchPoint);
    // Point fields are ints, so each product is truncated; for example, a 99 by 50 px shadow
    // becomes 79 by 40.
    shadowSize.x *= scale;
    shadowSize.y *= scale;
    shadowTouchPoint.x *= scale;
    shadowTouchPoint.y *= scale;
  }
}
