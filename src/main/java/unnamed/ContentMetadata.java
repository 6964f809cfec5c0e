package unnamed;

import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

/**
 * Immutable record of stored content, either owned (blobKey and size set) or not owned
 * (notOwnedFilePath set); mimeType and metadataKey are never null.
 */
public final class ContentMetadata {
    public final String blobKey;
    public final boolean isShortcut;
    public final String md5Checksum;
    public final String metadataKey;
    public final String mimeType;
    public final String notOwnedFilePath;
    public final long revisionSerial;
    public final Long serverLastModified;
    public final Long size;

    ContentMetadata(String str, String str2, Long l, long j, String str3, boolean z, String str4, Long l2, String str5) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.mimeType = str;
        this.md5Checksum = str2;
        this.serverLastModified = l;
        this.revisionSerial = j;
        this.notOwnedFilePath = str3;
        this.isShortcut = z;
        this.blobKey = str4;
        this.size = l2;
        if (str5 == null) {
            throw new NullPointerException();
        }
        this.metadataKey = str5;
    }

    /**
     * Copies every field into a fresh builder; metadataKey is kept, so build() will not generate a
     * new one.
     */
    final Builder toBuilder() {
        Builder builder = new Builder();
        String str = this.metadataKey;
        if (!(builder.metadataKey == null)) {
            throw new IllegalStateException(String.valueOf("Already set"));
        } else if (str == null) {
            throw new NullPointerException(String.valueOf("cannot set to null"));
        } else {
            builder.metadataKey = str;
            String str2 = this.mimeType;
            if (!(builder.mimeType == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (str2 == null) {
                throw new NullPointerException(String.valueOf("cannot set to null"));
            } else {
                builder.mimeType = str2;
                builder.notOwnedFilePath = this.notOwnedFilePath;
                builder.isShortcut = this.isShortcut;
                builder.revisionSerial = this.revisionSerial;
                builder.md5Checksum = this.md5Checksum;
                builder.serverLastModified = this.serverLastModified;
                // blobKey and size go through the checked setters only when present, since those
                // setters reject null.
                if (this.blobKey != null) {
                    String str3 = this.blobKey;
                    if (!(builder.blobKey == null)) {
                        throw new IllegalStateException(String.valueOf("Already set"));
                    }
                    if (str3 == null) {
                        throw new NullPointerException(String.valueOf("cannot set to null"));
                    }
                    builder.blobKey = str3;
                }
                if (this.size != null) {
                    builder.setSize(this.size.longValue());
                }
                return builder;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (!(obj instanceof ContentMetadata)) {
            return false;
        }
        ContentMetadata contentMetadata = (ContentMetadata) obj;
        String str = contentMetadata.mimeType;
        String str2 = this.mimeType;
        if (str != str2 && (str == null || !str.equals(str2))) {
            return false;
        }
        String str3 = contentMetadata.md5Checksum;
        String str4 = this.md5Checksum;
        if (str3 != str4 && (str3 == null || !str3.equals(str4))) {
            return false;
        }
        Long l = contentMetadata.serverLastModified;
        Long l2 = this.serverLastModified;
        if (l != l2 && (l == null || !l.equals(l2))) {
            return false;
        }
        // revisionSerial is a primitive, so this boxes both sides and compares by value.
        Long l3 = contentMetadata.revisionSerial;
        Long l4 = this.revisionSerial;
        if (l3 != l4 && (l3 == null || !l3.equals(l4))) {
            return false;
        }
        String str5 = contentMetadata.notOwnedFilePath;
        String str6 = this.notOwnedFilePath;
        if (str5 != str6 && (str5 == null || !str5.equals(str6))) {
            return false;
        }
        Boolean it = contentMetadata.isShortcut;
        Boolean bool = this.isShortcut;
        if (it != bool && (it == null || !it.equals(bool))) {
            return false;
        }
        String str7 = contentMetadata.blobKey;
        String str8 = this.blobKey;
        if (str7 != str8 && (str7 == null || !str7.equals(str8))) {
            return false;
        }
        Long l5 = contentMetadata.size;
        Long l6 = this.size;
        if (l5 != l6 && (l5 == null || !l5.equals(l6))) {
            return false;
        }
        String str9 = contentMetadata.metadataKey;
        String str10 = this.metadataKey;
        // metadataKey is never null on a built instance, so this branch only compares values.
        if (str9 != str10) {
            if (str9 == null) {
                z = false;
            } else if (!str9.equals(str10)) {
                return false;
            }
        }
        return z;
    }

    /**
     * Only owned content has a blob key; asking on not-owned content throws.
     */
    final String getBlobKey() {
        boolean it = !(this.blobKey == null);
        if (!it) {
            throw new IllegalStateException(String.valueOf("Cannot get blobKey for not owned content"));
        }
        return this.blobKey;
    }

    /**
     * Not-owned content only; owned content throws instead of returning null.
     */
    final String getNotOwnedPath() {
        boolean it = this.blobKey == null;
        if (!it) {
            throw new IllegalStateException(String.valueOf("Cannot get notOwnedPath for owned content"));
        }
        return this.notOwnedFilePath;
    }

    final long getSize() {
        boolean it = !(this.blobKey == null);
        if (!it) {
            throw new IllegalStateException(String.valueOf("Cannot get size for not owned content"));
        }
        // Safe to unbox because build() requires size exactly when blobKey is set.
        return this.size.longValue();
    }

    @Override
    public final int hashCode() {
        // Uses the same nine fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new Object[]{this.mimeType, this.md5Checksum, this.serverLastModified, this.revisionSerial, this.notOwnedFilePath, this.isShortcut, this.blobKey, this.size, this.metadataKey});
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "ContentMetadata[metadataKey=%s, mimeType=%s, checksum=%s, serverLastModified=%s, serial=%s, path=%s, isShortcut=%s, blobKey=%s, size=%s]", new Object[]{this.metadataKey, this.mimeType, this.md5Checksum, this.serverLastModified, Long.valueOf(this.revisionSerial), this.notOwnedFilePath, this.isShortcut, this.blobKey, this.size});
    }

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

        /**
         * Each setter may be called once and rejects null, so a value can't be silently
         * overwritten.
         */
        final Builder setBlobKey(String str) {
            if (!(this.blobKey == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (str != null) {
                this.blobKey = str;
                return this;
            } else {
                throw new NullPointerException(String.valueOf("cannot set to null"));
            }
        }

        final Builder setMimeType(String str) {
            if (!(this.mimeType == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (str != null) {
                this.mimeType = str;
                return this;
            } else {
                throw new NullPointerException(String.valueOf("cannot set to null"));
            }
        }

        /**
         * Size must be zero or more; for example -1 throws IllegalArgumentException.
         */
        final Builder setSize(long j) {
            if (!(this.size == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (!(j >= 0)) {
                throw new IllegalArgumentException();
            } else {
                this.size = Long.valueOf(j);
                return this;
            }
        }

        /**
         * Checks run in order: mime type, serial, path-versus-checksum, exactly one of path or
         * blob key, shortcut needs a path, size exactly for owned content.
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
                if (!z || this.md5Checksum == null) {
                    if (this.notOwnedFilePath == null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    // The XOR holds only when exactly one of notOwnedFilePath and blobKey is set;
                    // both or neither fail.
                    if (z ^ (this.blobKey == null)) {
                        if (!this.isShortcut || this.notOwnedFilePath != null) {
                            if (this.blobKey == null) {
                                z = true;
                            } else {
                                z = false;
                            }
                            // Owned content (blobKey set) needs a size and not-owned content must
                            // have none.
                            if (z == (this.size == null)) {
                                if (this.metadataKey == null) {
                                    // A missing key is generated as "0_" followed by a random
                                    // UUID, e.g. "0_3f2a…"; this fills the builder, so a second
                                    // build reuses it.
                                    this.metadataKey = String.format(Locale.US, "%d_%s", new Object[]{0, UUID.randomUUID().toString()});
                                }
                                String str = this.mimeType;
                                String str2 = this.md5Checksum;
                                Long l = this.serverLastModified;
                                long longValue = this.revisionSerial.longValue();
                                String str3 = this.notOwnedFilePath;
                                boolean z2 = this.isShortcut;
                                String str4 = this.blobKey;
                                Long l2 = this.size;
                                String str5 = this.metadataKey;
                                return new ContentMetadata(str, str2, l, longValue, str3, z2, str4, l2, str5);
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
