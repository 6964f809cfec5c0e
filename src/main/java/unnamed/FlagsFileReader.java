/*
 * Reads a JSON object of flag values from a stream and writes each top-level member into a
 * FlagsEditor as a string. It can optionally clear the target preferences first, and it applies
 * the batch at the end. loadFromExternalStorage sends a named file on external storage through
 * this path into the store's override preferences, and ignores a missing file. Parse failures
 * surface as FlagsParseException.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public final class FlagsFileReader {

    public static final class FlagsParseException extends Exception {
        public FlagsParseException(String str, Throwable th) {
            super(str, th);
        }
    }

    public static void readFlags(InputStream inputStream, FlagsEditor flagsEditor, boolean z)
            throws FlagsParseException {
        JsonObject jsonObject;
        // Decodes with the platform default charset, since no charset is given.
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        try {
            new JsonParser();
            // A top-level value that is not an object fails this cast with a ClassCastException,
            // which is not wrapped.
            jsonObject = (JsonObject) JsonParser.parse(inputStreamReader);
        } catch (JsonParseException e2) {
            String str = "Error parsing client flags file: ";
            // This method declares no exceptions, so the checked exception is thrown unchecked.
            throw FlagsFileReader.<RuntimeException>sneakyThrow(new FlagsParseException(str, e2));
        } finally {
            // Closing the reader also closes the underlying stream, on success and on failure;
            // close errors are ignored.
            try {
                inputStreamReader.close();
            } catch (IOException e) {
            }
        }
        if (z) {
            // When the batch is applied, the clear is done before the puts, so only the file's
            // values remain.
            flagsEditor.editor.clear();
        }
        for (Map.Entry entry : jsonObject.members.entrySet()) {
            JsonElement jsonElement = (JsonElement) entry.getValue();
            // Booleans are stored as "true" or "false", numbers through getAsInt as decimal text,
            // and strings unchanged; primitives of any other kind are skipped.
            if (jsonElement instanceof JsonPrimitive) {
                JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
                if (jsonPrimitive.value instanceof Boolean) {
                    flagsEditor.put((String) entry.getKey(), Boolean.toString(jsonPrimitive.getAsBoolean()));
                } else if (jsonPrimitive.value instanceof Number) {
                    flagsEditor.put((String) entry.getKey(), Integer.toString(jsonPrimitive.getAsInt()));
                } else if (jsonPrimitive.value instanceof String) {
                    flagsEditor.put((String) entry.getKey(), jsonPrimitive.getAsString());
                }
            } else {
                // Any non-primitive element, such as an array or object, is stored as its toString
                // text.
                flagsEditor.put((String) entry.getKey(), jsonElement.toString());
            }
        }
        // Applied once after all members, so listeners are notified at most once per file.
        flagsEditor.apply();
    }

    private static void readOverrideFlags(InputStream inputStream, FlagStore flagStore)
            throws FlagsParseException {
        // Override loading never clears existing overrides, and it passes no account, so listeners
        // receive null.
        readFlags(inputStream, new FlagsEditor(flagStore, null, flagStore.overridePrefs), false);
    }

    public static void loadFromExternalStorage(String str, FlagStore flagStore)
            throws FlagsParseException {
        if (str == null) {
            throw new NullPointerException();
        }
        // Resolved relative to the external storage root.
        File file = new File(Environment.getExternalStorageDirectory(), str);
        Object[] objArr = new Object[]{file.getAbsolutePath()};
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            readOverrideFlags(inputStream, flagStore);
        } catch (FileNotFoundException e) {
            objArr = new Object[]{e.getClass()};
        } finally {
            // readFlags has already closed this stream through its reader; closing a
            // FileInputStream a second time has no effect.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The generic cast is erased, so the original throwable is rethrown unchanged; the return
        // type only lets callers write throw.
        throw (T) throwable;
    }
}
