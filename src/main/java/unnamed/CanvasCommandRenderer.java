/*
 * Draws canvas commands onto the Android Canvas held in the canvas field, building shapes in a
 * single current Path and keeping paint and transform state on a stack of SaveState entries. Fill
 * and stroke paints are created lazily on the top entry, and save copies them into a new entry so
 * changes made after a save stay out of the outer state. Every transform is concatenated onto the
 * canvas, recorded in the top entry's matrix, and undone on the current path through its inverse,
 * so the path keeps its on-screen position; restore maps the path back through the recorded
 * matrix. Every state access peeks the stack, so it must hold a base entry before any command
 * runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Renders canvas commands onto an Android {@link Canvas}.
 */
public abstract class CanvasCommandRenderer implements CanvasCommands {

  /**
   * One saved level of rendering state: the paints used by fillPath and strokePath, the product of
   * the transforms applied since this level was pushed (null means identity), and the count to
   * hand to Canvas.restoreToCount.
   */
  public static final class SaveState {
    public Paint fillPaint;
    public Matrix matrix;
    public Paint strokePaint;
    public int saveCount;

    public SaveState(int saveCount) {
      this.saveCount = saveCount;
    }
  }

  static {
    new SuperscriptSpan();
    new SubscriptSpan();
  }

  private static String tag = CanvasCommandRenderer.class.getName();

  /**
   * Builds a Matrix from the first two rows of an affine transform, given row by row. Callers pass
   * (m11, m21, dx, m12, m22, dy), so transform(1, 0, 0, 1, 10, 20) yields rows [1 0 10], [0 1 20],
   * [0 0 1], which maps (0, 0) to (10, 20).
   */
  private static Matrix createMatrix(float valA, float valB, float valC, float valD, float valE,
      float valF) {
    Matrix matrix = new Matrix();
    matrix.setValues(new float[] {valA, valB, valC, valD, valE, valF, 0, 0, 1});
    return matrix;
  }

  /**
   * Indexed by drawImageById; each entry supplies an image name and its base64 data.
   */
  public List<KeyDataPair> images;
  /**
   * Looked up by position in getMemoized, which backs replayMemoized, setFillShader and
   * setStrokeShader.
   */
  public List<Callable<Void>> memoized;
  /**
   * The head is the current state: save pushes with addFirst, restore pops, and every other access
   * peeks.
   */
  public final ArrayDeque<SaveState> stateStack = new ArrayDeque<SaveState>();

  public Canvas canvas;

  /**
   * Current path, in the coordinates of the current transform; it is null after resetPath, so
   * newPath must run before any path-building command.
   */
  private Path path;

  /**
   * Discards any existing path contents, because setRectPath replaces the path rather than
   * appending to it.
   */
  @Override
  public final void addRect(float x, float y, float width, float height) {
    setRectPath(x, y, width, height);
  }

  /**
   * Apply a matrix to the current world (canvas) transformation matrix.
   *
   * @param matrix the transformation matrix to apply.
   */
  private final void applyMatrix(Matrix matrix) {
    // Preconcatenating onto the canvas makes each transform act in the current local coordinates;
    // the same product is accumulated in the top state so restore can reverse its effect on the
    // path.
    canvas.concat(matrix);
    SaveState state = stateStack.peek();
    if (state.matrix == null) {
      state.matrix = new Matrix();
    }
    state.matrix.preConcat(matrix);
    // Mapping the path through the inverse keeps segments already built where they were drawn. For
    // example, after translate(10, 0) a point at (5, 5) is stored as (-5, 5), which the new matrix
    // sends back to (5, 5). A singular matrix such as scale(0, 1) has no inverse, so the path is
    // left as it is.
    if (path != null) {
      Matrix inverse = new Matrix();
      if (matrix.invert(inverse)) {
        path.transform(inverse);
      }
    }
  }

  @Override
  public final void arcTo() {
    Log.w(tag, "Arc to not supported.");
  }

