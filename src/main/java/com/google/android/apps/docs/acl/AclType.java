package com.google.android.apps.docs.acl;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

import unnamed.AccountId;

/**
 * One access-control entry of a file: who (scope and email address or domain) may do what
 * (combined role), as the sharing screens show and change it. Made through Builder.
 */
public final class AclType {
    public final AccountId accountId;
    public final EntrySpec entrySpec;
    public final String permissionId;
    public final String emailAddress;
    public final String domain;
    public final String displayName;
    public final String photoUrl;
    public final Scope scope;
    public final CombinedRole combinedRole;
    /**
     * For a shared-drive item, the role the member has on the file itself, when it differs.
     */
    public final CombinedRole fileRole;
    /** The person's membership of the team drive that holds the item, or null: not a member. */
    public final TeamDriveMemberAcl teamDriveMemberAcl;
    public final DasherInfo dasherInfo;
    public final Expiration expiration;
    public final boolean withLink;
    public final boolean external;
    public final boolean discoverable;
    /**
     * Made here and not yet sent to the server.
     */
    public final boolean isNew;
    public final boolean sendNotification;
    public final String emailMessage;

    AclType(Builder builder) {
        this.accountId = builder.accountId;
        this.entrySpec = builder.entrySpec;
        this.permissionId = builder.permissionId;
        this.emailAddress = builder.emailAddress;
        this.domain = builder.domain;
        // The name the sharing messages show: the person's name, else the address it was made from.
        this.displayName = builder.displayName != null ? builder.displayName : builder.emailAddress;
        this.photoUrl = builder.photoUrl;
        this.scope = builder.scope;
        this.combinedRole = CombinedRole.fromRoles(builder.role, builder.additionalRoles);
        this.fileRole = builder.fileRole;
        this.teamDriveMemberAcl = builder.teamDriveMemberAcl;
        this.dasherInfo = builder.dasherInfo;
        this.expiration = builder.expiration;
        this.withLink = builder.withLink;
        this.external = builder.external;
        this.discoverable = builder.discoverable;
        this.isNew = builder.isNew;
        this.sendNotification = builder.sendNotification;
        this.emailMessage = builder.emailMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AclType)) {
            return false;
        }
        AclType other = (AclType) obj;
        return Objects.equals(accountId, other.accountId)
                && Objects.equals(entrySpec, other.entrySpec)
                && Objects.equals(permissionId, other.permissionId)
                && Objects.equals(emailAddress, other.emailAddress)
                && Objects.equals(domain, other.domain)
                && scope == other.scope
                && combinedRole == other.combinedRole
                && fileRole == other.fileRole
                && Objects.equals(teamDriveMemberAcl, other.teamDriveMemberAcl)
                && Objects.equals(expiration, other.expiration)
                && withLink == other.withLink
                && external == other.external
                && discoverable == other.discoverable
                && isNew == other.isNew;
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, entrySpec, permissionId, emailAddress, domain, scope,
                combinedRole, fileRole, teamDriveMemberAcl, expiration, withLink, external, discoverable, isNew);
    }

    @Override
    public String toString() {
        return String.format("AclType[%s %s %s%s]", scope, emailAddress != null ? emailAddress : domain,
                combinedRole, withLink ? " withLink" : "");
    }

    /**
     * When an entry stops applying; an expirationTime of 0 or less means never.
     */
    public static final class Expiration {
        public final long expirationTime;

        public Expiration(long expirationTime) {
            this.expirationTime = expirationTime;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Expiration && ((Expiration) obj).expirationTime == expirationTime;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(expirationTime);
        }
    }

    /**
     * The base role as the server names it.
     */
    public enum Role {
        OWNER("owner"),
        ORGANIZER("organizer"),
        WRITER("writer"),
        READER("reader"),
        NOACCESS("none"),
        UNKNOWN("unknown");

        private final String apiValue;

        Role(String apiValue) {
            this.apiValue = apiValue;
        }

        public String getApiValue() {
            return apiValue;
        }

        /**
         * An unrecognised name reads as UNKNOWN.
         */
        public static Role fromString(String value) {
            for (Role role : values()) {
                if (role.apiValue.equals(value)) {
                    return role;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * A role added to the base role: a reader who may also comment.
     */
    public enum AdditionalRole {
        COMMENTER("commenter"),
        UNKNOWN("unknown");

        private final String apiValue;

        AdditionalRole(String apiValue) {
            this.apiValue = apiValue;
        }

        public String getApiValue() {
            return apiValue;
        }

        public static AdditionalRole fromString(String value) {
            for (AdditionalRole role : values()) {
                if (role.apiValue.equals(value)) {
                    return role;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * A base role with its additional roles, as one choice in the sharing screens. Callers
     * switch on ordinal(), so the constants keep their order.
     */
    public enum CombinedRole {
        READER(Role.READER),
        OWNER(Role.OWNER),
        ORGANIZER(Role.ORGANIZER),
        WRITER(Role.WRITER),
        COMMENTER(Role.READER, AdditionalRole.COMMENTER),
        NOACCESS(Role.NOACCESS),
        UNKNOWN(Role.UNKNOWN);

        public final Role role;
        public final Set<AdditionalRole> additionalRoles;

        CombinedRole(Role role, AdditionalRole... additionalRoles) {
            this.role = role;
            Set<AdditionalRole> roles = EnumSet.noneOf(AdditionalRole.class);
            Collections.addAll(roles, additionalRoles);
            this.additionalRoles = Collections.unmodifiableSet(roles);
        }

        /**
         * The combined role with this base role and exactly these additional roles (unknown
         * additional roles are left out); UNKNOWN when there is none.
         */
        public static CombinedRole fromRoles(Role role, Set<AdditionalRole> additionalRoles) {
            Set<AdditionalRole> known = EnumSet.noneOf(AdditionalRole.class);
            if (additionalRoles != null) {
                known.addAll(additionalRoles);
            }
            known.remove(AdditionalRole.UNKNOWN);
            for (CombinedRole combinedRole : values()) {
                if (combinedRole.role == role && combinedRole.additionalRoles.equals(known)) {
                    return combinedRole;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Whom an entry names: a user, a group, everyone in a domain, or anyone (DEFAULT).
     */
    public enum Scope {
        USER("user"),
        GROUP("group"),
        DOMAIN("domain"),
        DEFAULT("anyone"),
        UNKNOWN("unknown");

        private final String apiValue;

        Scope(String apiValue) {
            this.apiValue = apiValue;
        }

        public String getApiValue() {
            return apiValue;
        }

        public static Scope fromString(String value) {
            for (Scope scope : values()) {
                if (scope.apiValue.equals(value)) {
                    return scope;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The link-sharing setting of a file: who beyond its named people may open it, whether they
     * need the link, and with what role. Callers switch on ordinal(), so the constants keep their
     * order.
     */
    public enum GlobalOption {
        PRIVATE(CombinedRole.NOACCESS, Scope.UNKNOWN, false),
        ANYONE_CAN_EDIT(CombinedRole.WRITER, Scope.DEFAULT, false),
        ANYONE_WITH_LINK_CAN_EDIT(CombinedRole.WRITER, Scope.DEFAULT, true),
        ANYONE_CAN_COMMENT(CombinedRole.COMMENTER, Scope.DEFAULT, false),
        ANYONE_WITH_LINK_CAN_COMMENT(CombinedRole.COMMENTER, Scope.DEFAULT, true),
        ANYONE_CAN_VIEW(CombinedRole.READER, Scope.DEFAULT, false),
        ANYONE_WITH_LINK_CAN_VIEW(CombinedRole.READER, Scope.DEFAULT, true),
        DOMAIN_CAN_EDIT(CombinedRole.WRITER, Scope.DOMAIN, false),
        DOMAIN_WITH_LINK_CAN_EDIT(CombinedRole.WRITER, Scope.DOMAIN, true),
        DOMAIN_CAN_COMMENT(CombinedRole.COMMENTER, Scope.DOMAIN, false),
        DOMAIN_WITH_LINK_CAN_COMMENT(CombinedRole.COMMENTER, Scope.DOMAIN, true),
        DOMAIN_CAN_VIEW(CombinedRole.READER, Scope.DOMAIN, false),
        DOMAIN_WITH_LINK_CAN_VIEW(CombinedRole.READER, Scope.DOMAIN, true),
        UNKNOWN(CombinedRole.UNKNOWN, Scope.UNKNOWN, false);

        public final CombinedRole combinedRole;
        public final Scope scope;
        public final boolean withLink;

        GlobalOption(CombinedRole combinedRole, Scope scope, boolean withLink) {
            this.combinedRole = combinedRole;
            this.scope = scope;
            this.withLink = withLink;
        }

        /**
         * The option for an anyone or domain entry; no access is PRIVATE, anything else UNKNOWN.
         */
        public static GlobalOption of(CombinedRole combinedRole, Scope scope, boolean withLink) {
            if (combinedRole == CombinedRole.NOACCESS) {
                return PRIVATE;
            }
            for (GlobalOption option : values()) {
                if (option.combinedRole == combinedRole && option.scope == scope && option.withLink == withLink) {
                    return option;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Collects the parts of an entry; the role is set as a base role with additional roles, or
     * as a combined role through setCombinedRole.
     */
    public static final class Builder {
        public AccountId accountId;
        public EntrySpec entrySpec;
        public String permissionId;
        public String emailAddress;
        public String domain;
        public String displayName;
        public String photoUrl;
        public Scope scope = Scope.UNKNOWN;
        public Role role = Role.UNKNOWN;
        public final Set<AdditionalRole> additionalRoles = EnumSet.noneOf(AdditionalRole.class);
        public CombinedRole fileRole;
        public TeamDriveMemberAcl teamDriveMemberAcl;
        public DasherInfo dasherInfo;
        public Expiration expiration = new Expiration(0L);
        public boolean withLink;
        public boolean external;
        public boolean discoverable;
        public boolean isNew;
        public boolean sendNotification = true;
        public String emailMessage;

        public Builder setCombinedRole(CombinedRole combinedRole) {
            this.role = combinedRole.role;
            this.additionalRoles.clear();
            this.additionalRoles.addAll(combinedRole.additionalRoles);
            return this;
        }

        public AclType build() {
            return new AclType(this);
        }
    }
}
