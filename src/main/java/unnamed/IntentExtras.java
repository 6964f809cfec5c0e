/*
 * Reads a single extra from an Intent and catches BadParcelableException, which Android can throw
 * while unparcelling the extras. On that failure it returns a fallback instead: 0 for ints, the
 * caller's default for longs, and null for strings and parcelables.
 */
package unnamed;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Parcelable;

public final class IntentExtras {

    /**
     * A missing extra also yields 0, so callers cannot tell an absent value from a stored 0.
     */
    public static int getIntExtraSafe(Intent intent, String name) {
        int defaultValue = 0;

        try {
            defaultValue = intent.getIntExtra(name, defaultValue);
        } catch (BadParcelableException badparcelableexception) {
            String s1 = String.valueOf(badparcelableexception);
            new StringBuilder(23 + s1.length()).append("Intent can't be opened ").append(s1);
        }
        return defaultValue;
    }

    /**
     * The parameter doubles as the result, so the caller's default comes back both when the extra
     * is missing and when unparcelling fails.
     */
    public static long getLongExtraSafe(Intent intent, String name, long defaultValue) {
        try {
            defaultValue = intent.getLongExtra(name, defaultValue);
        } catch (BadParcelableException badparcelableexception) {
            String s1 = String.valueOf(badparcelableexception);
            new StringBuilder(23 + s1.length()).append("Intent can't be opened ").append(s1);
        }
        return defaultValue;
    }

    /**
     * Returns null when the extra is missing, is not a string, or cannot be unparcelled.
     */
    public static String getStringExtraSafe(Intent intent, String name) {
        String defaultValue = null;

        try {
            defaultValue = intent.getStringExtra(name);
        } catch (BadParcelableException badparcelableexception) {
            String s1 = String.valueOf(badparcelableexception);
            new StringBuilder(23 + s1.length()).append("Intent can't be opened ").append(s1);
        }
        return defaultValue;
    }

    /**
     * The caller must cast the result to the expected Parcelable type.
     */
    public static Parcelable getParcelableExtraSafe(Intent intent, String name) {
        Parcelable defaultValue = null;

        try {
            defaultValue = intent.getParcelableExtra(name);
        } catch (BadParcelableException badparcelableexception) {
            String s1 = String.valueOf(badparcelableexception);
            new StringBuilder(23 + s1.length()).append("Intent can't be opened ").append(s1);
        }
        return defaultValue;
    }
}
