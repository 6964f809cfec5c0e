// Stand-in for the support library's DrawerArrowDrawable (relocated): the three-bar navigation icon that turns into a back arrow as its progress goes from 0 to 1.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.TypedValue;

public class NavigationIconDrawable extends android.graphics.drawable.Drawable {
  private final Paint paint = new Paint();
  private final Path path = new Path();
  private final int size;
  private final float barThickness;
  private final float barLength;
  private final float barGap;
  private final float arrowHeadLength;
  private float progress;

  public NavigationIconDrawable(Context context) {
    // All sizes are fixed dp values (24 icon, 18 bar, 2 thick, 3 gap, 8 arrow head), unlike the
    // support library's drawable, which reads them from the theme's drawer arrow style.
    float density = context.getResources().getDisplayMetrics().density;
    size = Math.round(24 * density);
    barThickness = 2 * density;
    barLength = 18 * density;
    barGap = 3 * density;
    arrowHeadLength = (float) Math.sqrt(2 * (8 * density) * (8 * density));
    TypedValue value = new TypedValue();
    int color = 0xFFFFFFFF;
    if (context.getTheme().resolveAttribute(android.R.attr.colorControlNormal, value, true)
        && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
      color = value.data;
    }
    paint.setColor(color);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.MITER);
    paint.setStrokeCap(Paint.Cap.BUTT);
    paint.setStrokeWidth(barThickness);
  }

  /** 0 shows the three bars, 1 the arrow. */
  public void setProgress(float progress) {
    if (this.progress != progress) {
      this.progress = progress;
      invalidateSelf();
    }
  }

  public float getProgress() {
    return progress;
  }

  public void setColor(int color) {
    if (color != paint.getColor()) {
      paint.setColor(color);
      invalidateSelf();
    }
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    boolean rtl = getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    float arrowHead = lerp(barLength, arrowHeadLength, progress);
    float arrowShaft = lerp(barLength, barLength - 2 * barThickness, progress);
    float arrowHeadBarLength = lerp(0, barThickness / 2, progress);
    float rotation = lerp(0, (float) Math.toRadians(45), progress);
    float canvasRotate = lerp(rtl ? 0 : -180, rtl ? 180 : 0, progress);
    float arrowWidth = Math.round(arrowHead * Math.cos(rotation));
    float arrowHeight = Math.round(arrowHead * Math.sin(rotation));
    path.rewind();
    float topBottomBarOffset = lerp(barGap + barThickness, -arrowHeadBarLength, progress);
    float arrowEdge = -arrowShaft / 2;
    path.moveTo(arrowEdge + arrowHeadBarLength, 0);
    path.rLineTo(arrowShaft - arrowHeadBarLength * 2, 0);
    path.moveTo(arrowEdge, topBottomBarOffset);
    path.rLineTo(arrowWidth, arrowHeight);
    path.moveTo(arrowEdge, -topBottomBarOffset);
    path.rLineTo(arrowWidth, -arrowHeight);
    path.close();
    canvas.save();
    canvas.translate(bounds.centerX(), bounds.centerY());
    canvas.rotate(progress < 1 || rtl ? canvasRotate * (rtl ? -1 : 1) : canvasRotate);
    canvas.drawPath(path, paint);
    canvas.restore();
  }

  private static float lerp(float a, float b, float t) {
    return a + (b - a) * t;
  }

  @Override
  public void setAlpha(int alpha) {
    if (alpha != paint.getAlpha()) {
      paint.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getIntrinsicWidth() {
    return size;
  }

  @Override
  public int getIntrinsicHeight() {
    return size;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
