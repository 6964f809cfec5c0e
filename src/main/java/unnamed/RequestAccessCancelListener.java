/*
 * Click listener that dismisses the fragment's request-access dialog. It sends nothing and does
 * not touch any progress dialog or pending request.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.android.apps.docs.openurl.RequestAccessDialogFragment;

public final class RequestAccessCancelListener implements View.OnClickListener {
    private RequestAccessDialogFragment fragment;

    RequestAccessCancelListener(RequestAccessDialogFragment requestAccessDialogFragment) {
        this.fragment = requestAccessDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ((DialogFragment) this.fragment).dismiss();
    }
}
