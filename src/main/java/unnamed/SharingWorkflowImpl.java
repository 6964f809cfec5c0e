/*
 * Mutable sharing model for one resource, filled directly through its public fields by the
 * workflow builders. It holds the sorted member entries, the global link option, domain info and a
 * list of queued AclType changes. Display members and invitees are split by whether an entry
 * carries team-drive member data. isEditable decides from user and group entries and the global
 * option. equals and hashCode cover the resource, domain info, entries, option and queued changes,
 * but not the flag or the stored role change.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.AclType.GlobalOption;
import com.google.android.apps.docs.acl.AclType.Role;
import com.google.android.apps.docs.acl.AclType.Scope;
import com.google.android.apps.docs.acl.DasherInfo;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sharing.SharingUtilities;
import unnamed.Predicates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Default implementation of {@link AclModel}.
 *
 */
final class SharingWorkflowImpl implements AclModel {
    public DasherInfo dasherInfo;
    public AclEntryList entries;
    private ResourceSpec resourceSpec;
    /**
     * refresh sets this true and isTeamDrive returns it; applyAclType and the builders set it
     * false.
     */
    public boolean modified;
    /**
     * Final list of queued ACL changes. applyAclType appends to it without duplicates, and save
     * clears it.
     */
    public final List<AclType> pendingChanges;
    private RoleChange listener;
    public GlobalOption globalOption;
    private Predicate<AclMember> detailFilter;
    /**
     * Holds what getDomainFromAccountName returns for the account name; isEditable compares it
     * with dasherInfo.domainName, ignoring case.
     */
    private String accountName = "";

    public SharingWorkflowImpl(ResourceSpec resourceSpec2) {
        detailFilter = new DetailedEntryPredicate();
        pendingChanges = new ArrayList<AclType>();
        resourceSpec = resourceSpec2;
        // The spec's accountId must be non-null, because its name is read here.
        accountName = SharingUtilities.getDomainFromAccountName(resourceSpec2.accountId.name);
        dasherInfo = new DasherInfo();
        entries = new AclEntryList();
    }

    @Override
    public final AclMember findMember(String emailAddress) {
        AclMember aclMember = null;
        Iterator<AclMember> iterator = this.entries.iterator();
        do {
            if (!iterator.hasNext()) return null;
            aclMember = iterator.next();
            ContactInfo contactInfo = (aclMember == null) ? null : aclMember.principal;
            String str = ((contactInfo == null) || (contactInfo.emails == null)) ? null : contactInfo.emails.get(0);
            if ((str == null) || (!str.equals(emailAddress))) continue;
            return aclMember;
        } while (true);
    }

    @Override
    public final void applyAclType(AclType aclType)
    {
        // The duplicate check uses AclType.equals, so applying the same change twice queues it
        // once. The flag is reset to false on every call.
        if (!pendingChanges.contains(aclType)) {
            pendingChanges.add(aclType);
        }
        modified = false;
    }

    @Override
    public final void applyChange(RoleChange roleChange) {
        // Only the latest RoleChange is kept, and getPendingChange returns it.
        this.listener = roleChange;
    }

