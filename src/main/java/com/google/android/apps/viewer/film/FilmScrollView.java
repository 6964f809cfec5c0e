/*
 * Scrolls a FilmView of tabs horizontally and keeps a FilmModel's current index in step with the
 * tab nearest the center. Measuring copies the view size and the model's dimensions into the
 * FilmView and clears its tab offsets, which are recomputed when next needed. A changed layout
 * re-centers on the current index, directly at unit scale or through a zoom animation back to 1.0.
 * Scroll changes update the model from the centered tab, and flings and scroll ends snap to a tab
 * through animatePositionBy. positionModel must be set, and filmView is taken from the first
 * child, before measure or layout runs.
 */
package com.google.android.apps.viewer.film;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.tracker.ActionCode;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.apps.viewer.util.GestureTracker;

import unnamed.ElasticScrollState;
import unnamed.ViewerFeatureFlags;
import unnamed.FilmModel;
import unnamed.ProgressFuture;
import unnamed.Futures.ImmediateFuture;
import unnamed.ViewerTrackerEvent;
import unnamed.TrackerHelper;
import unnamed.ZoomAnimatorListener;
import unnamed.ZoomProperty;

public class FilmScrollView extends ElasticScrollView {
  /**
   * Read once at class load and passed to every ElasticScrollState: 0.5 when slowScroller is set,
   * else 1.0.
   */
  private static float initialScale = ViewerFeatureFlags.slowScroller ? 0.5f : 1.0f;

  public FilmModel positionModel;
  public FilmView filmView;
  /**
   * Starts true so the first onScrollChanged writes the index and loads files even if the index
   * already matches.
   */
  private boolean initialized = true;

  public FilmScrollView(Context context) {
    super(context);
    setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    setScroller(new ElasticScrollState(this, initialScale));
    // zoomAnimator is already built here, because field initializers run right after the super
    // constructor call.
    zoomAnimator.setDuration(800);
    zoomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
  }

