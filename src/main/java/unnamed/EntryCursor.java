/*
 * Wraps an Android database Cursor of entry rows and serves each row's columns through the
 * FullEntryCursor accessor methods, with done-listener support handed to a TeamDriveObserver. The
 * constructor looks up every column index once, by name, from entry-table, document-table and
 * EntryColumns field definitions. After that, the accessors read the cursor's current row by those
 * stored indexes, and most column accessors throw IllegalStateException when the query left their
 * column out. Callers must set the row with moveToPosition, hasEntry or isLast before reading,
 * since every accessor reads whatever row the shared cursor is on. Each accessor's comment names
 * the column it actually reads.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.data.SyncReason;
import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.List;

/**
 * Keeps one cursor and its account for its whole life. The column indexes fit only this cursor's
 * projection, so the object can't be pointed at another cursor. Moving to another row changes the
 * position that every accessor reads.
 */
public final class EntryCursor implements FullEntryCursor, ListenableEntryCursor {
   /**
    * The cursor every accessor reads. hasEntry, isLast and moveToPosition move its current row,
    * and close closes it.
    */
   private final Cursor cursor;
   private final AccountId account;
   /**
    * Holds the done state and the listener collection. The constructor doesn't check it for null,
    * yet isDone, close, addListener and removeListener all dereference it.
    */
   private final TeamDriveObserver observable;
   /**
    * Found with getColumnIndexOrThrow, so unlike the other indexes it is never -1. A cursor
    * without an _id column fails in the constructor instead.
    */
   private final int idIndex;
   /**
    * This index and every one after it come from Cursor.getColumnIndex, which returns -1 for a
    * column the query didn't project. Most accessors test for -1 and throw IllegalStateException
    * instead of reading.
    */
   private final int titleIndex;
   private final int normalizedTitleIndex;
   private final int kindIndex;
   private final int ownerIndex;
   private final int resourceIdIndex;
   private final int localOnlyIndex;
   private final int sharedIndex;
   private final int starredIndex;
   private final int machineRootIndex;
   private final int arbitrarySyncFolderIndex;
   private final int pinnedIndex;
   private final int syncReasonIndex;
   private final int trashedIndex;
   private final int deletedForeverIndex;
   private final int creationTimeIndex;
   private final int lastModifiedTimeIndex;
   private final int lastOpenedTimeIndex;
   private final int modifiedTimeIndex;
   private final int quotaBytesUsedIndex;
   private final int sizeIndex;
   private final int pendingUploadSizeIndex;
   private final int modifiedByMeTimeIndex;
   private final int sharedWithMeTimeIndex;
   private final int sharedWithMeAccountNameIndex;
   private final int canEditIndex;
   private final int mimeTypeIndex;
   private final int exportMimeTypeIndex;
   private final int fileTimeIndex;
   private final int recencyTimeIndex;
   private final int recencyReasonIndex;
   private final int plusMediaAttributeIndex;
   private final int folderColorIndex;
   private final int actionItemCountIndex;
   private final int actionItemsJsonIndex;
   private final int teamDriveIdIndex;
   private final int downloadRestrictedIndex;
   private final int canDownloadIndex;
   private final int canAddChildrenIndex;
   private final int canCopyIndex;
   private final int canDeleteIndex;
   private final int canListChildrenIndex;
   private final int canMoveTeamDriveItemIndex;
   private final int canPrintIndex;
   private final int canReadTeamDriveIndex;
   private final int canRenameIndex;
   private final int canShareIndex;
   private final int canTrashIndex;
   private final int localChangesIndex;
   private final int localIdIndex;

