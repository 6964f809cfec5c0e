/*
 * Helpers for file names and MIME types. One helper renames a file to the extension of a new MIME
 * type, using a static map that knows only PDF; the others match names or types against wildcard
 * patterns. The name check reads its pattern from a flag store, so the default given here can be
 * overridden.
 */
package unnamed;

import java.util.regex.Pattern;

public final class FileExtensions {
    /**
     * By default, the pattern matches any string that contains an asterisk or has no slash.
     */
    private static Flags.FlagReader<String> invalidMimeTypePattern = Flags.stringFlag("invalidMimeTypePattern", ".*\\*.*|[^/]*").asReader();
    private static ImmutableMap<String, String> extensionByMimeType;

    static {
        Preconditions2.checkEntryNotNull("application/pdf", ".pdf");
        extensionByMimeType = ImmutableMap.of("application/pdf", ".pdf");
    }

    public static String withExtension(String filename, String currentMimeType, String newMimeType) {
        String extension;
        // Only a real change to a mapped type renames the file: report.txt moving from text/plain
        // to application/pdf becomes report.pdf.
        if (filename != null && newMimeType != null && !newMimeType.equals(currentMimeType) && (extension = extensionByMimeType.get(newMimeType)) != null) {
            if (filename == null) {
                throw new NullPointerException();
            } else if (extension == null) {
                throw new NullPointerException();
            } else if (!filename.endsWith(extension)) {
                // 46 is the character code of a period.
                int lastIndexOf = filename.lastIndexOf(46);
                // A dot within the last four characters marks an existing extension, which gets replaced.
                if (lastIndexOf > 0 && lastIndexOf >= filename.length() + (-4)) {
                    String substring = filename.substring(0, lastIndexOf);
                    return new StringBuilder(String.valueOf(substring).length() + String.valueOf(extension).length()).append(substring).append(extension).toString();
                }
                // With no short extension, the new one is appended: archive.backup has its dot at
                // 7, which is below 14 - 4 = 10, so it becomes archive.backup.pdf.
                return new StringBuilder(String.valueOf(filename).length() + String.valueOf(extension).length()).append(filename).append(extension).toString();
            }
        }
        return filename;
    }

    /**
     * Returns false when the whole name matches the flag's pattern, because Pattern.matches needs
     * the entire string to match rather than a substring.
     */
    public static boolean isAllowedName(FlagStore flags, String filename) {
        if (flags == null) {
            throw new NullPointerException();
        } else if (filename == null) {
            throw new NullPointerException();
        } else {
            return !Pattern.matches(invalidMimeTypePattern.read(flags), filename);
        }
    }

    public static boolean containsWildcard(String mimeType) {
        return Pattern.matches(".*\\*.*", mimeType);
    }
}
