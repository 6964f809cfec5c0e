/*
 * Finishes the loading step of the sharing info loader dialog. onEmpty posts a toast through the
 * fragment's message handler and dismisses the dialog. onLoaded dismisses the dialog first and
 * wraps the result in a TeamDriveSnapshot. Through the fragment's SharingPresenter it then opens
 * the member list dialog for MANAGE_MEMBERS, or the add-collaborator dialog for any other action.
 * Both paths stop silently when checkNetwork fails or the ACL syncer is disabled, and toast when
 * no ACL data is loaded.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;
import com.google.android.apps.docs.sharing.DocumentAclListDialogFragment;
import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;

/**
 * Dismisses the sharing info loader dialog and opens the requested sharing dialog
 * once the info of a ResourceSpec is loaded.
 */
public final class SharingInfoCallback extends TeamDriveAsyncTask {
    private final SharingInfoLoaderDialogFragment fragment;

    public SharingInfoCallback(SharingInfoLoaderDialogFragment fragment, ResourceSpec resourceSpec, EntryDatabase entryDatabase, EntryFetcher entryFetcher) {
        super(resourceSpec, entryDatabase, entryFetcher);
        this.fragment = fragment;
    }

    @Override
    protected final void onEmpty() {
        EntryHelper messageHandler = fragment.messageHandler;
        Fragment fragment = this.fragment;
        Context context;
        // The context comes from the fragment's host field rather than being passed in.
        if (fragment.mHost == null) {
            context = null;
        } else {
            context = fragment.mHost.context;
        }
        String toastText = context.getString(2131887579);
        Handler handler = messageHandler.handler;
        // Message 0 carrying the ToastSpec goes to the handler, so the toast is shown from the
        // handler's queue and not directly from this method.
        handler.sendMessage(handler.obtainMessage(0, new ToastSpec(toastText, 81)));
        ((DialogFragment) fragment).dismiss();
    }

    @Override
    protected final void onLoaded(TeamDriveResult teamDriveResult) {
        ((DialogFragment) this.fragment).dismiss();
        TeamDriveSnapshot teamDriveSnapshot = new TeamDriveSnapshot(teamDriveResult);
        // equals is called on the constant, so a null sharingAction takes the add-collaborator
        // path instead of failing.
        if (SharingInfoLoaderDialogFragment.SharingAction.MANAGE_MEMBERS.equals(this.fragment.sharingAction)) {
            SharingPresenter sharingInfoLoader = this.fragment.sharingInfoLoader;
            FragmentManager3  managerN = this.fragment.mFragmentManager;
            // The order is fixed: network check first, then loaded ACL data, which toasts when
            // absent, then the syncer flag. The next dialog opens only when all three pass.
            if (!sharingInfoLoader.checkNetwork()) {
                return;
            }
            if (sharingInfoLoader.getState().aclData == null) {
                String toastText = sharingInfoLoader.activity.getString(2131887580);
                Handler handler = sharingInfoLoader.uiHandler.handler;
                handler.sendMessage(handler.obtainMessage(0, new ToastSpec(toastText, 81)));
                return;
            }
            if (!sharingInfoLoader.aclSyncer.enabled) {
                return;
            }
            DocumentAclListDialogFragment.show(managerN, SharingPresenter.newArguments(teamDriveSnapshot));
            return;
        }
        // Any action other than MANAGE_MEMBERS runs the same three checks but ends in the
        // add-collaborator dialog.
        SharingPresenter sharingInfoLoader2 = this.fragment.sharingInfoLoader;
        FragmentManager3  managerN2 = this.fragment.mFragmentManager;
        if (!sharingInfoLoader2.checkNetwork()) {
            return;
        }
        if (sharingInfoLoader2.getState().aclData == null) {
            String toastText = sharingInfoLoader2.activity.getString(2131887580);
            Handler handler2 = sharingInfoLoader2.uiHandler.handler;
            handler2.sendMessage(handler2.obtainMessage(0, new ToastSpec(toastText, 81)));
            return;
        }
        if (!sharingInfoLoader2.aclSyncer.enabled) {
            return;
        }
        AddCollaboratorTextDialogFragment.show(managerN2, SharingPresenter.newArguments(teamDriveSnapshot));
    }
}
