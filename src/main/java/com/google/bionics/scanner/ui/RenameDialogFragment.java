/*
 * Shows the scan's current title, fully selected, in a one-line field and, on OK, writes the
 * trimmed entry back to the hosting EditorActivity; newInstance stores the title in the fragment
 * arguments, which onCreateDialog reads.
 */
package com.google.bionics.scanner.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.bionics.scanner.EditorActivity;
import com.google.bionics.scanner.docscanner.R;

/**
 * Asks for a new title of the scan in the editor; an empty title is ignored.
 */
public class RenameDialogFragment extends DialogFragment {
  private static final String ARG_TITLE = "title";

  public static RenameDialogFragment newInstance(String title) {
    RenameDialogFragment fragment = new RenameDialogFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The cast throws ClassCastException if the fragment is hosted by any activity other than
    // EditorActivity.
    final EditorActivity activity = (EditorActivity) getActivity();
    final EditText input = new EditText(activity);
    input.setSingleLine();
    // Read from the arguments rather than a field, so a dialog the framework recreates still shows
    // the title.
    input.setText(getArguments().getString(ARG_TITLE));
    input.selectAll();
    return new AlertDialog.Builder(activity)
        .setTitle(R.string.ds_dialog_title_rename_scan)
        .setView(input)
        .setPositiveButton(R.string.ds_dialog_ok_button_text,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Trimming means "  Notes " is saved as "Notes", while input of only spaces
                // becomes empty and changes nothing.
                String title = input.getText().toString().trim();
                if (!TextUtils.isEmpty(title)) {
                  activity.documentTitle = title;
                  activity.setDocumentTitle(title, true);
                }
              }
            })
        .setNegativeButton(R.string.ds_dialog_cancel_button_text, null)
        .create();
  }
}
