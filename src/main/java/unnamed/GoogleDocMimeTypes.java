/*
 * Converts between MIME types and short document kind names. PDF maps to pdf, types under the
 * application/vnd.google-apps. prefix map to their suffix, null maps to unknown and anything else
 * maps to file. The reverse direction rebuilds the full type from the kind.
 */
package unnamed;

public final class GoogleDocMimeTypes {
    private static String googleAppsPrefix;

    static {
        String valueOf = String.valueOf("application/vnd.google-apps");
        googleAppsPrefix = new StringBuilder(valueOf.length() + 1).append(valueOf).append(".").toString();
    }

    public static String fromMimeType(String mimeType) {
        String kindName;
        if (mimeType == null) {
            kindName = "unknown";
        } else if ("application/pdf".equals(mimeType)) {
            kindName = "pdf";
        } else {
            // For example, application/vnd.google-apps.document yields document, while image/png
            // yields file.
            kindName = mimeType.startsWith(googleAppsPrefix) ? mimeType.substring(googleAppsPrefix.length()) : "file";
        }
        return kindName;
    }

    public static String toMimeType(String documentKind, String mimeType) {
        // Generic kinds carry no type of their own, so the caller's MIME type is returned
        // unchanged.
        if (documentKind == null || "unknown".equals(documentKind) || "file".equals(documentKind)) {
            return mimeType;
        }
        if ("pdf".equals(documentKind)) {
            return "application/pdf";
        }
        String valueOf = String.valueOf("application/vnd.google-apps");
        String valueOf2 = String.valueOf(documentKind);
        return new StringBuilder(valueOf.length() + 1 + valueOf2.length()).append(valueOf).append(".").append(valueOf2).toString();
    }
}
