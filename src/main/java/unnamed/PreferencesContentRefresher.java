package unnamed;

import javax.inject.Inject;

/**
 * What the settings screen refreshes once offline-file encryption is switched (the lost binding of
 * {@link DrivePreferencesInstaller}'s {@link Refreshable}): the offline files' content sync starts
 * again, so it writes them under the new setting (GUESS: nothing in the tree implements it).
 */
public final class PreferencesContentRefresher implements Refreshable {
  private final ContentSyncLauncher launcher;

  @Inject
  public PreferencesContentRefresher(ContentSyncLauncher launcher) {
    this.launcher = launcher;
  }

  @Override
  public void refresh() {
    launcher.start();
  }
}