  @Override
  public final void arcTo(float centerX, float centerY, float radius, float startAngle,
      float endAngle, boolean counterClockwise) {
    // The sweep is the signed angle from start to end, forced to match the direction: clockwise
    // needs a positive sweep and counterclockwise a negative one. For start 0 and end -π/2
    // clockwise, -π/2 becomes 3π/2, which is drawn as a 270 degree arc.
    float sweepAngle = endAngle - startAngle;
    if (sweepAngle < 0 && !counterClockwise) {
      sweepAngle += 2 * (float) Math.PI;
    } else if (sweepAngle > 0 && counterClockwise) {
      sweepAngle -= 2 * (float) Math.PI;
    }
    
    // A sweep of a full turn or more is drawn as a complete circle, added as its own closed
    // contour rather than joined to the current point.
    if (Math.abs(sweepAngle) >= Math.PI * 2) {
      Direction dir = counterClockwise ? Direction.CCW : Direction.CW;
      path.addCircle(centerX, centerY, radius, dir);
    } else {
      RectF arcOn = new RectF(centerX - radius, centerY - radius,
          centerX + radius, centerY + radius);
      
      // Path.arcTo takes degrees, and when the arc does not begin at the current point it first
      // joins the two with a straight line.
      path.arcTo(arcOn, 
          (float) (startAngle * (180 / Math.PI)),
          (float) (sweepAngle * (180 / Math.PI)));
    }
  }

  @Override
  public final void clipPath() {
    // Intersects the canvas clip with the current path; only a later restoreToCount past this
    // point undoes it.
    canvas.clipPath(path);
  }

  public void setClipRect(float x, float y, float width, float height) {
    Log.w(tag, "Unsupported command to set Clip rect");
    throw new UnsupportedOperationException("setClipRect not supported");
  }

  @Override
  public final void clipRect(float x, float y, float width, float height) {
    // Clears the rectangle to transparent rather than clipping to it. The clip is applied inside a
    // canvas save and restore so it ends with this call, CLEAR mode wipes every pixel inside it,
    // and the caller's path is put back afterwards.
    Path savedPath = path;
    setRectPath(x, y, width, height);
    canvas.save();
    canvas.clipPath(path);
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    canvas.restore();
    path = savedPath;
  }

  @Override
  public final void closePath() {
    path.close();
  }

  @Override
  public void getClipRect(float[] outClipRectFloats) {
    Log.w(tag, "Unsupported command to get Clip rect");
    throw new UnsupportedOperationException("getClipRect not supported");
  }

  @Override
  public void getCurrentTransform(float[] outCurrentTransformFloats) {
    Log.w(tag, "Unsupported command to get current transform");
    throw new UnsupportedOperationException("getCurrentTransform not supported");
  }

  @Override
  public final void cubicTo(float cp1x, float cp1y, float cp2x, float cp2y, float x, float y) {
    path.cubicTo(cp1x, cp1y, cp2x, cp2y, x, y);
  }

  @Override
  public final void drawImage(String name, String urlStr, float x, float y, float width,
      float height) {
    // Base64.decode throws IllegalArgumentException on malformed base64. Data that decodes but is
    // not a supported image gives a null bitmap, which is only logged.
    byte[] data = Base64.decode(urlStr, Base64.NO_WRAP);
    Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
    if (image == null) {
      Log.w(tag, "Unsupported image " + name);
    } else {
      Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
      // A NaN width or height falls back to the bitmap's pixel size, so drawImage(n, d, 0, 0, NaN,
      // NaN) on a 64x32 image draws it at 64x32, unscaled.
      if (Float.isNaN(width)) {
        width = image.getWidth();
      }
      if (Float.isNaN(height)) {
        height = image.getHeight();
      }
      RectF dst = new RectF(x, y, x + width, y + height);
      Paint paint = new Paint();
      // Filtering smooths the bitmap when the destination size differs from the source size.
      paint.setFilterBitmap(true);
      canvas.drawBitmap(image, src, dst, paint);
    }
  }

  @Override
  public final void drawImageById(int id, float x, float y, float width, float height) {
    // The id is a position in images, so an id outside 0 to size-1 throws
    // IndexOutOfBoundsException.
    KeyDataPair imageRecord = images.get(id);
    drawImage(imageRecord.key, imageRecord.data, x, y, width, height);
  }

  @Override
  public final void drawText() {
    Log.w(tag, "Unsupported command to draw text");
  }

  @Override
  public final void drawUnresolvedText() {
    Log.w(tag, "Unsupported command to draw unresolved text");
  }

  @Override
  public final void fillPath() {
    // The default fill paint, anti-aliased and filled, is stored on the top state only, so one
    // created inside a save disappears at the matching restore.
    SaveState state = stateStack.peek();
    if (state.fillPaint == null) {
      state.fillPaint = new Paint();
      state.fillPaint.setAntiAlias(true);
      state.fillPaint.setStyle(Paint.Style.FILL);
    }
    Paint paint = state.fillPaint;
    canvas.drawPath(path, paint);
  }

