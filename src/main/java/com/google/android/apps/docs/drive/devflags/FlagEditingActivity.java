/*
 * Shows one flag passed in the intent, with its enabled state, its default and its current
 * override, and a button that opens the override dialog. The dialog's choice comes back through
 * onOverrideSelected, which stores it in the override preferences under the flag's name and
 * updates the override line.
 */
package com.google.android.apps.docs.drive.devflags;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dagger.android.support.DaggerAppCompatActivity;
import unnamed.FlagStore;
import unnamed.FlagValueEntry;
import unnamed.OverrideDialogOpener;

/** Shows one flag and lets the developer override its value. */
public class FlagEditingActivity extends DaggerAppCompatActivity
    implements OverrideDialogFragment.Listener {

  public FlagStore flagStore;
  public FlagValueEntry flag;
  private TextView overrideView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flag = (FlagValueEntry) getIntent().getSerializableExtra(
        "com.google.android.apps.docs.drive.devflags.flagEditingActivity.flag");
    // Without a flag in the intent there is nothing to show, so the activity closes before
    // building any views.
    if (flag == null) {
      finish();
      return;
    }
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView nameView = new TextView(this);
    nameView.setText(flag.name);
    layout.addView(nameView);
    TextView valueView = new TextView(this);
    // A missing default is shown as the text of NULL, "null".
    valueView.setText("Enabled: " + flag.installed + "\nDefault: "
        + (flag.changedFiles == null ? OptionalFlagValue.NULL : flag.changedFiles).text);
    layout.addView(valueView);
    overrideView = new TextView(this);
    showOverride(flag.overrideValue);
    layout.addView(overrideView);
    Button overrideButton = new Button(this);
    overrideButton.setText("Override");
    overrideButton.setOnClickListener(new OverrideDialogOpener(this));
    layout.addView(overrideButton);
    setContentView(layout);
  }

  private void showOverride(OptionalFlagValue value) {
    overrideView.setText("Override: " + (value == null ? OptionalFlagValue.NULL : value).text);
  }

  @Override
  public void onOverrideSelected(OptionalFlagValue value) {
    // Choosing NULL removes the flag's entry, so no override remains; TRUE or FALSE is stored as
    // its text, "true" or "false".
    if (value == OptionalFlagValue.NULL) {
      flagStore.overridePrefs.edit().remove(flag.name).apply();
    } else {
      flagStore.overridePrefs.edit().putString(flag.name, value.text).apply();
    }
    showOverride(value);
  }
}
