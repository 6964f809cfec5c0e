package com.google.android.apps.viewer.film;

import android.content.Context;
import android.graphics.Color;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.apps.viewer.client.Dimensions;

import unnamed.ViewerFlags;
import unnamed.FilmModel;

/**
 * Lays tabs out left to right regardless of locale. Each tab has a 2 px margin on both sides,
 * which is the 4 px between neighbors.
 */
public class FilmView extends LinearLayout {
  public int height = -1;
  public int width = -1;
  /**
   * X coordinates of the center of every tab of the view. Note: these are from the
   * point of view of the container, unaffected by scroll or scale.
   */
  public int[] tabOffsets;
  public Dimensions[] tabDimensions;
  public static final int TAB_ID_OFFSET = 100;

  public FilmModel model;

  public FilmView(Context context) {
    super(context);
    // Layout direction can only be set on API 17 and above. Older versions keep the default, which
    // is left to right.
    if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
      setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
  }

  public FilmView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
      setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
  }

  public FilmView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
      setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    if (ViewerFlags.DEBUG_FRAME_BACKGROUND) {
      setBackgroundColor(Color.CYAN);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) {
      FrameLayout tabView = (FrameLayout) getChildAt(i);
      int pos = tabView.getId() - FilmView.TAB_ID_OFFSET;

      // A child's place comes from its id, not its order among the children. The loop sums every
      // earlier tab's width plus 4, which is quadratic in the tab count.
      int offset = getPaddingLeft() + 2;

      for (int p = 0; p < pos; p++) {
        offset += tabWidth(p) + 4;
      }
      tabView.layout(offset, 0, offset + tabWidth(pos), b - t);
    }
  }

  /**
   * Returns the index of the tab closest to the given X coordinate.
   *
   *  @param xMiddlePoint indicates the X coordinate starting point for the search
   *    (usually the middle of the visible area).
   *  @param leftToRightOffset number of tabs by which the starting point is shifted
   *    (negative to the left, positive to the right).
   *
   * @return The tab index in left->right order. Examples:
   *   - 0 means first item on the left;
   *   - 1 means second item from left;
   *   - and so on.
   */
  public final int findClosestPosition(int xMiddlePoint, int leftToRightOffset) {
    // With no files there are no offsets, so the index 0 is returned.
    if (model.fileCount == 0) {
      return 0;
    }

    // Offsets are recomputed whenever their count no longer matches the file count.
    if (tabOffsets == null || tabOffsets.length != model.fileCount) {
      // In the event this was called before tab widths have been determined
      Log.w("FilmView", "computeTabs from within findClosestPosition");
      this.computeTabs(model.fileCount);
    }

    // The first and last tabs share an offset: there is nothing to choose from.
    if (tabOffsets[0] == tabOffsets[tabOffsets.length - 1]) {
      return 0;
    }

    // Shift the starting point by the requested number of tabs.
    xMiddlePoint +=  leftToRightOffset * (width + 4);

    // Is before start
    if (xMiddlePoint < tabOffsets[0]) {
      return 0;
    }

    int minPos = 0;
    int left = tabOffsets[0];

    for (int i = 1; i < model.fileCount; i++) {
      int right = tabOffsets[i];

      if (right > xMiddlePoint) {
        // Returns the earlier tab when the point lies in the left half of the gap between the two
        // centers. The left != 0 check skips this when the previous offset is 0, as after
        // collapsed leading tabs.
        if (left != 0 && xMiddlePoint <= left + (right - left) / 2) {
          // xMiddlePoint is nearer to the previous tab.
          return minPos;
        }
        return i;
      }
      // Don't snap if same as previous
      if (right != left) {
        minPos = i;
      }
      left = right;
    }
    return minPos;
  }

  /**
   * @param i logical index
   * @return width of the tab, without padding
   */
  public final int tabWidth(int i) {
    // Requires tabDimensions to be set and to hold index i.
    Dimensions dim = tabDimensions[i];
    if (dim == null) {
      // If the tab hasn't had its size computed, return unit width.
      return width;
    } else {
      if (dim.height <= height) {
        // If the image is not taller than the view, fit horizontally
        return Math.min(width, dim.width);
      }
      // Presumed portrait, fit vertically
      float scale = (float)height / dim.height;
      // Scales the tab to the view height, then caps it at the view width. For example, a
      // 1000x2000 image in a 500 px tall view gives 250.
      return Math.min(width, (int)Math.floor(scale * dim.width));
    }
  }

  /**
   * Collapses the tab at the given index to zero size.
   * @param index logical index
   */
  public final void resetDimension(int index) {
    // A 0x0 size makes tabWidth return 0, which fits horizontally, so the tab collapses and shares
    // its neighbor's offset.
    tabDimensions[index] = new Dimensions(0,0);
    updateChildWidths();
    requestLayout();
    computeTabs(model.fileCount);
  }

  final void updateChildWidths() {
    for (int i = 0; i < getChildCount(); i++) {
      View tab = getChildAt(i);
      int tabIndex = tab.getId() - TAB_ID_OFFSET;
      tab.getLayoutParams().width = tabWidth(tabIndex);
    }
  }

  public final FrameLayout getTabView(int tabIndex) {
    for (int i = 0; i < getChildCount(); i++) {
      FrameLayout tab = (FrameLayout) getChildAt(i);
      if (tab.getId() == (tabIndex + FilmView.TAB_ID_OFFSET)) {
        return tab;
      }
    }
    // Null when no child carries that index, so callers must check.
    return null;
  }

  /**
   * Computes the center offset of every tab into the {@link #tabOffsets} field. A tab of zero
   * width gets the offset of the tab before it.
   *
   * @param tabCount the number of the existing tab.
   * @return the unscaled width of the film, padding included.
   */
  final int computeTabs(int tabCount) {
    // There are tabCount significant offsets.
    this.tabOffsets = new int[tabCount];
    int offset = getPaddingLeft();

    for (int i = 0; i < tabCount; i++) {
      int diff = tabWidth(i);
      if (diff == 0) {
        this.tabOffsets[i] = i > 0 ? this.tabOffsets[i -1] : 0;
        offset += 4;
      } else {
        // Center is the left edge plus the 2 px margin plus half the width. For example, with
        // padding 0 and width 100, the first offset is 52 and the next tab starts at 104.
        this.tabOffsets[i] = offset + 2 + diff / 2;
        offset += diff + 4;
      }
    }
    // Add the padding on the right edge
    offset += getPaddingRight();

    StringBuilder tabsString = new StringBuilder("FilmView tabs: [");
    for (int i = 0; i < tabOffsets.length; i++) {
      tabsString.append(tabOffsets[i]).append(",");
    }
    tabsString.append("] -- unscaled width = ").append(offset);

    return offset;
  }

  /**
   * This overrides the parent behavior to set the size of the current LinearLayout to the sum
   * of the widths of its tabs, padding included.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int oldWidth = getMeasuredWidth();

    int w = 0;

    for (int i = 0; i < model.fileCount; i++) {
      w += tabWidth(i) + 4;
    }
    int actualWidthSpec = w + getPaddingLeft() + getPaddingRight();
    // Height comes from the field set by FilmScrollView, not from the measure spec.
    setMeasuredDimension(actualWidthSpec, height);
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    // Offsets are recomputed only when the measured width changes. A size change that leaves the
    // total width the same keeps the old offsets.
    if (getMeasuredWidth() != oldWidth) {
      computeTabs(model.fileCount);
    }
  }
}
