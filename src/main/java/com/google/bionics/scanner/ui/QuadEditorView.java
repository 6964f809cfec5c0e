/*
 * Shows a page picture fitted to the view at rotationDegrees and overlays a Quadrilateral whose
 * corners and edges can be dragged. imageMatrix maps image coordinates to the view and
 * inverseMatrix maps touches back, so the quadrilateral and all touch state stay in image
 * coordinates. A touch near an edge midpoint moves that edge through the Quadrilateral select*Line
 * methods; a touch near a corner moves that corner. While a drag lasts, each frame is rendered to
 * offscreenBitmap, and a magnified square around the touch is copied from it into a top corner.
 * The picture must be set and updateTransform must have run, through onLayout or directly, before
 * drawing.
 */
package com.google.bionics.scanner.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.google.bionics.scanner.rectifier.Quadrilateral;
import com.google.bionics.scanner.unveil.util.Logger;
import com.google.bionics.scanner.unveil.util.Picture;
import com.google.bionics.scanner.unveil.util.PictureFactory;

import java.util.Arrays;

import unnamed.HapticListener;
import unnamed.Quadrangle;
import unnamed.ScanPage;

/**
 * An editor view that displays a page (i.e. a picture) and a draggable quadrilateral over the page.
 */
public class QuadEditorView extends View {
  private static Logger LOGGER = new Logger();

  /**
   * Image-to-view layout matrix.
   */
  private Matrix imageMatrix = new Matrix();

  /**
   * View-to-image matrix.
   */
  private Matrix inverseMatrix = new Matrix();

  /**
   * Rotation of the page image in degrees.
   */
  public int rotationDegrees = 0;

  private Matrix handleMatrix = new Matrix();
  /**
   * Filled by updateTransform with the nine values of the image-to-view matrix.
   */
  private float[] matrixValues = new float[9];
  private Rect sourceRect = new Rect();
  private Rect destRect = new Rect();
  private PointF magnifierPosition = new PointF();

  // Rotated image size
  private int imageWidth;
  private int imageHeight;

  /**
   * Translation that moves the rotated image back to non-negative coordinates.
   */
  private int originX;
  private int originY;

  /**
   * Latest touch, mapped into image coordinates.
   */
  private float[] touchPoint = new float[2];
  /**
   * Distance from the finger to the grabbed corner at touch-down, kept so the corner does not jump
   * under the finger.
   */
  private PointF touchOffset = new PointF();
  /**
   * Target corner position in image coordinates: the touch minus touchOffset.
   */
  private float[] cornerOffset = new float[2];
  private int selectedCornerIndex = -1;
  private int selectedLineIndex = -1;
  private boolean[] highlightedLines = new boolean[4];
  /**
   * Holds a TouchState value and starts as IDLE.
   */
  private int touchState = 3;

  private int magnifierSize;
  private Paint linePaint;
  private Paint selectedLinePaint;
  private Paint magnifierBackgroundPaint;

  /**
   * The quadrilateral displayed over the picture.
   */
  private Quadrilateral quadrilateral;

  /**
   * Picture to display and edit.
   */
  public Picture picture;

  /**
   * Rubberband handle bitmap.
   */
  public Bitmap handleBitmap;

  /**
   * Handle bitmap for the selected corner.
   */
  public Bitmap selectedHandleBitmap;

  /**
   * Offscreen surface bitmap.
   */
  public Bitmap offscreenBitmap;
  public Canvas offscreenCanvas;

  /**
   * Replaced in onSizeChanged by 5% of the smaller view side.
   */
  private int touchSlop = 40;

  private Quadrilateral.HapticFeedback hapticFeedback;

  public QuadEditorView(Context context, AttributeSet attrs) {
    super(context, attrs);

    hapticFeedback = new HapticListener(this);

    linePaint = new Paint();
    linePaint.setAntiAlias(true);
    linePaint.setStrokeWidth(3.0f);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeCap(Paint.Cap.ROUND);
    linePaint.setColor(0x3C78D8);
    // setColor sets alpha too, and 0x3C78D8 has alpha 0, so setAlpha must come after it.
    linePaint.setAlpha(0xb2);

    selectedLinePaint = new Paint(linePaint);
    // Copies the stroke settings; setColor(Color.WHITE) makes this paint fully opaque.
    selectedLinePaint.setColor(Color.WHITE);

    magnifierBackgroundPaint = new Paint();
    magnifierBackgroundPaint.setStyle(Paint.Style.FILL);
    magnifierBackgroundPaint.setColor(Color.BLACK);

    Arrays.fill(highlightedLines, false);
  }

