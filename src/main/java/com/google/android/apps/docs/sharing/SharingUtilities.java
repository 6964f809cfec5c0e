/*
 * Stateless helpers for the sharing screens. They turn ACL members into display text, map
 * exceptions to messages and flags, compute which visitor roles a TeamDriveMemberAcl may pick,
 * decide whether a model counts as shared, and check organizer ownership. Each method works on its
 * own arguments. The only shared value is the constant restrictedOptions set, which isShared
 * reads.
 */
package com.google.android.apps.docs.sharing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.TeamDriveMemberAcl;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.sharing.option.SharingTDMemberOption;
import com.google.android.apps.docs.sharing.option.SharingTDVisitorOption;
import com.google.android.apps.docs.sharing.option.SharingVisitorOption;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AclDisplayFormatter;
import unnamed.AclEntryState;
import unnamed.AclMember;
import unnamed.AclModel;
import unnamed.UiEventTracker;
import unnamed.Lists;
import unnamed.ContentException;
import unnamed.EntryFields;
import unnamed.ImmutableList;
import unnamed.ImmutableSet;
import unnamed.LogConfig;
import unnamed.PermissionFlags;
import unnamed.RoleOptions;
import unnamed.SharingException;
import unnamed.TrackerEvent;
import unnamed.TrackerSession;
import unnamed.TrackerEventBuilder;

public final class SharingUtilities {
    // Global options under which an item is not shared beyond its listed members.
    public static final ImmutableSet<AclType.GlobalOption> restrictedOptions = ImmutableSet.construct(2, AclType.GlobalOption.PRIVATE, AclType.GlobalOption.UNKNOWN);

    /**
     * Each entry point carries the code that trackEntryPoint sends as the event's view code.
     */
    public enum SmartProfileEntryPoint {
        DETAILS_PANE(10),
        WHO_HAS_ACCESS_DIALOG(12),
        UNDEFINED(21);
        
        public final int code;

        SmartProfileEntryPoint(int code) {
            this.code = code;
        }
    }

    /**
     * The first matching case wins: a principal's preferred name; a DEFAULT scope with link gets a
     * formatted description without a domain, or the default-role string without one; a DOMAIN
     * scope gets a description with its domain name. PRIVATE or UNKNOWN gives "users and team" for
     * more than one member, else "you"; anything else falls back to displayName.
     */
    public static String getAclMemberDisplayText(AclMember aclMember, AclModel model, Kind kind, Context context) {
        String preferredName;
        AclType base = aclMember.permission.aclType;
        if (aclMember.principal != null) {
            preferredName = aclMember.principal.getPreferredName();
        } else if (base.scope == AclType.Scope.DEFAULT) {
            if (base.withLink) {
                preferredName = AclDisplayFormatter.formatAclDescription(context, null, AclType.GlobalOption.of(base.combinedRole, base.scope, base.withLink), kind);
            } else {
                preferredName = context.getString(R.string.ou_item_role_default);
            }
        } else if (base.scope == AclType.Scope.DOMAIN) {
            preferredName = AclDisplayFormatter.formatAclDescription(context, base.dasherInfo.domainName, AclType.GlobalOption.of(base.combinedRole, base.scope, base.withLink), kind);
        } else if (AclType.GlobalOption.of(base.combinedRole, base.scope, base.withLink) == AclType.GlobalOption.PRIVATE || AclType.GlobalOption.of(base.combinedRole, base.scope, base.withLink) == AclType.GlobalOption.UNKNOWN) {
            if (model.getMembers().size() > 1) {
                preferredName = context.getString(R.string.ou_item_role_users_and_team);
            } else {
                preferredName = context.getString(R.string.ou_item_role_you);
            }
        } else {
            preferredName = base.displayName;
        }
        return preferredName;
    }

    /**
     * Returns the text after the first character with code 64. When that character is absent, it
     * logs a warning and returns an empty string.
     */
    public static String getDomainFromAccountName(String accountName) {
        int indexOf = accountName.indexOf(64);
        if (indexOf >= 0) {
            return accountName.substring(indexOf + 1);
        }
        Object[] args = {accountName};
        // The warning is written only when LogConfig.level is at most 5.
        if (5 >= LogConfig.level) {
            Log.w("SharingUtilities", String.format(Locale.US, "Account name does not include domain: %s", args));
        }
        return "";
    }

