/*
 * Shows a dialog with the storage-error message and a single OK button. The button has a null
 * listener, so tapping it only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.bionics.scanner.docscanner.R;

/**
 * Tells that a scanned page could not be stored.
 */
public final class StorageErrorDialog extends DialogFragment {
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setMessage(R.string.ds_dialog_msg_storage_error)
        .setPositiveButton(R.string.ds_dialog_ok_button_text, null)
        .create();
  }
}
