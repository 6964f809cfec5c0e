package unnamed;

/** A scrolling view that a vertical fling can be handed on to. */
public interface ScrollTarget {
  /** Flings the view's content vertically at this speed (pixels per second, positive is down). */
  void fling(int velocityY);
}