   /**
    * Rejects a null account or cursor before anything else, so neither field is ever null
    * afterwards. The observer is stored as given. All indexes are then resolved in one pass and
    * never change after construction.
    */
   public EntryCursor(AccountId account, Cursor cursor, TeamDriveObserver observable) {
      if(account == null) {
         throw new NullPointerException();
      } else {
         this.account = account;
         if(cursor == null) {
            throw new NullPointerException();
         } else {
            this.cursor = cursor;
            this.observable = observable;
            // _id is the only column that must be present. getColumnIndexOrThrow raises
            // IllegalArgumentException when it is missing, so such a cursor never produces an
            // object.
            this.idIndex = cursor.getColumnIndexOrThrow("_id");
            VersionedField titleField = EntryTable.Field.TITLE.get();
            titleField.checkPresent();
            this.titleIndex = cursor.getColumnIndex(titleField.definition.name);
            VersionedField normalizedTitleField = EntryTable.Field.NUMERIC_NORMALIZED_TITLE.get();
            normalizedTitleField.checkPresent();
            // This index may be -1. getMd5 tests it for a negative value and falls back to the
            // title column, instead of throwing.
            this.normalizedTitleIndex = cursor.getColumnIndex(normalizedTitleField.definition.name);
            VersionedField kindField = EntryTable.Field.KIND.get();
            kindField.checkPresent();
            this.kindIndex = cursor.getColumnIndex(kindField.definition.name);
            VersionedField ownerField = EntryTable.Field.OWNER.get();
            ownerField.checkPresent();
            this.ownerIndex = cursor.getColumnIndex(ownerField.definition.name);
            VersionedField resourceIdField = EntryTable.Field.RESOURCE_ID.get();
            resourceIdField.checkPresent();
            this.resourceIdIndex = cursor.getColumnIndex(resourceIdField.definition.name);
            VersionedField localOnlyField = EntryTable.Field.IS_LOCAL_ONLY.get();
            localOnlyField.checkPresent();
            this.localOnlyIndex = cursor.getColumnIndex(localOnlyField.definition.name);
            VersionedField sharedField = EntryTable.Field.SHARED.get();
            sharedField.checkPresent();
            this.sharedIndex = cursor.getColumnIndex(sharedField.definition.name);
            VersionedField starredField = EntryTable.Field.STARRED.get();
            starredField.checkPresent();
            this.starredIndex = cursor.getColumnIndex(starredField.definition.name);
            VersionedField machineRootField = EntryTable.Field.IS_MACHINE_ROOT.get();
            machineRootField.checkPresent();
            this.machineRootIndex = cursor.getColumnIndex(machineRootField.definition.name);
            VersionedField arbitrarySyncFolderField = EntryTable.Field.IS_ARBITRARY_SYNC_FOLDER.get();
            arbitrarySyncFolderField.checkPresent();
            this.arbitrarySyncFolderIndex = cursor.getColumnIndex(arbitrarySyncFolderField.definition.name);
            VersionedField pinnedField = EntryTable.Field.PINNED.get();
            pinnedField.checkPresent();
            this.pinnedIndex = cursor.getColumnIndex(pinnedField.definition.name);
            // SYNC_REASON comes from the document table, not the entry table. isExplicit compares
            // the value read here with SyncReason.RELEVANT.
            VersionedField syncReasonField = DocumentTable.Field.SYNC_REASON.get();
            syncReasonField.checkPresent();
            this.syncReasonIndex = cursor.getColumnIndex(syncReasonField.definition.name);
            VersionedField trashedField = EntryTable.Field.TRASHED.get();
            trashedField.checkPresent();
            this.trashedIndex = cursor.getColumnIndex(trashedField.definition.name);
            VersionedField deletedForeverField = EntryTable.Field.DELETED_FOREVER.get();
            deletedForeverField.checkPresent();
            this.deletedForeverIndex = cursor.getColumnIndex(deletedForeverField.definition.name);
            VersionedField lastModifiedTimeField = EntryTable.Field.LAST_MODIFIED_TIME.get();
            lastModifiedTimeField.checkPresent();
            this.lastModifiedTimeIndex = cursor.getColumnIndex(lastModifiedTimeField.definition.name);
            VersionedField lastOpenedTimeField = EntryTable.Field.LAST_OPENED_TIME.get();
            lastOpenedTimeField.checkPresent();
            this.lastOpenedTimeIndex = cursor.getColumnIndex(lastOpenedTimeField.definition.name);
            // The modified-time, file-time and local-changes columns come from EntryColumns
            // rather than the entry or document tables, so the cursor must come from a query that
            // projects them.
            VersionedField modifiedTimeField = EntryColumns.effectiveLastModifiedTime;
            modifiedTimeField.checkPresent();
            this.modifiedTimeIndex = cursor.getColumnIndex(modifiedTimeField.definition.name);
            // Quota bytes, size and pending-upload size also come from the document table. Their
            // accessors treat SQL NULL differently: quota bytes used gives 0, while size and
            // pending-upload size give null.
            VersionedField quotaBytesUsedField = DocumentTable.Field.QUOTA_BYTES_USED.get();
            quotaBytesUsedField.checkPresent();
            this.quotaBytesUsedIndex = cursor.getColumnIndex(quotaBytesUsedField.definition.name);
            VersionedField sizeField = DocumentTable.Field.SIZE.get();
            sizeField.checkPresent();
            this.sizeIndex = cursor.getColumnIndex(sizeField.definition.name);
            VersionedField pendingUploadSizeField = DocumentTable.Field.PENDING_UPLOAD_SIZE.get();
            pendingUploadSizeField.checkPresent();
            this.pendingUploadSizeIndex = cursor.getColumnIndex(pendingUploadSizeField.definition.name);
            VersionedField creationTimeField = EntryTable.Field.CREATION_TIME.get();
            creationTimeField.checkPresent();
            this.creationTimeIndex = cursor.getColumnIndex(creationTimeField.definition.name);
            VersionedField modifiedByMeTimeField = EntryTable.Field.MODIFIED_BY_ME_TIME.get();
            modifiedByMeTimeField.checkPresent();
            this.modifiedByMeTimeIndex = cursor.getColumnIndex(modifiedByMeTimeField.definition.name);
            VersionedField sharedWithMeTimeField = EntryTable.Field.SHARED_WITH_ME_TIME.get();
            sharedWithMeTimeField.checkPresent();
            this.sharedWithMeTimeIndex = cursor.getColumnIndex(sharedWithMeTimeField.definition.name);
            VersionedField sharedWithMeAccountNameField = EntryTable.Field.SHARED_WITH_ME_ACCOUNT_NAME.get();
            sharedWithMeAccountNameField.checkPresent();
            this.sharedWithMeAccountNameIndex = cursor.getColumnIndex(sharedWithMeAccountNameField.definition.name);
            VersionedField canEditField = EntryTable.Field.CAN_EDIT.get();
            canEditField.checkPresent();
            this.canEditIndex = cursor.getColumnIndex(canEditField.definition.name);
            VersionedField mimeTypeField = EntryTable.Field.MIME_TYPE.get();
            mimeTypeField.checkPresent();
            this.mimeTypeIndex = cursor.getColumnIndex(mimeTypeField.definition.name);
            VersionedField exportMimeTypeField = EntryTable.Field.EXPORT_MIME_TYPE.get();
            exportMimeTypeField.checkPresent();
            this.exportMimeTypeIndex = cursor.getColumnIndex(exportMimeTypeField.definition.name);
            // The file-time index points at the EntryColumns effective last-opened time, and
            // getLastUpdated reads it.
            VersionedField fileTimeField = EntryColumns.effectiveLastOpenedTime;
            fileTimeField.checkPresent();
            this.fileTimeIndex = cursor.getColumnIndex(fileTimeField.definition.name);
            VersionedField recencyTimeField = EntryTable.Field.RECENCY_TIME.get();
            recencyTimeField.checkPresent();
            this.recencyTimeIndex = cursor.getColumnIndex(recencyTimeField.definition.name);
            VersionedField recencyReasonField = EntryTable.Field.RECENCY_REASON.get();
            recencyReasonField.checkPresent();
            this.recencyReasonIndex = cursor.getColumnIndex(recencyReasonField.definition.name);
            VersionedField plusMediaAttributeField = EntryTable.Field.PLUS_MEDIA_ATTRIBUTE.get();
            plusMediaAttributeField.checkPresent();
            this.plusMediaAttributeIndex = cursor.getColumnIndex(plusMediaAttributeField.definition.name);
            VersionedField folderColorField = EntryTable.Field.FOLDER_COLOR.get();
            folderColorField.checkPresent();
            this.folderColorIndex = cursor.getColumnIndex(folderColorField.definition.name);
            // The action item count and JSON columns are document-table fields. getAccountId reads
            // the count and getCategories parses the JSON.
            VersionedField actionItemCountField = DocumentTable.Field.ACTION_ITEM_COUNT.get();
            actionItemCountField.checkPresent();
            this.actionItemCountIndex = cursor.getColumnIndex(actionItemCountField.definition.name);
            VersionedField actionItemsJsonField = DocumentTable.Field.ACTION_ITEMS_JSON.get();
            actionItemsJsonField.checkPresent();
            this.actionItemsJsonIndex = cursor.getColumnIndex(actionItemsJsonField.definition.name);
            VersionedField teamDriveIdField = EntryTable.Field.TEAM_DRIVE_ID.get();
            teamDriveIdField.checkPresent();
            this.teamDriveIdIndex = cursor.getColumnIndex(teamDriveIdField.definition.name);
            VersionedField downloadRestrictedField = EntryTable.Field.IS_DOWNLOAD_RESTRICTED.get();
            downloadRestrictedField.checkPresent();
            this.downloadRestrictedIndex = cursor.getColumnIndex(downloadRestrictedField.definition.name);
            VersionedField canDownloadField = EntryTable.Field.CAN_DOWNLOAD.get();
            canDownloadField.checkPresent();
            this.canDownloadIndex = cursor.getColumnIndex(canDownloadField.definition.name);
            VersionedField canAddChildrenField = EntryTable.Field.CAN_ADD_CHILDREN.get();
            canAddChildrenField.checkPresent();
            this.canAddChildrenIndex = cursor.getColumnIndex(canAddChildrenField.definition.name);
            VersionedField canCopyField = EntryTable.Field.CAN_COPY.get();
            canCopyField.checkPresent();
            this.canCopyIndex = cursor.getColumnIndex(canCopyField.definition.name);
            VersionedField canDeleteField = EntryTable.Field.CAN_DELETE.get();
            canDeleteField.checkPresent();
            this.canDeleteIndex = cursor.getColumnIndex(canDeleteField.definition.name);
            VersionedField canListChildrenField = EntryTable.Field.CAN_LIST_CHIDREN.get();
            canListChildrenField.checkPresent();
            this.canListChildrenIndex = cursor.getColumnIndex(canListChildrenField.definition.name);
            VersionedField canMoveTeamDriveItemField = EntryTable.Field.CAN_MOVE_TEAM_DRIVE_ITEM.get();
            canMoveTeamDriveItemField.checkPresent();
            this.canMoveTeamDriveItemIndex = cursor.getColumnIndex(canMoveTeamDriveItemField.definition.name);
            VersionedField canPrintField = EntryTable.Field.CAN_PRINT.get();
            canPrintField.checkPresent();
            this.canPrintIndex = cursor.getColumnIndex(canPrintField.definition.name);
            VersionedField canReadTeamDriveField = EntryTable.Field.CAN_READ_TEAM_DRIVE.get();
            canReadTeamDriveField.checkPresent();
            this.canReadTeamDriveIndex = cursor.getColumnIndex(canReadTeamDriveField.definition.name);
            VersionedField canRenameField = EntryTable.Field.CAN_RENAME.get();
            canRenameField.checkPresent();
            this.canRenameIndex = cursor.getColumnIndex(canRenameField.definition.name);
            VersionedField canShareField = EntryTable.Field.CAN_SHARE.get();
            canShareField.checkPresent();
            this.canShareIndex = cursor.getColumnIndex(canShareField.definition.name);
            VersionedField canTrashField = EntryTable.Field.CAN_TRASH.get();
            canTrashField.checkPresent();
            this.canTrashIndex = cursor.getColumnIndex(canTrashField.definition.name);
            // The local-changes index points at the EntryColumns incomplete-upload flag, which
            // hasIncompleteUpload reads.
            VersionedField localChangesField = EntryColumns.incompleteUploadFlag;
            localChangesField.checkPresent();
            this.localChangesIndex = cursor.getColumnIndex(localChangesField.definition.name);
            VersionedField localIdField = EntryTable.Field.LOCAL_ID.get();
            localIdField.checkPresent();
            this.localIdIndex = cursor.getColumnIndex(localIdField.definition.name);
         }
      }
   }

