/*
 * Defines the roles a team-drive member can be given, each tied to string resources and a combined
 * ACL role that SharingOptionAdapter reads through the RoleOptions getters. Four constants are
 * ordinary roles shown in check-mark style. REMOVE is the only removable entry, which makes the
 * adapter insert a separator before it, and it has no detail text. ALL lists every constant in
 * declaration order, ASSIGNABLE lists the same minus REMOVE, and forRole maps an ACL role back to
 * a constant.
 */
package com.google.android.apps.docs.sharing.option;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;

import unnamed.ImmutableList;
import unnamed.ImmutableSet;
import unnamed.RegularImmutableList;
import unnamed.RoleOptions;
import unnamed.SingletonImmutableSet;

public enum SharingTDMemberOption implements RoleOptions {
    ORGANIZER(R.string.organizer, R.string.td_organizers_manage,
            R.string.td_organizer_change, R.string.this_teamdrive_organizer,
            AclType.CombinedRole.ORGANIZER, new SingletonImmutableSet(AclType.CombinedRole.ORGANIZER)),
    WRITER(R.string.modify, R.string.modify, R.string.member_can_modify,
            R.string.this_teamdrive_full_access, AclType.CombinedRole.WRITER,
            new SingletonImmutableSet(AclType.CombinedRole.WRITER)),
    COMMENTER(R.string.comment, R.string.comment, R.string.member_can_comment,
            R.string.this_teamdrive_comments, AclType.CombinedRole.COMMENTER,
            new SingletonImmutableSet(AclType.CombinedRole.COMMENTER)),
    READER(R.string.read, R.string.read, R.string.member_can_read,
            R.string.this_teamdrive_read, AclType.CombinedRole.READER,
            new SingletonImmutableSet(AclType.CombinedRole.READER)),
    REMOVE(AclType.CombinedRole.NOACCESS, (ImmutableSet<AclType.CombinedRole>) new SingletonImmutableSet(
            AclType.CombinedRole.NOACCESS));

    /**
     * All five constants, so an adapter built from it ends with a separator and the REMOVE row.
     */
    public static final ImmutableList<RoleOptions> ALL;
    /**
     * The four roles other than REMOVE, giving an adapter with no separator row.
     */
    public static final ImmutableList<RoleOptions> ASSIGNABLE;
    private AclType.CombinedRole role;
    private ImmutableSet<AclType.CombinedRole> roleSet;
    private int titleRes;
    private int descriptionRes;
    private int shortRes;
    private int longRes;
    /**
     * Returned by canComment(); true for the four roles, so the adapter draws them as check-mark
     * rows.
     */
    private boolean visibleInMenu;
    /**
     * Returned by canEdit(); true only for REMOVE, which makes the adapter add a separator row.
     */
    private boolean removable;

    static {
        ALL = ImmutableList.<RoleOptions>copyOf(values());
        ImmutableList.Builder<RoleOptions> builder = new ImmutableList.Builder<>();
        for (SharingTDMemberOption option : values()) {
            if (!option.equals(REMOVE)) {
                builder.add(option);
            }
        }
        // Builds the immutable list directly on the builder's array.
        builder.forceCopy = true;
        Object[] contents = builder.contents;
        int count = builder.size;
        ImmutableList list;
        if (count == 0) {
            list = RegularImmutableList.EMPTY;
        } else {
            list = new RegularImmutableList<>(contents, count);
        }
        ASSIGNABLE = list;
    }

    SharingTDMemberOption(AclType.CombinedRole role, ImmutableSet set) {
        // Used only by REMOVE: every text is the remove string, and the -1 detail id tells the
        // adapter to hide the detail line.
        this(R.string.remove, R.string.remove, R.string.remove, -1, role, set, false, true);
    }

    SharingTDMemberOption(int titleRes, int descriptionRes, int shortRes, int longRes,
            AclType.CombinedRole role, ImmutableSet<AclType.CombinedRole> roleSet) {
        this(titleRes, descriptionRes, shortRes, longRes, role, roleSet, true, false);
    }

    SharingTDMemberOption(int titleRes, int descriptionRes, int shortRes, int longRes,
            AclType.CombinedRole role, ImmutableSet<AclType.CombinedRole> roleSet,
            boolean visibleInMenu, boolean removable) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.role = role;
        this.roleSet = roleSet;
        this.shortRes = shortRes;
        this.longRes = longRes;
        this.visibleInMenu = visibleInMenu;
        this.removable = removable;
    }

    /**
     * Returns the first constant, in declaration order, whose role set holds the given role; roles
     * that match nothing fall back to REMOVE, and NOACCESS maps to REMOVE as well.
     */
    public static SharingTDMemberOption forRole(AclType.CombinedRole combinedRole) {
        for (SharingTDMemberOption sharingTDMemberOption : values()) {
            if (sharingTDMemberOption.roleSet.contains(combinedRole)) {
                return sharingTDMemberOption;
            }
        }
        return REMOVE;
    }

    @Override
    public final int getDefaultRank() {
        return titleRes;
    }

    @Override
    public final int getMaxRank() {
        return shortRes;
    }

    @Override
    public final int getMinRank() {
        return descriptionRes;
    }

    @Override
    public final int getFlags() {
        return longRes;
    }

    @Override
    public final boolean canComment() {
        return visibleInMenu;
    }

    @Override
    public final boolean canShare() {
        return false;
    }

    @Override
    public final boolean canEdit() {
        return removable;
    }

    @Override
    public final boolean isOwner() {
        return true;
    }

    @Override
    public final AclType.CombinedRole getCombinedRole() {
        return role;
    }

    @Override
    public final RoleOptions withRole(AclType.CombinedRole combinedRole, Kind kind) {
        return forRole(combinedRole);
    }

    @Override
    public final int getLevel() {
        return 0;
    }
}
