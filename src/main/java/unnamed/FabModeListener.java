/*
 * Re-evaluates the floating action button whenever the search mode changes, with animation and the
 * popup anchor bounds. The new mode is not read here, because updateFabVisibility queries the
 * current mode itself.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

final class FabModeListener implements SearchController.ModeListener {
  private FabPresenter presenter;

  FabModeListener(FabPresenter fabPresenter) {
    this.presenter = fabPresenter;
  }

  @Override
  public final void onModeChanged(NavigationPathElement.Mode mode) {
    presenter.updateFabVisibility(true, presenter.layoutController.getAnchorBounds());
  }
}
