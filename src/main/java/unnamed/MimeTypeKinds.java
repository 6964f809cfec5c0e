/*
 * Maps a MIME type to an integer kind code by testing it against a fixed set of regular
 * expressions. It returns 0 when nothing matches or the input is null. The patterns are compiled
 * once, in the static initializer, from a table that pairs each kind code with an alternation
 * string.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public final class MimeTypeKinds {
    private static ImmutableMap<Integer, Pattern> patternsByKind;

    static {
        ImmutableMap<Integer, String> mimeTypesByKind = new ImmutableMap.Builder<Integer, String>()
                .put(11, "image/.*")
                .put(14, "video/.*")
                .put(4, "application/vnd.google-apps.kix|application/vnd.google-apps.document")
                .put(9, "application/vnd.google-apps.ritz|application/vnd.google-apps.spreadsheet")
                .put(7, "vnd.google-apps.punch|application/vnd.google-apps.presentation")
                .put(19, "application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .put(17, "application/vnd.ms-excel|application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                .put(18, "application/vnd.ms-powerpoint|application/vnd.openxmlformats-officedocument.presentationml.presentation")
                .put(20, "application/pdf")
                .build();
        ImmutableMap.Builder<Integer, Pattern> patternsBuilder = new ImmutableMap.Builder<>();
        // Each string is compiled once here, so lookups reuse the compiled Pattern instead of
        // compiling on each call.
        Iterator<Map.Entry<Integer, String>> iterator = mimeTypesByKind.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> entry = iterator.next();
            patternsBuilder.put(entry.getKey(), Pattern.compile(entry.getValue()));
        }
        patternsByKind = patternsBuilder.build();
    }

    public static int kindForMimeType(String mimeType) {
        if (mimeType == null) {
            return 0;
        }
        Iterator<Map.Entry<Integer, Pattern>> iterator = patternsByKind.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Pattern> entry = iterator.next();
            // matches() requires the whole string to match. So "image/png" matches "image/.*", but
            // "xapplication/pdf" does not match "application/pdf".
            if (entry.getValue().matcher(mimeType).matches()) {
                // The first matching entry is returned, and since none of these patterns overlap,
                // at most one can match a given input.
                return entry.getKey().intValue();
            }
        }
        // Unmatched types fall back to the same 0 as null.
        return 0;
    }
}
