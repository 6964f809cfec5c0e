package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.List;

/**
 * A Drawable that darkens everything outside the selected rectangles, then
 * draws its rectangle renderers on top.
 */
public final class CutoutShadowDrawable extends Scalable {
  private static Paint shadowPaint;

  static {
    // Half-transparent black (alpha 128) shared by every instance.
    shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    shadowPaint.setColor(Color.BLACK);
    shadowPaint.setAlpha(128);
    shadowPaint.setStyle(Paint.Style.FILL);
  }

  /** The cutouts this Drawable uses to punch holes in the darkening rectangle. */
  private List<Rect> cutouts;
  /**
   * The selected rects serve both as stroked rects and as the holes in the shadow.
   */
  public CutoutShadowDrawable(List<Rect> interior, List<Rect> mSelected, Paint fillPaint,
      Paint strokePaint, Paint selectedBrush) {
    super(new RectRenderer[] {
    		new StrokedRectRenderer(fillPaint, interior, selectedBrush),
    		new StrokedRectRenderer(strokePaint, mSelected, selectedBrush)});
    this.cutouts = mSelected;
  }

  @Override
  public void draw(Canvas canvas) {
    // Darken the canvas outside the cutouts.
    if ((cutouts != null) && !cutouts.isEmpty()) {
    	int right = canvas.getWidth();
    	int bottom = canvas.getHeight();
      Path out = new Path();
      out.moveTo(0, 0);
      out.lineTo(right, 0);
      out.lineTo(right, bottom);
      out.lineTo(0, bottom);
      out.close();

      for (Rect r : cutouts) {
        out.moveTo(r.left, r.top);
        out.lineTo(r.right, r.top);
        out.lineTo(r.right, r.bottom);
        out.lineTo(r.left, r.bottom);
        out.close();
      }
      // Even-odd fill leaves each cutout clear, but overlapping cutouts cancel out and are
      // darkened again.
      out.setFillType(Path.FillType.EVEN_ODD);
      canvas.drawPath(out, shadowPaint);
    }

    // The renderers draw after the shadow so the outlines stay on top of it.
    super.draw(canvas);
  }
}
