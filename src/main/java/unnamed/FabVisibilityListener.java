/*
 * Forwards popup visibility changes to the presenter, using the visibility value as the animate
 * flag.
 */
package unnamed;

import android.graphics.Rect;

final class FabVisibilityListener implements AnchoredPopupController.PopupListener {
  private FabPresenter presenter;

  FabVisibilityListener(FabPresenter fabPresenter) {
    this.presenter = fabPresenter;
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    // A null rect tells updateFabVisibility to fall back on the view and window frame bounds
    // alone.
    presenter.updateFabVisibility(visible, null);
  }

  @Override
  public final void onVisibilityChangedWithBounds(boolean visible, Rect popupBounds) {
    presenter.updateFabVisibility(visible, popupBounds);
  }
}
