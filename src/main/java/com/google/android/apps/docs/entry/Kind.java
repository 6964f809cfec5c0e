package com.google.android.apps.docs.entry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.GoogleDocMimeTypes;

/**
 * The kind of an entry, named by its kind string: the part that GoogleDocMimeTypes.fromMimeType
 * takes from a mime type ("document", "folder", "pdf", "file", "unknown" ...). Callers switch on
 * ordinal(), so the constants keep their order.
 */
public enum Kind {
    APPMAKER("appmaker", true, false),
    COLLECTION("folder", false, false),
    DOCUMENT("document", true, true),
    DRAWING("drawing", true, true),
    FILE("file", false, false),
    FORM("form", true, false),
    PDF("pdf", false, false),
    PRESENTATION("presentation", true, true),
    SITE("site", true, false),
    SPREADSHEET("spreadsheet", true, true),
    TABLE("fusiontable", true, false),
    UNKNOWN("unknown", false, false);

    /**
     * Each kind by its kind string.
     */
    public static final Map<String, Kind> kindsByName;

    static {
        Map<String, Kind> byName = new HashMap<>();
        for (Kind kind : values()) {
            byName.put(kind.kindString, kind);
        }
        kindsByName = Collections.unmodifiableMap(byName);
    }

    /**
     * The kind string, also the value stored in the entry table's kind column.
     */
    public final String kindString;
    /**
     * A type made and edited online (application/vnd.google-apps.*), not a stored file.
     */
    public final boolean isGoogleDocsType;
    /**
     * Opened only in its editor app; its content is an export, not a file of its own.
     */
    public final boolean editorOnly;
    /**
     * Whether the kind has a mime type of its own; plain files and unknown entries carry theirs.
     */
    public final boolean hasMimeType;
    public final boolean isCollection;
    public final boolean openable;
    /**
     * Printing needs the network: the printable copy is exported by the server.
     */
    public final boolean onlineOnly;
    public final boolean isStarrable;

    Kind(String kindString, boolean isGoogleDocsType, boolean editorOnly) {
        this.kindString = kindString;
        this.isGoogleDocsType = isGoogleDocsType;
        this.editorOnly = editorOnly;
        boolean unknown = "unknown".equals(kindString);
        this.hasMimeType = !unknown && !"file".equals(kindString);
        this.isCollection = "folder".equals(kindString);
        this.openable = !this.isCollection && !unknown;
        this.onlineOnly = isGoogleDocsType;
        this.isStarrable = !unknown;
    }

    /**
     * The kind of an entry with this mime type; UNKNOWN when no kind has its kind string.
     */
    public static Kind fromMimeType(String mimeType) {
        Kind kind = kindsByName.get(GoogleDocMimeTypes.fromMimeType(mimeType));
        return kind == null ? UNKNOWN : kind;
    }

    /**
     * The mime type of this kind, or null for FILE and UNKNOWN, which have none of their own.
     */
    public String toMimeType() {
        return hasMimeType ? GoogleDocMimeTypes.toMimeType(kindString, null) : null;
    }
}
