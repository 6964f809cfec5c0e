/*
 * Tells whether a kind is a document, spreadsheet, presentation or drawing; any other kind, or
 * null, gives false.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;

public final class DocumentKindUtil {
    public static boolean isDocumentKind(Kind kind) {
        return Kind.DOCUMENT.equals(kind) || Kind.SPREADSHEET.equals(kind) || Kind.PRESENTATION.equals(kind) || Kind.DRAWING.equals(kind);
    }
}
