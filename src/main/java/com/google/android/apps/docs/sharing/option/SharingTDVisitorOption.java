/*
 * An enum of seven visitor-role options, each carrying a title resource id, a combined role, the
 * set of combined roles it matches, and three flags that the RoleOptions getters expose under the
 * interface's names. The static initializer splits the constants by isOwner, which returns the
 * enabled flag, into enabled and disabled lists, plus variants that drop the commenter or remove
 * entries. The static *For methods pick one of those prebuilt lists depending on whether
 * DocumentKindUtil treats the kind as a document. fromRole maps a combined role back to a
 * constant, and withRole delegates to it.
 */
package com.google.android.apps.docs.sharing.option;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;

import unnamed.DocumentKindUtil;
import unnamed.ImmutableList;
import unnamed.ImmutableSet;
import unnamed.RegularImmutableList;
import unnamed.RoleOptions;
import unnamed.SingletonImmutableSet;

public enum SharingTDVisitorOption implements RoleOptions {
    /**
     * WRITER and WRITER_DISABLED share title, role and allowed set and differ only in the enabled
     * argument, so one lands in the enabled lists and the other in the disabled lists; the
     * COMMENTER and READER pairs follow the same pattern.
     */
    WRITER(2131886329, AclType.CombinedRole.WRITER,
            new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.WRITER), true,
            true, false),

    WRITER_DISABLED(2131886329, AclType.CombinedRole.WRITER,
            new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.WRITER), false,
            true, false),

    COMMENTER(2131886315, AclType.CombinedRole.COMMENTER,
            new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.COMMENTER), true,
            true, false),

    COMMENTER_DISABLED(2131886315, AclType.CombinedRole.COMMENTER,
            new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.COMMENTER), false,
            true, false),

    READER(2131886320, AclType.CombinedRole.READER,
            new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.READER), true,
            true, false),

    READER_DISABLED(2131886320, AclType.CombinedRole.READER,
            new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.READER), false,
            true, false),

    /**
     * REMOVE is the only constant with allowsInvite false and isRemoval true; it also serves as
     * the fallback of fromRole.
     */
    REMOVE(2131886328, AclType.CombinedRole.NOACCESS,
            new SingletonImmutableSet<AclType.CombinedRole>(AclType.CombinedRole.NOACCESS), true,
            false, true);

    /**
     * Assigned only once, in the static initializer, and shared by every caller of the *For
     * methods.
     */
    private static ImmutableList<RoleOptions> disabledOptions;
    private static ImmutableList<RoleOptions> disabledOptionsWithoutCommenter;
    private static ImmutableList<RoleOptions> enabledOptions;
    private static ImmutableList<RoleOptions> enabledOptionsWithoutCommenter;
    private static ImmutableList<RoleOptions> enabledOptionsWithoutRemove;
    private static ImmutableList<RoleOptions> enabledOptionsWithoutRemoveOrCommenter;
    private boolean allowsInvite;
    private ImmutableSet<AclType.CombinedRole> allowedRoles;
    private AclType.CombinedRole role;
    private int titleResId;
    /**
     * Returned by isOwner and used as the key that splits constants between the enabled and
     * disabled lists.
     */
    private boolean enabled;
    private boolean isRemoval;

    // Builds the option lists offered for document and non-document kinds.
    static {
        // Java constructs all enum constants before this block runs, so values() is complete here
        // and is walked in declaration order, giving enabledOptions = [WRITER, COMMENTER, READER,
        // REMOVE].
        ImmutableList.Builder<RoleOptions> enabledBuilder = new ImmutableList.Builder<>();
        for (RoleOptions options : values()) {
            if (options.isOwner()) {
                enabledBuilder.add(options);
            }
        }
        // forceCopy is set before the builder's backing array is handed to the list; the builder
        // is not touched afterwards.
        enabledBuilder.forceCopy = true;
        Object[] enabledContents = enabledBuilder.contents;
        // The size is passed separately because the builder's array can be longer than the number
        // of added items.
        int enabledSize = enabledBuilder.size;
        ImmutableList enabledList;
        // The empty branch reuses the shared EMPTY list; with the current constants each filter
        // keeps at least two entries, so it is not reached.
        if (enabledSize == 0) {
            enabledList = RegularImmutableList.EMPTY;
        } else {
            enabledList = new RegularImmutableList<>(enabledContents, enabledSize);
        }
        enabledOptions = enabledList;

        ImmutableList.Builder<RoleOptions> withoutCommenterBuilder = new ImmutableList.Builder<>();
        for (RoleOptions options : values()) {
            // Filtering out COMMENTER yields [WRITER, READER, REMOVE].
            if (options.isOwner() && !options.equals(SharingTDVisitorOption.COMMENTER)) {
                withoutCommenterBuilder.add(options);
            }
        }
        withoutCommenterBuilder.forceCopy = true;
        Object[] withoutCommenterContents = withoutCommenterBuilder.contents;
        int withoutCommenterSize = withoutCommenterBuilder.size;
        ImmutableList withoutCommenterList;
        if (withoutCommenterSize == 0) {
            withoutCommenterList = RegularImmutableList.EMPTY;
        } else {
            withoutCommenterList = new RegularImmutableList<>(withoutCommenterContents, withoutCommenterSize);
        }
        enabledOptionsWithoutCommenter = withoutCommenterList;

        ImmutableList.Builder<RoleOptions> withoutRemoveBuilder = new ImmutableList.Builder<>();
        for (RoleOptions options : values()) {
            // Filtering out REMOVE yields [WRITER, COMMENTER, READER], for callers that must not
            // offer removal.
            if (options.isOwner() && !options.equals(SharingTDVisitorOption.REMOVE)) {
                withoutRemoveBuilder.add(options);
            }
        }
        withoutRemoveBuilder.forceCopy = true;
        Object[] withoutRemoveContents = withoutRemoveBuilder.contents;
        int withoutRemoveSize = withoutRemoveBuilder.size;
        ImmutableList withoutRemoveList;
        if (withoutRemoveSize == 0) {
            withoutRemoveList = RegularImmutableList.EMPTY;
        } else {
            withoutRemoveList = new RegularImmutableList<>(withoutRemoveContents, withoutRemoveSize);
        }
        enabledOptionsWithoutRemove = withoutRemoveList;

        ImmutableList.Builder<RoleOptions> withoutRemoveOrCommenterBuilder = new ImmutableList.Builder<>();
        for (RoleOptions options : values()) {
            // Both exclusions together yield [WRITER, READER].
            if (options.isOwner() && !options.equals(SharingTDVisitorOption.REMOVE) && !options.equals(SharingTDVisitorOption.COMMENTER)) {
                withoutRemoveOrCommenterBuilder.add(options);
            }
        }
        withoutRemoveOrCommenterBuilder.forceCopy = true;
        Object[] withoutRemoveOrCommenterContents = withoutRemoveOrCommenterBuilder.contents;
        int withoutRemoveOrCommenterSize = withoutRemoveOrCommenterBuilder.size;
        ImmutableList withoutRemoveOrCommenterList;
        if (withoutRemoveOrCommenterSize == 0) {
            withoutRemoveOrCommenterList = RegularImmutableList.EMPTY;
        } else {
            withoutRemoveOrCommenterList = new RegularImmutableList<>(withoutRemoveOrCommenterContents, withoutRemoveOrCommenterSize);
        }
        enabledOptionsWithoutRemoveOrCommenter = withoutRemoveOrCommenterList;

        ImmutableList.Builder<RoleOptions> disabledBuilder = new ImmutableList.Builder<>();
        for (RoleOptions options : values()) {
            // Constants with enabled false, in order: [WRITER_DISABLED, COMMENTER_DISABLED,
            // READER_DISABLED].
            if (!options.isOwner()) {
                disabledBuilder.add(options);
            }
        }
        disabledBuilder.forceCopy = true;
        Object[] disabledContents = disabledBuilder.contents;
        int disabledSize = disabledBuilder.size;
        ImmutableList disabledList;
        if (disabledSize == 0) {
            disabledList = RegularImmutableList.EMPTY;
        } else {
            disabledList = new RegularImmutableList<>(disabledContents, disabledSize);
        }
        disabledOptions = disabledList;

        ImmutableList.Builder<RoleOptions> disabledWithoutCommenterBuilder = new ImmutableList.Builder<>();
        for (RoleOptions options : values()) {
            // Dropping COMMENTER_DISABLED yields [WRITER_DISABLED, READER_DISABLED] for
            // non-document kinds.
            if (!options.isOwner() && !options.equals(SharingTDVisitorOption.COMMENTER_DISABLED)) {
                disabledWithoutCommenterBuilder.add(options);
            }
        }
        disabledWithoutCommenterBuilder.forceCopy = true;
        Object[] disabledWithoutCommenterContents = disabledWithoutCommenterBuilder.contents;
        int disabledWithoutCommenterSize = disabledWithoutCommenterBuilder.size;
        ImmutableList disabledWithoutCommenterList;
        if (disabledWithoutCommenterSize == 0) {
            disabledWithoutCommenterList = RegularImmutableList.EMPTY;
        } else {
            disabledWithoutCommenterList = new RegularImmutableList<>(disabledWithoutCommenterContents, disabledWithoutCommenterSize);
        }
        disabledOptionsWithoutCommenter = disabledWithoutCommenterList;
    }

    SharingTDVisitorOption(final int titleResId, final AclType.CombinedRole role, final ImmutableSet<AclType.CombinedRole> allowedRoles, final boolean enabled, final boolean allowsInvite, final boolean isRemoval) {
        this.titleResId = titleResId;
        this.role = role;
        this.allowedRoles = allowedRoles;
        this.enabled = enabled;
        this.allowsInvite = allowsInvite;
        this.isRemoval = isRemoval;
    }

    /**
     * Document kinds get all three disabled entries; any other kind gets the list without the
     * commenter.
     */
    public static ImmutableList<RoleOptions> disabledOptionsFor(final Kind kind) {
        ImmutableList<RoleOptions> list;
        if (DocumentKindUtil.isDocumentKind(kind)) {
            list = SharingTDVisitorOption.disabledOptions;
        } else {
            list = SharingTDVisitorOption.disabledOptionsWithoutCommenter;
        }
        return list;
    }

    /**
     * A null combinedRole throws NullPointerException on the first dereference.
     */
    public static SharingTDVisitorOption fromRole(final AclType.CombinedRole combinedRole) {
        SharingTDVisitorOption sharingTDVisitorOption;
        // ORGANIZER is handled first because no constant's allowed set contains an organizer role.
        if (combinedRole.role.equals(AclType.Role.ORGANIZER)) {
            sharingTDVisitorOption = SharingTDVisitorOption.WRITER;
        } else {
            // The scan returns the first constant in declaration order whose allowed set contains
            // the role; since each disabled constant repeats the set of the enabled one declared
            // just before it, a disabled constant is never returned, e.g. COMMENTER maps to
            // COMMENTER, not COMMENTER_DISABLED.
            final SharingTDVisitorOption[] values = values();
            int i = 0;
            while (true) {
                if (i >= values.length) {
                    // Any role no set contains maps to REMOVE.
                    sharingTDVisitorOption = SharingTDVisitorOption.REMOVE;
                    break;
                }
                final SharingTDVisitorOption sharingTDVisitorOption2 = values[i];
                if (!sharingTDVisitorOption2.allowedRoles.contains(combinedRole)) {
                    ++i;
                } else {
                    sharingTDVisitorOption = sharingTDVisitorOption2;
                    break;
                }
            }
        }
        return sharingTDVisitorOption;
    }

    /**
     * Document kinds get [WRITER, COMMENTER, READER, REMOVE]; other kinds get [WRITER, READER,
     * REMOVE].
     */
    public static ImmutableList<RoleOptions> enabledOptionsFor(final Kind kind) {
        ImmutableList<RoleOptions> list;
        if (DocumentKindUtil.isDocumentKind(kind)) {
            list = SharingTDVisitorOption.enabledOptions;
        } else {
            list = SharingTDVisitorOption.enabledOptionsWithoutCommenter;
        }
        return list;
    }

    /**
     * Same kind split as enabledOptionsFor, but from the lists without REMOVE.
     */
    public static ImmutableList<RoleOptions> enabledOptionsWithoutRemoveFor(final Kind kind) {
        ImmutableList<RoleOptions> list;
        if (DocumentKindUtil.isDocumentKind(kind)) {
            list = SharingTDVisitorOption.enabledOptionsWithoutRemove;
        } else {
            list = SharingTDVisitorOption.enabledOptionsWithoutRemoveOrCommenter;
        }
        return list;
    }

    /**
     * Backed by allowsInvite, so this is true for every constant except REMOVE.
     */
    @Override
    public final boolean canComment() {
        return this.allowsInvite;
    }

    /**
     * Backed by isRemoval, so this is true only for REMOVE.
     */
    @Override
    public final boolean canEdit() {
        return this.isRemoval;
    }

    @Override
    public final boolean canShare() {
        return false;
    }

    @Override
    public final AclType.CombinedRole getCombinedRole() {
        return this.role;
    }

    /**
     * The default, maximum and minimum rank all return titleResId, so the three always agree for a
     * given constant.
     */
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
        return 0;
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
        return this.enabled;
    }

    /**
     * The kind argument is ignored; the result depends only on the combined role.
     */
    @Override
    public final RoleOptions withRole(final AclType.CombinedRole combinedRole, final Kind kind) {
        return fromRole(combinedRole);
    }
}
