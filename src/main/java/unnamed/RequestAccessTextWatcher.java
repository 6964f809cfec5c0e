/*
 * Text watcher that enables the submit view only while the email field holds non-blank text. The
 * before and after hooks do nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import com.google.android.apps.docs.openurl.RequestAccessDialogFragment;

public final class RequestAccessTextWatcher implements TextWatcher {
    private RequestAccessDialogFragment fragment;
    private MultiAutoCompleteTextView emailInput;
    private AlertDialog dialog;

    RequestAccessTextWatcher(RequestAccessDialogFragment requestAccessDialogFragment, MultiAutoCompleteTextView multiAutoCompleteTextView, AlertDialog alertDialog) {
        this.fragment = requestAccessDialogFragment;
        this.emailInput = multiAutoCompleteTextView;
        this.dialog = alertDialog;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Changes made while the field is unfocused are ignored, so text set without focus leaves
        // the view as it is.
        if (this.emailInput.hasFocus()) {
            View button = this.dialog.findViewById(2131689797);
            // Blank input such as "   " trims to length 0 and disables the view. Any visible
            // character enables it at full opacity.
            if (TextUtils.getTrimmedLength(this.emailInput.getText()) > 0) {
                button.setEnabled(true);
                button.setAlpha(1.0f);
                return;
            }
            button.setEnabled(false);
            // The dimmed alpha is a float resource read with references resolved. Like the focus
            // listener, this needs an attached fragment, or the null activity throws.
            TypedValue typedValue = new TypedValue();
            RequestAccessDialogFragment requestAccessDialogFragment = this.fragment;
            (requestAccessDialogFragment.mHost == null ? null : (HostActivity) requestAccessDialogFragment.mHost.activity).getResources().getValue(2131558570, typedValue, true);
            button.setAlpha(typedValue.getFloat());
        }
    }
}
