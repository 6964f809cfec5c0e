/*
 * Focus listener for the email field that swaps the field's background and recolors a text label
 * in the dialog. One resource pair is used for the focused state and another for the unfocused
 * state.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.docs.openurl.RequestAccessDialogFragment;

public final class RequestAccessFocusListener implements View.OnFocusChangeListener {
	private AlertDialog dialog;
	private RequestAccessDialogFragment fragment;

	RequestAccessFocusListener(RequestAccessDialogFragment requestAccessDialogFragment, AlertDialog alertDialog) {
		this.fragment = requestAccessDialogFragment;
		this.dialog = alertDialog;
	}

	public final void onFocusChange(View view, boolean z) {
		view.setBackgroundResource(z ? 2130837620 : 2130837621);
		TextView textView = (TextView) this.dialog.findViewById(2131690365);
		RequestAccessDialogFragment requestAccessDialogFragment = this.fragment;
		// Colors are read through the host activity, so this must run only while the fragment is
		// attached. With mHost null, the chained getResources call throws NullPointerException.
		textView.setTextColor((requestAccessDialogFragment.mHost == null ? null : (HostActivity) requestAccessDialogFragment.mHost.activity).getResources().getColor(z ? 2131493098 : 2131493095));
	}
}
