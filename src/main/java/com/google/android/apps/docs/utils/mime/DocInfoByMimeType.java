package com.google.android.apps.docs.utils.mime;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ImmutableSet;

/**
 * Families of stored files, told apart by MIME type: the list shows an icon and a description for
 * each, and images and videos get thumbnails. Image, video and audio types match by their
 * top-level type; the others by the exact types listed.
 */
public enum DocInfoByMimeType {
    IMAGE("image/"),
    VIDEO("video/"),
    AUDIO("audio/"),
    ZIP(null, "application/zip", "application/x-zip", "application/x-zip-compressed",
            "application/x-compress", "application/x-compressed", "application/x-gzip",
            "application/x-gtar", "application/x-tar", "application/x-rar-compressed",
            "application/x-7z-compressed"),
    MSWORD(null, "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
            "application/vnd.ms-word.document.macroenabled.12",
            "application/vnd.ms-word.template.macroenabled.12"),
    MSEXCEL(null, "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.template",
            "application/vnd.ms-excel.sheet.macroenabled.12",
            "application/vnd.ms-excel.template.macroenabled.12",
            "application/vnd.ms-excel.sheet.binary.macroenabled.12"),
    MSPOWERPOINT(null, "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.openxmlformats-officedocument.presentationml.template",
            "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
            "application/vnd.ms-powerpoint.presentation.macroenabled.12",
            "application/vnd.ms-powerpoint.slideshow.macroenabled.12",
            "application/vnd.ms-powerpoint.template.macroenabled.12"),
    SITE_V2(null, "application/vnd.google-apps.site"),
    MAP(null, "application/vnd.google-apps.map"),
    APK(null, "application/vnd.android.package-archive"),
    CSV(null, "text/csv", "text/comma-separated-values"),
    ILLUSTRATOR(null, "application/illustrator", "application/postscript"),
    PHOTOSHOP(null, "image/vnd.adobe.photoshop", "image/x-photoshop", "application/x-photoshop",
            "application/photoshop", "application/psd"),
    ODP(null, "application/vnd.oasis.opendocument.presentation"),
    ODS(null, "application/vnd.oasis.opendocument.spreadsheet"),
    ODT(null, "application/vnd.oasis.opendocument.text"),
    RTF(null, "application/rtf", "text/rtf"),
    TEXT(null, "text/plain");

    private static final Map<String, DocInfoByMimeType> byMimeType = new HashMap<>();

    static {
        for (DocInfoByMimeType type : values()) {
            for (String mimeType : type.mimeTypes) {
                byMimeType.put(mimeType, type);
            }
        }
    }

    /**
     * The exact MIME types of this family; empty for the families matched by top-level type.
     */
    public final ImmutableSet<String> mimeTypes;
    private final String prefix;

    DocInfoByMimeType(String prefix, String... mimeTypes) {
        this.prefix = prefix;
        this.mimeTypes = ImmutableSet.copyOf(mimeTypes);
    }

    /**
     * The family of a MIME type, or null when it belongs to none. Exact types are tried before
     * top-level types, so an image type listed by another family stays there.
     */
    public static DocInfoByMimeType fromMimeType(String mimeType) {
        if (mimeType == null) {
            throw new NullPointerException();
        }
        String normalized = mimeType.trim().toLowerCase(Locale.US);
        int parameters = normalized.indexOf(';');
        if (parameters >= 0) {
            normalized = normalized.substring(0, parameters).trim();
        }
        DocInfoByMimeType type = byMimeType.get(normalized);
        if (type != null) {
            return type;
        }
        for (DocInfoByMimeType candidate : values()) {
            if (candidate.prefix != null && normalized.startsWith(candidate.prefix)) {
                return candidate;
            }
        }
        return null;
    }
}