  @Override
  public final void fillRect(float x, float y, float width, float height) {
    // The current path is set aside and then reinstated, so drawing the rectangle leaves any path
    // under construction untouched; strokeRect does the same.
    Path savedPath = path;
    setRectPath(x, y, width, height);
    fillPath();
    path = savedPath;
  }

  @Override
  public final void lineTo(float x, float y) {
    path.lineTo(x, y);
  }

  @Override
  public final void moveTo(float x, float y) {
    path.moveTo(x, y);
  }

  @Override
  public final void newPath() {
    path = new Path();
  }

  @Override
  public final void quadTo(float cpx, float cpy, float x, float y) {
    path.quadTo(cpx, cpy, x, y);
  }

  @Override
  public final void resetPath() {
    // Unlike newPath, this leaves no path at all, so transforms and restore skip the path mapping.
    path = null;
  }

  @Override
  public final void restore() {
    // ArrayDeque.pop throws NoSuchElementException when no saved state remains.
    SaveState state = stateStack.pop();
    // The recorded matrix is the product of every transform since the matching save, so mapping
    // the path through it returns the path to the coordinates of the restored transform. A null
    // matrix means no transform was applied.
    if (path != null) {
      Path tempPath = path;
      if (state.matrix == null) {
        state.matrix = new Matrix();
      }
      tempPath.transform(state.matrix);
    }
    // restoreToCount also discards any canvas saves made after the matching save.
    canvas.restoreToCount(state.saveCount);
  }

  @Override
  public final void rotate(float angle) {
    float angle_ = (float) (angle * (180 / Math.PI)); // Android works in degrees.
    Matrix matrix = new Matrix();
    matrix.preRotate(angle_, 0, 0);
    applyMatrix(matrix);
  }

  @Override
  public final void save() {
    // Canvas.save returns the count that restoreToCount needs to get back to the state before this
    // save.
    int saveCount = canvas.save();
    SaveState oldState = stateStack.peek();
    SaveState newState = new SaveState(saveCount);
    // Paints are copied so changes made after the save do not reach the outer state. The matrix
    // stays null because it tracks only the transforms applied after this save.
    newState.fillPaint = (oldState.fillPaint != null) ? new Paint(oldState.fillPaint) : null;
    newState.strokePaint = (oldState.strokePaint != null) ? new Paint(oldState.strokePaint) : null;
    stateStack.addFirst(newState);
  }

  @Override
  public final void scale(float sx, float sy) {
    Matrix matrix = new Matrix();
    matrix.preScale(sx, sy);
    applyMatrix(matrix);
  }

  @Override
  public final void setFillShader(int width, int height, int shaderId) {
    // A null shader means the memoized drawing failed, and the existing paint, including any
    // earlier shader, is left as it is.
    Shader shader = createShader(width, height, shaderId);
    if (shader != null) {
      SaveState state = stateStack.peek();
      if (state.fillPaint == null) {
        state.fillPaint = new Paint();
        state.fillPaint.setAntiAlias(true);
        state.fillPaint.setStyle(Paint.Style.FILL);
      }
      state.fillPaint.setShader(shader);
    }
  }

  @Override
  public final void setFillColor(int color) {
    SaveState state = stateStack.peek();
    if (state.fillPaint == null) {
      state.fillPaint = new Paint();
      state.fillPaint.setAntiAlias(true);
      state.fillPaint.setStyle(Paint.Style.FILL);
    }
    // A shader takes precedence over the paint color, so one left from a gradient or a shader fill
    // must be cleared for the solid color to show.
    state.fillPaint.setShader(null);

    state = stateStack.peek();
    if (state.fillPaint == null) {
      state.fillPaint = new Paint();
      state.fillPaint.setAntiAlias(true);
      state.fillPaint.setStyle(Paint.Style.FILL);
    }
    state.fillPaint.setColor(color);
  }

  @Override
  public final void setLineDash(float[] intervals) {
    // Intervals alternate dash and gap lengths, and phase 0 starts the pattern at the beginning of
    // each contour; only the stroke paint is affected.
    PathEffect lineDash = new DashPathEffect(intervals, 0);
    SaveState state = stateStack.peek();
    if (state.strokePaint == null) {
      state.strokePaint = new Paint();
      state.strokePaint.setAntiAlias(true);
      state.strokePaint.setStyle(Paint.Style.STROKE);
    }
    state.strokePaint.setPathEffect(lineDash);
  }

