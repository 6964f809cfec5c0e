/*
 * Records the radio group's newly checked button id on the dialog fragment, where the
 * positive-button listener later reads it to pick the chosen fix option.
 */
package unnamed;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.google.android.libraries.picker.aclfixer.impl.drive.DriveACLFixerDialogFragment;

public final class ACLFixerCheckedListener implements OnCheckedChangeListener {
  private DriveACLFixerDialogFragment fragment;

  public ACLFixerCheckedListener(DriveACLFixerDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    fragment.checkedButtonId = i;
  }
}
