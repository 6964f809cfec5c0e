/*
 * Shows the pages of the hosting activity's scan batch as a horizontal strip, with the active page
 * centred and its two neighbours one pageSpacing to either side. A one-finger drag scrolls the
 * strip and a two-finger gesture rotates the active page. State is shared between touch handling
 * and drawing. onTouchEvent writes scrollOffset and rotationOffset. onDraw turns the drag into
 * targetOffset and targetPageIndex, and a finger lift then reads them to start a 100 ms snap
 * animation that onDraw advances frame by frame. onLayout must run before drawing, because it sets
 * the page sizes that drawing uses.
 */
package com.google.bionics.scanner.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.bionics.scanner.EditorActivity;
import com.google.bionics.scanner.docscanner.R;
import com.google.bionics.scanner.storage.ScanSession;
import com.google.bionics.scanner.unveil.util.Picture;
import com.google.bionics.scanner.unveil.util.PictureFactory;

import java.io.File;

import unnamed.CanvasDrawAction;
import unnamed.EditorDrawAction;
import unnamed.PageLayout;
import unnamed.PictureCache;
import unnamed.ScanBatch;
import unnamed.ScanPage;
import unnamed.AccessibilityHelper;

/**
 * Provides page browsing and editing functionality.
 */
public class DocumentEditorView extends View {

  /**
   * Called after the view changes displayed pages.
   */
  public interface PageChangeListener {
    void onPageChanged(int pageIndex);
  }

  // UI styling
  private Paint pagePaint = new Paint(); // regular page background & photo fill paint
  private Paint backgroundPaint = new Paint();
  private Paint borderPaint = new Paint();
  private Paint textPaint = new Paint();
  private Matrix rotateMatrix = new Matrix();

  private Matrix matrix = new Matrix();

  // View dimensions
  private int viewWidth;
  private int viewHeight;

  // Page dimensions
  private int pageWidth;
  private int pageHeight;
  private int pageSpacing;

  /**
   * Changed through setActivePageIndex, which ignores changes while no listener is set.
   */
  public int activePageIndex = 0;
  /**
   * Remaining horizontal offset in pixels of the snap animation; onDraw shrinks it linearly to 0.
   */
  private int snapOffset;

  private float scrollOffset; // horizontal offset for swipe/fling

  // offset to snap to when the touch ends
  private float targetOffset;

  // next active page index for swipe/fling
  private int targetPageIndex;

  // snap offset at the start of the snap animation
  private int animationStartOffset;

  /**
   * Degrees added to the active page's rotation during a pinch; one degree per pixel of change in
   * finger distance.
   */
  private float rotationOffset = 0f; // rotation offset for pinch/rotate
  private float initialPinchDistance;

  // AnimationUtils.currentAnimationTimeMillis last animation
  private long animationStartTime = 0;
  private long animationEndTime = 0;

  // Message shown when there are no pages
  private String noPagesMessage;

  // Bounds of the page counter text
  private Rect textBounds = new Rect();

  // Touch modes
  private int touchMode = 3;
  private float touchStartX;
  private final int TOUCH_MODE_PINCH = 1;
  private final int TOUCH_MODE_SCROLL = 2;
  private final int TOUCH_MODE_NONE = 3;

  /**
   * Creates a document editor view.
   */
  public DocumentEditorView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // UI styling defaults
    pagePaint.setColor(Color.WHITE);
    backgroundPaint.setColor(0xFF5F5F5F);

    borderPaint.setColor(Color.BLACK);
    borderPaint.setStyle(Style.STROKE);
    borderPaint.setAntiAlias(true);
    borderPaint.setStrokeWidth(0);

    textPaint.setColor(Color.WHITE);
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(32);

