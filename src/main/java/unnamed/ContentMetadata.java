/*
 * Holds metadata for one stored content item in one of two exclusive forms. Owned content has a
 * blobKey and a size; not-owned content has a notOwnedFilePath and may be a shortcut. Builder
 * collects the fields, validates the combination in build() and fills in a random metadataKey when
 * none is set. toBuilder() copies an instance back into a Builder so it can be changed. The
 * getters for blobKey, path and size throw when called on the wrong form, and equals, hashCode and
 * toString cover all nine fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public final class ContentMetadata {
    public final String blobKey;
    public final boolean isShortcut;
    public final String md5Checksum;
    public final String metadataKey;
    public final String mimeType;
    public final String notOwnedFilePath;
    /**
     * Primitive here, while Builder keeps a Long so that build() can tell an unset serial from
     * zero.
     */
    public final long revisionSerial;
    public final Long serverLastModified;
    /**
     * When built through Builder, this is non-null exactly when blobKey is non-null, and it is
     * never negative.
     */
    public final Long size;

    /**
     * Only mimeType and metaKey are null-checked here; the owned versus not-owned rules are
     * checked in Builder.build(), not by this constructor.
     */
    ContentMetadata(String contentType, String md5, Long lastModified, long revision, String filePath, boolean isShortcutContent, String ownedBlobKey, Long sizeBytes, String metaKey) {
        if (contentType == null) {
            throw new NullPointerException();
        }
        this.mimeType = contentType;
        this.md5Checksum = md5;
        this.serverLastModified = lastModified;
        this.revisionSerial = revision;
        this.notOwnedFilePath = filePath;
        this.isShortcut = isShortcutContent;
        this.blobKey = ownedBlobKey;
        this.size = sizeBytes;
        if (metaKey == null) {
            throw new NullPointerException();
        }
        this.metadataKey = metaKey;
    }

    /**
     * Copies every field into a fresh Builder so it can be changed and rebuilt. Because
     * metadataKey is copied, build() keeps the same key instead of generating a new one. blobKey
     * and size are copied only when non-null; otherwise the Builder keeps its null defaults.
     */
    final Builder toBuilder() {
        Builder builder = new Builder();
        String metaKey = this.metadataKey;
        if (!(builder.metadataKey == null)) {
            throw new IllegalStateException(String.valueOf("Already set"));
        } else if (metaKey == null) {
            throw new NullPointerException(String.valueOf("cannot set to null"));
        } else {
            builder.metadataKey = metaKey;
            String contentType = this.mimeType;
            if (!(builder.mimeType == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (contentType == null) {
                throw new NullPointerException(String.valueOf("cannot set to null"));
            } else {
                builder.mimeType = contentType;
                builder.notOwnedFilePath = this.notOwnedFilePath;
                builder.isShortcut = this.isShortcut;
                builder.revisionSerial = this.revisionSerial;
                builder.md5Checksum = this.md5Checksum;
                builder.serverLastModified = this.serverLastModified;
                if (this.blobKey != null) {
                    String ownedBlobKey = this.blobKey;
                    if (!(builder.blobKey == null)) {
                        throw new IllegalStateException(String.valueOf("Already set"));
                    }
                    if (ownedBlobKey == null) {
                        throw new NullPointerException(String.valueOf("cannot set to null"));
                    }
                    builder.blobKey = ownedBlobKey;
                }
                if (this.size != null) {
                    // Goes through setSize, so the copied value is checked again as non-negative.
                    builder.setSize(this.size.longValue());
                }
                return builder;
            }
        }
    }

    /**
     * Each field is compared null-safely: a pair passes when both are the same reference or the
     * other value equals this one, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (!(obj instanceof ContentMetadata)) {
            return false;
        }
        ContentMetadata contentMetadata = (ContentMetadata) obj;
        String otherMimeType = contentMetadata.mimeType;
        String thisMimeType = this.mimeType;
        if (otherMimeType != thisMimeType && (otherMimeType == null || !otherMimeType.equals(thisMimeType))) {
            return false;
        }
        String otherChecksum = contentMetadata.md5Checksum;
        String thisChecksum = this.md5Checksum;
        if (otherChecksum != thisChecksum && (otherChecksum == null || !otherChecksum.equals(thisChecksum))) {
            return false;
        }
        Long otherLastModified = contentMetadata.serverLastModified;
        Long thisLastModified = this.serverLastModified;
        if (otherLastModified != thisLastModified && (otherLastModified == null || !otherLastModified.equals(thisLastModified))) {
            return false;
        }
        // The primitive serial and shortcut flag are boxed so the same pattern applies. Two
        // serials of 1000 may box to distinct Long objects, making != true, after which equals()
        // still finds them equal.
        Long otherSerial = contentMetadata.revisionSerial;
        Long thisSerial = this.revisionSerial;
        if (otherSerial != thisSerial && (otherSerial == null || !otherSerial.equals(thisSerial))) {
            return false;
        }
        String otherPath = contentMetadata.notOwnedFilePath;
        String thisPath = this.notOwnedFilePath;
        if (otherPath != thisPath && (otherPath == null || !otherPath.equals(thisPath))) {
            return false;
        }
        Boolean otherShortcut = contentMetadata.isShortcut;
        Boolean thisShortcut = this.isShortcut;
        if (otherShortcut != thisShortcut && (otherShortcut == null || !otherShortcut.equals(thisShortcut))) {
            return false;
        }
        String otherBlobKey = contentMetadata.blobKey;
        String thisBlobKey = this.blobKey;
        if (otherBlobKey != thisBlobKey && (otherBlobKey == null || !otherBlobKey.equals(thisBlobKey))) {
            return false;
        }
        Long otherSize = contentMetadata.size;
        Long thisSize = this.size;
        if (otherSize != thisSize && (otherSize == null || !otherSize.equals(thisSize))) {
            return false;
        }
        String otherKey = contentMetadata.metadataKey;
        String thisKey = this.metadataKey;
        if (otherKey != thisKey) {
            if (otherKey == null) {
                isEqual = false;
            } else if (!otherKey.equals(thisKey)) {
                return false;
            }
        }
        return isEqual;
    }

    /**
     * Valid only for owned content; with a null blobKey this throws IllegalStateException instead
     * of returning null.
     */
    final String getBlobKey() {
        boolean isOwned = !(this.blobKey == null);
        if (!isOwned) {
            throw new IllegalStateException(String.valueOf("Cannot get blobKey for not owned content"));
        }
        return this.blobKey;
    }

    /**
     * Valid only when blobKey is null; the path is returned straight from the field.
     */
    final String getNotOwnedPath() {
        boolean isNotOwned = this.blobKey == null;
        if (!isNotOwned) {
            throw new IllegalStateException(String.valueOf("Cannot get notOwnedPath for owned content"));
        }
        return this.notOwnedFilePath;
    }

    /**
     * Follows the same owned-only rule as getBlobKey(). The unboxing relies on size being set for
     * owned content, which build() guarantees.
     */
    final long getSize() {
        boolean isOwned = !(this.blobKey == null);
        if (!isOwned) {
            throw new IllegalStateException(String.valueOf("Cannot get size for not owned content"));
        }
        return this.size.longValue();
    }

    @Override
    public final int hashCode() {
        // Uses the same nine fields as equals(), so equal instances produce equal hash codes.
        return Arrays.hashCode(new Object[]{this.mimeType, this.md5Checksum, this.serverLastModified, this.revisionSerial, this.notOwnedFilePath, this.isShortcut, this.blobKey, this.size, this.metadataKey});
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "ContentMetadata[metadataKey=%s, mimeType=%s, checksum=%s, serverLastModified=%s, serial=%s, path=%s, isShortcut=%s, blobKey=%s, size=%s]", new Object[]{this.metadataKey, this.mimeType, this.md5Checksum, this.serverLastModified, Long.valueOf(this.revisionSerial), this.notOwnedFilePath, this.isShortcut, this.blobKey, this.size});
    }

    /**
     * Mutable and package-private. Most fields are public and can be assigned directly.
     * setBlobKey, setMimeType and setSize each accept one non-null or non-negative value and
     * reject a second call with IllegalStateException.
     */
    static final class Builder {
        public String blobKey;
        public boolean isShortcut;
        public String md5Checksum;
        public String metadataKey;
        public String mimeType;
        public String notOwnedFilePath;
        public Long revisionSerial;
        public Long serverLastModified;
        private Long size;

        Builder() {
        }

        final Builder setBlobKey(String ownedBlobKey) {
            if (!(this.blobKey == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (ownedBlobKey != null) {
                this.blobKey = ownedBlobKey;
                return this;
            } else {
                throw new NullPointerException(String.valueOf("cannot set to null"));
            }
        }

        final Builder setMimeType(String contentType) {
            if (!(this.mimeType == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (contentType != null) {
                this.mimeType = contentType;
                return this;
            } else {
                throw new NullPointerException(String.valueOf("cannot set to null"));
            }
        }

        /**
         * Zero is accepted and a negative size throws IllegalArgumentException. A second call
         * throws IllegalStateException before the value is checked.
         */
        final Builder setSize(long sizeBytes) {
            if (!(this.size == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (!(sizeBytes >= 0)) {
                throw new IllegalArgumentException();
            } else {
                this.size = Long.valueOf(sizeBytes);
                return this;
            }
        }

        /**
         * Checks run in a fixed order, and the first failure throws IllegalStateException. The
         * order is: mimeType set, revisionSerial set, not both path and md5, exactly one of path
         * and blobKey, shortcut only with a path, and size present exactly for owned content.
         */
        final ContentMetadata build() {
            boolean z = true;
            if (this.mimeType == null) {
                z = false;
            }
            if (!z) {
                throw new IllegalStateException(String.valueOf("mimetype must be set"));
            } else if (this.revisionSerial == null) {
                throw new IllegalStateException(String.valueOf("revisionSerial must be set"));
            } else {
                if (this.notOwnedFilePath != null) {
                    z = true;
                } else {
                    z = false;
                }
                // Passes when there is no path or no checksum; only the case where both are set
                // falls through to the final throw.
                if (!z || this.md5Checksum == null) {
                    if (this.notOwnedFilePath == null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    // z is true when no path is set, so the XOR is true only when exactly one of
                    // path and blobKey is present. Path "p" with a null blobKey gives false ^
                    // true, which passes; both null gives true ^ true, which fails.
                    if (z ^ (this.blobKey == null)) {
                        if (!this.isShortcut || this.notOwnedFilePath != null) {
                            if (this.blobKey == null) {
                                z = true;
                            } else {
                                z = false;
                            }
                            // Owned example: blobKey "b" with size 10 gives z false and size==null
                            // false, which match and pass. blobKey "b" with no size gives false
                            // against true and throws.
                            if (z == (this.size == null)) {
                                if (this.metadataKey == null) {
                                    // The generated key has the form 0_ followed by a random UUID.
                                    // It is stored on the Builder, so repeated build() calls on
                                    // one Builder share the same metadataKey.
                                    this.metadataKey = String.format(Locale.US, "%d_%s", new Object[]{0, UUID.randomUUID().toString()});
                                }
                                String contentType = this.mimeType;
                                String md5 = this.md5Checksum;
                                Long lastModified = this.serverLastModified;
                                long revision = this.revisionSerial.longValue();
                                String filePath = this.notOwnedFilePath;
                                boolean isShortcutContent = this.isShortcut;
                                String ownedBlobKey = this.blobKey;
                                Long sizeBytes = this.size;
                                String metaKey = this.metadataKey;
                                return new ContentMetadata(contentType, md5, lastModified, revision, filePath, isShortcutContent, ownedBlobKey, sizeBytes, metaKey);
                            }
                            throw new IllegalStateException(String.valueOf("Size must be provided for, and only for, owned content"));
                        }
                        throw new IllegalStateException(String.valueOf("Cannot set isShortcut without a notOwnedFilePath"));
                    }
                    throw new IllegalStateException(String.valueOf("Exactly one of notOwnedFilePath or blobKey must be provided"));
                }
                throw new IllegalStateException(String.valueOf("Cannot set both notOwnedFilePath and md5Checksum"));
            }
        }
    }
}
