/*
 * Contract for the role options of an entry: comment, edit, share and owner checks, rank bounds,
 * flags, and a copy for another role and kind.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;

public interface RoleOptions {
    boolean canComment();

    boolean canEdit();

    boolean canShare();

    AclType.CombinedRole getCombinedRole();

    int getDefaultRank();

    int getFlags();

    int getLevel();

    int getMaxRank();

    int getMinRank();

    boolean isOwner();

    RoleOptions withRole(AclType.CombinedRole role, Kind kind);
}
