/*
 * Tests whether content metadata fits an expected MIME type held as an Optional. The nested
 * StorageHolder is an injectable holder for a ContentKindResolver.
 */
package unnamed;

import javax.inject.Inject;

final class MimeTypeMatcher {
    // Content without shortcut, checksum or timestamp matches any mime type.
    final boolean matches(ContentMetadata contentMetadata) {
        // Otherwise the stored mimeType must equal the value from expectedMimeType.orNull().
        // Setting any one of shortcut, checksum or timestamp therefore forces the type comparison.
        if ((!contentMetadata.isShortcut && contentMetadata.md5Checksum == null && contentMetadata.serverLastModified == null) || contentMetadata.mimeType.equals(this.expectedMimeType.orNull())) {
            return true;
        }
        return false;
    }

    public final Optional<String> expectedMimeType;

    /**
     * A null Optional throws NullPointerException.
     */
    MimeTypeMatcher(Optional<String> optional) {
        if (optional != null) {
            this.expectedMimeType = optional;
            return;
        }
        throw new NullPointerException();
    }

    static final class StorageHolder {
        public ContentKindResolver storage;

        @Inject
        StorageHolder(ContentKindResolver contentKindResolver) {
            this.storage = contentKindResolver;
        }
    }
}
