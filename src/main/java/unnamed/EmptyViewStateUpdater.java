/*
 * Event bus subscriber that copies properties of the theme into the empty-view provider's fields
 * on each theme change. It notifies the provider's status listener when any of three of those
 * fields changes.
 */
package unnamed;

import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;

public final class EmptyViewStateUpdater {
  private DocListEmptyViewProvider provider;

  public EmptyViewStateUpdater(DocListEmptyViewProvider provider) {
    this.provider = provider;
  }

  @Subscribe
  public void onThemeChangeNotification(ThemePair theme) {
    // Only loaded, ready and hasError are compared, so a change to isFinished or searchQuery alone
    // sends no notification.
    boolean oldIsTeamDrive = provider.loaded;
    boolean oldIsHomeCollection = provider.ready;
    boolean oldIsError = provider.hasError;

    Theme newTheme = theme.second;
    provider.loaded = newTheme.getTeamDrive() != null;
    provider.ready = newTheme.isRoot();
    provider.hasError = newTheme.isTrash();

    EntryFields entry = newTheme.getEntry();
    provider.isFinished =
        entry != null && provider.preferences.canAddToFolder((EntryAttributes) entry);
    // Set only when a team drive is present, otherwise null.
    provider.searchQuery = provider.loaded ? newTheme.getTeamDrive().editor.name : null;

    if (oldIsTeamDrive != provider.loaded
        || oldIsHomeCollection != provider.ready
        || oldIsError != provider.hasError) {
      // The listener may be unset. DocListEmptyViewAdapter registers itself here and refreshes its
      // row when notified.
      if (provider.statusListener != null) {
        provider.statusListener.onStatusChanged();
      }
    }
  }

}
