package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.notification.guns.RetryDialogFragment;

/**
 * The retry button of a retry dialog: tells the dialog's listener to try again.
 */
public final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    private RetryDialogFragment fragment;

    public RetryDialogClickListener(RetryDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.listener.onRetry();
    }
}
