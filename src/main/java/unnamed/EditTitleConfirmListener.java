/*
 * Confirm-button listener for the edit-title dialog. It passes the edit field's current text to
 * the fragment's listener if one is set, then hides the soft keyboard for the given view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.docs.doclist.dialogs.EditTitleDialogFragment;

public final class EditTitleConfirmListener implements OnClickListener {
    private View view;
    private EditTitleDialogFragment fragment;

    public EditTitleConfirmListener(EditTitleDialogFragment editTitleDialogFragment, View view) {
        this.fragment = editTitleDialogFragment;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.listener != null) {
            this.fragment.listener.onTitleConfirmed(this.fragment.titleEditText.getText().toString());
        }
        // The context comes from the fragment's host. The input method manager is fetched from it,
        // and the view's window token tells it which window's keyboard to hide.
        Fragment hostFragment = this.fragment;
        Context context;
        if (hostFragment.mHost == null) {
            context = null;
        } else {
            context = hostFragment.mHost.context;
        }
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
    }
}
