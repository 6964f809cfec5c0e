/*
 * Accept-button listener for the internal release dialog. It records the accepted version through
 * the fragment's static helper, dismisses the fragment when its state is at least 5, and tells the
 * listener to suppress the warm welcome.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;

public final class InternalReleaseClickListener implements OnClickListener {
    private InternalReleaseDialogFragment fragment;
    private InternalReleaseDialogFragment.ReleaseAcceptListener listener;

    public InternalReleaseClickListener(InternalReleaseDialogFragment internalReleaseDialogFragment, InternalReleaseDialogFragment.ReleaseAcceptListener releaseAcceptListener) {
        this.fragment = internalReleaseDialogFragment;
        this.listener = releaseAcceptListener;
    }

    @Override
    public final void onClick(View view) {
        InternalReleaseDialogFragment.saveAcceptedVersion(view.getContext());
        InternalReleaseDialogFragment internalReleaseDialogFragment = this.fragment;
        // Below state 5 the dismiss is skipped, but the listener is still notified.
        if (internalReleaseDialogFragment.mState >= 5) {
            internalReleaseDialogFragment.dismiss();
        }
        this.listener.suppressWarmWelcome(true);
    }
}
