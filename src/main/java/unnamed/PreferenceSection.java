package unnamed;

import android.content.Intent;
import android.preference.PreferenceScreen;

/**
 * A module of the preferences screen with its own hooks.
 */
public abstract class PreferenceSection {

  /**
   * Returns the priority of this section.
   */
  public abstract int getPriority();

  /** Hook for registering dialogs. */
  public void setup(DialogRegistry dialogRegistry) {}

  /** Hook to split up the creation of preferences into multiple classes. */
  public void onCreatePreferences(PreferenceScreen preferenceScreen) {}

  /**
   * Lifecycle hooks that do nothing unless overridden.
   */
  public void onResume() {}

  public void onPause() {}

  /** Hook for activity results. */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {}


}
