package unnamed;

import android.view.ViewTreeObserver;

/**
 * Scrolls a film strip to a position once its film view has been laid out (before that, the tabs
 * have no offsets), then removes itself. If the strip was given another position meanwhile, that
 * newer position wins and this listener only removes itself.
 */
public final class InitialScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final FilmStrip strip;
  private final int position;

  public InitialScrollListener(FilmStrip strip, int position) {
    this.strip = strip;
    this.position = position;
  }

  @Override
  public void onGlobalLayout() {
    if (strip.filmView.getWidth() == 0) {
      return;
    }
    strip.filmView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    if (strip.pendingPosition != position) {
      return;
    }
    if (strip.scrollView.scrollToTarget(position)) {
      strip.model.requestedIndex.set(position);
      strip.model.loadFiles(position);
      strip.model.setPosition(position);
    }
  }

  @Override
  public String toString() {
    return String.format("InitialScrollListener(%d)", position);
  }
}
