/*
 * Maps a caller's requested document column names to fixed slot numbers once, then fills one
 * Object row per document in that same order. The constructor turns each name into a slot through
 * COLUMN_INDEXES and sends unknown names to slot 8, which always yields null. buildRow then
 * switches on each slot to pick the matching argument. newCursor chains the two to wrap a single
 * row in a MatrixCursor whose column names are exactly the requested ones.
 */
package unnamed;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.google.android.apps.docs.entry.Kind;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ColumnProjection {
    /**
     * Slot numbers that buildRow's switch understands. _id and document_id both receive the
     * document id, and 8 is left out so it stays reserved for unknown names.
     */
    public static final Map<String, Integer> COLUMN_INDEXES = new ImmutableMap.Builder<String, Integer>().put("_id", Integer.valueOf(0)).put("document_id", Integer.valueOf(1)).put("_display_name", Integer.valueOf(2)).put("_size", Integer.valueOf(4)).put("mime_type", Integer.valueOf(3)).put("flags", Integer.valueOf(6)).put("last_modified", Integer.valueOf(5)).put("icon", Integer.valueOf(7)).build();
    public final String[] projection;
    /**
     * One slot per requested column, in request order; a duplicated name keeps its own entry, so
     * its value appears twice in the row.
     */
    private int[] columnIndices;

    public ColumnProjection(String[] requestedColumns) {
        // A projection must hold 1 to 100 names; null, empty and longer arrays are rejected before
        // any lookup.
        if (requestedColumns == null) {
            throw new NullPointerException();
        } else if (requestedColumns.length == 0) {
            throw new IllegalArgumentException("Empty projection requested.");
        } else if (requestedColumns.length > 100) {
            throw new IllegalArgumentException("Too many columns requested");
        } else {
            List indices = new ArrayList();
            // For example {"document_id", "foo", "_size"} gives slots {1, 8, 4}, so buildRow
            // returns {documentId, null, size}.
            for (int i = 0; i < requestedColumns.length; i++) {
                String column = requestedColumns[i];
                Integer index = COLUMN_INDEXES.get(column);
                if (index != null) {
                    indices.add(index);
                } else {
                    // Unknown columns are answered with null.
                    indices.add(Integer.valueOf(8));
                }
            }
            this.columnIndices = Ints.toArray(indices);
            // projection keeps the caller's array itself, so its names line up index for index
            // with columnIndices.
            this.projection = requestedColumns;
        }
    }

    public static Cursor newCursor(String[] requestedColumns, String documentId, String displayName, Kind kind, String mimeType, Long size, Long lastModified, Integer icon, DocumentActionFlags documentActionFlags) {
        ColumnProjection columnProjection = new ColumnProjection(requestedColumns);
        // The initial capacity of 1 matches the single row added below; an invalid projection
        // throws before the cursor exists.
        MatrixCursor matrixCursor = new MatrixCursor(columnProjection.projection, 1);
        matrixCursor.addRow(columnProjection.buildRow(documentId, displayName, kind, mimeType, size, lastModified, icon, documentActionFlags));
        return matrixCursor;
    }

    public final Object[] buildRow(String documentId, String displayName, Kind kind, String mimeType, Long size, Long lastModified, Integer icon, DocumentActionFlags documentActionFlags) {
        // kind, documentId and displayName must be non-null even when no requested column uses
        // them; kind is only checked and is never placed in the row.
        if (kind == null) {
            throw new NullPointerException();
        } else if (documentId == null) {
            throw new NullPointerException();
        } else if (displayName == null) {
            throw new NullPointerException();
        } else {
            // The folder MIME type is rewritten to the directory type before any column reads it.
            if ("application/vnd.google-apps.folder".equals(mimeType)) {
                mimeType = "vnd.android.document/directory";
            }
            Object[] row = new Object[this.columnIndices.length];
            for (int i = 0; i < this.columnIndices.length; i++) {
                switch (this.columnIndices[i]) {
                    case 0:
                    case 1:
                        row[i] = documentId;
                        break;
                    case 2:
                        row[i] = displayName;
                        break;
                    case 3:
                        row[i] = mimeType;
                        break;
                    case 4:
                        row[i] = size;
                        break;
                    case 5:
                        row[i] = lastModified;
                        break;
                    case 6:
                        // Flag bits are ORed from the booleans and stored as a Long.
                        // documentActionFlags is dereferenced only here, so it is needed only when
                        // "flags" was requested. For example, connected and isPinned alone give
                        // 512 | 8 = 520.
                        int flags = documentActionFlags.connected ? 512 : 0;
                        flags |= documentActionFlags.isFolderOpenable ? 1 : 0;
                        flags |= documentActionFlags.isPinned ? 8 : 0;
                        flags |= documentActionFlags.isCached ? 2 : 0;
                        flags |= documentActionFlags.isOfflineable ? 4 : 0;
                        flags |= documentActionFlags.isConnected ? 64 : 0;
                        flags |= documentActionFlags.isSpecial ? 256 : 0;
                        flags |= documentActionFlags.isSelected ? 128 : 0;
                        row[i] = Long.valueOf((long) flags);
                        break;
                    case 7:
                        row[i] = icon;
                        break;
                    case 8:
                        row[i] = null;
                        break;
                    default:
                        // Unreachable while columnIndices holds only values from COLUMN_INDEXES or
                        // 8.
                        throw new RuntimeException("should never happen");
                }
            }
            return row;
        }
    }
}
