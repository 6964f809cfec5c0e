package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a content URI's provider which MIME types it can give the content in.
 */
public final class ContentMimeTypeResolver {
    private final ContentResolver contentResolver;

    public ContentMimeTypeResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * The provider's own type first, then the other types it can stream the content as; empty when
     * the provider names none.
     */
    public String[] resolveTypes(Uri uri) {
        List<String> types = new ArrayList<String>();
        String type = contentResolver.getType(uri);
        if (type != null) {
            types.add(type);
        }
        String[] streamTypes = contentResolver.getStreamTypes(uri, "*/*");
        if (streamTypes != null) {
            for (String streamType : streamTypes) {
                if (!types.contains(streamType)) {
                    types.add(streamType);
                }
            }
        }
        return types.toArray(new String[types.size()]);
    }
}
