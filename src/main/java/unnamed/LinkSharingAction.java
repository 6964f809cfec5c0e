/*
 * Shares a link for one selected entry by requesting its access data and, once the data arrives,
 * showing a confirmation dialog. applyWithCallback registers a ShareListener with the sharing
 * registry and starts loading the entry. The listener then receives either the ACL model through
 * onWorkflowChanged or a message through onError. Its awaitingAcl flag limits the dialog to the
 * first model update after a request. A missing network or a failure is reported as a toast posted
 * through the errorHandler's handler.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.sharing.LinkSharingConfirmationDialogHelper;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.Iterators;

/**
 * Action that shares a link to the selected entry.
 */
public final class LinkSharingAction extends SingleItemSelectionAction {
    private ConfirmDialogController permissionChecker;
    private SharingWorkflowRegistry shareLinkRegistry;
    private DefaultEntryActionPolicy entryActionPolicy;
    private String noNetworkMessage;
    public final String errorMessage;
    public final EntryHelper errorHandler;
    private Connectivity connectivity;
    private ListenerRegistry syncStatus;
    public final LinkSharingConfirmationDialogHelper dialogHelper;
    private SharingPresenter entryPolicyProvider;

    @Inject
    LinkSharingAction(ConfirmDialogController permissionChecker,
                      SharingWorkflowRegistry shareLinkRegistry,
                      Connectivity connectivity,
                      Context context,
                      DefaultEntryActionPolicy entryActionPolicy,
                      EntryHelper errorHandler,
                      ListenerRegistry syncStatus,
                      LinkSharingConfirmationDialogHelper dialogHelper,
                      SharingPresenter entryPolicyProvider) {
        this.permissionChecker = permissionChecker;
        this.shareLinkRegistry = shareLinkRegistry;
        this.connectivity = connectivity;
        this.entryActionPolicy = entryActionPolicy;
        this.errorHandler = errorHandler;
        this.syncStatus = syncStatus;
        this.dialogHelper = dialogHelper;
        this.entryPolicyProvider = entryPolicyProvider;
        // Both toast texts are read from string resources once, at construction.
        this.noNetworkMessage = context.getString(2131887596);
        this.errorMessage = context.getString(2131887595);
    }

    /**
     * Observer for one share request. Its entry is fixed at construction, and awaitingAcl is true
     * only between starting the request and handling the first model update.
     */
    final class ShareListener implements SharingWorkflowRegistry.SharingWorkflowObserver {
        public final EntryFields entry;
        public boolean awaitingAcl = false;

        ShareListener(EntryFields entry) {
            this.entry = entry;
        }

        @Override
        public final void onWorkflowChanged(AclModel dasherResponse) {
            // A null model is rejected before the pending flag is even checked.
            if (dasherResponse == null) {
                throw new NullPointerException();
            }
            // Updates that arrive while no request is pending are ignored.
            if (awaitingAcl) {
                LinkSharingConfirmationDialogHelper linkConfirmationDialogHelper = dialogHelper;
                EntryFields entry = this.entry;
                // When the helper is disabled, no dialog appears, but the pending flag is still
                // cleared below.
                if (linkConfirmationDialogHelper.helper.enabled) {
                    LinkSharingConfirmationDialogHelper.LinkSharingConfirmationDialogFragment linkConfirmationDialogFragment = new LinkSharingConfirmationDialogHelper.LinkSharingConfirmationDialogFragment();
                    Bundle extras = new Bundle();
                    extras.putParcelable("dasherInfo", dasherResponse.getDasherInfo());
                    extras.putInt("entryPlusAttr", entry.getPlusMedia().sqlValue);
                    extras.putString("entryTitle", entry.getFileName());
                    extras.putBoolean("isLinkSharing", false);
                    extras.putParcelable("resourceSpec", entry.getSpec());
                    // isShared is true when the model lists more than one member: two members give
                    // true, one gives false.
                    extras.putBoolean("isShared", dasherResponse.getMembers().size() > 1);
                    // isTeamDriveItem is true only when the entry has a shortcut target and is not
                    // encrypted.
                    extras.putBoolean("isTeamDriveItem", (entry.getShortcutTarget() == null || entry.isEncrypted()) ? false : true);
                    linkConfirmationDialogFragment.setArguments(extras);
                    FragmentManager2 host = linkConfirmationDialogHelper.host;
                    // Each dialog gets its own tag from a running counter.
                    int i = LinkSharingConfirmationDialogHelper.creationCount;
                    LinkSharingConfirmationDialogHelper.creationCount = i + 1;
                    // The tag is the helper name followed by the counter; for example, a count of
                    // 4 gives LinkSharingConfirmationDialogHelper4. The builder capacity leaves 11
                    // characters for the number.
                    linkConfirmationDialogFragment.show(host, new StringBuilder(11 + String.valueOf("LinkSharingConfirmationDialogHelper").length()).append("LinkSharingConfirmationDialogHelper").append(i).toString());
                }
                // Clearing the flag means later updates to the same listener show no second
                // dialog.
                this.awaitingAcl = false;
            }
        }

        @Override
        public final void onError(String str) {
            if (str == null) {
                // A null message falls back to the generic error text loaded from resources.
                str = LinkSharingAction.this.errorMessage;
            }
            EntryHelper errorHandler = LinkSharingAction.this.errorHandler;
            // The toast is posted as message 0 on the errorHandler's handler rather than shown
            // directly here.
            errorHandler.handler.sendMessage(errorHandler.handler.obtainMessage(0, new ToastSpec(str, 81)));
            if (6 >= LogConfig.level) {
                Log.e("SendLinkAction", "Error sharing link.");
            }
        }
    }

    @Override
    public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList<SelectionItem> items) {
        // While either checker reports a send in progress, only the callback runs and no request
        // starts.
        if (!this.permissionChecker.isSending() && !this.syncStatus.isSending()) {
            // The listener targets the entry of the single item that getOnlyElement takes from the
            // selection.
            ShareListener listener = new ShareListener(Iterators.getOnlyElement(items.iterator()).entry);
            // The presenter is reset before every new request, whether or not the network turns
            // out to be up.
            this.entryPolicyProvider.reset();
            NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
            boolean isConnected;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                isConnected = true;
            } else {
                isConnected = false;
            }
            // When offline, the user gets only the no-network toast, and no listener is
            // registered.
            if (!isConnected) {
                this.errorHandler.handler.sendMessage(this.errorHandler.handler.obtainMessage(0, new ToastSpec(this.noNetworkMessage, 81)));
            } else {
                // The listener is registered and marked pending before loadEntry, so an update
                // delivered during that call is not dropped.
                this.shareLinkRegistry.setListener(listener);
                listener.awaitingAcl = true;
                this.entryPolicyProvider.loadEntry(listener.entry.getEntrySpec(), true);
            }
            // The callback runs in both branches, after the request has been started or refused.
            callback.run();
        } else {
            callback.run();
        }
    }

    @Override
    public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
        // The base single-item check runs first; only if it passes is the first entry given to the
        // policy's canStar check.
        boolean enabled = super.isEnabled(items, item);
        boolean result = false;
        if (enabled) {
            EntryFields entry = items.get(0).entry;
            result = this.entryActionPolicy.canStar(entry);
        }
        return result;
    }
}
