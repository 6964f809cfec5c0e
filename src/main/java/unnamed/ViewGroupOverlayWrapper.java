/*
 * Forwards view attach and detach events to the overlay of the parent ViewGroup, which is fetched
 * once at construction. Attached views are then drawn over the parent's content without taking
 * part in its layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/* Wraps a ViewGroupOverlay. */
/* package */ final class ViewGroupOverlayWrapper implements ViewEventListener {

  private ViewGroupOverlay overlay;

  ViewGroupOverlayWrapper(ViewGroup parent) {
    this.overlay = parent.getOverlay();
  }

  /** @see ViewGroupOverlay */
  @Override
  public final void onAttach(View view) {
    overlay.add(view);
  }

  /** @see ViewGroupOverlay */
  @Override
  public final void onDetach(View view) {
    overlay.remove(view);
  }
}
