package unnamed;

import com.google.android.apps.docs.acl.AclType;

import java.util.Set;

/**
 * Changes the role that anyone with the link gets on the item in the sharing state, and tells
 * the link sharing sections while the change is under way.
 */
public interface LinkSharingManager {

    /** The link roles under which the item is reachable through its link. */
    Set<AclType.CombinedRole> LINK_SHARING_ROLES = ImmutableSet.of(
            AclType.CombinedRole.READER, AclType.CombinedRole.COMMENTER, AclType.CombinedRole.WRITER);

    void changeRole(AclType.CombinedRole oldRole, AclType.CombinedRole newRole);

    void addListener(LinkSharingManagerListener listener);

    /** Ties a link sharing section to the manager, which marks it busy during a change. */
    final class LinkSharingManagerListener {
        public final LinkSharingAdapter host;

        public LinkSharingManagerListener(LinkSharingAdapter host) {
            this.host = host;
        }
    }
}