  /**
   * Returns the index of the nearest vertex, or of the nearest edge midpoint when middle is true,
   * and -1 unless that distance is below touchSlop. Edge i runs from vertex i to the next vertex,
   * wrapping to 0, so vertices (0,0) and (100,0) give midpoint (50,0) for edge 0. Ties keep the
   * lower index, and an empty vertex array gives -1.
   */
  private final int findClosestPoint(float[] point, Quadrangle quadrangle, boolean middle) {
    PointF[] vertices = quadrangle.getVertices();
    float minDistance = Float.MAX_VALUE;
    int closest = -1;

    for (int i = 0; i < vertices.length; i++) {
      float distance;

      if (middle) {
        PointF first = vertices[i];
        PointF second = vertices[i + 1 == vertices.length ? 0 : i + 1];
        float dx = first.x + (second.x - first.x) / 2 - point[0];
        float dy = first.y + (second.y - first.y) / 2 - point[1];
        distance = (float) Math.sqrt(dx * dx + dy * dy);
      } else {
        float dx = vertices[i].x - point[0];
        float dy = vertices[i].y - point[1];
        distance = (float) Math.sqrt(dx * dx + dy * dy);
      }

      if (distance < minDistance) {
        minDistance = distance;
        closest = i;
      }
    }

    if (minDistance < touchSlop) {
      return closest;
    }

    return -1;
  }

  private final void moveCorner(float[] point, int cornerIndex, Quadrilateral quadrilateral) {
    cornerOffset[0] = point[0] - touchOffset.x;
    cornerOffset[1] = point[1] - touchOffset.y;
    quadrilateral.cornerUpdate(cornerOffset, cornerIndex);
  }

