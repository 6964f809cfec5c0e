/*
 * Reacts to the resolved entry for the current path and decides whether the floating action button
 * may be enabled.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import java.util.List;

final class EntryCreatedCallback extends DocListCallback {
  private FabPresenter presenter;

  EntryCreatedCallback(FabPresenter fabPresenter,
                       List<NavigationPathElement> navigationPath, AccountId account) {
    super(navigationPath, account);
    this.presenter = fabPresenter;
  }

  @Override
  public final void onResult(Object result) {
    DocEntry entry = (DocEntry) result;
    // The presenter's fabEnabled flag follows the action policy's canDownload check on the
    // resolved entry. The button is then re-evaluated against the popup anchor bounds.
    presenter.fabEnabled = presenter.entryFilter.canDownload((EntryAttributes) entry);
    presenter.updateFabVisibility(true, presenter.layoutController.getAnchorBounds());
  }
}