  public FilmScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    setScroller(new ElasticScrollState(this, initialScale));
    zoomAnimator.setDuration(800);
    zoomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
  }

  public FilmScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    setScroller(new ElasticScrollState(this, initialScale));
    zoomAnimator.setDuration(800);
    zoomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    Dimensions[] dimensions = positionModel.dimensions;
    // Dimensions arrays are compared by reference, so a new array from the model counts as a
    // change even if its contents are equal.
    if (filmView.width != width || filmView.height != height
        || filmView.tabDimensions != dimensions) {
      filmView.width = width;
      filmView.height = height;
      filmView.tabDimensions = dimensions;
      filmView.setPivotX(0);
      // Pivot at the left edge and vertical middle, so scaling the film keeps its left edge in
      // place.
      filmView.setPivotY(height / 2);
      filmView.updateChildWidths();
      // A null tabOffsets makes scrollToTarget or findClosestPosition call computeTabs before
      // using the offsets.
      filmView.tabOffsets = null;
      String.format("reset dimensions %d x %d, tabs = null", width, height);
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Stops any running scroll animation and scrolls to center on target tab.
   *
   * @param index index of the target tab
   * @return true if the scroll was applied, false if the index is out of the tabs
   */
  public final boolean scrollToTarget(int index) {
    // Stop the scroller, keeping the position it has reached.
    ElasticScrollState scroller = this.scroller;
    scroller.scroller.abortAnimation();
    // Keeps the scroller's reached position: while animating, its current x is multiplied by
    // scale, so currX 300 at scale 0.5 gives 150.
    scroller.scrollX = scroller.animating
        ? (int) (scroller.scroller.getCurrX() * scroller.scale)
        : scroller.scrollX;
    scroller.animating = false;

    int center = getScrollX() + getWidth() / 2;

    if (filmView.tabOffsets == null) {
      Log.w("FilmScrollView", "scrollToTarget called when tabs == null");
      filmView.computeTabs(positionModel.fileCount);
    }

    if (filmView.tabOffsets.length <= index) {
      Log.e("FilmScrollView", String.format("scrollToTarget at %d out of (%d)",
          index, filmView.tabOffsets.length));
      return false;
    }
    // Moves the tab's scaled center to the view center: offset 500 at scale 1, with scrollX 0 and
    // width 400, gives center 200 and a relative scroll of 300.
    int scrollTarget = Math.round(filmView.tabOffsets[index] * currentScale) - center;
    clampScrollBy(scrollTarget);
    return true;
  }

  /**
   * Animates the zoom back to 1.0.
   *
   * @param pageIndex index of the tab to keep centered, or negative for none.
   */
  public final void zoomToTab(int pageIndex) {
    float centerOffset = 0.0f;
    if (pageIndex >= 0) {
      View tab = filmView.getTabView(pageIndex);
      float pivot = 1 / currentScale;
      // The tab's unscaled center minus the view center at unit scale; the tab edges are in
      // FilmView coordinates, so the scroll is divided by currentScale.
      centerOffset = (tab.getLeft() + tab.getRight()) / 2 - (getWidth() / 2 + getScrollX() * pivot);
    }
    if (ViewerFeatureFlags.debugZoom) {
      String.format("zoom %s // drift %s", 1.0f, centerOffset);
    }
    zoomAnimator.cancel();
    // onLayout calls this only when the scale is not 1, which keeps this divisor non-zero; for
    // example, offset 100 at scale 0.5 gives drift 200.
    drift = centerOffset / (1.0f - this.currentScale);
    startScrollAtUnitScale = getScrollX() / this.currentScale;
    startScale = this.currentScale;
    if (ViewerFeatureFlags.debugZoom) {
      String.format("DBG Start scaling zoom: %s scroll: %s scroll(@1.0): %s",
          startScale, getScrollX(), startScrollAtUnitScale);
    }
    // Runs from the current scale to 1.0 over the 800 ms set in the constructor.
    zoomAnimator.setFloatValues(this.currentScale, 1.0f);
    // Listeners from earlier calls are removed first, so only one listener is attached to the
    // shared animator.
    zoomAnimator.removeAllListeners();
    zoomAnimator.addListener(new ZoomAnimatorListener(this));
    zoomAnimator.start();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The cast requires the first child to be a FilmView.
    filmView = (FilmView) getChildAt(0);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Read before super.onLayout, because any scroll that the layout pass makes goes through
    // onScrollChanged and may overwrite currentIndex.
    int position = positionModel.currentIndex.get();

    super.onLayout(changed, left, top, right, bottom);

    if (changed) {
      // Stop the scroller, keeping the position it has reached.
      ElasticScrollState scroller = this.scroller;
      scroller.scroller.abortAnimation();
      scroller.scrollX = scroller.animating
          ? (int) (scroller.scroller.getCurrX() * scroller.scale)
          : scroller.scrollX;
      scroller.animating = false;

      String.format("Reposition to #%d after change (w: %s)", position, getWidth());

      if (position < 0) {
        Log.e("FilmScrollView", "onLayout changed with position " + position);
      } else {
        // At unit scale the tab is reached with a direct scroll; otherwise the zoom animation back
        // to 1.0 keeps it centered.
        if ((currentScale == 1)) {
          if (!scrollToTarget(position)) {
            Log.e("FilmScrollView", "Can't apply scroll on Reposition scroll after fresh layout w:" +
                getWidth());
          }
        } else {
          zoomToTab(position);
        }
      }
    }
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // Any horizontal move clears the explicit position the model holds.
    if (l != oldl) {
      if (positionModel.positionObservable.get() != null) {
        positionModel.setPosition(null);
      }
    }
    final int logicalIndex =
        filmView.findClosestPosition(getScrollX() + getWidth() / 2, 0);
    // The model is written and files are loaded only when the centered tab changes, or on the
    // first call.
    if (initialized || positionModel.currentIndex.get() != logicalIndex) {
      initialized = false;
      positionModel.currentIndex.set(logicalIndex);
      positionModel.loadFiles(logicalIndex);
    }
  }

  @Override
  protected final void onScrollFinished() {
    super.onScrollFinished();
    // A displacement of 0 snaps to the nearest tab once scrolling stops.
    animatePositionBy(0);
  }

  @Override
  protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
      int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
    // With at most one tab, the inherited over-scroll handling is skipped entirely and true is
    // returned.
    return (filmView.getChildCount() <= 1)
        || super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY, isTouchEvent);
  }

  @Override
  public final boolean startFling(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    // Negative velocity (finger moving left) gives +1, toward tabs on the right.
    int direction = (int) Math.signum(-velocityX);
    int magnitude = 0;
    if (Math.abs(velocityX) > 2000) {
      final float time = Math.abs(e2.getEventTime() - e1.getEventTime());
      final float delta = Math.abs(e1.getRawX() - e2.getRawX());
      // Flings up to 2000 px/s give magnitude 0, which snaps to the nearest tab; faster ones use
      // px per ms minus 6, at least 1, so 1200 px in 100 ms moves 6 tabs.
      magnitude = Math.max(1, (int)(delta/time-6));
    }
    animatePositionBy(direction * magnitude);

    super.startFling(e1, e2, velocityX, velocityY);
    // Returns true whatever the fling does.
    return true;
  }

  @Override
  protected final ScrollGestureListener createListener() {
    return new SwipeGestureListener();
  }

  /**
   * Animates the scroll so that the tab found at the given displacement from the
   * currently centered one is moved to the left edge.
   *
   * @param displacement  number of indices left (negative) or right (positive)
   *     to shift the film by. For example -1 moves one tab to the left.
   * @return A Future represents the scroll result.
   */
  public final ProgressFuture<Boolean> animatePositionBy(int displacement) {
    if (ViewerFeatureFlags.disableAnimatePosition) {
      // With the flag set, nothing is scrolled and the model is left untouched.
      return new ImmediateFuture<Boolean>(false);
    }

    String target = String.format("AnimatePositionBy %+d (scroll: %s): ",
        displacement, getScrollX());
    int locationLeft = getScrollX() + getWidth() / 2;
    // Converts the scaled view center to film coordinates: scrollX 300 and width 400 at scale 0.5
    // give 500 / 0.5 = 1000.
    int unscaledCenter = (int) (locationLeft / currentScale);
    int closestPosition = filmView.findClosestPosition(unscaledCenter, displacement);
    String.format("Find closest position at x-coordinate %d, shift by %d is %d",
        unscaledCenter, displacement, closestPosition);
    View targetTab = filmView.getTabView(closestPosition);

    if (targetTab == null) {
      // No child view holds that index, so the model is left unchanged.
      return new ImmediateFuture<Boolean>(false);
    }
    // Tab view ids are the logical index plus TAB_ID_OFFSET, so id 103 is tab 3.
    int pos = targetTab.getId() - FilmView.TAB_ID_OFFSET;
    positionModel.requestedIndex.set(pos);
    positionModel.loadFiles(pos);

    if (Float.compare(currentScale, 1.0f) == 0) {
      // At unit scale, a tab that is already aligned, or not laid out yet (FilmView.onLayout puts
      // every tab at 2 or more), only updates the model and the future reports false.
      if (targetTab.getLeft() == getScrollX() || targetTab.getLeft() == 0) {
        positionModel.setPosition(pos);

        new StringBuilder().append(target).append(" No scroll ").append(getScrollX());
        return new ImmediateFuture<Boolean>(false);
      }
    }
    // Distance in unscaled units from the unit-scale scroll to the tab's left edge: left 802, with
    // scrollX 300 at scale 0.5, gives 802 - 600 = 202.
    int scrollDelta = Math.round(targetTab.getLeft() - (getScrollX() / currentScale));

    new StringBuilder().append(target).append(" Scroll by ").append(scrollDelta);

    return scrollByAnimated(scrollDelta);
  }

  private static Property<FilmScrollView, Float> ZOOM_PROPERTY = new ZoomProperty(Float.class, "zoom");
  /**
   * Drives the zoom through ZOOM_PROPERTY; zoomToTab replaces the initial 1.0 to 1.0 values before
   * each start.
   */
  private ObjectAnimator zoomAnimator = ObjectAnimator.ofFloat(this, ZOOM_PROPERTY, 1.0f, 1.0f);
  /**
   * Set by zoomToTab just before each zoom animation starts.
   */
  public float startScale;
  public float startScrollAtUnitScale;
  public float drift;

  final class SwipeGestureListener extends ScrollGestureListener {
    SwipeGestureListener() {
      super();
    }

    @Override
    protected final void onGesture(GestureTracker.Gesture gesture) {
      super.onGesture(gesture);
      // Every gesture the base listener handles is tracked as a viewer swipe, whatever its kind.
      TrackerHelper.
          tracker.
          trackEvent(new ViewerTrackerEvent.Builder().
                         setEventCode(59000).
                         setCategory(Category.ACTION).
                         setAction(ActionCode.ACTION_VIEWER_SWIPE.label).
                         build());
    }
  }
}
