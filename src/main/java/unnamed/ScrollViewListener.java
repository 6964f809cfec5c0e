/*
 * Callback for scroll position changes, given the new x and y offsets.
 */
package unnamed;

public interface ScrollViewListener {
  void onScrollChanged(int x, int y);
}