  @Override
  public final void setLinearGradient(float x0, float y0, float x1, float y1,
      ColorStops colorStops) {
    // CLAMP extends the end colors past the ends of the gradient; the colors and positions come
    // straight from colorStops.
    LinearGradient gradient = new LinearGradient(x0, y0, x1, y1, colorStops.colors,
        colorStops.positions, Shader.TileMode.CLAMP);
    SaveState state = stateStack.peek();
    if (state.fillPaint == null) {
      state.fillPaint = new Paint();
      state.fillPaint.setAntiAlias(true);
      state.fillPaint.setStyle(Paint.Style.FILL);
    }
    state.fillPaint.setShader(gradient);
  }

  @Override
  public final void setRadialGradient(float x0, float y0, float r1, ColorStops colorStops) {
    RadialGradient gradient = new RadialGradient(x0, y0, r1, colorStops.colors,
        colorStops.positions, Shader.TileMode.CLAMP);
    SaveState state = stateStack.peek();
    if (state.fillPaint == null) {
      state.fillPaint = new Paint();
      state.fillPaint.setAntiAlias(true);
      state.fillPaint.setStyle(Paint.Style.FILL);
    }
    state.fillPaint.setShader(gradient);
  }

  @Override
  public final void setStrokeCap(int lineCapStyle) {
    Cap lineCap;
    // The default label falls through to case 0, so any value other than 1 or 2 gives BUTT.
    switch (lineCapStyle) {
      default:
      case 0:
        lineCap = Cap.BUTT;
        break;
      case 1:
        lineCap = Cap.SQUARE;
        break;
      case 2:
        lineCap = Cap.ROUND;
        break;
    }
    SaveState state = stateStack.peek();
    if (state.strokePaint == null) {
      state.strokePaint = new Paint();
      state.strokePaint.setAntiAlias(true);
      state.strokePaint.setStyle(Paint.Style.STROKE);
    }
    state.strokePaint.setStrokeCap(lineCap);
  }

  @Override
  public final void setStrokeColor(int color) {
    SaveState state = stateStack.peek();
    if (state.strokePaint == null) {
      state.strokePaint = new Paint();
      state.strokePaint.setAntiAlias(true);
      state.strokePaint.setStyle(Paint.Style.STROKE);
    }
    state.strokePaint.setColor(color);
  }

  @Override
  public final void setStrokeJoin(int lineJoinStyle) {
    Join join;
    // As with caps, any value other than 1 or 2 falls through to MITER.
    switch (lineJoinStyle) {
      default:
      case 0:
        join = Join.MITER;
        break;
      case 1:
        join = Join.ROUND;
        break;
      case 2:
        join = Join.BEVEL;
        break;
    }
    SaveState state = stateStack.peek();
    if (state.strokePaint == null) {
      state.strokePaint = new Paint();
      state.strokePaint.setAntiAlias(true);
      state.strokePaint.setStyle(Paint.Style.STROKE);
    }
    state.strokePaint.setStrokeJoin(join);
  }

  @Override
  public final void setStrokeShader(int width, int height, int shaderId) {
    Shader shader = createShader(width, height, shaderId);
    if (shader != null) {
      SaveState state = stateStack.peek();
      if (state.strokePaint == null) {
        state.strokePaint = new Paint();
        state.strokePaint.setAntiAlias(true);
        state.strokePaint.setStyle(Paint.Style.STROKE);
      }
      state.strokePaint.setShader(shader);
    }
  }

