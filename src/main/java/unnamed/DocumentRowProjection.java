/*
 * Adapts the current row of a full entry cursor into a document row for the requested columns. The
 * static projection collects database column names from entry and document table fields. The
 * constructor validates the requested names through ColumnProjection. getMimeTypes reads the
 * cursor's current entry, derives the document id, MIME type, display name, icon and action flags,
 * and hands them to ColumnProjection.buildRow. getExtensions returns the requested names, so a
 * cursor can report columns that match each built row. The entry cursor is never moved here, so
 * each call reflects wherever its owner last positioned it.
 */
package unnamed;

import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;
import com.google.android.libraries.docs.device.Connectivity;

public final class DocumentRowProjection implements MimeTypeProvider {
    /**
     * Built once at class load. The set keeps insertion order, and a repeated name appears only
     * once.
     */
    public static final String[] projection;
    private FullEntryCursor entry;
    private ColumnProjection columns;
    private long accountId;
    private EntryActionPolicy preferences;
    private Connectivity connectivity;

    static {
        // Each field is passed through checkPresent before its definition name is read.
        ImmutableCollection.Builder builder = new ImmutableSet.Builder<>();
        VersionedField mimeTypeField = EntryTable.Field.MIME_TYPE.get();
        mimeTypeField.checkPresent();
        String mimeType = mimeTypeField.definition.name;
        VersionedField exportMimeTypeField = EntryTable.Field.EXPORT_MIME_TYPE.get();
        exportMimeTypeField.checkPresent();
        String exportMimeType = exportMimeTypeField.definition.name;
        VersionedField teamDriveIdField = EntryTable.Field.TEAM_DRIVE_ID.get();
        teamDriveIdField.checkPresent();
        String teamDriveId = teamDriveIdField.definition.name;
        VersionedField ownerField = EntryTable.Field.OWNER.get();
        ownerField.checkPresent();
        String ownerEmail = ownerField.definition.name;
        VersionedField isLocalOnlyField = EntryTable.Field.IS_LOCAL_ONLY.get();
        isLocalOnlyField.checkPresent();
        String isLocalOnly = isLocalOnlyField.definition.name;
        VersionedField isDownloadRestrictedField = EntryTable.Field.IS_DOWNLOAD_RESTRICTED.get();
        isDownloadRestrictedField.checkPresent();
        String isDownloadRestricted = isDownloadRestrictedField.definition.name;
        // Fifteen capability and state column names, filled slot by slot and passed as the
        // trailing varargs of ImmutableSet.of.
        String[] capabilityColumns = new String[15];
        VersionedField isMachineRootField = EntryTable.Field.IS_MACHINE_ROOT.get();
        isMachineRootField.checkPresent();
        capabilityColumns[0] = isMachineRootField.definition.name;
        VersionedField isArbitrarySyncFolderField = EntryTable.Field.IS_ARBITRARY_SYNC_FOLDER.get();
        isArbitrarySyncFolderField.checkPresent();
        capabilityColumns[1] = isArbitrarySyncFolderField.definition.name;
        VersionedField canDownloadField = EntryTable.Field.CAN_DOWNLOAD.get();
        canDownloadField.checkPresent();
        capabilityColumns[2] = canDownloadField.definition.name;
        VersionedField canAddChildrenField = EntryTable.Field.CAN_ADD_CHILDREN.get();
        canAddChildrenField.checkPresent();
        capabilityColumns[3] = canAddChildrenField.definition.name;
        VersionedField canCopyField = EntryTable.Field.CAN_COPY.get();
        canCopyField.checkPresent();
        capabilityColumns[4] = canCopyField.definition.name;
        VersionedField canDeleteField = EntryTable.Field.CAN_DELETE.get();
        canDeleteField.checkPresent();
        capabilityColumns[5] = canDeleteField.definition.name;
        VersionedField canListChildrenField = EntryTable.Field.CAN_LIST_CHIDREN.get();
        canListChildrenField.checkPresent();
        capabilityColumns[6] = canListChildrenField.definition.name;
        VersionedField canMoveTeamDriveItemField = EntryTable.Field.CAN_MOVE_TEAM_DRIVE_ITEM.get();
        canMoveTeamDriveItemField.checkPresent();
        capabilityColumns[7] = canMoveTeamDriveItemField.definition.name;
        VersionedField canPrintField = EntryTable.Field.CAN_PRINT.get();
        canPrintField.checkPresent();
        capabilityColumns[8] = canPrintField.definition.name;
        VersionedField canReadTeamDriveField = EntryTable.Field.CAN_READ_TEAM_DRIVE.get();
        canReadTeamDriveField.checkPresent();
        capabilityColumns[9] = canReadTeamDriveField.definition.name;
        VersionedField canRenameField = EntryTable.Field.CAN_RENAME.get();
        canRenameField.checkPresent();
        capabilityColumns[10] = canRenameField.definition.name;
        VersionedField canShareField = EntryTable.Field.CAN_SHARE.get();
        canShareField.checkPresent();
        capabilityColumns[11] = canShareField.definition.name;
        VersionedField canTrashField = EntryTable.Field.CAN_TRASH.get();
        canTrashField.checkPresent();
        capabilityColumns[12] = canTrashField.definition.name;
        VersionedField trashedField = EntryTable.Field.TRASHED.get();
        trashedField.checkPresent();
        capabilityColumns[13] = trashedField.definition.name;
        VersionedField deletedForeverField = EntryTable.Field.DELETED_FOREVER.get();
        deletedForeverField.checkPresent();
        capabilityColumns[14] = deletedForeverField.definition.name;
        // The first six names plus the array form the opening set; "_id" follows as a literal
        // rather than a field name.
        ImmutableCollection.Builder columns = builder.addAll(ImmutableSet.of(mimeType, exportMimeType, teamDriveId, ownerEmail, isLocalOnly, isDownloadRestricted, capabilityColumns)).add("_id");
        VersionedField resourceIdField = EntryTable.Field.RESOURCE_ID.get();
        resourceIdField.checkPresent();
        columns = columns.add(resourceIdField.definition.name);
        VersionedField titleField = EntryTable.Field.TITLE.get();
        titleField.checkPresent();
        columns = columns.add(titleField.definition.name);
        // MIME_TYPE was already added above, so this second add leaves the set unchanged.
        VersionedField listedMimeTypeField = EntryTable.Field.MIME_TYPE.get();
        listedMimeTypeField.checkPresent();
        columns = columns.add(listedMimeTypeField.definition.name);
        VersionedField lastModifiedTimeField = EntryTable.Field.LAST_MODIFIED_TIME.get();
        lastModifiedTimeField.checkPresent();
        columns = columns.add(lastModifiedTimeField.definition.name);
        VersionedField lastOpenedTimeField = EntryTable.Field.LAST_OPENED_TIME.get();
        lastOpenedTimeField.checkPresent();
        columns = columns.add(lastOpenedTimeField.definition.name);
        VersionedField kindField = EntryTable.Field.KIND.get();
        kindField.checkPresent();
        columns = columns.add(kindField.definition.name);
        VersionedField canEditField = EntryTable.Field.CAN_EDIT.get();
        canEditField.checkPresent();
        columns = columns.add(canEditField.definition.name);
        VersionedField sizeField = DocumentTable.Field.SIZE.get();
        sizeField.checkPresent();
        columns = columns.add(sizeField.definition.name);
        VersionedField pendingUploadSizeField = DocumentTable.Field.PENDING_UPLOAD_SIZE.get();
        pendingUploadSizeField.checkPresent();
        columns = columns.add(pendingUploadSizeField.definition.name);
        // toArray with a zero-length array allocates a String[] of exactly the set's size.
        projection = (String[]) ((ImmutableSet.Builder) columns).build().toArray(new String[0]);
    }