    @Override
    public final boolean isLoaded() {
        boolean z = true;
        if (entries == null) {
            if (6 >= LogConfig.level) {
                Log.e("SharingWorkflowImpl", "ACL modification tested while ACL is null.");
            }
            z = false;
        } else if (pendingChanges.size() <= 0) {
            Iterator<AclMember> iterator = this.entries.iterator();
            z = false;
            // The scan continues after a match, which does not change the result.
            while (iterator.hasNext()) {
                if (iterator.next().permission.roleChanged) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final boolean hasPendingChanges() {
        boolean z = false;
        if (entries != null) {
            Iterator<AclMember> iterator = this.entries.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().permission.pending) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    @Override
    public final void refresh() {
        this.modified = true;
    }

    @Override
    public final boolean isTeamDrive() {
        return this.modified;
    }

    @Override
    public final boolean isEditable() {
        boolean z = false;
        if (!entries.isEmpty()) {
            Iterator<AclMember> iterator = this.entries.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                AclType aclType = iterator.next().permission.aclType;
                Scope scope = aclType.scope;
                if (scope != Scope.USER && scope != Scope.GROUP) continue;
                if (aclType.combinedRole.role != Role.OWNER) {
                    z = true;
                    break;
                } else {
                  if (!this.resourceSpec.accountId.name.equalsIgnoreCase(aclType.emailAddress)) continue;
                  z = true;
                  break;
                }
            } while (true);
            if (z) {
                return true;
            }
            // The fallback goes by enum ordinal: ordinals 1 and 2 always count as editable, and 7
            // and 8 only when accountName matches dasherInfo.domainName. Reordering the
            // GlobalOption constants changes this result.
            switch (globalOption.ordinal()) {
                case 1:
                case 2:
                    return true;
                case 7:
                case 8:
                    if (accountName.equalsIgnoreCase(dasherInfo.domainName)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;

        if (!(obj instanceof SharingWorkflowImpl)) {
            z = false;
        } else {
            SharingWorkflowImpl workflowImpl = (SharingWorkflowImpl) obj;
            if (resourceSpec.equals(workflowImpl.resourceSpec)) {
                if ((dasherInfo != workflowImpl.dasherInfo) && ((dasherInfo == null) || (!dasherInfo.equals(workflowImpl.dasherInfo))) ) {
                    z = false;
                } else {
                    if (!entries.equals(workflowImpl.entries)) {
                        z = false;
                    } else {
                        if ((globalOption != workflowImpl.globalOption) && ((globalOption == null) || (!globalOption.equals(workflowImpl.globalOption)))) {
                            z = false;
                        } else {
                          if (!pendingChanges.equals(workflowImpl.pendingChanges)) {
                              z = false;
                          }
                        }
                    }
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final GlobalOption getGlobalOption()
    {
        return globalOption;
    }

    @Override
    public final DasherInfo getDasherInfo()
    {
        return dasherInfo;
    }

    @Override
    public final List<AclMember> getMembers()
    {
        // Returns the entries field itself, so a caller that changes it changes this model and its
        // equality.
        return entries;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, in a fixed order, so models that are
        // equal also hash equally.
        Object[] arrayOfObject = new Object[5];
        arrayOfObject[0] = this.resourceSpec;
        arrayOfObject[1] = this.dasherInfo;
        arrayOfObject[2] = this.entries;
        arrayOfObject[3] = this.globalOption;
        arrayOfObject[4] = this.pendingChanges;
        return Arrays.hashCode(arrayOfObject);
    }

    @Override
    public final List<AclMember> getInvitees() {
        final Object obj = this.entries;
        final Predicates.NotPredicate predicate = new Predicates.NotPredicate(detailFilter);
        // A null entries field fails here with a NullPointerException before any filtering starts.
        if (obj == null) {
            throw new NullPointerException();
        }
        FilteredIterable filteredIterable = new FilteredIterable((Iterable)obj, predicate);
        return Lists.newArrayList((Iterable)filteredIterable);
    }

    @Override
    public final List<AclMember> getDisplayMembers() {
        final Object obj = this.entries;
        if (obj == null) {
            throw new NullPointerException();
        }
        // getClass here serves only to fail fast if detailFilter is null.
        detailFilter.getClass();
        final Predicate predicate = detailFilter;
        FilteredIterable filteredIterable = new FilteredIterable((Iterable)obj, predicate);
        return Lists.newArrayList((Iterable)filteredIterable);
    }

    @Override
    public final ResourceSpec getResourceSpec() {
        return this.resourceSpec;
    }

    @Override
    public final RoleChange getPendingChange() {
        return this.listener;
    }

    @Override
    public final List<AclType> getAclTypes()
    {
        return Collections.unmodifiableList(pendingChanges);
    }

    @Override
    public final void save()
    {
        pendingChanges.clear();
    }
}