    /**
     * Returns the contact info of a SharingException, and null for any other throwable, including
     * null.
     */
    public static String getErrorReason(Throwable e) {
        String str = null;
        if (e instanceof SharingException) {
            SharingException se = (SharingException) e;
            str = se.contactInfo;
        }
        return str;
    }

    /**
     * A SharingException's own detail message wins unless it is empty. A ContentException maps to
     * the no-connection text, and everything else to the caller's fallback.
     */
    public static String getErrorMessage(Throwable e, Context context, String sharingErrorMessage) {
        if (e instanceof SharingException) {
            String detailMessage = ((SharingException) e).detailMessage;
            return TextUtils.isEmpty(detailMessage) ? sharingErrorMessage : detailMessage;
        } else if (e instanceof ContentException) {
            return context.getString(R.string.sharing_error_loading_no_connection_message);
        } else {
            return sharingErrorMessage;
        }
    }

    /**
     * Starts from the kind's disabled options. Each of WRITER, COMMENTER and READER is then
     * enabled if the flags allow changing or adding to that role, if it is the current role and
     * canRemove is set, or if it is the requested role. Owner or organizer rights also enable
     * WRITER.
     */
    public static ImmutableList<RoleOptions> getTeamDriveOptions(TeamDriveMemberAcl teamDriveMemberAcl, AclType.CombinedRole role, Kind kind) {
        List<RoleOptions> options = Lists.newArrayList((Iterable) SharingTDVisitorOption.disabledOptionsFor(kind));
        SharingTDVisitorOption currentOption = SharingTDVisitorOption.fromRole(teamDriveMemberAcl.combinedRole);
        SharingTDVisitorOption newOption = SharingTDVisitorOption.fromRole(role);
        PermissionFlags permission = teamDriveMemberAcl.permissionFlags;
        // canRemove is treated as permission to keep the member's current role enabled.
        boolean canKeepCurrentRole = permission.canRemove;
        if (permission.canChangeToOwner || permission.canAddAsOwner || permission.canChangeToOrganizer || permission.canAddAsOrganizer || ((SharingTDVisitorOption.WRITER.equals(currentOption) && canKeepCurrentRole) || SharingTDVisitorOption.WRITER.equals(newOption))) {
            Collections.replaceAll(options, SharingTDVisitorOption.WRITER_DISABLED, SharingTDVisitorOption.WRITER);
        }
        if (permission.canChangeToCommenter || permission.canAddAsCommenter || ((SharingTDVisitorOption.COMMENTER.equals(currentOption) && canKeepCurrentRole) || SharingTDVisitorOption.COMMENTER.equals(newOption))) {
            // Some kinds have no COMMENTER_DISABLED entry. A current commenter then gets COMMENTER
            // inserted just before READER_DISABLED, so its own role still appears in the list.
            if (options.contains(SharingTDVisitorOption.COMMENTER_DISABLED)) {
                Collections.replaceAll(options, SharingTDVisitorOption.COMMENTER_DISABLED, SharingTDVisitorOption.COMMENTER);
            } else if (SharingTDVisitorOption.COMMENTER.equals(currentOption)) {
                options.add(options.indexOf(SharingTDVisitorOption.READER_DISABLED), SharingTDVisitorOption.COMMENTER);
            }
        }
        SharingTDVisitorOption reader = SharingTDVisitorOption.READER;
        if (permission.canChangeToReader || permission.canAddAsReader || ((reader.equals(currentOption) && canKeepCurrentRole) || reader.equals(newOption))) {
            Collections.replaceAll(options, SharingTDVisitorOption.READER_DISABLED, SharingTDVisitorOption.READER);
        }
        return ImmutableList.copyOf(options);
    }

    /**
     * Records a UI-session event with a fixed impression code and the entry point's code as the
     * view code.
     */
    public static void trackEntryPoint(UiEventTracker tracker2, SmartProfileEntryPoint smartProfileEntryPoint) {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        int i = smartProfileEntryPoint.code;
        builder.impressionCode = 1888;
        builder.viewCode = i;
        tracker2.tracker.trackEventWithParams(new TrackerSession(tracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), builder.build());
    }

