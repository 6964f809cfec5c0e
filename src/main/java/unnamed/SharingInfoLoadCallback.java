/*
 * Closes a sharing-info fragment's dialog once the entry lookup ends. With no entry it queues a
 * toast message and dismisses the dialog. With an entry it dismisses the dialog and opens the
 * add-collaborator dialog with the fragment's contact addresses and role.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;

public final class SharingInfoLoadCallback extends EntryAndTeamDriveCallback {
    private SharingInfoLoaderDialogFragment fragment;

    public SharingInfoLoadCallback(SharingInfoLoaderDialogFragment sharingInfoLoaderDialogFragment, EntrySpec entrySpec, Destroyable destroyable) {
        super(entrySpec, destroyable);
        this.fragment = sharingInfoLoaderDialogFragment;
    }

    @Override
    protected final void onNoEntry() {
        EntryHelper entryHelper = this.fragment.messageHandler;
        Fragment hostFragment = this.fragment;
        Context context;
        if (hostFragment.mHost == null) {
            context = null;
        } else {
            context = hostFragment.mHost.context;
        }
        String string = context.getString(2131887579);
        // The message goes through the handler with what-code 0 and a ToastSpec, and the dialog is
        // dismissed right after it is queued.
        entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(string, 81)));
        ((DialogFragment) this.fragment).dismiss();
    }

    @Override
    protected final void onEntry(EntryFields entryFields) {
        ((DialogFragment) this.fragment).dismiss();
        // The dialog gets no editor here (null), while onEntryLoaded passes the loaded one.
        this.fragment.loadingIndicator.showAddCollaboratorDialog(entryFields, this.fragment.contactAddresses, this.fragment.role, null);
    }

    @Override
    protected final void onEntryLoaded(EntryAndEditor entryAndEditor) {
        ((DialogFragment) this.fragment).dismiss();
        // Same as onEntry, with the entry and editor taken from the loaded pair.
        this.fragment.loadingIndicator.showAddCollaboratorDialog(entryAndEditor.entry, this.fragment.contactAddresses, this.fragment.role, entryAndEditor.editor);
    }
}
