/*
 * Identifies one version of a content item by an etag, an MD5 checksum and a server modification
 * timestamp, any of which may be null, plus a metadata version number. The constructor demands at
 * least one of the three identity values. Builder, the public way in, sets each field at most once
 * and requires the metadata version before build() passes everything to the constructor. Equality,
 * hashing and the string form all cover the same four fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class ContentVersion {
    public final String etag;
    public final String md5Checksum;
    public final long metadataVersion;
    public final Long serverLastModifiedTimestamp;

    /**
     * Throws IllegalArgumentException when etag, checksum and timestamp are all null. The version
     * number itself is not range-checked here, only in Builder.
     */
    ContentVersion(String etagValue, String checksumValue, Long timestampValue, long versionValue) {
        boolean hasIdentity = false;
        if (etagValue != null || checksumValue != null || timestampValue != null) {
            hasIdentity = true;
        }
        if (!hasIdentity) {
            throw new IllegalArgumentException(String.valueOf("At least one of {etag, md5Checksum, serverLastModifiedTimestamp} must be non-null"));
        }
        this.etag = etagValue;
        this.md5Checksum = checksumValue;
        this.serverLastModifiedTimestamp = timestampValue;
        this.metadataVersion = versionValue;
    }

    /**
     * The three nullable fields are compared null-safely and the version by value, so versions
     * from separate builds with the same values are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ContentVersion)) {
            return false;
        }
        ContentVersion contentVersion = (ContentVersion) obj;
        String otherEtag = contentVersion.etag;
        String ownEtag = this.etag;
        if (otherEtag != ownEtag && (otherEtag == null || !otherEtag.equals(ownEtag))) {
            return false;
        }
        String otherChecksum = contentVersion.md5Checksum;
        String ownChecksum = this.md5Checksum;
        if (otherChecksum != ownChecksum && (otherChecksum == null || !otherChecksum.equals(ownChecksum))) {
            return false;
        }
        Long otherTimestamp = contentVersion.serverLastModifiedTimestamp;
        Long ownTimestamp = this.serverLastModifiedTimestamp;
        if (otherTimestamp != ownTimestamp && (otherTimestamp == null || !otherTimestamp.equals(ownTimestamp))) {
            return false;
        }
        if (contentVersion.metadataVersion != this.metadataVersion) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boxes the version so the same four fields as equals() feed Arrays.hashCode.
        return Arrays.hashCode(new Object[]{this.etag, this.md5Checksum, this.serverLastModifiedTimestamp, Long.valueOf(this.metadataVersion)});
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "ContentVersion(etag:%s,md5Checksum:%s,timestamp:%s,metadataVersion:%s)", new Object[]{this.etag, this.md5Checksum, this.serverLastModifiedTimestamp, Long.valueOf(this.metadataVersion)});
    }

    public static final class Builder {
        private String etag;
        private String md5Checksum;
        private Long metadataVersion;
        private Long serverLastModifiedTimestamp;

        public Builder() {
        }

        /**
         * Single-use: a second call throws IllegalStateException and null throws
         * NullPointerException. setMd5Checksum follows the same rules.
         */
        public final Builder setEtag(String etagValue) {
            if (!(this.etag == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (etagValue != null) {
                this.etag = etagValue;
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public final Builder setMd5Checksum(String checksumValue) {
            if (!(this.md5Checksum == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (checksumValue != null) {
                this.md5Checksum = checksumValue;
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * The already-set check comes before the sign check, so a repeat call fails with
         * IllegalStateException even for a valid value. 0 is accepted and -1 throws
         * IllegalArgumentException.
         */
        public final Builder setMetadataVersion(long versionValue) {
            boolean nonNegative = true;
            if (!(this.metadataVersion == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (versionValue < 0) {
                nonNegative = false;
            }
            if (!nonNegative) {
                throw new IllegalArgumentException();
            }
            this.metadataVersion = Long.valueOf(versionValue);
            return this;
        }

        /**
         * Any long is accepted, including zero and negative values; only a second call is
         * rejected.
         */
        public final Builder setServerLastModifiedTimestamp(long timestampValue) {
            if (!(this.serverLastModifiedTimestamp == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            }
            this.serverLastModifiedTimestamp = Long.valueOf(timestampValue);
            return this;
        }

        /**
         * A missing metadata version throws NullPointerException here, while a missing identity
         * fails in the constructor. For example, new Builder().setMetadataVersion(1).build()
         * throws IllegalArgumentException because etag, checksum and timestamp are all null.
         */
        public final ContentVersion build() {
            if (this.metadataVersion == null) {
                throw new NullPointerException(String.valueOf("metadataVersion must be set"));
            }
            return new ContentVersion(this.etag, this.md5Checksum, this.serverLastModifiedTimestamp, this.metadataVersion.longValue());
        }
    }
}
