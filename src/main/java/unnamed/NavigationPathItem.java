package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

/**
 * One breadcrumb of the doc list's navigation path: its two lines of text and the path prefix
 * that going back to it restores.
 */
public final class NavigationPathItem {
  public final String title;
  public final String subtitle;
  public final ImmutableList<NavigationPathElement> path;

  public NavigationPathItem(String title, String subtitle, ImmutableList<NavigationPathElement> path) {
    this.title = title;
    this.subtitle = subtitle;
    this.path = path;
  }

  @Override
  public final String toString() {
    return String.format("NavigationPathItem[%s, %s, %s]", title, subtitle, path);
  }
}
