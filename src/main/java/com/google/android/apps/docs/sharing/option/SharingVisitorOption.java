/*
 * An enum of five visitor options, each tying a combined role to a title resource id, an icon
 * resource id and the set of combined roles it matches. WRITER and CONTRIBUTOR share role and
 * allowed set and differ only in title; defaultForKind picks CONTRIBUTOR for Kind.COLLECTION and
 * WRITER otherwise, and availableOptionsFor keeps only the one that fits the kind.
 * availableOptionsFor filters the constants by role availability, kind and a hide flag, while
 * fromRole maps a combined role back to a constant, and withRole delegates to it.
 */
package com.google.android.apps.docs.sharing.option;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ArrayUtils2;
import unnamed.ImmutableList;
import unnamed.ImmutableSet;
import unnamed.RegularImmutableList;
import unnamed.RoleOptions;
import unnamed.SingletonImmutableSet;

public enum SharingVisitorOption implements RoleOptions {
    /**
     * The allowed set holds both WRITER and ORGANIZER, but fromRole handles those roles before
     * consulting any allowed set.
     */
    WRITER(2131886332, AclType.CombinedRole.WRITER, ImmutableSet.construct(2, AclType.CombinedRole.WRITER, AclType.CombinedRole.ORGANIZER), 2130838087),
    CONTRIBUTOR(2131886333, AclType.CombinedRole.WRITER, ImmutableSet.construct(2, AclType.CombinedRole.WRITER, AclType.CombinedRole.ORGANIZER), 2130838087),
    COMMENTER(2131886314, AclType.CombinedRole.COMMENTER, new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.COMMENTER), 2130838059),
    READER(2131886319, AclType.CombinedRole.READER, new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.READER), 2130838159),
    /**
     * NO_ACCESS is the fallback of fromRole and can be dropped from availableOptionsFor through
     * hideNoAccess.
     */
    NO_ACCESS(2131886318, AclType.CombinedRole.NOACCESS, new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.NOACCESS), 0);

    private ImmutableSet<AclType.CombinedRole> allowedRoles;
    /**
     * Public and also returned by getLevel.
     */
    public final int iconResId;
    private AclType.CombinedRole role;
    private int titleResId;

    // Elements are null-checked before wrapping; the resulting lists are not kept.
    static {
        Object[] documentOptions = {WRITER, COMMENTER, READER, NO_ACCESS};
        for (int index = 0; index < 4; index++) {
            ArrayUtils2.checkElementNotNull(documentOptions[index], index);
        }
        new RegularImmutableList<>(documentOptions, 4);
        Object[] folderOptions = {WRITER, CONTRIBUTOR, READER, NO_ACCESS};
        for (int index = 0; index < 4; index++) {
            ArrayUtils2.checkElementNotNull(folderOptions[index], index);
        }
        new RegularImmutableList<>(folderOptions, 4);
    }

    SharingVisitorOption(final int titleResId, final AclType.CombinedRole role, final ImmutableSet<AclType.CombinedRole> allowedRoles, final int iconResId) {
        this.titleResId = titleResId;
        this.role = role;
        this.allowedRoles = allowedRoles;
        this.iconResId = iconResId;
    }

    public static SharingVisitorOption defaultForKind(final Kind kind) {
        SharingVisitorOption sharingVisitorOption;
        if (Kind.COLLECTION.equals(kind)) {
            sharingVisitorOption = SharingVisitorOption.CONTRIBUTOR;
        } else {
            sharingVisitorOption = SharingVisitorOption.WRITER;
        }
        return sharingVisitorOption;
    }

    /**
     * Each constant is kept when its role has no additional roles or appears in availableRoles,
     * then kind and the flag prune the list; e.g. for Kind.COLLECTION with hideNoAccess true and
     * all five kept, removing WRITER, COMMENTER and NO_ACCESS leaves [CONTRIBUTOR, READER].
     */
    public static ImmutableList<RoleOptions> availableOptionsFor(final Set<AclType.CombinedRole> availableRoles, final Kind kind, final boolean hideNoAccess) {
        final List<RoleOptions> list = new ArrayList<>();
        for (final SharingVisitorOption sharingVisitorOption : values()) {
            final AclType.CombinedRole role = sharingVisitorOption.role;
            if (role.additionalRoles.isEmpty() || availableRoles.contains(role)) {
                list.add(sharingVisitorOption);
            }
        }
        if (Kind.COLLECTION.equals(kind)) {
            // List.remove(Object) does nothing when the option was already filtered out.
            list.remove(SharingVisitorOption.WRITER);
        } else {
            list.remove(SharingVisitorOption.CONTRIBUTOR);
        }
        // The commenter option is not offered for folders, as in the folder list above; for other
        // kinds the account's role sets (availableRoles) decide.
        if (Kind.COLLECTION.equals(kind)) {
            list.remove(SharingVisitorOption.COMMENTER);
        }
        if (hideNoAccess) {
            list.remove(SharingVisitorOption.NO_ACCESS);
        }
        // The result is an immutable copy in declaration order, detached from the working list.
        return ImmutableList.copyOf(list);
    }

    public static SharingVisitorOption fromRole(final AclType.CombinedRole combinedRole, final Kind kind) {
        SharingVisitorOption sharingVisitorOption;
        // WRITER and ORGANIZER roles map through defaultForKind, so the kind decides between
        // WRITER and CONTRIBUTOR.
        if (combinedRole.role.equals(AclType.Role.WRITER) || combinedRole.role.equals(AclType.Role.ORGANIZER)) {
            sharingVisitorOption = defaultForKind(kind);
        } else {
            // Other roles take the first constant whose allowed set contains them, falling back to
            // NO_ACCESS.
            final SharingVisitorOption[] values = values();
            int i = 0;
            while (true) {
                if (i >= values.length) {
                    sharingVisitorOption = SharingVisitorOption.NO_ACCESS;
                    break;
                }
                final SharingVisitorOption sharingVisitorOption2 = values[i];
                if (!sharingVisitorOption2.allowedRoles.contains(combinedRole)) {
                    ++i;
                } else {
                    sharingVisitorOption = sharingVisitorOption2;
                    break;
                }
            }
        }
        return sharingVisitorOption;
    }

    @Override
    public final boolean canComment() {
        return false;
    }

    @Override
    public final boolean canEdit() {
        return false;
    }

    @Override
    public final boolean canShare() {
        // True only for READER and COMMENTER.
        return this == SharingVisitorOption.READER || this == SharingVisitorOption.COMMENTER;
    }

    @Override
    public final AclType.CombinedRole getCombinedRole() {
        return this.role;
    }

    @Override
    public final int getDefaultRank() {
        return this.titleResId;
    }

    @Override
    public final int getFlags() {
        return -1;
    }

    @Override
    public final int getLevel() {
        return this.iconResId;
    }

    @Override
    public final int getMaxRank() {
        return this.titleResId;
    }

    @Override
    public final int getMinRank() {
        return this.titleResId;
    }

    @Override
    public final boolean isOwner() {
        // Always true, so under RoleOptions every constant counts as enabled.
        return true;
    }

    @Override
    public final RoleOptions withRole(final AclType.CombinedRole combinedRole, final Kind kind) {
        return fromRole(combinedRole, kind);
    }
}
