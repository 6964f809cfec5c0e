/*
 * Rebuilds the sharing model for one resource from an ACL set fixed at construction, ignoring the
 * argument to apply. It first asks the repository's executor to request the entry and swallows
 * authentication, parse and I/O failures from that call. It then splits the ACLs into user and
 * group member entries and a single global link option, sorts the members with
 * AclPermissionComparator, and returns a fresh SharingWorkflowImpl with no queued changes. If no
 * ACL sets a global option and the finished model reports itself editable, the option becomes
 * PRIVATE.
 */
package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.AclType.GlobalOption;
import com.google.android.apps.docs.acl.AclType.Scope;
import com.google.android.apps.docs.acl.DasherInfo;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.io.IOException;
import java.text.ParseException;
import java.util.Collections;
import java.util.Set;

public final class AclRefreshFunction implements Function {
    private ResourceSpec resourceSpec;
    private Set acls;
    private AclRepository manager;

    public AclRefreshFunction(AclRepository manager, ResourceSpec resourceSpec, Set acls) {
        this.manager = manager;
        this.resourceSpec = resourceSpec;
        this.acls = acls;
    }

    /**
     * The request's result is not used, and a failure in it does not stop the model from being
     * built from the stored ACL set.
     */
    private final AclModel buildWorkflow() {
        try {
            this.manager.executor.requestEntry(this.resourceSpec);
        } catch (AuthenticatorException e) {
            // Do nothing
        } catch (ParseException | IOException e2) {
            // Do nothing
        }

        AclRepository aclRepository = this.manager;
        ResourceSpec resourceSpec = this.resourceSpec;
        Set<AclType> acls = this.acls;

        AclEntryList localAclEntryList = new AclEntryList();
        GlobalOption localGlobalOption = GlobalOption.UNKNOWN;
        DasherInfo localDasherInfo = new DasherInfo(false);

        // Later ACLs overwrite earlier ones. dasherInfo ends as that of the last ACL iterated, and
        // globalOption as that of the last non-member ACL, in whatever order the Set yields them.
        for (AclType localAclType : acls) {
            DasherInfo localDasherInfo2 = localAclType.dasherInfo;
            Scope localScope = localAclType.scope;
            // Only GROUP and USER scopes become listed members, with contact info looked up for
            // the resource's account. Every other scope is folded into the global option instead.
            if ((localScope == Scope.GROUP) || (localScope == Scope.USER)) {
                localAclEntryList.add(new AclMember(aclRepository.accountProvider
                        .getContactInfo(resourceSpec.accountId, localAclType.emailAddress, localScope),
                        new AclEntryState(localAclType)));
                localDasherInfo = localDasherInfo2;
            } else {
                localGlobalOption = GlobalOption.of(localAclType.combinedRole, localScope, localAclType.withLink);
                localDasherInfo = localDasherInfo2;
            }
        }
        Collections.sort(localAclEntryList, new AclPermissionComparator());
        SharingWorkflowImpl localSharingWorkflowImpl = new SharingWorkflowImpl(resourceSpec);
        // Queued changes are cleared and the flag is reset, so the new model starts with nothing
        // to save.
        localSharingWorkflowImpl.pendingChanges.clear();
        localSharingWorkflowImpl.modified = false;
        localSharingWorkflowImpl.dasherInfo = localDasherInfo;
        localSharingWorkflowImpl.entries = localAclEntryList;
        localSharingWorkflowImpl.globalOption = localGlobalOption;
        // isEditable reads entries, globalOption and dasherInfo, so it must run after those three
        // fields are assigned.
        if ((localSharingWorkflowImpl.globalOption == GlobalOption.UNKNOWN) &&
                (localSharingWorkflowImpl.isEditable())) {
            localSharingWorkflowImpl.globalOption = GlobalOption.PRIVATE;
        }
        return localSharingWorkflowImpl;
    }

    @Override
    public final Object apply(Object obj) {
        Object aclModel = buildWorkflow();
        return aclModel;
    }
}