  /**
   * Needs a loaded bitmap from picture. Only 0, 90, 180 and 270 degrees set the origin. For 90
   * degrees, the rotation maps (x, y) to (-y, x), and shifting by the rotated width brings x back
   * into [0, imageWidth].
   */
  public final void updateTransform() {
    Bitmap bitmap = picture.peekBitmap();

    imageWidth = rotationDegrees == 90 || rotationDegrees == 270 ? bitmap.getHeight() : bitmap
        .getWidth();
    imageHeight = rotationDegrees == 90 || rotationDegrees == 270 ? bitmap.getWidth() : bitmap
        .getHeight();

    switch (rotationDegrees) {
      case 0:
        originX = 0;
        originY = 0;
        break;

      case 90:
        originX = imageWidth;
        originY = 0;
        break;

      case 180:
        originX = imageWidth;
        originY = imageHeight;
        break;

      case 270:
        originX = 0;
        originY = imageHeight;
        break;
    }

    Matrix matrix = new Matrix();
    matrix.setRotate(rotationDegrees);
    matrix.postTranslate(originX, originY);

    // Match image size to preserve aspect after layout.
    float scale;
    // Compares aspect ratios by cross-multiplying. Example: a 1000 x 2000 image in a 1080 x 1920
    // view gives 2,160,000 > 1,920,000, so it fits by height at scale 0.96, is 960 wide and is
    // centred with 60 px side margins.
    if (imageHeight * getWidth() > getHeight() * imageWidth) {
      scale = getHeight() / (float) imageHeight;
    } else {
      scale = getWidth() / (float) imageWidth;
    }

    // Translate the image into view.
    matrix.postScale(scale, scale);
    // The image is centred horizontally and aligned to the top.
    matrix.postTranslate((getWidth() - scale * imageWidth) / 2.0f, 0);

    matrix.getValues(matrixValues);

    imageMatrix.set(matrix);
    // The inverse is what turns touch positions into image coordinates.
    imageMatrix.invert(inverseMatrix);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // During a drag the frame goes offscreen so the magnifier can sample it; offscreenCanvas
    // exists once onSizeChanged has seen a non-zero size.
    Canvas surface = touchState == TouchState.IDLE ? canvas : offscreenCanvas;

    surface.drawColor(Color.BLACK);

    if (picture != null) {
      Bitmap bitmap = picture.peekBitmap();

      surface.drawBitmap(bitmap, imageMatrix, null);
    }

    if (quadrilateral != null) {
      surface.save();
      surface.concat(imageMatrix);

      // Draw line segments for each edge of quad.
      PointF[] vertices = quadrilateral.getVertices();
      for (int i = 0; i < vertices.length; i++) {
        int j = i + 1 == 4 ? 0 : i + 1;

        PointF first = vertices[i];
        PointF second = vertices[j];
        if (first == null || second == null) {
          continue;
        }

        // Edges flagged in highlightedLines use the opaque white paint.
        surface.drawLine(first.x, first.y, second.x, second.y, highlightedLines[i] ? selectedLinePaint : linePaint);
      }

      surface.restore();
    }

    if (touchState != TouchState.IDLE) {
      // Draw opaque magnifier glass over the canvas.
      float[] source = (touchState == TouchState.MODIFY_CORNER) ? cornerOffset : touchPoint;
      // This maps into a separate array, so touchPoint and cornerOffset keep image
      // coordinates.
      float[] point = new float[2];
      imageMatrix.mapPoints(point, source);

      // The source square is magnifierSize wide, centred on the mapped point in view pixels.
      magnifierPosition.set(point[0] - magnifierSize / 2, point[1] - magnifierSize / 2);
      sourceRect.set((int) magnifierPosition.x, (int) magnifierPosition.y,
          (int) (magnifierPosition.x + magnifierSize),
          (int) (magnifierPosition.y + magnifierSize));

      // The magnifier goes to the top-right when the point is in the left half, and to the
      // top-left otherwise, so it stays away from the finger.
      int offsetX = point[0] < surface.getWidth() / 2 ? surface.getWidth() - magnifierSize : 0;
      int offsetY = 0;

      destRect.set(offsetX, offsetY, offsetX + magnifierSize, offsetY + magnifierSize);

      offscreenCanvas.drawRect(destRect, magnifierBackgroundPaint);
      offscreenCanvas.drawBitmap(offscreenBitmap, sourceRect, destRect, null);

      // Only this call puts the offscreen frame on screen during a drag.
      canvas.drawBitmap(offscreenBitmap, 0, 0, null);
    } else if (quadrilateral != null) {
      surface.save();
      surface.concat(imageMatrix);

      // Draw markers at the middle of each edge.
      PointF[] vertices = quadrilateral.getVertices();
      for (int i = 0; i < 4; i++) {
        handleMatrix.reset();

        // Centres the handle bitmap on the point before scaling.
        handleMatrix.setTranslate(-handleBitmap.getWidth() / 2, -handleBitmap.getHeight() / 2);

        // Scaled handles to stay constant on screen.
        float[] f = new float[9];
        imageMatrix.getValues(f);
        // For 90 and 270 degree rotations the scale sits in the matrix's skew entry, otherwise in
        // the first entry. Dividing by it cancels the image scale, so at a scale of 0.96 the
        // handle is scaled by about 1.04 and ends up at its own pixel size on screen.
        float k = Math.abs(f[1]);
        k = k > 0 ? k : Math.abs(f[0]);
        handleMatrix.postScale(1 / k, 1 / k);

        PointF first = vertices[i];
        PointF second = vertices[i + 1 == 4 ? 0 : i + 1];

        handleMatrix.postTranslate(first.x + (second.x - first.x) / 2,
            first.y + (second.y - first.y) / 2);
        surface.drawBitmap(handleBitmap, handleMatrix, null);
      }

      // Draw markers on the corners
      PointF[] corners = quadrilateral.getVertices();
      for (int i = 0; i < corners.length; i++) {
        PointF p = corners[i];
        handleMatrix.reset();

        // The selected corner gets selectedHandleBitmap; the edge markers always use handleBitmap.
        Bitmap useBitmap = selectedCornerIndex == i ? selectedHandleBitmap : handleBitmap;

        handleMatrix.setTranslate(-useBitmap.getWidth() / 2, -useBitmap.getHeight() / 2);

        // Scaled handles to stay constant on screen.
        float[] f = new float[9];
        imageMatrix.getValues(f);
        float k = Math.abs(f[1]);
        k = k > 0 ? k : Math.abs(f[0]);
        handleMatrix.postScale(1 / k, 1 / k);

        handleMatrix.postTranslate(p.x, p.y);
        surface.drawBitmap(useBitmap, handleMatrix, null);
      }

      surface.restore();
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (picture != null) {
      // Updates image transform to fit view size after layout.
      updateTransform();
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Zero sizes are skipped. The old bitmap is recycled before the new full-view one replaces it,
    // and on a 1080 x 1920 view the magnifier becomes 324 px and touchSlop becomes 54.
    if (w > 0 && h > 0) {
      if (offscreenBitmap != null) {
        offscreenBitmap.recycle();
      }
      offscreenBitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
      offscreenCanvas = new Canvas(offscreenBitmap);

      int smallestSide = w < h ? w : h;

      magnifierSize = (int) ((float) smallestSide * 0.3f);

      // Constant to indicate the maximum distance in pixels that will be tolerated to
      // consider a touch event as pertaining to a given point.
      touchSlop = (int) ((float) smallestSide * 0.05f);

      super.onSizeChanged(w, h, oldw, oldh);
    } else {
      super.onSizeChanged(w, h, oldw, oldh);
    }
  }

  private class TouchState {
    public static final int MODIFY_CORNER = 1;
    public static final int MODIFY_LINE = 2;
    public static final int IDLE = 3;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touches are consumed but ignored until a quadrilateral is set.
    if (quadrilateral == null) {
      return true;
    }

    touchPoint[0] = event.getX();
    touchPoint[1] = event.getY();

    // Mapping in place leaves touchPoint in image coordinates for every case below.
    inverseMatrix.mapPoints(touchPoint);

    // Unmasked, so secondary-pointer actions match no case and return false.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:

        // Check if the touch is closest to one of the line segments.
        selectedLineIndex = findClosestPoint(touchPoint, quadrilateral, true);
        if (selectedLineIndex >= 0) {
          touchState = TouchState.MODIFY_LINE;
          highlightedLines[selectedLineIndex] = true;
        } else {
          // Check if the touch is closest to one of the vertices.
          selectedCornerIndex = findClosestPoint(touchPoint, quadrilateral, false);
          if (selectedCornerIndex >= 0) {
            touchState = TouchState.MODIFY_CORNER;

            PointF vertex = quadrilateral.getVertices()[selectedCornerIndex];
            touchOffset.x = touchPoint[0] - vertex.x;
            touchOffset.y = touchPoint[1] - vertex.y;

            // Right after touchOffset is set, this call passes the corner's current position, so
            // the corner starts exactly where it was.
            moveCorner(touchPoint, selectedCornerIndex, quadrilateral);

            Pair<Integer, Integer> neighbours =
                Quadrilateral.getNeighborLineIndexes(selectedCornerIndex);
            highlightedLines[neighbours.first] = true;
            highlightedLines[neighbours.second] = true;
          }
        }
        invalidate();
        return true;
      case MotionEvent.ACTION_MOVE:
        // Maps MODIFY_CORNER to 0 and MODIFY_LINE to 1; IDLE falls through untouched.
        switch (touchState - 1) {
          case 0:
            moveCorner(touchPoint, selectedCornerIndex, quadrilateral);
            invalidate();
            break;
          case 1:
            // Drag the selected line segment.
            int i = selectedLineIndex;
            float[] touch = touchPoint;
            Quadrilateral q = quadrilateral;
            PointF point = new PointF(touch[0], touch[1]);

            LOGGER.v("Looking for closest line with index %d to point [%f, %f]", i, touch[0],
                touch[1]);

            // Edge indices 0 to 3 go to the top, right, bottom and left line handlers, which also
            // receive the haptic callback.
            switch (i) {
              case 0:
                q.selectTopLine(point, hapticFeedback);
                break;
              case 1:
                q.selectRightLine(point, hapticFeedback);
                break;
              case 2:
                q.selectBottomLine(point, hapticFeedback);
                break;
              case 3:
                q.selectLeftLine(point, hapticFeedback);
                break;
            }

            invalidate();
            break;
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Ending or cancelling a touch clears the selection and highlights, and the next frame
        // draws straight to the screen again.
        touchState = TouchState.IDLE;

        Arrays.fill(highlightedLines, false);
        selectedCornerIndex = -1;
        selectedLineIndex = -1;

        invalidate();
        return true;
    }

    return false;
  }

  /**
   * Loads the picture of the given page.
   */
  public void setPage(ScanPage page) {
    // Only loads the picture; the transform is recomputed on the next layout or an explicit
    // updateTransform call.
    picture = PictureFactory.loadBitmap(page.original, 4);
  }

  public void setQuadrilateral(Quadrilateral quadrilateral) {
    // Stores the caller's object itself, so drags change that instance; no redraw is requested
    // here.
    this.quadrilateral = quadrilateral;
  }
}
