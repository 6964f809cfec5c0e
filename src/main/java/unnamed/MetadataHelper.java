package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

/**
 * Reads a single column from the first row of a content URI, turning resolver failures and missing
 * rows into per-type fallback values.
 */
public final class MetadataHelper {
    private ContentResolver resolver;

    public MetadataHelper(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Returns a cursor already positioned on row 0, or null when the query threw, returned null or
     * had no rows; the caller must close a non-null cursor.
     */
    private final Cursor queryFirstRow(Uri uri, String columnName) {
        if (uri == null) {
            throw new NullPointerException();
        } else if (columnName == null) {
            throw new NullPointerException();
        } else {
            Cursor cursor;
            try {
                cursor = this.resolver.query(uri, new String[]{columnName}, null, null, null);
            } catch (RuntimeException e) {
                Object[] objArr = new Object[]{uri, columnName};
                if (5 >= LogConfig.level) {
                    Log.w("MetadataHelper", String.format(Locale.US, "Suppressing exception thrown by resolver.query(%s, {%s}, ...)", objArr), e);
                }
                cursor = null;
            }
            // An empty cursor is closed here so callers only ever see null or a usable first row.
            if (cursor != null && !cursor.moveToFirst()) {
                cursor.close();
                cursor = null;
            }
            return cursor;
        }
    }

    /**
     * Returns 0 when the row is missing or the read fails, so 0 is indistinguishable from a stored
     * 0.
     */
    public final int getIntValue(Uri uri, String str) {
        int i = 0;
        Cursor queryFirstRow = queryFirstRow(uri, str);
        if (queryFirstRow != null) {
            try {
                i = queryFirstRow.getInt(0);
            } catch (Exception e) {
                return 0;
            } finally {
                queryFirstRow.close();
            }
        }
        return i;
    }

    /**
     * The third argument is the fallback, returned unchanged when there is no row or the read
     * throws.
     */
    public final String getStringValue(Uri uri, String str, String str2) {
        Cursor queryFirstRow = queryFirstRow(uri, str);
        if (queryFirstRow != null) {
            try {
                str2 = queryFirstRow.getString(0);
            } catch (Exception e) {
                return str2;
            } finally {
                queryFirstRow.close();
            }
        }
        return str2;
    }

    /**
     * Returns -1 on any failure, which callers treat as "no id" by checking for a positive value.
     */
    public final long getLongValue(Uri uri, String str) {
        Cursor queryFirstRow = queryFirstRow(uri, str);
        if (queryFirstRow != null) {
            try {
                long j = queryFirstRow.getLong(0);
                return j;
            } catch (Exception e) {
            } finally {
                queryFirstRow.close();
            }
        }
        return -1;
    }
}