    /**
     * True only when the entry is non-null, has a non-null shortcut target, and is not encrypted.
     */
    public static boolean canShare(EntryFields entry) {
        return (entry == null || entry.getShortcutTarget() == null || entry.isEncrypted()) ? false : true;
    }

    /**
     * Shared means more than one member, or a global option outside PRIVATE and UNKNOWN. For
     * example, one member with PRIVATE gives false.
     */
    public static boolean isShared(AclModel aclModel) {
        return aclModel.getMembers().size() > 1 || !restrictedOptions.contains(aclModel.getGlobalOption());
    }

    /**
     * Member options: true only when the old option is ORGANIZER and the new one comes later in
     * enum order. Visitor options: true when the old option is at or before WRITER and the new one
     * is after it. Mixed or other option types give false.
     */
    public static boolean isAllowedChange(RoleOptions oldOption, RoleOptions newOption) {
        if ((oldOption instanceof SharingTDMemberOption) && (newOption instanceof SharingTDMemberOption)) {
            return SharingTDMemberOption.ORGANIZER.equals(oldOption) && ((SharingTDMemberOption) newOption).compareTo((SharingTDMemberOption) oldOption) > 0;
        }
        if ((oldOption instanceof SharingVisitorOption) && (newOption instanceof SharingVisitorOption)) {
            return SharingVisitorOption.WRITER.compareTo((SharingVisitorOption) oldOption) >= 0 && SharingVisitorOption.WRITER.compareTo((SharingVisitorOption) newOption) < 0;
        }
        return false;
    }

    /**
     * Non-organizers are skipped. Any organizer whose first email is missing or differs from
     * accountName gives false. True needs at least one organizer, so an empty list or one with no
     * organizers returns false.
     */
    public static boolean allOwnedByAccount(String accountName, List<AclMember> members) {
        boolean ownedByAccount = false;
        for (AclMember member : members) {
            TeamDriveMemberAcl teamDriveMemberAcl = member.permission.aclType.teamDriveMemberAcl;
            boolean isOrganizer = teamDriveMemberAcl != null && AclType.CombinedRole.ORGANIZER.equals(teamDriveMemberAcl.combinedRole);
            if (isOrganizer) {
                String preferredEmail = member.principal.emails == null ? null : member.principal.emails.get(0);
                if (preferredEmail == null || !preferredEmail.equals(accountName)) {
                    return false;
                }
                ownedByAccount = true;
            } else {
                continue;
            }
        }
        return ownedByAccount;
    }

    /**
     * True only for a SharingException whose detail message is non-null and differs from
     * accountName.
     */
    public static boolean isErrorForOtherAccount(Throwable error, String accountName) {
        return (error instanceof SharingException) && ((SharingException) error).detailMessage != null && !((SharingException) error).detailMessage.equals(accountName);
    }

    /**
     * Builds a principal-less member from the model's global option and dasher info.
     * getAclMemberDisplayText then describes it through one of its scope or global-option cases.
     */
    public static AclMember buildAclWrapper(AclModel aclModel) {
        AclType.Builder builder = new AclType.Builder();
        AclType.GlobalOption globalOption = aclModel.getGlobalOption();
        AclType.CombinedRole globalRole = globalOption.combinedRole;
        AclType.Scope globalScope = globalOption.scope;
        boolean globalWithLink = globalOption.withLink;
        builder.role = globalRole.role;
        builder.scope = globalScope;
        builder.withLink = globalWithLink;
        // The builder's extra roles are cleared first, so they end up holding exactly the global
        // role's extra roles.
        builder.additionalRoles.clear();
        builder.additionalRoles.addAll(globalRole.additionalRoles);
        builder.dasherInfo = aclModel.getDasherInfo();
        return new AclMember(null, new AclEntryState(builder.build()));
    }

    /**
     * Only a SharingException with its retryable flag set counts as retryable; any other throwable
     * gives false.
     */
    public static boolean isRetryableError(Throwable error) {
        return (error instanceof SharingException) && ((SharingException) error).retryable;
    }
}
