package com.google.android.apps.docs.sharing.theming;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.sharing.option.SharingTDMemberOption;
import com.google.android.apps.docs.sharing.option.SharingTDVisitorOption;
import com.google.android.apps.docs.sharing.option.SharingVisitorOption;

import unnamed.RoleOptions;

/**
 * Which people a sharing screen manages: the people an item is shared with, the visitors of an
 * item in a team drive, or the members of a team drive. Each mode offers its own role options.
 */
public enum SharingMode {
    MANAGE_VISITORS,
    MANAGE_TD_VISITORS,
    MANAGE_TD_MEMBERS;

    /**
     * Managing a team drive's members (the name is the callers'): their sharing list shows only
     * the members' card (SharingSectionsPresenter), without the privacy messages (SharingLoadCallback),
     * and a member row offers the member-permission help (SharingMemberListAdapter).
     */
    public final boolean isVisitorMode() {
        return this == MANAGE_TD_MEMBERS;
    }

    /**
     * Sharing an item inside a team drive (the name is the callers'): its member rows offer the
     * visitor options their membership allows (SharingMemberListAdapter); a team drive's own
     * members are offered the member roles.
     */
    public final boolean isTeamDriveMode() {
        return this == MANAGE_TD_VISITORS;
    }

    /**
     * Whether the member rows show the role as the compact option view rather than a spinner:
     * the rows of an item's own sharing list.
     */
    public final boolean isCompact() {
        return this == MANAGE_VISITORS;
    }

    public final boolean isTeamDriveVisitorMode() {
        return this == MANAGE_TD_VISITORS;
    }

    public final boolean isTeamDriveMemberMode() {
        return this == MANAGE_TD_MEMBERS;
    }

    /** The option of this mode that stands for the given role on an item of the given kind. */
    public final RoleOptions withRole(AclType.CombinedRole combinedRole, Kind kind) {
        switch (this) {
            case MANAGE_TD_MEMBERS:
                return SharingTDMemberOption.forRole(combinedRole);
            case MANAGE_TD_VISITORS:
                return SharingTDVisitorOption.fromRole(combinedRole);
            default:
                return SharingVisitorOption.fromRole(combinedRole, kind);
        }
    }

    /** The option preselected when people are added: the writing role of this mode. */
    public final RoleOptions getDefaultOption(Kind kind) {
        switch (this) {
            case MANAGE_TD_MEMBERS:
                return SharingTDMemberOption.WRITER;
            case MANAGE_TD_VISITORS:
                return SharingTDVisitorOption.WRITER;
            default:
                return SharingVisitorOption.defaultForKind(kind);
        }
    }
}