    /**
     * requestedColumns is validated before fullEntryCursor is checked, so an empty projection
     * throws even when the cursor is also null. entryActionPolicy and connectivity are stored
     * without checks.
     */
    public DocumentRowProjection(String[] requestedColumns, FullEntryCursor fullEntryCursor, long accountId, EntryActionPolicy entryActionPolicy, Connectivity connectivity) {
        if (requestedColumns == null) {
            throw new NullPointerException();
        }
        this.columns = new ColumnProjection(requestedColumns);
        if (fullEntryCursor == null) {
            throw new NullPointerException();
        }
        this.entry = fullEntryCursor;
        this.accountId = accountId;
        this.preferences = entryActionPolicy;
        this.connectivity = connectivity;
    }

    @Override
    public final Object[] getMimeTypes(MimeTypeTransform mimeTypeTransform) {
        // The local spec is read only when the entry spec is not a DatabaseEntrySpec; for database
        // entries null is passed to documentKey.
        boolean needsLocalSpec = true;
        EntrySpec entrySpec = this.entry.getEntrySpec();
        long accountId = this.accountId;
        FullEntryCursor fullEntryCursor = this.entry;
        LocalSpec localSpec = null;
        if (entrySpec instanceof DatabaseEntrySpec) {
            needsLocalSpec = false;
        }
        if (needsLocalSpec) {
            localSpec = this.entry.getLocalSpec();
        }
        String documentKey = EntrySafNode.documentKey(entrySpec, localSpec, null);
        Object[] formatArgs = new Object[3];
        formatArgs[0] = "acc=";
        formatArgs[1] = Long.valueOf(accountId);
        formatArgs[2] = documentKey;
        // The document id joins the account and the key. For example, account 7 and key "doc=abc"
        // give "acc=7;doc=abc".
        String format = String.format("%s%s;%s", formatArgs);
        // Falls back to the plain version when no metadata version is recorded.
        Long metadataVersion = this.entry.getMetadataVersion() != null ? this.entry.getMetadataVersion() : this.entry.getVersion();
        Kind kind = this.entry.getKind();
        // The MIME type and display name are taken from the transform rather than read directly
        // from the cursor.
        String mimeType = mimeTypeTransform.getMimeType(fullEntryCursor);
        String displayName = mimeTypeTransform.getDisplayName(fullEntryCursor);
        Integer icon = MimeTypeTransform.getIcon(fullEntryCursor);
        // Action flags are derived from the entry, the transform, the policy and connectivity;
        // buildRow then throws if kind is null.
        return this.columns.buildRow(format, displayName, kind, mimeType, metadataVersion, Long.valueOf(this.entry.getDownloadSize()), icon, DocumentActionFlags.fromDocument(fullEntryCursor, mimeTypeTransform, this.preferences, this.connectivity));
    }

    @Override
    public final String[] getExtensions() {
        // The requested names in request order, matching the slots of every row getMimeTypes
        // returns.
        return this.columns.projection;
    }
}
