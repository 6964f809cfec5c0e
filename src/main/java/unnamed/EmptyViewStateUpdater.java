package unnamed;

import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;

public final class EmptyViewStateUpdater {
  private DocListEmptyViewProvider provider;

  public EmptyViewStateUpdater(DocListEmptyViewProvider provider) {
    this.provider = provider;
  }

  /**
   * The provider's flags are recomputed from the new theme, and the listener is told only when one
   * of the three flags changed.
   */
  @Subscribe
  public void onThemeChangeNotification(ThemePair theme) {
    boolean oldIsTeamDrive = provider.isTeamDrive;
    boolean oldIsHomeCollection = provider.isHomeCollection;
    boolean oldIsError = provider.isError;

    Theme newTheme = theme.second;
    provider.isTeamDrive = newTheme.getTeamDrive() != null;
    provider.isHomeCollection = newTheme.isRoot();
    provider.isError = newTheme.isTrash();

    EntryFields entry = newTheme.getEntry();
    // Progress is shown only when the theme has an entry and the preferences enable it for that
    // entry.
    provider.showProgress =
        entry != null && provider.preferences.isEnabled((EntryAttributes) entry);
    // The search query holds the team drive name only while inside a team drive, and null
    // otherwise.
    provider.searchQuery = provider.isTeamDrive ? newTheme.getTeamDrive().info.name : null;

    // A change in showProgress or searchQuery alone does not notify the listener.
    if (oldIsTeamDrive != provider.isTeamDrive
        || oldIsHomeCollection != provider.isHomeCollection
        || oldIsError != provider.isError) {
      if (provider.statusListener != null) {
        provider.statusListener.onStatusChanged();
      }
    }
  }

}
