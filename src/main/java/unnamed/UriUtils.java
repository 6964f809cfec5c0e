/*
 * URI helpers. One rewrites a single query parameter; the others decide whether a file URI points
 * inside the app's data directory by walking its canonical path upward and comparing each ancestor
 * with the app's directories. isContentUri combines a content-scheme test with that directory
 * walk.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Set;

public final class UriUtils {
    public static Uri replaceQueryParameter(Uri uri, String key, String value) {
        if (uri == null) {
            throw new NullPointerException();
        }
        Uri.Builder parameterizedUri = uri.buildUpon();
        // Clearing the query and re-adding the rest keeps every value of every other parameter,
        // repeated values included.
        parameterizedUri.clearQuery();
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            if (!name.equals(key)) {
                for (String v : uri.getQueryParameters(name)) {
                    parameterizedUri.appendQueryParameter(name, v);
                }
            }
        }
        // A null value removes the key entirely. For example, setting a to 3 in ?a=1&b=2 gives
        // ?b=2&a=3.
        if (value != null) {
            parameterizedUri.appendQueryParameter(key, value);
        }
        return parameterizedUri.build();
    }

    public static boolean isAppPrivateFile(Context context, Uri uri) {
        // Anything other than a file URI is rejected without touching the file system.
        boolean z = uri != null && uri.getScheme() != null && "file".equals(uri.getScheme());
        if (!z) {
            return false;
        }
        try {
            File privatePath = context.getFilesDir().getCanonicalFile();
            File cachePath = context.getCacheDir().getCanonicalFile();
            File filesParentPath = privatePath.getParentFile();
            // Canonical paths resolve dot segments and links, so a path is compared by where it
            // really leads.
            File dir = new File(new URI(uri.toString())).getCanonicalFile();
            while (dir != null) {
                // Reaching the files or cache directory before their parent means the file lies
                // under one of them, which gives false. Only other places under the parent give
                // true.
                if (dir.equals(privatePath) || dir.equals(cachePath)) {
                    return false;
                }
                if (dir.equals(filesParentPath)) {
                    return true;
                }
                dir = dir.getParentFile();
            }
            return false;
        } catch (IOException | URISyntaxException e) {
            // A path that cannot be parsed or resolved counts as outside.
            return false;
        }
    }

    public static boolean isAppDataParent(Context context, Uri uri) {
        boolean z = uri != null && uri.getScheme() != null && "file".equals(uri.getScheme());
        if (!z) {
            return false;
        }
        try {
            File filesParentDirectory = context.getFilesDir().getCanonicalFile().getParentFile();
            File dir = new File(new URI(uri.toString())).getCanonicalFile();
            while (dir != null) {
                if (dir.equals(filesParentDirectory)) {
                    return true;
                }
                dir = dir.getParentFile();
            }
            return false;
        } catch (IOException | URISyntaxException e) {
            return false;
        }
    }

    /**
     * True for a content URI, and for a file URI inside the app's own data directory: neither
     * needs the storage permission to be read.
     */
    public static boolean isContentUri(Context context, Uri uri) {
        return (uri != null && "content".equals(uri.getScheme())) || isAppDataParent(context, uri);
    }
}
