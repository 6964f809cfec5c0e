package unnamed;

final class MimeTypeMatcher {
    // Content without shortcut, checksum or timestamp matches any mime type.
    final boolean matches(ContentMetadata contentMetadata) {
        // mimeType is never null on ContentMetadata; c() is called only when the first test fails.
        if ((!contentMetadata.isShortcut && contentMetadata.md5Checksum == null && contentMetadata.serverLastModified == null) || contentMetadata.mimeType.equals(this.expectedMimeType.c())) {
            return true;
        }
        return false;
    }

    public final kut<String> expectedMimeType;

    MimeTypeMatcher(kut<String> optional) {
        // Takes an optional that must itself be non-null, even when it holds no value.
        if (optional != null) {
            this.expectedMimeType = optional;
            return;
        }
        throw new NullPointerException();
    }

    static final class StorageHolder {
        public ContentKindResolver storage;

        @lyl
        StorageHolder(ContentKindResolver contentKindResolver) {
            this.storage = contentKindResolver;
        }
    }
}
