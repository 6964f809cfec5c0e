/*
 * Holds two static MIME lookup tables and a flag reader for the default upload type, along with
 * the flag store and content resolver passed to the constructor.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.Map;

final class MimeTypeConstants {
    public static final Map<String, String> EXTENSION_MIME_TYPES;
    public static final Map<String, String> PANORAMA_MIME_TYPES;
    /**
     * The flag is named defaultUploadMimeType, and application/octet-stream is its default value.
     */
    public static final Flags.FlagReader<String> DEFAULT_UPLOAD_MIME_TYPE = Flags.stringFlag("defaultUploadMimeType", "application/octet-stream").asReader();
    public final ContentResolver resolver;
    public final FlagStore config;

    static {
        Preconditions2.checkEntryNotNull(".3gp", "video/3gpp");
        EXTENSION_MIME_TYPES = ImmutableMap.of(".3gp", "video/3gpp");
        Preconditions2.checkEntryNotNull("application/vnd.google.panorama360+jpg", "image/jpeg");
        // Maps the panorama JPEG type to plain image/jpeg.
        PANORAMA_MIME_TYPES = ImmutableMap.of("application/vnd.google.panorama360+jpg", "image/jpeg");
    }

    public MimeTypeConstants(FlagStore flagStore, ContentResolver contentResolver) {
        this.config = flagStore;
        // A null resolver throws NullPointerException; the flag store is kept without a check.
        if (contentResolver == null) {
            throw new NullPointerException();
        }
        this.resolver = contentResolver;
    }
}
