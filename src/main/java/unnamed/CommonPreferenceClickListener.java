/*
 * On a preference click, shows the dialog whose activity and request code come from the
 * installer's cacheSubscription params, using the activity's managed showDialog.
 */
package unnamed;

import android.app.Activity;
import android.preference.Preference;

import com.google.android.apps.docs.preferences.CommonPreferencesInstaller;

/**
 * A {@link android.preference.Preference.OnPreferenceClickListener} that shows the installer's dialog.
 */
public final class CommonPreferenceClickListener implements Preference.OnPreferenceClickListener {
    
  private CommonPreferencesInstaller installer;
  
  public CommonPreferenceClickListener(CommonPreferencesInstaller installer) {
    this.installer = installer;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    ActivityParams dialog = installer.cacheSubscription;
    Activity activity = dialog.activity;
    int requestCode = dialog.requestCode;
    activity.showDialog(requestCode);
    // Returning true reports the click as handled.
    return true;
  }
}
