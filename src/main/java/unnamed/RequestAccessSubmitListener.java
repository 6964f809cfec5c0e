/*
 * Submit click listener that sends the access request. It asks the fragment's trackerHelper to
 * check permission for the contact's AccountId and the resourceId, and shows a progress dialog
 * bound to the returned future. The outcome goes to RequestAccessResultCallback on the main
 * executor. A SharingException thrown while starting shows the error and dismisses the fragment at
 * once.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.openurl.RequestAccessDialogFragment;
import com.google.android.apps.docs.sharing.SharingUtilities;

public final class RequestAccessSubmitListener implements View.OnClickListener {
    private RequestAccessDialogFragment fragment;

    RequestAccessSubmitListener(RequestAccessDialogFragment requestAccessDialogFragment) {
        this.fragment = requestAccessDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RequestAccessDialogFragment requestAccessDialogFragment = this.fragment;
        try {
            String str = "Request Access for resource: ";
            String valueOf = String.valueOf(requestAccessDialogFragment.resourceId);
            valueOf.length();
            // A missing contact address passes a null AccountId rather than failing here.
            AccountId accountId = requestAccessDialogFragment.contactAddress == null ? null : new AccountId(requestAccessDialogFragment.contactAddress);
            ListenableFuture requestAccess = requestAccessDialogFragment.trackerHelper.checkPermission(accountId, requestAccessDialogFragment.resourceId);
            // Any earlier progress dialog is closed first, so the field holds only the newest one.
            if (requestAccessDialogFragment.progressDialog != null) {
                requestAccessDialogFragment.progressDialog.dismiss();
            }
            requestAccessDialogFragment.progressDialog = ProgressDialogHelper.create(requestAccessDialogFragment.mHost == null ? null : (HostActivity) requestAccessDialogFragment.mHost.activity, requestAccess, requestAccessDialogFragment.getResources().getString(2131887494));
            // Results are delivered on MainThreadUtils.mainExecutor, where the callback updates
            // the fragment's UI.
            Futures.addCallback(requestAccess, new RequestAccessResultCallback(requestAccessDialogFragment), MainThreadUtils.mainExecutor);
        } catch (SharingException e) {
            requestAccessDialogFragment.showMessageAndDismiss(SharingUtilities.getErrorMessage(e, requestAccessDialogFragment.mHost == null ? null : requestAccessDialogFragment.mHost.context, requestAccessDialogFragment.message));
        }
    }
}
