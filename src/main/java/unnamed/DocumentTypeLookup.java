/*
 * Maps the value of a type operator to a document type through a fixed table of lower-case
 * keywords filled once in a static block. create strips one pair of surrounding double quotes,
 * lower-cases the result and looks it up, returning a TypeFilter that keeps the normalised
 * keyword, or null when the keyword is unknown.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.DocumentType;
import com.google.android.apps.docs.search.parser.FilterMode;

/**
 * Class used to parse the {@code TYPE} operator.
 */
final class DocumentTypeLookup {
    /**
     * Every key must be lower case, because create lower-cases the value before the lookup and an
     * upper-case key could never match.
     */
    private static StringKeyMap<String, DocumentType> DOCUMENT_TYPES = new LinkedKeyMap();

    static {
        DOCUMENT_TYPES.put("archive", DocumentType.ARCHIVES);
        DOCUMENT_TYPES.put("audio", DocumentType.AUDIO);
        DOCUMENT_TYPES.put("folder", DocumentType.FOLDERS);
        DOCUMENT_TYPES.put("document", DocumentType.DOCUMENTS);
        DOCUMENT_TYPES.put("spreadsheet", DocumentType.SPREADSHEETS);
        DOCUMENT_TYPES.put("presentation", DocumentType.PRESENTATIONS);
        DOCUMENT_TYPES.put("pdf", DocumentType.PDFS);
        DOCUMENT_TYPES.put("image", DocumentType.IMAGES);
        DOCUMENT_TYPES.put("video", DocumentType.VIDEOS);
        DOCUMENT_TYPES.put("drawing", DocumentType.DRAWINGS);
        DOCUMENT_TYPES.put("form", DocumentType.FORMS);
        DOCUMENT_TYPES.put("script", DocumentType.SCRIPTS);
        DOCUMENT_TYPES.put("table", DocumentType.TABLES);
        // Two keywords share one type, so "textdoc" and "document" both yield DOCUMENTS but keep
        // different values.
        DOCUMENT_TYPES.put("textdoc", DocumentType.DOCUMENTS);
    }

    public static TypeFilter create(FilterMode mode, String value) {
        // For example "\"PDF\"" becomes "pdf", which finds PDFS.
        value = QuoteUtils.stripQuotes(value, "\"").toLowerCase();
        DocumentType type = DOCUMENT_TYPES.get(value);
        return type != null ? new TypeFilter(mode, value, type) : null;
    }

}
