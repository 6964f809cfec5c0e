/*
 * Routes clicks from the operation dialog's views by view id. One id confirms the operation, one
 * calls the fragment's onShow, and one calls a static no-op.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;

public final class OperationClickListener implements OnClickListener {
    private OperationDialogFragment fragment;

    public OperationClickListener(OperationDialogFragment operationDialogFragment) {
        this.fragment = operationDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view id alone picks the action, so a view must carry exactly one of these ids to do
        // anything.
        int id = view.getId();
        switch (id) {
            case 16908313:
                this.fragment.onConfirmed();
                return;
            case 16908314:
                this.fragment.onShow();
                return;
            case 16908315:
                OperationDialogFragment.noOp();
                return;
            // Views with any other id cause no action on the fragment.
            default:
                (new Object[1])[0] = id;
                return;
        }
    }
}