    Resources res = context.getResources();
    noPagesMessage = res.getString(R.string.ds_document_editor_msg_no_pages);
  }

  /**
   * Returns the scan batch of the session that belongs to the hosting editor activity.
   */
  private ScanBatch getScanBatch() {
    // The view's context must be an EditorActivity, and ScanSession.sessions must hold an entry
    // for its activityIdent.
    EditorActivity activity = (EditorActivity) getContext();
    EditorActivity.LOG.v("getActivityIdent activityIdent = %d", activity.activityIdent);
    long activityIdent = activity.activityIdent;
    return ScanSession.sessions.get(activityIdent).scanState;
  }

  /**
   * Draws the page at position, shifted by deltaX, into a canvas that onDraw has already moved to
   * the page slot. The low-res image is looked up in the batch cache by absolute path and loaded
   * from disk on a miss, so only the first draw of a page reads the file. position is expected to
   * be a valid page index.
   */
  public final void drawPage(Canvas canvas, int position, float deltaX) {

    ScanBatch batch = getScanBatch();
    ScanPage page;
    if (position >= 0 && position < batch.pages.size()) {
      page = batch.pages.get(position);
    } else {
      page = null;
    }
    PictureCache pictureCache = batch.cache;
    String path = page.lowRes.getAbsolutePath();
    Picture cachePic;
    if (pictureCache.pictures.containsKey(path)) {
      PictureCache.log.d("Image cache hit for: %s", path);
      cachePic = pictureCache.pictures.get(path);
    } else {
      PictureCache.log.d("Loading image into cache from: %s", path);
      cachePic = PictureFactory.loadBitmap(new File(path), 1);
      pictureCache.pictures.put(path, cachePic);
    }

    // Draw full page image.
    canvas.save();
    canvas.translate(deltaX, 0);

    // The page's jpegQuality value serves as its rotation in degrees.
    float rotation = page.jpegQuality;

    // Overlay transient rotation offset on current page when user rotation using two finger
    if (position == activePageIndex) {
      rotation += rotationOffset;
    }

    // Rotates about the page centre, e.g. the pivot is (459, 864) for a 918 x 1728 page.
    rotateMatrix.setRotate(rotation, pageWidth / 2, pageHeight / 2);
    canvas.concat(rotateMatrix);

    // Fit fullsize image within available page size, preserving aspect ratio.
    float aspectRatio = page.aspectRatio;
    // The target rectangle comes from PageLayout.fit with the aspect ratio, rotation and page box.
    // The whole bitmap is scaled into it.
    Rect rect = PageLayout.fit(aspectRatio, rotation, pageWidth, pageHeight);

    Bitmap bitmap = cachePic.peekBitmap();
    if (bitmap != null) {
      Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

      canvas.drawBitmap(bitmap, srcRect, rect, pagePaint);
    } else {
      canvas.drawRect(rect, pagePaint);
    }

    // A stroke width of 0 draws a one-pixel hairline border.
    canvas.drawRect(rect, borderPaint);
    // Undoes the translation and rotation so the next page starts from the onDraw slot origin.
    canvas.restore();
  }

  /**
   * Announces full page rotation snap to clockwise for {@code clockwise} TRUE or counter
   * clockwise otherwise.
   */
  public final void announceRotation(boolean clockwise) {
    // The page number in the announcement is 1-based.
    String message = getContext().getString(
        (clockwise) ? R.string.ds_announce_page_rotation_clockwise
            : R.string.ds_announce_page_rotation_counter_clockwise,
        activePageIndex + 1);
    AccessibilityHelper.announce(getContext(), getRootView(), message);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Drawing order matters here: side pages are drawn before the active one so the active page
    // ends up on top.
    int pageCount = getScanBatch() == null ? 0 : getScanBatch().pages.size();

    if (pageCount > 0) {
      canvas.save();

      // Center horizontally, shift to top.
      canvas.translate((viewWidth - pageWidth) / 2, 10);

      // Draw previous and next pages first, so that the active(central) page is rendered on top.
      for (int i = activePageIndex - 1; i <= activePageIndex + 1; i++) {

        // -1 or pageCount means no more page on the start or end of the view port
        if (i < 0 || i >= pageCount || i == activePageIndex)
          continue;

        // Each neighbour sits one pageSpacing left (i = active - 1) or right (i = active + 1) of
        // the active page, plus the current drag and snap offsets.
        new CanvasDrawAction(this, canvas, i, snapOffset + scrollOffset
            + (i - activePageIndex) * pageSpacing).run();
      }

      // Draw the active page.
      float delta = scrollOffset + snapOffset;

      // Recomputed on every frame; the next finger lift in scroll mode reads these as the snap
      // start and the new page.
      targetOffset = delta;
      targetPageIndex = activePageIndex;

      // A drag counts only past a quarter of the view width, e.g. 270 px on a 1080 px view.
      // Example: scrollOffset -300 with pageSpacing 972 gives targetOffset 672, which is where the
      // next page is drawn now. After it becomes active, the snap moves it from 672 to 0 without a
      // jump.
      if (Math.abs(scrollOffset) / viewWidth > 0.25f) {
        if (scrollOffset < 0 && activePageIndex + 1 < pageCount) {
          targetOffset = scrollOffset + pageSpacing;
          targetPageIndex = activePageIndex + 1;
        } else if (scrollOffset >= 0 && activePageIndex > 0) {
          targetOffset = scrollOffset - pageSpacing;
          targetPageIndex = activePageIndex - 1;
        }
      }
      new EditorDrawAction(this, canvas, delta).run();

      canvas.restore();

      Resources resources = getResources();
      // Spoken description uses the 1-based page number and the page count.
      setContentDescription(resources.getString(R.string.ds_document_editor_view_content_description,
          1 + activePageIndex, pageCount));
    }

    canvas.save();
    // Example: viewHeight 1920 and pageHeight 1728 give 1920 - 96 = 1824, so the counter is
    // centred at 1829.
    int pageBottom = viewHeight - (viewHeight - pageHeight) / 2;
    canvas.translate(viewWidth / 2, pageBottom + 5);

    String text;

    if (pageCount > 0) {
      text = String.format("%d/%d", activePageIndex + 1, getScanBatch().pages.size());
    } else {
      text = noPagesMessage;
    }

    textPaint.getTextBounds(text, 0, text.length(), textBounds);
    // Subtracting the bounds centre places the text's centre at the translated origin.
    canvas.drawText(text, -textBounds.centerX(), -textBounds.centerY(), textPaint);

    canvas.restore();

    // Linear 100 ms snap: a start offset of 672, for instance, is 336 after 50 ms. invalidate
    // keeps frames coming until snapOffset reaches 0.
    if (snapOffset != 0) {
      final long now = AnimationUtils.currentAnimationTimeMillis();
      if (now < animationEndTime) {
        final int timeDelta = (int) (now - animationStartTime);
        snapOffset = (animationStartOffset - (animationStartOffset * timeDelta) / 100);
      } else {
        snapOffset = 0;
      }
      invalidate();
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // Landscape 1920 x 1080 gives pageHeight 972, pageWidth 972 + 168 = 1140 and pageSpacing 1140
    // + 78 = 1218. Portrait 1080 x 1920 gives 918, 1728 and 972.
    viewWidth = getWidth();
    viewHeight = getHeight();

    if (viewWidth > viewHeight) {
      pageHeight = (int) (viewHeight * 0.9f);
      pageWidth = pageHeight + (int) ((viewWidth - viewHeight) * 0.2f);
      pageSpacing = pageWidth + (int) ((viewWidth - pageWidth) * 0.1f);
    } else {
      pageWidth = (int) (viewWidth * 0.85f);
      pageHeight = (int) (viewHeight * 0.9f);
      pageSpacing = (int) (viewWidth * 0.9f);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // With no pages, returning false leaves every gesture unconsumed.
    if (getScanBatch().pages.size() == 0) {
      return false;
    }

    ScanBatch batch = getScanBatch();
    int index = activePageIndex;
    ScanPage page;
    if (index >= 0 && index < batch.pages.size()) {
      page = batch.pages.get(index);
    } else {
      page = null;
    }
    // Masking strips the pointer index bits, so secondary-pointer down and up events match their
    // cases.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN: {
        if (touchMode == TOUCH_MODE_NONE) {
          touchMode = TOUCH_MODE_SCROLL;
          touchStartX = event.getX();
        }
        break;
      }
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP: {
        // Any finger lift ends the gesture and sets the mode to none, so a finger still down does
        // not scroll again until a new ACTION_DOWN.
        if (touchMode == TOUCH_MODE_PINCH) {
          // Round (Normalized Two-Pointer Rotation) to closest right angle.
          float rotation = (rotationOffset + page.jpegQuality) % 360;
          if (rotation < 0) {
            rotation += 360;
          }
          // Rounds to the nearest quarter turn. For example, 90 + 50 = 140 becomes (185 / 90) * 90
          // = 180, which differs by 90 and is announced as clockwise. 0 - 50 normalises to 310,
          // which becomes 270 and is announced as counter-clockwise.
          int newRotation = ((int) ((rotation + 45) / 90) * 90) % 360;
          if (newRotation < 0) {
            newRotation += 360;
          }
          if (page.jpegQuality != newRotation) {
            // Notify on rotation changes.
            int rotationQuarters = newRotation - page.jpegQuality;
            boolean clockwise = (rotationQuarters == 90 || rotationQuarters == -270);
            announceRotation(clockwise);
          }
          page.jpegQuality = newRotation;
          rotationOffset = 0f;
          invalidate();
        } else if (touchMode == TOUCH_MODE_SCROLL) {
          // Snap on up event, see {@link drawPage}
          snapOffset = (int) targetOffset;
          animationStartOffset = snapOffset;

          // End animation in 100 ms
          animationStartTime = AnimationUtils.currentAnimationTimeMillis();
          animationEndTime = animationStartTime + 100;

          scrollOffset = 0;
          setActivePageIndex(targetPageIndex);
          invalidate();
        }

        touchMode = TOUCH_MODE_NONE;
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        if (touchMode == TOUCH_MODE_SCROLL) {
          // Offset is the horizontal distance from the ACTION_DOWN position.
          scrollOffset = event.getX() - touchStartX;
        } else if (touchMode == TOUCH_MODE_PINCH) {
          float distance =
              PageLayout.pointDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
          // Example: fingers 300 px apart that spread to 345 px give a 45 degree rotation.
          rotationOffset = (distance - initialPinchDistance);
        }
        invalidate();
        break;
      }
      case MotionEvent.ACTION_POINTER_DOWN: {
        // Switches to pinch even in the middle of a scroll; scrollOffset keeps its last value.
        touchMode = TOUCH_MODE_PINCH;
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        initialPinchDistance = PageLayout.pointDistance(x0, y0, x1, y1);
        rotationOffset = 0f;
        break;
      }
      default:
        break;
    }
    return true;
  }

  /**
   * Does nothing without a listener or when the index is unchanged. The listener runs before
   * activePageIndex is updated, so it still sees the old index on the view.
   */
  public void setActivePageIndex(int index) {
    if (pageChangeListener != null) {
      if (index != activePageIndex) {
        invalidate();
        pageChangeListener.onPageChanged(index);
        activePageIndex = index;
      }
    }
  }

  public PageChangeListener pageChangeListener;
}
