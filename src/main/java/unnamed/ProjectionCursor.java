/*
 * Exposes an entry accessor as an Android cursor whose rows are built on demand. Each move first
 * positions the accessor, then asks the row source for a fresh Object[], which every typed getter
 * reads and converts. Column names come from the row source and the row count comes from the
 * accessor. Closing this cursor also closes the accessor.
 */
package unnamed;

import android.database.AbstractCursor;
import android.os.Bundle;

import com.google.android.apps.docs.storagebackend.MimeTypeTransform;

public final class ProjectionCursor extends AbstractCursor {
    private MimeTypeProvider rowSource;
    private EntryAccessor documentCursor;
    private MimeTypeTransform transform;
    private Bundle extras;
    /**
     * Row for the current position. It stays null until the first successful onMove, so a getter
     * called earlier throws NullPointerException.
     */
    private Object[] currentRow;

    public ProjectionCursor(MimeTypeProvider mimeTypeProvider, EntryAccessor entryAccessor, MimeTypeTransform mimeTypeTransform) {
        String description = String.valueOf(this);
        new StringBuilder(22 + String.valueOf(description).length()).append("SAF cursor is created ").append(description);
        this.rowSource = mimeTypeProvider;
        if (entryAccessor == null) {
            throw new NullPointerException();
        }
        this.documentCursor = entryAccessor;
        if (mimeTypeTransform == null) {
            throw new NullPointerException();
        }
        this.transform = mimeTypeTransform;
    }

    public final double getDouble(int column) {
        Object value = this.currentRow[column];
        // Null reads as 0 and a Number converts directly; anything else is parsed from its text.
        // So "2.5" gives 2.5, and non-numeric text throws NumberFormatException.
        return value == null ? 0.0d : value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
    }

    public final void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    @Override
    public final int getInt(int column) {
        Object value = this.currentRow[column];
        // Same conversion as getDouble; a Long slot such as a flags value of 520 narrows to the
        // int 520.
        return value == null ? 0 : value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    @Override
    public final float getFloat(int column) {
        Object value = this.currentRow[column];
        if (value == null) {
            return 0.0f;
        }
        return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString());
    }

    @Override
    public final String getString(int column) {
        Object value = this.currentRow[column];
        // Null stays null rather than becoming the text "null".
        return value == null ? null : value.toString();
    }

    @Override
    public final long getLong(int column) {
        Object value = this.currentRow[column];
        return value == null ? 0 : value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
    }

    public final short getShort(int column) {
        Object value = this.currentRow[column];
        if (value == null) {
            return (short) 0;
        }
        return value instanceof Number ? ((Number) value).shortValue() : Short.parseShort(value.toString());
    }

    @Override
    public final String[] getColumnNames() {
        return this.rowSource.getExtensions();
    }

    @Override
    public final int getCount() {
        return this.documentCursor.getCount();
    }

    /**
     * The accessor moves first and the row is rebuilt afterwards. If the entry is unavailable, the
     * move reports false and currentRow keeps the previous row.
     */
    public final boolean onMove(int oldPosition, int newPosition) {
        try {
            this.documentCursor.moveToPosition(newPosition);
            this.currentRow = this.rowSource.getMimeTypes(this.transform);
            return true;
        } catch (EntryAccessor.EntryUnavailableException e) {
            return false;
        }
    }

    @Override
    public final boolean isNull(int column) {
        return this.currentRow[column] == null;
    }

    @Override
    public final void close() {
        String description = String.valueOf(this);
        new StringBuilder(21 + String.valueOf(description).length()).append("SAF cursor is closed ").append(description);
        // The base cursor is closed before the accessor it wraps.
        super.close();
        this.documentCursor.close();
    }
}
