/*
 * Search mode listener that asks the empty-view provider to recompute its status whenever the
 * navigation mode changes. The new mode itself is ignored.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;

public final class NavigationModeListener implements SearchController.ModeListener {

  private DocListEmptyViewProvider provider;

  public NavigationModeListener(DocListEmptyViewProvider provider) {
    this.provider = provider;
  }

  @Override
  public void onModeChanged(NavigationPathElement.Mode newMode) {
    provider.updateStatus();
  }
}
