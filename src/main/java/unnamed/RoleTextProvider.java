/*
 * Builds texts about ACL changes from string resources. describeRole works synchronously on an
 * AclModel. fetchRoleText loads contact info for the first AclType of a list and chains two
 * functions on that future. RoleNameResolver turns the contact into a name, then
 * PluralNameFormatter or RoleDescriptionFormatter formats it. Both formatters read resources
 * through this instance's public resources field.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.docs.acl.AclType;
import unnamed.MoreExecutors;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class RoleTextProvider {
    /**
     * One stateless predicate instance, shared by all callers, that keeps members whose role
     * changed.
     */
    public static final Predicate<AclMember> enabledFilter = new EnabledRolePredicate();
    public Resources resources;
    private CachingContactInfoLoader aclFetcher;

    @Inject
    RoleTextProvider(Context context, CachingContactInfoLoader aclFetcher) {
        this.aclFetcher = aclFetcher;
        this.resources = context.getResources();
    }

    // Describes the first member whose role changed; texts longer than 60 characters fall back to a shorter one.
    public final String describeRole(AclModel aclUpdate) {
        // The default text. It is returned for a null model, when no member's role changed, or
        // when the first changed member has no principal.
        String string = this.resources.getString(2131887582);
        if (aclUpdate != null) {
            Iterator iterator = aclUpdate.getMembers().iterator();
            AclMember member;
            AclEntryState permission;
            // Stops at the first member whose permission has roleChanged set; any later changed
            // members are ignored.
            do {
                if (!iterator.hasNext()) {
                    return string;
                }
                member = (AclMember) iterator.next();
                permission = member.permission;
            } while (!permission.roleChanged);
            ContactInfo contactInfo = member.principal;
            if (contactInfo == null) {
                return string;
            }
            String preferredName = contactInfo.getPreferredName();
            String string2 = this.resources.getString(2131887582);
            String text;
            String shorterText;
            // For a team drive member ACL, pending changes on the model return a fixed text at
            // once. Otherwise a name-based text and a name-free short form are used. Other ACLs
            // keep the default text for both.
            if (member.permission.aclType.teamDriveMemberAcl != null) {
                if (aclUpdate.hasPendingChanges()) {
                    return this.resources.getString(2131887593);
                }
                text = this.resources.getString(2131887591, preferredName);
                shorterText = this.resources.getString(2131887592);
            } else {
                shorterText = string2;
                text = string;
            }
            // A NOACCESS role overrides both texts, team drive member or not.
            if (permission.aclType.combinedRole.role == AclType.Role.NOACCESS) {
                text = this.resources.getString(2131887588, preferredName);
                shorterText = this.resources.getString(2131887589);
            }
            // A text of up to 60 characters is returned as is; a longer one falls back to the
            // shorter form.
            if (text.length() <= 60) {
                return text;
            }
            string = shorterText;
        }
        return string;
    }

    /**
     * A null str throws NullPointerException and an empty list throws IllegalArgumentException.
     * Only the first AclType is resolved; the list size is passed on as the people count.
     */
    public final ListenableFuture<String> fetchRoleText(AccountId accountId, String str, List<AclType> list) {
        ListenableFuture future;
        if (str == null) {
            throw new NullPointerException();
        }
        boolean z = false;
        if (!list.isEmpty()) {
            z = true;
        }
        if (z) {
            // The first element's teamDriveMemberAcl alone decides which formatter is used for the
            // whole list.
            if (list.get(0).teamDriveMemberAcl != null) {
                int size = list.size();
                AclType aclType = list.get(0);
                // Both transforms use the direct executor, so they run on whichever thread
                // completes the preceding future.
                future = Futures.transform(Futures.transform(this.aclFetcher.loadContactInfo(accountId, aclType.emailAddress, aclType.scope), new RoleNameResolver(aclType), MoreExecutors.DirectExecutor.INSTANCE), new PluralNameFormatter(this, size, str), MoreExecutors.DirectExecutor.INSTANCE);
            } else {
                int size = list.size();
                AclType aclType = list.get(0);
                future = Futures.transform(Futures.transform(this.aclFetcher.loadContactInfo(accountId, aclType.emailAddress, aclType.scope), new RoleNameResolver(aclType), MoreExecutors.DirectExecutor.INSTANCE), new RoleDescriptionFormatter(this, aclType, size), MoreExecutors.DirectExecutor.INSTANCE);
            }
            return future;
        }
        throw new IllegalArgumentException();
    }
}
