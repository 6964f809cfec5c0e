/*
 * Keeps the action bar's search bar in step with the search controller's mode: the bar is shown in
 * a search mode and hidden in any other mode.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

public final class ModeChangeListener implements SearchController.ModeListener {
private DocListActivity activity;
public ModeChangeListener(DocListActivity docListActivity) {
this.activity = docListActivity;
}
@Override
public final void onModeChanged(NavigationPathElement.Mode mode) {
if (!mode.isSearchMode) {
this.activity.actionBarController.hideSearchBar();
} else {
this.activity.actionBarController.showSearchBar();
}
}
}
