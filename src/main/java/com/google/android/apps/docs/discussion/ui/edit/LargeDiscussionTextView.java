package com.google.android.apps.docs.discussion.ui.edit;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import com.google.android.apps.docs.R;

/**
 * A DiscussionTextView that places its suggestion drop down above or below the cursor,
 * whichever side has more room.
 */
public final class LargeDiscussionTextView extends DiscussionTextView {

  private Rect windowFrame = new Rect();
  private Rect globalRect = new Rect();
  private Point globalOffset = new Point();

  public LargeDiscussionTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Positions and sizes the drop down list holding the filter results.
   */
  @Override
  public void onFilterComplete(int count) {
    // With no results the offset and height from the last filter are kept.
    if (count != 0) {
      getWindowVisibleDisplayFrame(windowFrame);
      getGlobalVisibleRect(globalRect, globalOffset);

      // Measure whether we should display the filtered results (drop down popup) above or below the
      // anchored MultiAutoCompleteTextView.
      final int cursorTop = getCursorBaseline() + globalOffset.y;
      final int cursorBottom = cursorTop + getLineHeight();
      final int dropDownListSpaceAbove = cursorTop - windowFrame.top;
      final int dropDownListSpaceBelow = windowFrame.bottom - cursorBottom;
      // The estimate grows with the result count, e.g. 3 results at 48px each give 144px.
      final int dropDownEstimatedListHeight = getContext()
          .getResources()
          .getDimensionPixelSize(R.dimen.edit_drop_down_estimated_height) * count;

      int verticalOffset;
      int userVisibleDropDownListHeight;

      // A tie places the list below.
      if (dropDownListSpaceAbove > dropDownListSpaceBelow) {
        // Put the drop down list ABOVE the MultiAutoCompleteTextView
        verticalOffset = getCursorBaseline() - getHeight() - dropDownListSpaceAbove;
        userVisibleDropDownListHeight = dropDownListSpaceAbove;
        if (dropDownEstimatedListHeight < dropDownListSpaceAbove) {
          // Shrink the list to the estimated height and move it down next to the cursor.
          verticalOffset += dropDownListSpaceAbove - dropDownEstimatedListHeight;
          userVisibleDropDownListHeight = dropDownEstimatedListHeight;
        }
      } else {
        // Put the drop down list BELOW the MultiAutoCompleteTextView
        verticalOffset = getCursorBaseline() + getLineHeight() - getHeight();
        userVisibleDropDownListHeight = dropDownListSpaceBelow;
        if (dropDownEstimatedListHeight < dropDownListSpaceBelow) {
          userVisibleDropDownListHeight = dropDownEstimatedListHeight;
        }
      }
      setDropDownVerticalOffset(verticalOffset);
      setDropDownHeight(userVisibleDropDownListHeight);
    }
    super.onFilterComplete(count);
  }

  /** Baseline of the line holding the selection end, or 0 when there is no layout. */
  private int getCursorBaseline() {
    Layout layout = getLayout();
    if (layout == null) {
      return 0;
    }
    // Reads from the layout checked for null above.
    return getLayout().getLineBaseline(getLayout().getLineForOffset(getSelectionEnd()));
  }
}
