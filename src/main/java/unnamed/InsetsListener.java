package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Lays the viewer out again when the system bars change size: the window insets become the
 * overlay insets, the orientation, full screen state and action bar height stay as they were.
 */
final class InsetsListener implements View.OnApplyWindowInsetsListener {
  private final FullScreenController controller;

  InsetsListener(FullScreenController controller) {
    this.controller = controller;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    OverlayInsets old = controller.layoutState.value;
    // The second slot holds the bottom bar, as updateLayoutForConfiguration fills it.
    controller.applyLayoutState(new OverlayInsets(old.orientation, insets.getSystemWindowInsetTop(),
        insets.getSystemWindowInsetBottom(), insets.getSystemWindowInsetLeft(),
        insets.getSystemWindowInsetRight(), old.fullscreen, old.actionbarHeightPx));
    return insets;
  }
}
