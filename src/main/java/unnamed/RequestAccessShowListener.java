/*
 * Runs once the request-access dialog is shown and wires it up. It sets submit and cancel click
 * listeners on two dialog views, then prefills the email field and gives it a text watcher, a
 * background and a focus listener. Finally it makes an accessibility announcement and requests the
 * contacts permission. The submit view found here has the same id that RequestAccessTextWatcher
 * enables and disables.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import com.google.android.apps.docs.openurl.RequestAccessDialogFragment;

public final class RequestAccessShowListener implements DialogInterface.OnShowListener {
    private MultiAutoCompleteTextView emailInput;
    private RequestAccessDialogFragment fragment;
    private View container;

    public RequestAccessShowListener(RequestAccessDialogFragment requestAccessDialogFragment, MultiAutoCompleteTextView multiAutoCompleteTextView, View view) {
        this.fragment = requestAccessDialogFragment;
        this.emailInput = multiAutoCompleteTextView;
        this.container = view;
    }
@Override
public final void onShow(DialogInterface dialogInterface) {
    RequestAccessDialogFragment requestAccessDialogFragment = this.fragment;
    MultiAutoCompleteTextView multiAutoCompleteTextView = this.emailInput;
    View view = this.container;
    AlertDialog alertDialog = (AlertDialog) dialogInterface;
    View button = alertDialog.findViewById(2131689797);
    View button2 = alertDialog.findViewById(2131689748);
    button.setOnClickListener(new RequestAccessSubmitListener(requestAccessDialogFragment));
    button2.setOnClickListener(new RequestAccessCancelListener(requestAccessDialogFragment));
    String str = requestAccessDialogFragment.contactAddress;
    // A known contact address is appended to whatever the field already holds.
    if (str != null) {
        multiAutoCompleteTextView.append(str);
    }
    // The watcher is added after the prefill, so appending the address does not trigger it.
    multiAutoCompleteTextView.addTextChangedListener(new RequestAccessTextWatcher(requestAccessDialogFragment, multiAutoCompleteTextView, alertDialog));
    // This is the unfocused background, the same resource RequestAccessFocusListener applies when
    // focus is lost.
    multiAutoCompleteTextView.setBackgroundResource(2130837621);
    RequestAccessFocusListener requestAccessFocusListener = new RequestAccessFocusListener(requestAccessDialogFragment, alertDialog);
    multiAutoCompleteTextView.setOnFocusChangeListener(requestAccessFocusListener);
    // The context is null when the fragment is detached.
    AccessibilityUtils.announceResId(requestAccessDialogFragment.mHost == null ? null : requestAccessDialogFragment.mHost.context, view, 2131887490);
    requestAccessDialogFragment.fragmentInjector.requestPermission("android.permission.READ_CONTACTS", null);
}
}
