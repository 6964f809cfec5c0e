/*
 * Defines AccountSnapshot, which copies every value an AccountInfo3 reports into private fields
 * when it is built and then answers the same interface from those fields alone. Fields are written
 * only by the constructor and there are no setters, so a snapshot keeps the values of the moment
 * it was made. equals and hashCode both cover every copied field, so snapshots can be compared as
 * values. AccountWrapMapper creates them when the controller fills its account map.
 */
package unnamed;

import java.util.Arrays;

/**
 * Holds the account model classes.
 */
public final class AccountModel {

    /**
     * A copy of the values of a single account.
     */
    static final class AccountSnapshot
            implements
            AccountInfo3 {

        /**
         * Compared first in equals, so snapshots of different rows are told apart before any
         * string comparison runs.
         */
        private long rowId;

        private boolean hasAvatar;

        private boolean isDefault;

        private boolean isSignedIn;

        private boolean isManaged;

        private boolean isVerified;

        private boolean isSyncEnabled;

        private boolean isPrimary;

        private boolean isHidden;

        /**
         * createdTime, lastUsedTime and expiryTime are plain longs copied as given; equals
         * requires exact matches, with no tolerance.
         */
        private long createdTime;

        private long lastUsedTime;

        /**
         * sortOrder, type, colorIndex and badgeCount are ints copied verbatim; any range limits
         * come from the source, as the constructor checks none.
         */
        private int sortOrder;

        private int type;

        private int colorIndex;

        private int badgeCount;

        private long expiryTime;

        /**
         * The controller keys its account map on this value through AccountIdMapper and matches it
         * case-insensitively against the selected id, calling equalsIgnoreCase on it, so entries
         * the controller loads need a non-null id.
         */
        private String accountId;

        private String avatarUrl;

        private String accountName;

        /**
         * Returned by the controller's getSelectedAccountEmail for the selected snapshot; it may
         * be null, which equals handles.
         */
        private String email;

        /**
         * Copied like the other strings and included in both equals and hashCode, so two snapshots
         * that differ only in this value are unequal.
         */
        private String authToken;

        private String profileUrl;

        private String coverUrl;

        private String familyName;

        private String fullName;

        private String label;

        private String givenName;

        private String sessionId;

        /**
         * isRecent, isLocked and isPending are declared apart from the other flags but are copied,
         * hashed and compared the same way.
         */
        private boolean isRecent;

        private boolean isLocked;

        private boolean isPending;

        /**
         * Reads each getter of the source once and stores the result, keeping nulls as nulls; a
         * null source throws NullPointerException at the first call. A new field has to be added
         * here, in a getter, in hashCode and in equals, or equal snapshots could hash differently
         * or unequal ones could compare equal.
         */
        AccountSnapshot(AccountInfo3 account) {
            rowId = account.getRowId();
            accountId = account.getAccountId();
            accountName = account.getAccountName();
            email = account.getEmail();
            hasAvatar = account.hasAvatar();
            isDefault = account.isDefault();
            avatarUrl = account.getAvatarUrl();
            isRecent = account.isRecent();
            givenName = account.getGivenName();
            familyName = account.getFamilyName();
            fullName = account.getFullName();
            profileUrl = account.getProfileUrl();
            coverUrl = account.getCoverUrl();
            isManaged = account.isManaged();
            isVerified = account.isVerified();
            createdTime = account.getCreatedTime();
            lastUsedTime = account.getLastUsedTime();
            sortOrder = account.getSortOrder();
            expiryTime = account.getExpiryTime();
            isSignedIn = account.isSignedIn();
            isSyncEnabled = account.isSyncEnabled();
            isPrimary = account.isPrimary();
            isHidden = account.isHidden();
            type = account.getType();
            authToken = account.getAuthToken();
            sessionId = account.getSessionId();
            colorIndex = account.getColorIndex();
            badgeCount = account.getBadgeCount();
            label = account.getLabel();
            isLocked = account.isLocked();
            isPending = account.isPending();
        }

        /**
         * Every getter returns the value captured by the constructor and never consults the source
         * again, so values change only by building a new snapshot.
         */
        @Override
        public long getRowId() {
            return rowId;
        }

        @Override
        public String getAccountId() {
            return accountId;
        }

        @Override
        public String getAccountName() {
            return accountName;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public boolean hasAvatar() {
            return hasAvatar;
        }

        @Override
        public boolean isDefault() {
            return isDefault;
        }

        @Override
        public String getAvatarUrl() {
            return avatarUrl;
        }

        @Override
        public boolean isRecent() {
            return isRecent;
        }

        @Override
        public String getGivenName() {
            return givenName;
        }

        @Override
        public String getFamilyName() {
            return familyName;
        }

        @Override
        public String getFullName() {
            return fullName;
        }

        @Override
        public String getProfileUrl() {
            return profileUrl;
        }

        @Override
        public String getCoverUrl() {
            return coverUrl;
        }

        @Override
        public boolean isManaged() {
            return isManaged;
        }

        @Override
        public boolean isVerified() {
            return isVerified;
        }

        @Override
        public long getCreatedTime() {
            return createdTime;
        }

        @Override
        public long getLastUsedTime() {
            return lastUsedTime;
        }

        @Override
        public int getSortOrder() {
            return sortOrder;
        }

        @Override
        public long getExpiryTime() {
            return expiryTime;
        }

        @Override
        public boolean isSignedIn() {
            return isSignedIn;
        }

        @Override
        public boolean isSyncEnabled() {
            return isSyncEnabled;
        }

        @Override
        public boolean isPrimary() {
            return isPrimary;
        }

        @Override
        public boolean isHidden() {
            return isHidden;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getAuthToken() {
            return authToken;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public int getColorIndex() {
            return colorIndex;
        }

        @Override
        public int getBadgeCount() {
            return badgeCount;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public boolean isLocked() {
            return isLocked;
        }

        @Override
        public boolean isPending() {
            return isPending;
        }

        /**
         * Boxes every field into one array and hashes it with Arrays.hashCode, which gives null
         * strings a hash of 0; since the field set matches equals, equal snapshots always hash the
         * same. The array is rebuilt on each call, as nothing is cached.
         */
        @Override
        public int hashCode() {
            return Arrays.hashCode(
                    new Object[] {
                            rowId,
                            accountId,
                            accountName,
                            email,
                            hasAvatar,
                            isDefault,
                            avatarUrl,
                            isRecent,
                            givenName,
                            familyName,
                            fullName,
                            profileUrl,
                            coverUrl,
                            isManaged,
                            isVerified,
                            createdTime,
                            lastUsedTime,
                            sortOrder,
                            expiryTime,
                            isSignedIn,
                            isSyncEnabled,
                            isPrimary,
                            isHidden,
                            type,
                            authToken,
                            sessionId,
                            colorIndex,
                            badgeCount,
                            label,
                            isLocked,
                            isPending
                    });
        }

        @Override
        public boolean equals(Object obj) {
            // Identity shortcut: a snapshot always equals itself without comparing fields.
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AccountSnapshot)) {
                return false;
            }
            AccountSnapshot info = (AccountSnapshot) obj;
            // Each string is first compared by reference, which covers both being null, then with
            // equals when this side is non-null; a null against a non-null value is unequal. For
            // example, accountId null against "a1": null == "a1" is false and this.accountId !=
            // null is false, so the whole result is false. Primitives and times use ==, and the &&
            // chain stops at the first mismatch.
            return this.rowId == info.rowId
                    && (this.accountId == info.accountId || (this.accountId != null
                    && this.accountId.equals(info.accountId)))
                    && (this.accountName == info.accountName || (this.accountName != null
                    && this.accountName.equals(info.accountName)))
                    && (this.email == info.email || (this.email != null && this.email.equals(info.email)))
                    && this.hasAvatar == info.hasAvatar
                    && this.isDefault == info.isDefault
                    && (this.avatarUrl == info.avatarUrl || (this.avatarUrl != null
                    && this.avatarUrl.equals(info.avatarUrl))) && this.isRecent == info.isRecent
                    && (this.givenName == info.givenName || (this.givenName != null && this.givenName
                    .equals(info.givenName)))
                    && (this.familyName == info.familyName || (this.familyName != null && this.familyName
                                                                                              .equals(info.familyName)))
                    && (this.fullName == info.fullName || (this.fullName != null && this.fullName
                                                                                            .equals(info.fullName)))
                    && (this.profileUrl == info.profileUrl || (this.profileUrl != null && this.profileUrl
                                                                                                .equals(info.profileUrl)))
                    && (this.coverUrl == info.coverUrl || (this.coverUrl != null && this.coverUrl
                                                                                            .equals(info.coverUrl)))
                    && this.isManaged == info.isManaged && this.isVerified == info.isVerified
                    && this.createdTime == info.createdTime && this.lastUsedTime == info.lastUsedTime
                    && this.sortOrder == info.sortOrder && this.expiryTime == info.expiryTime
                    && this.isSignedIn == info.isSignedIn && this.isSyncEnabled == info.isSyncEnabled
                    && this.isPrimary == info.isPrimary && this.isHidden == info.isHidden
                    && this.type == info.type
                    && (this.authToken == info.authToken || (this.authToken != null && this.authToken
                                                                                               .equals(info.authToken)))
                    && (this.sessionId == info.sessionId || (this.sessionId != null && this.sessionId
                                                                                               .equals(info.sessionId)))
                    && this.colorIndex == info.colorIndex && this.badgeCount == info.badgeCount
                    && (this.label == info.label || (this.label != null && this.label
                                                                                   .equals(info.label)))
                    && this.isLocked == info.isLocked && this.isPending == info.isPending;
        }
    }
}
