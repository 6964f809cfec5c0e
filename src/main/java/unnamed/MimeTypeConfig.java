/*
 * Loads MIME type mappings from a JSON record, preferring a downloaded mimetypes.json in
 * app-private storage and falling back to a bundled raw resource. The constructor builds three
 * maps that send each MIME type to a converted type, a display type and a file type. It also reads
 * a timestamp and optional per-key override mappings, and turns any JsonReadException into an
 * IllegalArgumentException. Lookups drop parameters after a semicolon before querying the maps,
 * and the override methods change the base maps in place.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.FileType;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manages mime type configuration. This class can be configured from a file
 * saved in internal storage, or a resource.
 */
public final class MimeTypeConfig {

    /**
     * The three maps are public and mutable: readMappingEntry replaces whole maps, and the
     * override methods put entries into them.
     */
    public static final class MimeTypeMappings {
        public Map<String, String> convertedTypes;
        public Map<String, DisplayType> displayTypes;
        public Map<String, FileType> fileTypes;

        public MimeTypeMappings(Map<String, String> convertedTypes, Map<String, DisplayType> displayTypes, Map<String, FileType> fileTypes) {
            this.convertedTypes = convertedTypes;
            this.displayTypes = displayTypes;
            this.fileTypes = fileTypes;
        }
    }

    /**
     * Base mappings read from the top-level convertedType, displayType and fileType records.
     */
    public final MimeTypeMappings mappings;
    /**
     * Null when the JSON has no overrides record or when reading it failed.
     */
    public final Map<String, MimeTypeMappings> overrides;
    /**
     * MimeTypeConfigTask.applyIfNewer keeps a downloaded config only if its timestamp is strictly
     * greater than the timestamp the task was given.
     */
    public final long timestamp;

    protected MimeTypeConfig(AssigneeRecord json) {
        try {
            mappings = new MimeTypeMappings(
                    readConvertedTypes(json),
                    readDisplayTypes(json),
                    readFileTypes(json)
            );
            // A JSON number of any kind is accepted and truncated by longValue, so 12.9 gives 12;
            // other values go through getLong.
            timestamp = json.get("timestamp") instanceof Number ? ((Number) json.get("timestamp")).longValue()
                    : json.getLong("timestamp");
            overrides = readOverrides(json);

            String.format("Reading mimetype config with timestamp = %d", timestamp);

        } catch (JsonReadException e) {
            ViewerErrorLogger.logThrowable("MimeTypeHelper", "Bad mimetype configuration", e);
            throw new IllegalArgumentException("Bad mimetype configuration", e);
        }
    }

    public static MimeTypeConfig load(Context context) {
        AssigneeRecord json = null;

        // A missing private file leaves json null. parseJson also returns null for content it
        // cannot read or parse, and in either case the raw resource is used instead.
        try {
            json = parseJson(context.openFileInput("mimetypes.json"));
        } catch (FileNotFoundException ignore) {
            // Expected if download has not completed - use resource version
        }

        if (json == null) {
            json = parseJson(context.getResources()
                    .openRawResource(R.raw.mimetypes));
        }

        return new MimeTypeConfig(json);
    }

    /**
     * Read all of the overrides from the json record
     *
     * @param json record to read
     * @return the mime type mappings by override key, or null if there are none
     */
    private Map<String, MimeTypeMappings> readOverrides(AssigneeRecord json) {
        Map<String, MimeTypeMappings> overrides = null;
        try {
            // Each override key maps to a record that may carry any of convertedType, displayType
            // and fileType; sections that are absent stay as empty maps.
            if (json.values.containsKey("overrides")) {
                AssigneeRecord overridesRecord = json.getRecord("overrides");
                for (String overrideKey : overridesRecord.values.keySet()) {
                    AssigneeRecord mappings = overridesRecord.getRecord(overrideKey);
                    if (overrides == null) {
                        overrides = new HashMap<>();
                    }
                    MimeTypeMappings mimeTypeMappings = new MimeTypeMappings(new HashMap<>(), new HashMap<>(), new HashMap<>());
                    readMappingEntry(mimeTypeMappings, mappings, "convertedType");
                    readMappingEntry(mimeTypeMappings, mappings, "displayType");
                    readMappingEntry(mimeTypeMappings, mappings, "fileType");
                    MimeTypeMappings previousOverride = overrides.put(overrideKey, mimeTypeMappings);
                    if (previousOverride != null) {
                        Log.e("MimeTypeHelper", String.format("Replacing existing override %s to %s for override key %s", previousOverride.toString(), mappings.toString(), overrideKey));
                    }
                }
            }
        } catch (JsonReadException e) {
            Log.e("MimeTypeHelper", "Error while reading overrides from mimetypes.json");
            overrides = null;
        }
        return overrides;
    }

