package unnamed;

import com.google.api.services.drive.model.SettingList;

/**
 * The settings of an account together with their store.
 */
public final class SettingsBundle {
  public final ExternalFlagTracker settingsStore;
  public final SettingList settings;

  /**
   * Pairs the store with its settings; neither argument is checked for null.
   */
  public SettingsBundle(ExternalFlagTracker settingsStore,
      SettingList settings) {
    this.settingsStore = settingsStore;
    this.settings = settings;
  }

  /**
   * Holds the source of the settings.
   */
  public static final class SettingsSource {
    public final FlagStore source;

    /**
     * Keeps whatever the provider supplied, unchecked.
     */
    public SettingsSource(FlagStore source) {
      this.source = source;
    }
  }
}