  /**
   * Create a shader based on a drawing commands.
   *
   * @param width the width of the shape this will be applied to.
   * @param height the height of the shape this will be applied to.
   * @param shaderId the memoized id of the graphic to use as a shader.
   *
   * @return A shader for the fill or stroke, or null if drawing the graphic failed.
   */
  private final Shader createShader(int width, int height, int shaderId) {
    Callable<Void> shaderContent = getMemoized(shaderId);
    // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative width or height,
    // and because this runs outside the try, that exception reaches the caller.
    Bitmap shape = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas shaderCanvas = new Canvas(shape);

    // save runs while canvas still refers to the outer canvas, so its saveCount belongs there. The
    // finally block swaps the outer canvas back before restore, so restoreToCount lands on that
    // same canvas. The save also keeps paint and transform changes made by the memoized commands
    // out of the outer state.
    save();
    Shader out = null;
    Canvas oldCanvas = canvas;
    try {
      canvas = shaderCanvas;
      // An unknown id gives a null shaderContent, so this call throws and the catch turns it into
      // a null result, the same as any failure of the drawing itself.
      shaderContent.call();
      // REPEAT tiles the rendered bitmap across the filled or stroked area in both directions.
      out = new BitmapShader(shape, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    } catch (Exception e) {
      Log.e(tag, e.getLocalizedMessage(), e);
      // Return null so we don't try to apply a shader.
      return null;
    } finally {
      canvas = oldCanvas;
      restore();
    }

    return out;
  }

  @Override
  public final void skew(float sx, float sy) {
    Matrix matrix = new Matrix();
    matrix.preSkew(sx, sy);
    applyMatrix(matrix);
  }

  @Override
  public final void strokePath() {
    SaveState state = stateStack.peek();
    if (state.strokePaint == null) {
      state.strokePaint = new Paint();
      state.strokePaint.setAntiAlias(true);
      state.strokePaint.setStyle(Paint.Style.STROKE);
    }
    Paint paint = state.strokePaint;
    canvas.drawPath(path, paint);
  }

  @Override
  public final void strokeRect(float x, float y, float width, float height) {
    Path savedPath = path;
    setRectPath(x, y, width, height);
    strokePath();
    path = savedPath;
  }

  @Override
  public final void setStrokeWidth(float width) {
    SaveState state = stateStack.peek();
    if (state.strokePaint == null) {
      state.strokePaint = new Paint();
      state.strokePaint.setAntiAlias(true);
      state.strokePaint.setStyle(Paint.Style.STROKE);
    }
    state.strokePaint.setStrokeWidth(width);
  }

  @Override
  public final void setTransform(float m11, float m12, float m21, float m22, float dx, float dy) {
    // The current canvas matrix is cancelled by concatenating its inverse, leaving identity, and
    // the new matrix is then applied on top. A canvas already scaled by 2 gets the inverse scale
    // of 0.5 first. A non-invertible current matrix cannot be cancelled, so the call throws
    // instead.
    Matrix matrix = createMatrix(m11, m21, dx, m12, m22, dy);
    Matrix oldIM = new Matrix();
    Matrix oldM = canvas.getMatrix();
    if (oldM.invert(oldIM)) {
      canvas.concat(oldIM);
      SaveState state = stateStack.peek();
      if (state.matrix == null) {
        state.matrix = new Matrix();
      }
      state.matrix.preConcat(oldIM);
      // The path is mapped through the old matrix, the inverse of what was just concatenated, so
      // it keeps its on-screen position.
      if (path != null) {
        path.transform(oldM);
      }
      applyMatrix(matrix);
    } else {
      throw new IllegalStateException();
    }
  }

  @Override
  public final void transform(float m11, float m12, float m21, float m22, float dx, float dy) {
    Matrix matrix = createMatrix(m11, m21, dx, m12, m22, dy);
    applyMatrix(matrix);
  }

  @Override
  public final void translate(float tx, float ty) {
    Matrix matrix = new Matrix();
    matrix.preTranslate(tx, ty);
    applyMatrix(matrix);
  }

  private final Callable<Void> getMemoized(int id) {
    // A null memoized list, or an id at or past its end, gives null; a negative id is passed on to
    // get and throws IndexOutOfBoundsException.
    return (memoized != null && id < memoized.size()) ? memoized.get(id) : null;
  }

  @Override
  public final void replayMemoized(int id) {
    Callable<Void> action = getMemoized(id);
    if (action == null) {
      Log.w(tag, "Unknown memoized id " + id);
      return;
    }
    // Failures of the replayed commands are logged and swallowed, so the caller carries on with
    // its next command.
    try {
      action.call();
    } catch (Exception e) {
      String errorMessage = "Error occured while replaying memoized id " + id;
      Log.w(tag, errorMessage, e);
    }
  }

  private final void setRectPath(float x, float y, float width, float height) {
    // Builds the rectangle as four edges from (x, y), clockwise in screen coordinates, and closes
    // it; a negative width or height runs the edges the other way.
    path = new Path();
    path.moveTo(x, y);
    path.lineTo(x + width, y);
    path.lineTo(x + width, y + height);
    path.lineTo(x, y + height);
    path.close();
  }
}
