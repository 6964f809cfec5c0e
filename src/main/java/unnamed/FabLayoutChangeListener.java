package unnamed;

import android.view.View;

/**
 * A layout change of the watched container reruns the visibility check, without animation,
 * against the popup anchor bounds.
 */
final class FabLayoutChangeListener implements View.OnLayoutChangeListener {
  private FabPresenter presenter;

  FabLayoutChangeListener(FabPresenter fabPresenter) {
    this.presenter = fabPresenter;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    presenter.updateFabVisibility(false, presenter.layoutController.getAnchorBounds());
  }
}
