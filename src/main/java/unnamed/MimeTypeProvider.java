/*
 * Interface that supplies file extensions and, for a given MimeTypeTransform, MIME types.
 */
package unnamed;

import com.google.android.apps.docs.storagebackend.MimeTypeTransform;

public interface MimeTypeProvider {
    String[] getExtensions();

    Object[] getMimeTypes(MimeTypeTransform mimeTypeTransform);
}
