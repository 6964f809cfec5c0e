package unnamed;

/**
 * Receives scroll position changes in pixels.
 */
public interface ScrollPositionListener2 {
  void onScrollChanged(int x, int y);
}
