package unnamed;

import android.view.MotionEvent;
import android.widget.SectionIndexer;

/**
 * An interface that provides access to certain properties of the host view which is being
 * fast scrolled (e.g. the document list), such as its vertical scroll area.
 */
public interface FastScrollHost {

  /**
   * Returns the top of the view being fast scrolled.
   */
  int getScrollTop();

  /**
   * Scrolls the view being fast scrolled to a particular position.
   */
  void scrollToPosition(int position);

  /**
   * Forwards an event that the parent view received to the object implementing this interface.
   */
  boolean onTouchEvent(MotionEvent event);

  /**
   * Returns the bottom of the view being fast scrolled.
   */
  int getScrollBottom();

  /**
   * Returns the total number of items in the view being fast scrolled.
   */
  int getItemCount();

  /**
   * Returns the {@code SectionIndexer} used to display the labels in the fast scroller
   * element, or null if the view being fast scrolled has none.
   */
  SectionIndexer getSectionIndexer();
}
