/*
 * Created by SharingController.sendAclUpdate. Once the entry for its EntrySpec is loaded, it
 * requests role text for its list from RoleTextProvider and attaches a SharingRequestCallback.
 * That callback reads the public request and startTime fields to save the AclModel.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import unnamed.MoreExecutors;

import java.util.List;

final class SharingRequestTask extends EntryAsyncTask {
    public final AclModel request;
    public final long startTime;
    public final SharingController controller;
    private List emails;

    SharingRequestTask(SharingController sharingController, EntrySpec entrySpec, List list, AclModel aclModel, long j) {
        super(entrySpec);
        this.controller = sharingController;
        this.emails = list;
        this.request = aclModel;
        this.startTime = j;
    }

    @Override
    public final void onEntryLoaded(EntryFields entryFields) {
        // The entry's file name becomes the str argument of fetchRoleText. An empty list makes
        // fetchRoleText throw IllegalArgumentException here.
        Futures.addCallback(this.controller.roleText.fetchRoleText(entryFields.getEntryAccountId(), entryFields.getFileName(), this.emails), new SharingRequestCallback(this), MoreExecutors.DirectExecutor.INSTANCE);
    }
}