   /**
    * Turns a nullable integer column into a three-state Boolean. SQL NULL gives null, 0 gives
    * FALSE, and any other value gives TRUE, so a stored 2 or -1 reads as TRUE. Every caller checks
    * the index for -1 before calling this.
    */
   private static Boolean getBooleanOrNull(Cursor cursor, int index) {
      boolean value = true;
      Boolean result;
      if(cursor.isNull(index)) {
         result = null;
      } else {
         long raw = cursor.getLong(index);
         if(raw == 0L) {
            value = false;
         }

         result = Boolean.valueOf(value);
      }

      return result;
   }

   /**
    * Reads the action item count column as a raw long. Nothing maps NULL here, so what a NULL
    * yields is left to the Cursor implementation.
    */
   @Override
   public final long getAccountId() {
      Cursor cursor = this.cursor;
      int index = this.actionItemCountIndex;
      boolean valid;
      // Each guarded accessor repeats this test. A -1 index means the column wasn't projected, so
      // the call fails with IllegalStateException instead of reading an invalid position.
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return cursor.getLong(index);
      }
   }

   /**
    * Returns this object itself, so the accessor view and the cursor share one current row.
    */
   @Override
   public final Object getAccessor() {
      return this;
   }

   /**
    * Parses the current row's action items JSON with ActionItemRef.parseJson. The string is parsed
    * again on every call and nothing is cached.
    */
   @Override
   public final List<ActionItemRef> getCategories() {
      Cursor cursor = this.cursor;
      int index = this.actionItemsJsonIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return ActionItemRef.parseJson(cursor.getString(index));
      }
   }

   /**
    * Returns the raw string in the kind column. It skips the -1 check the guarded accessors make.
    */
   @Override
   public final String getChecksum() {
      return this.cursor.getString(this.kindIndex);
   }

   /**
    * Counts all rows of the underlying cursor, whatever the current position.
    */
   @Override
   public final int getCount() {
      return this.cursor.getCount();
   }

   /**
    * Reads the last-opened time column and maps SQL NULL to 0. getRevisionDate treats that 0 as a
    * reason to fall back to the creation time.
    */
   @Override
   public final long getCreatedDate() {
      Cursor cursor = this.cursor;
      int index = this.lastOpenedTimeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         long value;
         if(cursor.isNull(index)) {
            value = 0L;
         } else {
            value = cursor.getLong(index);
         }

         return value;
      }
   }

   /**
    * Gives a three-state reading of the can-trash column through getBooleanOrNull.
    */
   @Override
   public final Boolean getDownloadRestricted() {
      Cursor cursor = this.cursor;
      int index = this.canTrashIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Reads the last-modified time column as a raw long. Unlike getCreatedDate, it does not map
    * NULL to 0.
    */
   @Override
   public final long getDownloadSize() {
      Cursor cursor = this.cursor;
      int index = this.lastModifiedTimeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return cursor.getLong(index);
      }
   }

   /**
    * Gives a three-state reading of the can-copy column: null when NULL, otherwise TRUE for any
    * nonzero value.
    */
   @Override
   public final Boolean getDownloadable() {
      Cursor cursor = this.cursor;
      int index = this.canCopyIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Gives a three-state reading of the can-download column through getBooleanOrNull.
    */
   @Override
   public final Boolean getExplicitAccess() {
      Cursor cursor = this.cursor;
      int index = this.canDownloadIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Gives a three-state reading of the can-list-children column. getSyncState returns this same
    * value.
    */
   @Override
   public final Boolean getCanListChildren() {
      Cursor cursor = this.cursor;
      int index = this.canListChildrenIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Gives a three-state reading of the can-rename column. getSnapshot returns this same value.
    */
   @Override
   public final Boolean getCanRename() {
      Cursor cursor = this.cursor;
      int index = this.canRenameIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Reads the plain title column without the -1 check. getMd5 falls back to this same column.
    */
   @Override
   public final String getFileName() {
      return this.cursor.getString(this.titleIndex);
   }

   /**
    * Reads the effective last-opened time that EntryColumns supplies, through the file-time index,
    * as a raw long.
    */
   @Override
   public final long getLastUpdated() {
      Cursor cursor = this.cursor;
      int index = this.fileTimeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return cursor.getLong(index);
      }
   }

   /**
    * Wraps the local id string in a new LocalSpec, so two calls on the same row return distinct
    * objects.
    */
   @Override
   public final LocalSpec getLocalSpec() {
      Cursor cursor = this.cursor;
      int index = this.localIdIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return new LocalSpec(cursor.getString(index));
      }
   }

   /**
    * Gives a three-state reading of the can-read-team-drive column through getBooleanOrNull.
    */
   @Override
   public final Boolean getMarkedOffline() {
      Cursor cursor = this.cursor;
      int index = this.canReadTeamDriveIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Reads the pending-upload size column as a boxed Long. SQL NULL stays null, so callers can
    * tell a NULL from a stored 0.
    */
   @Override
   public final Long getMetadataVersion() {
      Cursor cursor = this.cursor;
      int index = this.pendingUploadSizeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         Long value;
         if(cursor.isNull(index)) {
            value = null;
         } else {
            value = Long.valueOf(cursor.getLong(index));
         }

         return value;
      }
   }

   /**
    * Reads the EntryColumns effective last-modified time as a raw long, with no NULL mapping.
    */
   @Override
   public final long getModifiedTime() {
      Cursor cursor = this.cursor;
      int index = this.modifiedTimeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return cursor.getLong(index);
      }
   }

   /**
    * Gives a three-state reading of the can-delete column through getBooleanOrNull.
    */
   @Override
   public final Boolean getOfflineState() {
      Cursor cursor = this.cursor;
      int index = this.canDeleteIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Reads the recency time column and maps SQL NULL to 0, so a NULL and a stored 0 look the same.
    */
   @Override
   public final long getQuotaBytes() {
      Cursor cursor = this.cursor;
      int index = this.recencyTimeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         long value;
         if(cursor.isNull(index)) {
            value = 0L;
         } else {
            value = cursor.getLong(index);
         }

         return value;
      }
   }

   /**
    * Reads quota bytes used from the document table. NULL and a stored 0 both come back as 0, and
    * getLocalId returns this value unchanged.
    */
   @Override
   public final long getQuotaBytesUsed() {
      Cursor cursor = this.cursor;
      int index = this.quotaBytesUsedIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         long value;
         if(cursor.isNull(index)) {
            value = 0L;
         } else {
            value = cursor.getLong(index);
         }

         return value;
      }
   }

   /**
    * Reads the creation time column as a raw long. getRevisionDate uses it as the fallback when
    * the last-opened reading is 0.
    */
   @Override
   public final long getQuotaUsed() {
      Cursor cursor = this.cursor;
      int index = this.creationTimeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return cursor.getLong(index);
      }
   }

   /**
    * Reads the recency reason column and maps SQL NULL to 0. getSize returns this result.
    */
   @Override
   public final long getRecencyReason() {
      Cursor cursor = this.cursor;
      int index = this.recencyReasonIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         long value;
         if(cursor.isNull(index)) {
            value = 0L;
         } else {
            value = cursor.getLong(index);
         }

         return value;
      }
   }

   /**
    * Reads the shared-with-me time column as a boxed Long and keeps SQL NULL as null.
    */
   @Override
   public final Long getServerVersion() {
      Cursor cursor = this.cursor;
      int index = this.sharedWithMeTimeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         Long value;
         if(cursor.isNull(index)) {
            value = null;
         } else {
            value = Long.valueOf(cursor.getLong(index));
         }

         return value;
      }
   }

   // Prefers the normalized title and falls back to the plain title.
   @Override
   public final String getMd5() {
      // A negative index means the normalized title wasn't projected. A projected normalized title
      // that comes back null also falls through to the plain title, so the result is null only
      // when both are null.
      String title;
      if(this.normalizedTitleIndex < 0) {
         title = this.cursor.getString(this.titleIndex);
      } else {
         Cursor cursor = this.cursor;
         int index = this.normalizedTitleIndex;
         title = cursor.getString(index);
         if(title == null) {
            title = this.cursor.getString(this.titleIndex);
         }
      }

      return title;
   }

   /**
    * Reads the MIME type column string for the current row.
    */
   @Override
   public final String getMimeType() {
      Cursor cursor = this.cursor;
      int index = this.mimeTypeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return cursor.getString(index);
      }
   }

   /**
    * Gives a three-state reading of the can-move-team-drive-item column through getBooleanOrNull.
    */
   @Override
   public final Boolean getPinnedState() {
      Cursor cursor = this.cursor;
      int index = this.canMoveTeamDriveItemIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Reads the plus media attribute column as a long and casts it to int before
    * PlusMediaAttribute.fromValue. The cast keeps only the low 32 bits, so 4294967297 becomes 1.
    * No -1 check is made.
    */
   @Override
   public final PlusMediaAttribute getPlusMedia() {
      return PlusMediaAttribute.fromValue((int)this.cursor.getLong(this.plusMediaAttributeIndex));
   }

   /**
    * Returns the underlying cursor's current row position without moving it.
    */
   @Override
   public final int getPosition() {
      return this.cursor.getPosition();
   }

   /**
    * Looks up the kind column's string in Kind.kindsByName. A name with no mapping gives
    * Kind.UNKNOWN instead of null, so this method never returns null.
    */
   @Override
   public final Kind getKind() {
      String kindName = this.cursor.getString(this.kindIndex);
      Kind kind = Kind.kindsByName.get(kindName);
      if(kind == null) {
         kind = Kind.UNKNOWN;
      }

      return kind;
   }

   /**
    * Builds a DatabaseEntrySpec from the account and the row's _id. That index is valid because
    * the constructor required the column.
    */
   @Override
   public final EntrySpec getEntrySpec() {
      long id = this.cursor.getLong(this.idIndex);
      return new DatabaseEntrySpec(this.account, id);
   }

   /**
    * Built from the team drive id read through getShortcutTarget, not from the resource id column.
    * Returns null when that id is NULL, and throws IllegalStateException when the column wasn't
    * projected.
    */
   @Override
   public final ResourceSpec getResourceSpec() {
      String teamDriveId = this.getShortcutTarget();
      ResourceSpec spec;
      if(teamDriveId == null) {
         spec = null;
      } else {
         spec = new ResourceSpec(this.account, teamDriveId);
      }

      return spec;
   }

   /**
    * Reads the size column as a boxed Long and keeps SQL NULL as null.
    */
   @Override
   public final Long getVersion() {
      Cursor cursor = this.cursor;
      int index = this.sizeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         Long value;
         if(cursor.isNull(index)) {
            value = null;
         } else {
            value = Long.valueOf(cursor.getLong(index));
         }

         return value;
      }
   }

   /**
    * Wraps the resource id column in a ResourceSpec for this cursor's account.
    */
   @Override
   public final ResourceSpec getSpec() {
      Cursor cursor = this.cursor;
      int index = this.resourceIdIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         String resourceId = cursor.getString(index);
         // Local-only entries have no server resource.
         if(this.isRestricted()) {
            resourceId = null;
         }

         // The result stays null when the resource id is null or the local-only flag is set.
         // isRestricted is called even when the resource id is null, so a missing local-only
         // column throws here as well.
         ResourceSpec spec = null;
         if(resourceId != null) {
            spec = new ResourceSpec(this.account, resourceId);
         }

         return spec;
      }
   }

   /**
    * Reads the team drive id column. isNull is checked first, so a NULL yields null without
    * calling getString. getResourceSpec and isEncrypted both depend on this result.
    */
   @Override
   public final String getShortcutTarget() {
      Cursor cursor = this.cursor;
      int index = this.teamDriveIdIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         String teamDriveId;
         if(cursor.isNull(index)) {
            teamDriveId = null;
         } else {
            cursor = this.cursor;
            index = this.teamDriveIdIndex;
            boolean stillValid;
            if(index != -1) {
               stillValid = true;
            } else {
               stillValid = false;
            }

            if(!stillValid) {
               throw new IllegalStateException();
            }

            teamDriveId = cursor.getString(index);
         }

         return teamDriveId;
      }
   }

   /**
    * Gives a three-state reading of the can-share column through getBooleanOrNull.
    */
   @Override
   public final Boolean getShareable() {
      Cursor cursor = this.cursor;
      int index = this.canShareIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Reads the folder color column. NULL gives null, and any other value gives a new ColorSpec
    * built from the stored string.
    */
   @Override
   public final ColorSpec getSharing() {
      Cursor cursor = this.cursor;
      int index = this.folderColorIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         ColorSpec color;
         if(cursor.isNull(index)) {
            color = null;
         } else {
            color = new ColorSpec(this.cursor.getString(this.folderColorIndex));
         }

         return color;
      }
   }

   /**
    * Reads the shared-with-me account name column string.
    */
   @Override
   public final String getDisplayText() {
      Cursor cursor = this.cursor;
      int index = this.sharedWithMeAccountNameIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return cursor.getString(index);
      }
   }

   /**
    * Gives a three-state reading of the can-print column through getBooleanOrNull.
    */
   @Override
   public final Boolean getStarredState() {
      Cursor cursor = this.cursor;
      int index = this.canPrintIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Reads the modified-by-me time column as a boxed Long and keeps SQL NULL as null.
    */
   @Override
   public final Long getContentSize() {
      Cursor cursor = this.cursor;
      int index = this.modifiedByMeTimeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         Long value;
         if(cursor.isNull(index)) {
            value = null;
         } else {
            value = Long.valueOf(cursor.getLong(index));
         }

         return value;
      }
   }

   /**
    * Reads the owner column string. isPublic compares this value with the account name.
    */
   @Override
   public final String getThumbnailLink() {
      Cursor cursor = this.cursor;
      int index = this.ownerIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return cursor.getString(index);
      }
   }

   /**
    * Reads the export MIME type column string.
    */
   @Override
   public final String getTitle() {
      Cursor cursor = this.cursor;
      int index = this.exportMimeTypeIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return cursor.getString(index);
      }
   }

   /**
    * Gives a three-state reading of the can-add-children column through getBooleanOrNull.
    */
   @Override
   public final Boolean getWritable() {
      Cursor cursor = this.cursor;
      int index = this.canAddChildrenIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         return getBooleanOrNull(cursor, index);
      }
   }

   /**
    * Moves the cursor to its first row and reports whether such a row exists, giving false on an
    * empty cursor. Any position set earlier is lost.
    */
   @Override
   public final boolean hasEntry() {
      return this.cursor.moveToFirst();
   }

   /**
    * Reads the EntryColumns incomplete-upload flag. Any nonzero value gives true.
    */
   @Override
   public final boolean hasIncompleteUpload() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.localChangesIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         long value = cursor.getLong(index);
         if(value == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Reports only the cursor's closed state. The observer is not consulted.
    */
   @Override
   public final boolean isClosed() {
      return this.cursor.isClosed();
   }

   /**
    * Asks the observer whether it is done, without looking at the cursor.
    */
   @Override
   public final boolean isDone() {
      return this.observable.isDone();
   }

   /**
    * Reports whether the cursor sits past its last row, for example after isLast returned false.
    */
   @Override
   public final boolean isAfterLast() {
      return this.cursor.isAfterLast();
   }

   // Without a team drive id, only the "root" resource counts as a root.
   @Override
   public final boolean isEncrypted() {
      // getShortcutTarget runs first, so a missing team drive column throws before the resource id
      // is read. For example, team drive id "td1" with resource id "td1" gives true, and with "x"
      // gives false. With no team drive id, only the resource id "root" gives true.
      String teamDriveId = this.getShortcutTarget();
      Cursor cursor = this.cursor;
      int index = this.resourceIdIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         String resourceId = cursor.getString(index);
         boolean result;
         if(teamDriveId != null && resourceId != null) {
            result = resourceId.equals(teamDriveId);
         } else {
            result = "root".equals(resourceId);
         }

         return result;
      }
   }

   /**
    * True only when the sync reason column equals SyncReason.RELEVANT.value. Any other stored
    * value gives false.
    */
   @Override
   public final boolean isExplicit() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.syncReasonIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         long syncReason = cursor.getLong(index);
         if(syncReason != SyncReason.RELEVANT.value) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Returns the cursor's isLast answer and does not move the cursor.
    */
   @Override
   public final boolean isFirst() {
      return this.cursor.isLast();
   }

   /**
    * Reads the can-edit column. The primitive is* methods don't check isNull; they compare getLong
    * with 0, and any nonzero value gives true.
    */
   @Override
   public final boolean isFolder() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.canEditIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Reads the arbitrary-sync-folder column; any nonzero value gives true.
    */
   @Override
   public final boolean isHidden() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.arbitrarySyncFolderIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Moves the cursor forward one row with moveToNext and reports whether it landed on a row. This
    * changes the row every accessor reads, and false leaves the cursor past the end.
    */
   @Override
   public final boolean isLast() {
      return this.cursor.moveToNext();
   }

   /**
    * Reads the pinned column; any nonzero value gives true.
    */
   @Override
   public final boolean isPending() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.pinnedIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Reads the starred column; any nonzero value gives true.
    */
   @Override
   public final boolean isPinned() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.starredIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * True when the owner column equals this account's name. A null owner gives false, because
    * String.equals returns false for a null argument.
    */
   @Override
   public final boolean isPublic() {
      return this.account.name.equals(this.getThumbnailLink());
   }

   // True when the entry is trashed but not deleted forever.
   @Override
   public final boolean isReadOnly() {
      // The deleted-forever index is checked only once the trashed flag is nonzero, so a cursor
      // without that column still answers false for untrashed rows. Trashed 1 with deleted-forever
      // 0 gives true, trashed 1 with deleted-forever 1 gives false, and trashed 0 gives false.
      boolean result = false;
      Cursor cursor = this.cursor;
      int index = this.trashedIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) != 0L) {
            cursor = this.cursor;
            index = this.deletedForeverIndex;
            if(index != -1) {
               valid = true;
            } else {
               valid = false;
            }

            if(!valid) {
               throw new IllegalStateException();
            }

            boolean deletedForever;
            if(cursor.getLong(index) != 0L) {
               deletedForever = true;
            } else {
               deletedForever = false;
            }

            if(!deletedForever) {
               result = true;
            }
         }

         return result;
      }
   }

   /**
    * Reads the local-only column; any nonzero value gives true. getSpec uses this to drop the
    * resource id.
    */
   @Override
   public final boolean isRestricted() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.localOnlyIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Reads the shared column; any nonzero value gives true.
    */
   @Override
   public final boolean isShortcut() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.sharedIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Reads the deleted-forever column; any nonzero value gives true.
    */
   @Override
   public final boolean isSharedWithMe() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.deletedForeverIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Reads the download-restricted column; any nonzero value gives true.
    */
   @Override
   public final boolean isSyncable() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.downloadRestrictedIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Reads the machine-root column; any nonzero value gives true.
    */
   @Override
   public final boolean isTrashed() {
      boolean result = true;
      Cursor cursor = this.cursor;
      int index = this.machineRootIndex;
      boolean valid;
      if(index != -1) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalStateException();
      } else {
         if(cursor.getLong(index) == 0L) {
            result = false;
         }

         return result;
      }
   }

   /**
    * Throws EntryAccessor.EntryUnavailableException when the cursor can't reach the position, for
    * example 5 on a three-row cursor. The catch doesn't change anything: every throwable, that
    * exception included, is rethrown as is through sneakyThrow, whether or not its type is
    * checked.
    */
   @Override
   public final void moveToPosition(int position) {
      try {
         if(!this.cursor.moveToPosition(position)) {
            throw new EntryAccessor.EntryUnavailableException(position);
         }
      } catch(Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Adds the listener straight to the observer's collection, so it is shared with anything else
    * holding that observer.
    */
   @Override
   public final void addListener(ListenableEntryCursor.DoneListener listener) {
      this.observable.listeners.add(listener);
   }

   /**
    * Closes the observer before the cursor. If the observer's close throws, the cursor stays open.
    */
   @Override
   public final void close() {
      this.observable.close();
      this.cursor.close();
   }

   /**
    * Removes the listener from the observer's collection, the same collection addListener fills.
    */
   @Override
   public final void removeListener(ListenableEntryCursor.DoneListener listener) {
      this.observable.listeners.remove(listener);
   }

   /** Same reading as the stored entry: the recency reason column. */
   @Override
   public final long getSize() {
      // Goes through the same guarded path, so a NULL gives 0 and a missing column throws
      // IllegalStateException.
      return getRecencyReason();
   }

   /** Same reading as the stored entry: the quota bytes used. */
   @Override
   public final long getLocalId() {
      return getQuotaBytesUsed();
   }

   /**
    * Returns the can-list-children reading unchanged, null included.
    */
   @Override
   public final Boolean getSyncState() {
      return getCanListChildren();
   }

   /**
    * Returns the can-rename reading unchanged, null included.
    */
   @Override
   public final Boolean getSnapshot() {
      return getCanRename();
   }

   /** The last-opened time, or the creation time when the entry was never opened. */
   @Override
   public final long getRevisionDate() {
      // A stored last-opened time of 0 is treated the same as NULL, and both fall back. For
      // example, last-opened NULL with creation time 1000 returns 1000.
      long revisionDate = getCreatedDate();
      return revisionDate != 0 ? revisionDate : getQuotaUsed();
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type parameter is erased at runtime, so it never fails here. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
      // compiler sees that the path ends.
      throw (T)thrown;
   }
}
