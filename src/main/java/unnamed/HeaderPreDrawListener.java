package unnamed;

import android.view.ViewTreeObserver;

/**
 * A listener that updates the overlay position before a draw.
 */
final class HeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  private OverlayHeader owner;

  HeaderPreDrawListener(OverlayHeader owner) {
    this.owner = owner;
  }

  @Override
  public boolean onPreDraw() {
    // Remove listener so we don't get into a loop.
    ViewTreeObserver vto = owner.overlayView.getViewTreeObserver();
    // Removed before updating, because updateOverlayPosition may register this listener again.
    vto.removeOnPreDrawListener(this);

    // Returning false cancels this frame's draw while layout is not ready.
    return owner.updateActiveView();
  }
}
