/*
 * Turns the ACL set passed to apply into a SharingWorkflowImpl for one resource, as
 * AclRefreshFunction does but without first requesting the entry. User and group ACLs become
 * AclMember entries with contact info looked up for the resource's account, and any other scope
 * sets the global link option. The members are sorted with AclPermissionComparator, and an UNKNOWN
 * option becomes PRIVATE when the finished model reports itself editable.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.AclType.GlobalOption;
import com.google.android.apps.docs.acl.AclType.Scope;
import com.google.android.apps.docs.acl.DasherInfo;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Collections;
import java.util.Set;

public final class AclSetToWorkflowFunction implements Function {
    private AclRepository manager;
    private ResourceSpec resourceSpec;

    public AclSetToWorkflowFunction(AclRepository manager, ResourceSpec resourceSpec2) {
        this.manager = manager;
        this.resourceSpec = resourceSpec2;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is expected to be a Set of AclType; the generic cast is unchecked.
        Set<AclType> set = (Set<AclType>)obj;
        AclRepository aclRepository = manager;
        ResourceSpec resourceSpec2 = resourceSpec;
        AclEntryList aclEntryList = new AclEntryList();
        GlobalOption globalOption = GlobalOption.UNKNOWN;
        DasherInfo dasherInfo = new DasherInfo(false);
        // With several ACLs, the last one iterated decides dasherInfo and the last non-member ACL
        // decides globalOption. An empty set gives no members, DasherInfo(false) and UNKNOWN, and
        // UNKNOWN stays because isEditable is false for an empty list.
        for (AclType aclType : set) {
            DasherInfo dasherInfo2 = aclType.dasherInfo;
            Scope scope = aclType.scope;
            if (scope == Scope.GROUP || scope == Scope.USER) {
                aclEntryList.add(new AclMember(aclRepository.accountProvider.getContactInfo(resourceSpec2.accountId, aclType.emailAddress, scope), new AclEntryState(aclType)));
                dasherInfo = dasherInfo2;
            } else {
                GlobalOption option = GlobalOption.of(aclType.combinedRole, scope, aclType.withLink);
                dasherInfo = dasherInfo2;
                globalOption = option;
            }
        }
        Collections.sort(aclEntryList, new AclPermissionComparator());
        final SharingWorkflowImpl sharingWorkflowImpl = new SharingWorkflowImpl(resourceSpec);
        sharingWorkflowImpl.pendingChanges.clear();
        sharingWorkflowImpl.modified = false;
        sharingWorkflowImpl.dasherInfo = dasherInfo;
        sharingWorkflowImpl.entries = aclEntryList;
        sharingWorkflowImpl.globalOption = globalOption;
        // Runs only after entries, dasherInfo and globalOption are set, because isEditable reads
        // all three.
        if (sharingWorkflowImpl.globalOption == GlobalOption.UNKNOWN &&
                sharingWorkflowImpl.isEditable()) {
            sharingWorkflowImpl.globalOption = GlobalOption.PRIVATE;
        }
        return sharingWorkflowImpl;
    }
}
