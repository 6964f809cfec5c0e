package unnamed;

import android.net.Uri;

import java.util.regex.Pattern;

/**
 * Handles a {@linkplain Uri} matched by a {@link UriPattern}.
 */
public abstract class UriHandler<T> {

    /**
     * Matches segments such as "/u/0/", that is, one or more digits between slashes.
     */
    public static final Pattern USER_PATH_PATTERN = Pattern.compile("/u/\\d+/");

    public abstract T handle(UriPattern pattern, String path, Uri data);

    /** The default implementation returns null. */
    public T fallback(Uri data) {
        // Subclasses override this to act on URIs that no pattern handled.
        return null;
    }
}
