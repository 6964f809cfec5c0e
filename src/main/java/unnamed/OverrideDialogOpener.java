/*
 * Click handler that opens the override dialog for the flag shown in FlagEditingActivity, passing
 * the flag's current override value to a new OverrideDialogFragment through its arguments bundle.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.apps.docs.drive.devflags.FlagEditingActivity;
import com.google.android.apps.docs.drive.devflags.OptionalFlagValue;
import com.google.android.apps.docs.drive.devflags.OverrideDialogFragment;

/**
 * A simple click listener that creates and shows an override dialog for the flag being edited in
 * the {@link FlagEditingActivity}.
 */
public final class OverrideDialogOpener implements View.OnClickListener {
  private FlagEditingActivity activity;

  public OverrideDialogOpener(FlagEditingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OptionalFlagValue optionalFlagValue = activity.flag.overrideValue;
    HostActivity hostActivity = activity;
    OverrideDialogFragment overrideDialogFragment = new OverrideDialogFragment();
    Bundle bundle = new Bundle();
    // The value is stored as a Serializable under this key. The fragment is shown through the
    // activity's fragment manager with a fixed tag, and each click creates a new fragment.
    bundle.putSerializable("com.google.android.apps.docs.drive.devflags.FlagEditingActivity.overrideValueIndex", optionalFlagValue);
    ((Fragment) overrideDialogFragment).setArguments(bundle);
    ((DialogFragment) overrideDialogFragment).show(hostActivity.fragments.host.fragmentManager, "OverrideDialogFragment");
  }
}
