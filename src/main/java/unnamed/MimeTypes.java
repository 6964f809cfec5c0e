/*
 * Maps a DocumentType to the MIME type strings that belong to it, and for three types to a shared
 * MIME prefix. Both methods are stateless static lookups keyed on the enum's declaration position.
 * ProtoFilters.addDocumentType switches on the same positions, so reordering the enum shifts all
 * of these mappings at once.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.DocumentType;

public final class MimeTypes {
    /**
     * Sole instance. The constructor is private and both lookups are static, so no result depends
     * on it.
     */
    public static final MimeTypes INSTANCE = new MimeTypes();

    /**
     * The six-arguments-plus-array form of ImmutableSet.of takes the trailing array as the
     * remaining entries, so case 0 yields 26 strings. An unlisted position falls to the default
     * branch rather than returning null.
     */
    public static ImmutableSet<String> mimeTypesOf(DocumentType type) {
        ImmutableSet immutableSet;
        // Cases follow the ordinal of DocumentType.
        switch (type.ordinal()) {
            case 0:
                immutableSet = ImmutableSet.of("application/bzip2", "application/gzip", "application/gzip-compressed", "application/gzipped", "application/rar", "application/tar", new String[]{"application/x-bzip", "application/x-bzip-compressed-tar", "application/x-bzip2", "application/x-gtar", "application/x-gtar-compressed", "application/x-gunzip", "application/x-gzip", "application/x-gzip-compressed", "application/x-rar", "application/x-tar", "application/x-tgz", "application/x-zip", "application/x-zip-compressed", "application/zip", "gzip/document", "multipart/x-gzip", "multipart/x-rar", "multipart/x-tar", "multipart/x-zip", "multipart/zip"});
                break;
            case 1:
                immutableSet = ImmutableSet.of("audio/3gp", "audio/midi", "audio/mp4a-latm", "audio/mpeg", "audio/mpeg3", "audio/ogg", new String[]{"audio/x-ms-wma", "audio/x-wav", "audio/wav"});
                break;
            case 2:
                immutableSet = ImmutableSet.of("text/plain", "application/msword", "application/vnd.ms-word", "application/vnd.oasis.opendocument.text", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.google-apps.document", new String[]{"application/vnd.google-apps.kix"});
                break;
            case 3:
                immutableSet = ImmutableSet.of("application/vnd.oasis.opendocument.graphics", "image/vnd.adobe.photoshop", "image/x-photoshop", "application/illustrator", "application/vnd.google-apps.drawing");
                break;
            case 4:
                immutableSet = ImmutableSet.of("application/vnd.google-apps.folder");
                break;
            case 5:
                // These form types also appear in the set for position 10, so a single MIME type
                // can belong to more than one DocumentType.
                immutableSet = ImmutableSet.of("application/vnd.google-apps.form", "application/vnd.google-apps.freebird");
                break;
            case 6:
                immutableSet = ImmutableSet.of("image/jpeg", "image/png", "image/gif", "image/tiff", "image/x-ms-bmp", "image/svg+xml", new String[]{"image/vnd.microsoft.icon"});
                break;
            case 7:
                immutableSet = ImmutableSet.of("application/pdf");
                break;
            case 8:
                // The trailing array is empty and adds nothing, so this set holds only the six
                // strings listed before it.
                immutableSet = ImmutableSet.of("application/mspowerpoint", "application/vnd.ms-powerpoint", "application/vnd.oasis.opendocument.presentation", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.google-apps.presentation", "application/vnd.google-apps.punch", new String[0]);
                break;
            case 9:
                immutableSet = ImmutableSet.of("application/vnd.google-apps.script");
                break;
            case 10:
                immutableSet = ImmutableSet.of("application/msexcel", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.oasis.opendocument.spreadsheet", "application/vnd.google-apps.spreadsheet", "application/vnd.google-apps.form", new String[]{"application/vnd.google-apps.freebird", "application/vnd.google-apps.ritz"});
                break;
            case 11:
                immutableSet = ImmutableSet.of("application/vnd.google-apps.fusiontable");
                break;
            case 12:
                immutableSet = ImmutableSet.of("video/3gpp", "video/avi", "video/dv", "video/flv", "video/mp2p", "video/mp2t", new String[]{"video/mp4", "video/mpeg", "video/mpv", "video/ogg", "video/quicktime", "video/x-flv", "video/x-msvideo", "video/x-ms-wmv", "video/x-m4v", "video/x-ms-asf", "video/x-matroska", "video/x-dv", "video/webm"});
                break;
            default:
                // Positions beyond the thirteen handled ones get an empty set, so callers can
                // iterate the result without a null check.
                immutableSet = ImmutableSet.of();
                break;
        }
        return immutableSet;
    }

    /**
     * Returns a prefix only for positions 1, 6 and 12. Every entry in the matching set from
     * mimeTypesOf starts with that prefix; for example, every entry for position 6 begins with
     * "image/". Any other position returns null, so callers must check before using it.
     */
    public static String mimePrefixOf(DocumentType type) {
        // Cases follow the ordinal of DocumentType.
        switch (type.ordinal()) {
            case 1:
                return "audio/";
            case 6:
                return "image/";
            case 12:
                return "video/";
            default:
                return null;
        }
    }

    private MimeTypes() {
    }
}
