/*
 * Defines a fixed catalogue of named, typed keys for file properties, plus a lookup from each name
 * to its key. FieldKey stores nothing but its name, which getFieldName and toString report; the
 * type argument only records what value the key stands for. The class initializer creates every
 * key, gathers all 63 into allFields and then builds fieldsByName from them. Both collections are
 * therefore complete before code outside the class can read them.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class FileFieldKeys {
    /**
     * Keys compare by identity, since equals and hashCode are not overridden; two keys built with
     * the same name are distinct objects.
     */
    public static final class FieldKey<T> implements FieldDescriptor<T> {
        /**
         * Set only by the constructor; it serves both as the lookup key in fieldsByName and as the
         * text shown by toString.
         */
        private String name;

        public FieldKey(String name) {
            this.name = name;
        }

        // The overloads below differ only by an ignored marker argument.
        public FieldKey(String name, byte variant) {
            // Delegating to the one-argument constructor keeps the name as the only state,
            // whichever marker type a caller passes; for example, ("title", 0) and ("title") both
            // yield a key named title.
            this(name);
        }

        public FieldKey(String name, char variant) {
            this(name);
        }

        public FieldKey(String name, int variant) {
            this(name);
        }

        public FieldKey(String name, short variant) {
            this(name);
        }

        public FieldKey(String name, boolean variant) {
            this(name);
        }

        @Override
        public final String getFieldName() {
            return this.name;
        }

        @Override
        public final String toString() {
            // The helper is labelled with the simple class name, FieldKey, and receives the single
            // entry added below.
            MoreObjects.ToStringHelper b = new MoreObjects.ToStringHelper(getClass().getSimpleName());
            String key = this.name;
            // Appends a "name" entry to the end of the helper's value chain.
            MoreObjects.ToStringHelper.ValueHolder n = new MoreObjects.ToStringHelper.ValueHolder();
            b.holderTail.next = n;
            // Advancing holderTail after linking keeps it on the last holder, so any later append
            // lands after this entry instead of overwriting the link.
            b.holderTail = n;
            n.value = key;
            n.name = "name";
            return b.toString();
        }
    }

    /**
     * Keys with initializers here are created first, in textual order, before the static block
     * below runs.
     */
    private static FieldKey<ImmutableList<Object>> actionItems = new FieldKey<>("actionItems");
    private static FieldKey<Boolean> canAddChildren = new FieldKey<>("canAddChildren");
    private static FieldKey<Boolean> canComment = new FieldKey<>("canComment");
    private static FieldKey<Boolean> canCopy = new FieldKey<>("canCopy");
    private static FieldKey<Boolean> canDelete = new FieldKey<>("canDelete");
    private static FieldKey<Boolean> canDownload = new FieldKey<>("canDownload");
    private static FieldKey<Boolean> canEdit = new FieldKey<>("canEdit");
    private static FieldKey<Boolean> canListChildren = new FieldKey<>("canListChildren");
    private static FieldKey<Boolean> canManageMembers = new FieldKey<>("canManageMembers");
    private static FieldKey<Boolean> canMoveTeamDriveItem = new FieldKey<>("canMoveTeamDriveItem");
    private static FieldKey<Boolean> canPrint = new FieldKey<>("canPrint");
    private static FieldKey<Boolean> canReadTeamDrive = new FieldKey<>("canReadTeamDrive");
    private static FieldKey<Boolean> canRemoveChildren = new FieldKey<>("canRemoveChildren");
    private static FieldKey<Boolean> canRename = new FieldKey<>("canRename");
    private static FieldKey<Boolean> canRenameTeamDrive = new FieldKey<>("canRenameTeamDrive");
    private static FieldKey<Boolean> canShare = new FieldKey<>("canShare");
    private static FieldKey<Boolean> canTrash = new FieldKey<>("canTrash");
    private static FieldKey createdDate = new FieldKey<>("createdDate", false);
    private static FieldKey<String> etag = new FieldKey<>("etag");
    private static FieldKey<Boolean> explicitlyTrashed = new FieldKey<>("explicitlyTrashed");
    private static FieldKey<Long> fileSize = new FieldKey<>("fileSize");
    private static FieldKey folderColorRgb = new FieldKey<>("folderColorRgb", '\0');
    private static FieldKey<Collection<String>> folderFeatures = new FieldKey<>("folderFeatures");
    private static FieldKey<Boolean> hasThumbnail = new FieldKey<>("hasThumbnail");
    private static FieldKey<String> id = new FieldKey<>("id");
    /**
     * From here down, the keys have no initializer and stay null until the static block assigns
     * them; reading them earlier during class initialization would see null.
     */
    private static FieldKey<String> lastModifyingUser;
    private static FieldKey lastViewedByMeDate;
    private static FieldKey<Boolean> localOnly;
    private static FieldKey localOnlyBoolProps;
    private static FieldKey localOnlyInt64Props;
    private static FieldKey localOnlyStringProps;
    private static FieldKey<String> md5Checksum;
    private static FieldKey<Integer> memberCount;
    private static FieldKey mimeType;
    private static FieldKey modifiedByMeDate;
    private static FieldKey modifiedDate;
    private static FieldKey<String> openUrl;
    private static FieldKey<String> organizationDisplayName;
    private static FieldKey<Boolean> ownedByMe;
    private static FieldKey<ImmutableSet<String>> owners;
    private static FieldKey parents;
    private static FieldKey pinned;
    private static FieldKey<String> primaryDomainName;
    private static FieldKey quotaBytesUsed;
    private static FieldKey recencyDate;
    private static FieldKey<Object> recencyDateReason;
    private static FieldKey<Object> relevancySync;
    private static FieldKey restricted;
    private static FieldKey<Boolean> shared;
    private static FieldKey sharedWithMeDate;
    private static FieldKey<String> sharingUser;
    private static FieldKey<Collection<Object>> spaces;
    private static FieldKey<Long> stableId;
    private static FieldKey starred;
    private static FieldKey<Boolean> subscribed;
    private static FieldKey<String> teamDriveId;
    private static FieldKey<Boolean> teamDriveIsTrusted;
    private static FieldKey<Long> teamDriveThemeColor;
    private static FieldKey<String> teamDriveThemeImageUrl;
    private static FieldKey title;
    private static FieldKey trashed;
    private static FieldKey<Long> version;
    private static FieldKey viewed;
    /**
     * Holds every key declared above exactly once; it feeds fieldsByName and is not exposed
     * itself.
     */
    private static ImmutableSet<FieldDescriptor<?>> allFields;
    /**
     * Public lookup that maps a name such as "etag" to the etag key; it is assigned once, at the
     * end of the static block.
     */
    public static final ImmutableMap<String, FieldDescriptor<?>> fieldsByName;

    static {
        // Assigns the 38 keys declared without initializers. All of them must be set before
        // fieldKeyArr is filled, or null slots would reach allFields.
        lastModifyingUser = new FieldKey<>("lastModifyingUser");
        lastViewedByMeDate = new FieldKey<>("lastViewedByMeDate", false);
        localOnly = new FieldKey<>("localOnly");
        localOnlyBoolProps = new FieldKey<>("localOnlyBoolProps", (short) 0);
        localOnlyInt64Props = new FieldKey<>("localOnlyInt64Props", (short) 0);
        localOnlyStringProps = new FieldKey<>("localOnlyStringProps", (short) 0);
        md5Checksum = new FieldKey<>("md5Checksum");
        memberCount = new FieldKey<>("memberCount");
        mimeType = new FieldKey<>("mimeType", '\0');
        modifiedByMeDate = new FieldKey<>("modifiedByMeDate", false);
        modifiedDate = new FieldKey<>("modifiedDate", 0);
        openUrl = new FieldKey<>("openUrl");
        organizationDisplayName = new FieldKey<>("organizationDisplayName");
        ownedByMe = new FieldKey<>("ownedByMe");
        owners = new FieldKey<>("owners");
        parents = new FieldKey<>("parents", (byte) 0);
        pinned = new FieldKey<>("pinned", '\0');
        primaryDomainName = new FieldKey<>("primaryDomainName");
        quotaBytesUsed = new FieldKey<>("quotaBytesUsed", false);
        recencyDate = new FieldKey<>("recencyDate", false);
        recencyDateReason = new FieldKey<>("recencyDateReason");
        relevancySync = new FieldKey<>("relevancySync");
        restricted = new FieldKey<>("restricted", '\0');
        shared = new FieldKey<>("shared");
        sharedWithMeDate = new FieldKey<>("sharedWithMeDate", false);
        sharingUser = new FieldKey<>("sharingUser");
        spaces = new FieldKey<>("spaces");
        stableId = new FieldKey<>("stableId");
        starred = new FieldKey<>("starred", 0);
        subscribed = new FieldKey<>("subscribed");
        teamDriveId = new FieldKey<>("teamDriveId");
        teamDriveIsTrusted = new FieldKey<>("teamDriveIsTrusted");
        teamDriveThemeColor = new FieldKey<>("teamDriveThemeColor");
        teamDriveThemeImageUrl = new FieldKey<>("teamDriveThemeImageUrl");
        title = new FieldKey<>("title", 0);
        trashed = new FieldKey<>("trashed", '\0');
        version = new FieldKey<>("version");
        viewed = new FieldKey<>("viewed", '\0');
        // The 57 slots take the keys from canEdit to viewed, at indexes 0 to 56; with the six keys
        // passed ahead of the array, that makes all 63. A new key needs a declaration above, a
        // slot here and a larger array size.
        FieldDescriptor[] fieldKeyArr = new FieldDescriptor[57];
        fieldKeyArr[0] = canEdit;
        fieldKeyArr[1] = canListChildren;
        fieldKeyArr[2] = canManageMembers;
        fieldKeyArr[3] = canMoveTeamDriveItem;
        fieldKeyArr[4] = canPrint;
        fieldKeyArr[5] = canReadTeamDrive;
        fieldKeyArr[6] = canRemoveChildren;
        fieldKeyArr[7] = canRename;
        fieldKeyArr[8] = canRenameTeamDrive;
        fieldKeyArr[9] = canShare;
        fieldKeyArr[10] = canTrash;
        fieldKeyArr[11] = createdDate;
        fieldKeyArr[12] = etag;
        fieldKeyArr[13] = explicitlyTrashed;
        fieldKeyArr[14] = fileSize;
        fieldKeyArr[15] = folderColorRgb;
        fieldKeyArr[16] = folderFeatures;
        fieldKeyArr[17] = hasThumbnail;
        fieldKeyArr[18] = id;
        fieldKeyArr[19] = lastModifyingUser;
        fieldKeyArr[20] = lastViewedByMeDate;
        fieldKeyArr[21] = localOnly;
        fieldKeyArr[22] = localOnlyBoolProps;
        fieldKeyArr[23] = localOnlyInt64Props;
        fieldKeyArr[24] = localOnlyStringProps;
        fieldKeyArr[25] = md5Checksum;
        fieldKeyArr[26] = memberCount;
        fieldKeyArr[27] = mimeType;
        fieldKeyArr[28] = modifiedByMeDate;
        fieldKeyArr[29] = modifiedDate;
        fieldKeyArr[30] = openUrl;
        fieldKeyArr[31] = organizationDisplayName;
        fieldKeyArr[32] = ownedByMe;
        fieldKeyArr[33] = owners;
        fieldKeyArr[34] = parents;
        fieldKeyArr[35] = pinned;
        fieldKeyArr[36] = primaryDomainName;
        fieldKeyArr[37] = quotaBytesUsed;
        fieldKeyArr[38] = recencyDate;
        fieldKeyArr[39] = recencyDateReason;
        fieldKeyArr[40] = relevancySync;
        fieldKeyArr[41] = restricted;
        fieldKeyArr[42] = shared;
        fieldKeyArr[43] = sharedWithMeDate;
        fieldKeyArr[44] = sharingUser;
        fieldKeyArr[45] = spaces;
        fieldKeyArr[46] = stableId;
        fieldKeyArr[47] = starred;
        fieldKeyArr[48] = subscribed;
        fieldKeyArr[49] = teamDriveId;
        fieldKeyArr[50] = teamDriveIsTrusted;
        fieldKeyArr[51] = teamDriveThemeColor;
        fieldKeyArr[52] = teamDriveThemeImageUrl;
        fieldKeyArr[53] = title;
        fieldKeyArr[54] = trashed;
        fieldKeyArr[55] = version;
        fieldKeyArr[56] = viewed;
        // The set is made of the six leading keys plus the 57 in the array. Any key left out here
        // is also missing from fieldsByName.
        allFields = ImmutableSet.of(actionItems, canAddChildren, canComment, canCopy, canDelete, canDownload, fieldKeyArr);
        ImmutableMap.Builder<String, FieldDescriptor<?>> immutableMapBuilder = new ImmutableMap.Builder<>();
        Iterator iterator = allFields.iterator();
        while (iterator.hasNext()) {
            FieldDescriptor fieldDescriptor = (FieldDescriptor) iterator.next();
            // Each key is stored under its own name, for example "fileSize" maps to the fileSize
            // key, so every name must stay distinct for lookups to be unambiguous.
            immutableMapBuilder.put(fieldDescriptor.getFieldName(), fieldDescriptor);
        }
        // The map is built only after every key has been added. It is never changed afterwards,
        // since the field is final and nothing else writes it.
        fieldsByName = immutableMapBuilder.build();
    }
}
