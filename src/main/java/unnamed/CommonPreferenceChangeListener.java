package unnamed;

import android.app.Activity;
import android.preference.Preference;
import android.preference.SwitchPreference;

import com.google.android.apps.docs.preferences.CommonPreferencesInstaller;

/**
 * A {@link Preference.OnPreferenceChangeListener} for generic preference changes.
 */
public final class CommonPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    
  private CommonPreferencesInstaller.DialogDisplayCondition condition;
  private ActivityParams dialogOwner;

  public CommonPreferenceChangeListener(CommonPreferencesInstaller.DialogDisplayCondition condition, ActivityParams dialogOwner) {
    this.condition = condition;
    this.dialogOwner = dialogOwner;
  }
  
  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    // If the value hasn't changed, do nothing.
    if (newValue != null && ((SwitchPreference) preference).isChecked() == (Boolean) newValue) {
      return true;
    }

    // If the dialog should not be displayed, accept the change immediately.
    if (!CommonPreferencesInstaller.applyDisplayCondition((Boolean) (newValue == null ? false
        : newValue), condition)) {
      return true;
    }

    Activity activity = dialogOwner.activity;
    int requestCode = dialogOwner.requestCode;

    // Display the dialog.
    activity.showDialog(requestCode);
    // The preference should not be checked yet. The checked status will be updated by the dialog
    // if applicable.
    return false;
  }

}
