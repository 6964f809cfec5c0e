/*
 * A callback receiving a mode and filter on item activation, and separately a whole navigation
 * path.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

public interface NavigationListener {

  void onNavigate(
      NavigationPathElement.Mode mode, EntriesFilter navigationFilter);

  void onPathSelected(ImmutableList<NavigationPathElement> navigationPath);
}
