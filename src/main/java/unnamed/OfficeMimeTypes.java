/*
 * Recognizes Office document MIME types and matches a MIME type against a wildcard pattern.
 * isOfficeDocument first tests four broad vendor prefixes. It then looks the type up in six sets:
 * modern and legacy word-processing, spreadsheet and presentation types. Each set is built on
 * first need and kept in a static field shared by all callers.
 */
package unnamed;

import java.util.Collection;

public final class OfficeMimeTypes {
    /**
     * Each set stays null until a lookup first reaches it and is reused after that.
     */
    private static Collection<String> legacyPresentationTypes;
    private static Collection<String> legacySpreadsheetTypes;
    private static Collection<String> legacyWordTypes;
    private static Collection<String> presentationTypes;
    private static Collection<String> spreadsheetTypes;
    private static Collection<String> wordprocessingTypes;

    public static boolean isOfficeDocument(String mimeType) {
        // Only non-empty types in the application tree can match, so null or text/plain returns
        // false at once.
        if (Strings.isNullOrEmpty(mimeType) || !mimeType.startsWith("application/")) {
            return false;
        }
        // Any type starting with one of these four prefixes matches without a set lookup; of the
        // set entries below, only application/msword is not already covered by these prefixes.
        if (mimeType.startsWith("application/vnd.openxmlformats-officedocument") || mimeType.startsWith("application/vnd.ms-word") || mimeType.startsWith("application/vnd.ms-excel") || mimeType.startsWith("application/vnd.ms-powerpoint")) {
            return true;
        }
        if (wordprocessingTypes == null) {
            wordprocessingTypes = ImmutableSet.construct(4, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.wordprocessingml.template", "application/vnd.ms-word.document.macroenabled.12", "application/vnd.ms-word.template.macroenabled.12");
        }
        boolean contains = wordprocessingTypes.contains(mimeType);
        // The sets are searched in a fixed order: modern word, legacy word, spreadsheet, legacy
        // spreadsheet, presentation, legacy presentation; the first hit skips the rest.
        if (!contains) {
            if (legacyWordTypes == null) {
                legacyWordTypes = ImmutableSet.construct(2, "application/msword", "application/vnd.ms-word");
            }
            contains = legacyWordTypes.contains(mimeType);
        }
        if (!contains) {
            if (spreadsheetTypes == null) {
                spreadsheetTypes = ImmutableSet.construct(5, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.openxmlformats-officedocument.spreadsheetml.template", "application/vnd.ms-excel.addin.macroenabled.12", "application/vnd.ms-excel.sheet.macroenabled.12", "application/vnd.ms-excel.template.macroenabled.12");
            }
            contains = spreadsheetTypes.contains(mimeType);
            if (!contains) {
                if (legacySpreadsheetTypes == null) {
                    legacySpreadsheetTypes = ImmutableSet.construct(2, "application/vnd.ms-excel", "application/vnd.ms-excel.sheet.binary.macroenabled.12");
                }
                contains = legacySpreadsheetTypes.contains(mimeType);
            }
            if (!contains) {
                if (presentationTypes == null) {
                    presentationTypes = ImmutableSet.of("application/vnd.openxmlformats-officedocument.presentationml.template", "application/vnd.openxmlformats-officedocument.presentationml.slideshow", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.presentationml.slide", "application/vnd.ms-powerpoint.addin.macroenabled.12", "application/vnd.ms-powerpoint.presentation.macroenabled.12", "application/vnd.ms-powerpoint.slideshow.macroenabled.12", "application/vnd.ms-powerpoint.template.macroenabled.12");
                }
                contains = presentationTypes.contains(mimeType);
                if (!contains) {
                    if (legacyPresentationTypes == null) {
                        legacyPresentationTypes = new SingletonImmutableSet("application/vnd.ms-powerpoint");
                    }
                    contains = legacyPresentationTypes.contains(mimeType);
                }
                // Reaching here means none of the six sets held the type.
                if (!contains) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean matchesMimeType(String mimeType, String otherMimeType) {
        return otherMimeType == null || "*/*".equals(otherMimeType) || mimeType.equals(otherMimeType) || (mimeType.endsWith("/*") && otherMimeType.regionMatches(0, mimeType, 0, otherMimeType.indexOf(47)));
    }
}
