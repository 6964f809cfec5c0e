/*
 * Future callback for a CachedSearchTerm: on success the owner builds a new path from it with the
 * stored path and mode, and that path is installed. An UnhandledStateException failure is ignored;
 * any other is rethrown wrapped in RuntimeException.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

final class NavigationCallback implements FutureCallback {
  private DocListControllerImpl owner;
  private ImmutableList navigationPath;
  private NavigationPathElement.Mode mode;

  NavigationCallback(DocListControllerImpl owner, ImmutableList navigationPath,
      NavigationPathElement.Mode mode) {
    this.owner = owner;
    this.navigationPath = navigationPath;
    this.mode = mode;
  }

  @Override
  public final void onSuccess(Object obj) {
    CachedSearchTerm searchTerm = (CachedSearchTerm) obj;
    ImmutableList newPath = owner.buildPath(searchTerm, navigationPath, mode);
    owner.updateNavigationPath(newPath);
  }

  @Override
  public final void onFailure(Throwable th) {
    if (!(th instanceof UnhandledStateException)) {
      throw new RuntimeException(th);
    }
  }
}