    /**
     * Reads the whole stream as a string with IOUtils.readString; a null string or a
     * JsonReadException is logged and results in null.
     */
    private static AssigneeRecord parseJson(InputStream inputStream) {
        AssigneeRecord json = null;
        String jsonString = IOUtils.readString(inputStream);
        if (jsonString == null) {
            String s = String.format("%s: %s", "MimeTypeHelper", "Bad mimetype configuration - Input stream returned null json object");
            ViewerErrorLogger.sink.log(s);
            Log.e("MimeTypeHelper", "Bad mimetype configuration - Input stream returned null json object");
        } else {
            try {
                json = new AssigneeRecord(jsonString);
            } catch (JsonReadException e) {
                ViewerErrorLogger.logThrowable("MimeTypeHelper", "Bad mimetype configuration", e);
            }
        }
        return json;
    }

    private static void readMappingEntry(MimeTypeMappings mappings, AssigneeRecord json, String propertyName) throws JsonReadException {
        // A section is read only when its key is present and getRecord returns non-null; property
        // names other than the three known ones are ignored.
        if (json.values.containsKey(propertyName) && json.getRecord(propertyName) != null) {
            if (propertyName.equals("convertedType")) {
                mappings.convertedTypes = readConvertedTypes(json);
            } else if (propertyName.equals("displayType")) {
                mappings.displayTypes = readDisplayTypes(json);
            } else if (propertyName.equals("fileType")) {
                mappings.fileTypes = readFileTypes(json);
            }
        }
    }

    /**
     * Report and log any conflicts during configuration
     */
    private static void reportConflict(String methodName, String mimetype, String type1, String type2) {
        // Called when one MIME type appears under two types, giving a message such as "a/b is
        // mapped to x and y".
        ViewerErrorLogger.logAndRethrow("MimeTypeHelper", methodName, new IllegalArgumentException(String.format("%s is mapped to %s and %s", mimetype, type1, type2)));
    }

    /**
     * Loads MIME type to converted type configuration.
     *
     * @param json the {@link AssigneeRecord} map to read
     * @return the mapping
     */
    private static Map<String, String> readConvertedTypes(AssigneeRecord json)
            throws JsonReadException {
        Map<String, String> newMappings = new HashMap<>();
        // Each key of the convertedType record is a converted type whose value is an array of MIME
        // types, and the map is inverted: {"x":["a/b","c/d"]} gives a/b→x and c/d→x.
        AssigneeRecord mappings = json.getRecord("convertedType");

        for (String type : mappings.values.keySet()) {
            RecordArray mimetypes = mappings.getArray(type);
            for (int i = 0; i < mimetypes.values.size(); i++) {
                String mimetype = mimetypes.get(i).toString();
                // put returns the earlier value, which reveals a MIME type listed under two keys;
                // by the time reportConflict runs, the later key has already replaced the earlier
                // one in the map.
                String previous = newMappings.put(mimetype, type);
                if (previous != null) {
                    reportConflict("loadConvertedTypeConfig", mimetype, previous, type);
                }
            }
        }

        return newMappings;
    }

