/*
 * Serves file name, content, mime type and length from an in-memory map when the key is present,
 * and otherwise forwards each call to the wrapped FileContentSource. The map is public and filled
 * by callers; this class never adds or removes entries itself.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CachingContentSource implements FileContentSource {

    private final FileContentSource delegate;
    /**
     * Uses the same keys the source methods take; a key present here shadows the delegate for all
     * four methods.
     */
    public Map<String, CachedEntry> cache = new HashMap<String, CachedEntry>();

    public CachingContentSource(FileContentSource delegate) {
        this.delegate = delegate;
    }
    @Override
    public String getFileName(String key) {
        if (cache.containsKey(key)) {
            return cache.get(key).name;
        } else {
            return delegate.getFileName(key);
        }
    }

    @Override
    public void writeContent(String key, OutputStream out) throws IOException {
        if (cache.containsKey(key)) {
            // Writes a clone of the cached array, so the stream never receives the stored array
            // itself.
            out.write(cache.get(key).content.clone());
        } else {
            delegate.writeContent(key, out);
        }
    }

    @Override
    public String getMimeType(String key) throws FileNotFoundException {
        if (cache.containsKey(key)) {
            return cache.get(key).mimeType;
        } else {
            return delegate.getMimeType(key);
        }
    }

    @Override
    public long getContentLength(String key) throws FileNotFoundException {
        if (cache.containsKey(key)) {
            // The length comes from the cached bytes, e.g. a 1024-byte entry reports 1024 without
            // asking the delegate.
            return cache.get(key).content.length;
        } else {
            return delegate.getContentLength(key);
        }
    }

    public static final class CachedEntry {
        public final byte[] content;
        public final String name;
        public final String mimeType;

        /**
         * Null fields are rejected here, so cached lookups never return a null name or mime type.
         */
        public CachedEntry(byte[] content, String name, String mimeType) {
            this.content = Objects.requireNonNull(content);
            this.name = Objects.requireNonNull(name);
            this.mimeType = Objects.requireNonNull(mimeType);
        }
    }

}
