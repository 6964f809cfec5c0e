/*
 * Reads one column value from the first row of a content URI query made through the content
 * resolver. queryFirstRow runs the query and turns resolver exceptions and empty results into
 * null. The typed getters read column 0 and close the cursor. When there is no row or the read
 * throws, they return a fallback: 0 for int, the caller's default for strings, and -1 for long.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

public final class MetadataHelper {
    private ContentResolver resolver;

    public MetadataHelper(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Returns a cursor already on its first row, or null; the caller owns a non-null cursor and
     * must close it. A null uri or column throws NullPointerException before any query.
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
            // An empty result is closed here, so only a cursor that has a row leaves this method.
            if (cursor != null && !cursor.moveToFirst()) {
                cursor.close();
                cursor = null;
            }
            return cursor;
        }
    }

    public final int getIntValue(Uri uri, String queryColumn) {
        int result = 0;
        Cursor queryFirstRow = queryFirstRow(uri, queryColumn);
        if (queryFirstRow != null) {
            try {
                result = queryFirstRow.getInt(0);
            } catch (Exception e) {
                // The finally block still closes the cursor on this early return.
                return 0;
            } finally {
                queryFirstRow.close();
            }
        }
        return result;
    }

    public final String getStringValue(Uri uri, String queryColumn, String valueOrDefault) {
        Cursor queryFirstRow = queryFirstRow(uri, queryColumn);
        if (queryFirstRow != null) {
            try {
                valueOrDefault = queryFirstRow.getString(0);
            } catch (Exception e) {
                return valueOrDefault;
            } finally {
                queryFirstRow.close();
            }
        }
        return valueOrDefault;
    }

    public final long getLongValue(Uri uri, String queryColumn) {
        Cursor queryFirstRow = queryFirstRow(uri, queryColumn);
        if (queryFirstRow != null) {
            try {
                long result = queryFirstRow.getLong(0);
                return result;
            } catch (Exception e) {
            } finally {
                queryFirstRow.close();
            }
        }
        // -1 marks a missing row or a failed read; ThumbnailGenerator accepts only ids above zero.
        return -1;
    }
}
