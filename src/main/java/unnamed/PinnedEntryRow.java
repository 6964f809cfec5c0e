/*
 * Read-only view of one cursor row joining entry and document columns, with the row's document
 * content looked up once at construction. Cursor getters read the current row, so the cursor must
 * stay open and positioned; content getters return null when no content was found.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryTable;

import java.io.File;
import java.util.Date;

public class PinnedEntryRow {
    public Cursor cursor;
    public DocumentContent document;

    /**
     * Leaves document null, so every content-based getter returns null.
     */
    PinnedEntryRow(Cursor cursor) {
        this.cursor = cursor;
    }

    public PinnedEntryRow(LegacyEntryStore legacyEntryStore, Cursor cursor) {
        this(cursor);
        Long contentId = DocumentTable.Field.CONTENT_ID.get().readLong(cursor);
        // A missing CONTENT_ID becomes -1, and any negative id means no content.
        long longValue = contentId == null ? -1L : contentId.longValue();
        DocumentContent content;
        if (longValue < 0L) {
            content = null;
        } else {
            content = legacyEntryStore.getContentById(longValue);
            // A shortcut is resolved to the content it points to.
            if (content != null && content.nextContentId != null) {
                // Only one hop is followed; if the target content is not found, the row has no
                // content.
                Long l = content.nextContentId;
                content = l == null ? null : legacyEntryStore.getContentById(l.longValue());
            }
        }
        this.document = content;
    }

    public String getMimeType() {
        return EntryTable.Field.MIME_TYPE.get().readString(this.cursor);
    }

    public String getHtmlUri() {
        return DocumentTable.Field.HTML_URI.get().readString(this.cursor);
    }

    public long getPinned() {
        Long l = EntryTable.Field.PINNED.get().readLong(this.cursor);
        // A null PINNED column makes the unboxing below throw; any nonzero value reads as 1.
        Boolean pinned = l == null ? null : Boolean.valueOf(l.longValue() != 0);
        return pinned ? 1L : 0L;
    }

    public long getLastPinnedStateChangeTime() {
        // Both time getters unbox the column value, so a null value throws NullPointerException.
        return EntryTable.Field.LAST_PINNED_STATE_CHANGE_TIME.get().readLong(this.cursor).longValue();
    }

    public long getLastOfflineContentUpdateTime() {
        return EntryTable.Field.LAST_OFFLINE_CONTENT_UPDATE_TIME.get().readLong(this.cursor).longValue();
    }

    public String getTitle() {
        DocumentContent documentContent = this.document;
        if (documentContent != null) {
            return documentContent.contentType;
        }
        return null;
    }

    public String getAbsolutePath() {
        DocumentContent documentContent = this.document;
        File file = null;
        if (documentContent != null) {
            // A path is returned only for content that is not separately managed and has a file;
            // otherwise the result is null.
            if (!documentContent.separatelyManaged && documentContent.file != null) {
                if (!documentContent.separatelyManaged) {
                    file = documentContent.file;
                }
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    public Long getModifiedTime() {
        DocumentContent documentContent = this.document;
        if (documentContent == null) {
            return null;
        }

        // Server last-modified time in milliseconds, or null when it is unknown or there is no
        // content.
        Date date = documentContent.serverLastModified;
        if (date != null) {
            return Long.valueOf(date.getTime());
        } else {
            return null;
        }
    }

    public String getMimeTypeKind() {
        return GoogleDocMimeTypes.fromMimeType(EntryTable.Field.MIME_TYPE.get().readString(this.cursor));
    }
}
