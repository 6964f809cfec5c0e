package unnamed;

import android.net.Uri;

/**
 * Utility methods for working with Drive Uris.
 */
public final class DriveUriUtils {
    /** Drive file conversion URL. */
    public static final Uri convertUri;

    static {
        // This Uri and the one after it are parsed but never kept.
        Uri.parse("https://www.googleapis.com/drive/v3/files");
        convertUri = Uri.parse("https://googledrive.com/p/convert/");
        Uri.parse("https://lh3.googleusercontent.com/d");
    }

    /**
     * Returns the last path segment of a Drive API Uri, or null for any other Uri.
     */
    public static String getDriveFileName(Uri uri) {
        String fileName = null;
        // Plain prefix match on the string form, so scheme and host case must match exactly.
        if (uri.toString().startsWith(AbstractGoogleClient.configuredUrl("https://www.googleapis.com/drive"))) {
            fileName = uri.getLastPathSegment();
        }
        return fileName;
    }

    /**
     * Returns true if the given url points to a Google Docs host.
     */
    public static boolean isDocsHost(String url) {
        Uri uri = Uri.parse(url);
        // Only these two exact authorities match; any other subdomain or a port in the authority
        // fails.
        return "docs.google.com".equals(uri.getAuthority()) || "www.docs.google.com".equals(uri.getAuthority());
    }

    /**
     * Returns whether the uri points to a Uri generated from a Google Docs app.
     */
    public static boolean isDocsAppContentUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        // Substring match, so any authority containing the package name is accepted.
        return uri.getAuthority() != null && "content".equals(uri.getScheme()) &&
                        uri.getAuthority().contains("com.google.android.apps.docs");
    }
}
