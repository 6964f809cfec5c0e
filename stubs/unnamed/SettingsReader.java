// Stand-in for Play services' device settings reader: reads the settings provider when the device has one, else gives the default.
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class SettingsReader {
    /** Provider of the device settings; absent on devices without Play services. */
    static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private SettingsReader() {
    }

    /** The setting's value, or null when it is unset or the device has no settings provider. */
    public static String getString(ContentResolver resolver, String key) {
        Cursor cursor;
        try {
            cursor = resolver.query(CONTENT_URI, null, null, new String[] {key}, null);
        } catch (RuntimeException e) {
            return null;
        }
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }

    /** The setting as a number; 0 when it is unset or not a number. */
    public static long getLong(ContentResolver resolver, String key) {
        String value = getString(resolver, key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