    /**
     * Loads MIME type to display type configuration.
     *
     * @param json the {@link AssigneeRecord} map to read
     * @return the mapping
     */
    private static Map<String, DisplayType> readDisplayTypes(AssigneeRecord json)
            throws JsonReadException {
        Map<String, DisplayType> newMappings = new HashMap<>();
        AssigneeRecord mappings = json.getRecord("displayType");

        // Unlike converted types, only keys equal to a DisplayType's toString are read, and other
        // keys or values that are not arrays are skipped silently.
        for (DisplayType type : DisplayType.values()) {
            String typeName = type.toString();
            Object typeRecord = typeName == null ? null : mappings.values.get(typeName);
            RecordArray mimetypes = typeRecord instanceof RecordArray ? (RecordArray) typeRecord : null;
            if (mimetypes != null) {
                for (int i = 0; i < mimetypes.values.size(); i++) {
                    String mimetype = mimetypes.get(i).toString();
                    DisplayType previous = newMappings.put(mimetype, type);
                    if (previous != null) {
                        reportConflict("loadDisplayTypeConfig", mimetype, previous.toString(), type.toString());
                    }
                }
            }
        }

        return newMappings;
    }

    /**
     * Loads MIME type to file type configuration.
     *
     * @param json the {@link AssigneeRecord} map to read
     * @return the mapping
     */
    private static Map<String, FileType> readFileTypes(AssigneeRecord json)
            throws JsonReadException {
        Map<String, FileType> newMappings = new HashMap<>();
        AssigneeRecord mappings = json.getRecord("fileType");

        // Same inversion and conflict check as readDisplayTypes, matched against the FileType
        // constants.
        for (FileType type : FileType.values()) {
            String typeName = type.toString();
            Object typeRecord = typeName == null ? null : mappings.values.get(typeName);
            RecordArray mimetypes = typeRecord instanceof RecordArray ? (RecordArray) typeRecord : null;
            if (mimetypes != null) {
                for (int i = 0; i < mimetypes.values.size(); i++) {
                    String mimetype = mimetypes.get(i).toString();
                    FileType previous = newMappings.put(mimetype, type);
                    if (previous != null) {
                        reportConflict("loadFileTypeConfig", mimetype, previous.toString(), type.toString());
                    }
                }
            }
        }

        return newMappings;
    }

    public String getConvertedType(String type) {
        // Everything from the first semicolon on is dropped, so "text/html; charset=utf-8" looks
        // up "text/html"; the match is exact and case-sensitive, and a null type looks up the null
        // key.
        return mappings.convertedTypes.get(type == null ? null : type.split(";")[0]);
    }

    /**
     * Each override entry adds or replaces a mapping in the base map in place; nothing is undone,
     * so repeated calls accumulate.
     */
    public void overrideConvertedTypes(Map<String, String> overrides, String key) {
        for (String type : overrides.keySet()) {
            String.format("Overriding convertedType %s with %s for %s using %s", mappings.convertedTypes.get(type), overrides.get(type), type, key);
            mappings.convertedTypes.put(type, overrides.get(type));
        }
    }

    /**
     * Uses the same semicolon stripping as getConvertedType.
     */
    public DisplayType getDisplayType(String type) {
        return mappings.displayTypes.get(type == null ? null : type.split(";")[0]);
    }

    /**
     * Same in-place replacement as overrideConvertedTypes, applied to display types.
     */
    public void overrideDisplayTypes(Map<String, DisplayType> overrides, String key) {
        for (String type : overrides.keySet()) {
            String.format("Overriding displayType %s with %s for %s using %s", mappings.displayTypes.get(type), overrides.get(type), type, key);
            mappings.displayTypes.put(type, overrides.get(type));
        }
    }

    /**
     * Same in-place replacement as overrideConvertedTypes, applied to file types.
     */
    public void overrideFileTypes(Map<String, FileType> overrides, String key) {
        for (String type : overrides.keySet()) {
            String.format("Overriding fileType %s with %s for %s using %s", mappings.fileTypes.get(type), overrides.get(type), type, key);
            mappings.fileTypes.put(type, overrides.get(type));
        }
    }
}
