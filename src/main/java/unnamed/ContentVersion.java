package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class ContentVersion {
    public final String etag;
    public final String md5Checksum;
    public final long metadataVersion;
    public final Long serverLastModifiedTimestamp;

    /**
     * At least one of etag, checksum or server timestamp must be present; metadataVersion alone
     * doesn't identify a version.
     */
    ContentVersion(String str, String str2, Long l, long j) {
        boolean z = false;
        if (str != null || str2 != null || l != null) {
            z = true;
        }
        if (!z) {
            throw new IllegalArgumentException(String.valueOf("At least one of {etag, md5Checksum, serverLastModifiedTimestamp} must be non-null"));
        }
        this.etag = str;
        this.md5Checksum = str2;
        this.serverLastModifiedTimestamp = l;
        this.metadataVersion = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ContentVersion)) {
            return false;
        }
        ContentVersion contentVersion = (ContentVersion) obj;
        String str = contentVersion.etag;
        String str2 = this.etag;
        if (str != str2 && (str == null || !str.equals(str2))) {
            return false;
        }
        String str3 = contentVersion.md5Checksum;
        String str4 = this.md5Checksum;
        if (str3 != str4 && (str3 == null || !str3.equals(str4))) {
            return false;
        }
        Long l = contentVersion.serverLastModifiedTimestamp;
        Long l2 = this.serverLastModifiedTimestamp;
        if (l != l2 && (l == null || !l.equals(l2))) {
            return false;
        }
        // metadataVersion is compared too, so the same content with a newer metadata version is a
        // different version.
        if (contentVersion.metadataVersion != this.metadataVersion) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.etag, this.md5Checksum, this.serverLastModifiedTimestamp, Long.valueOf(this.metadataVersion)});
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "ContentVersion(etag:%s,md5Checksum:%s,timestamp:%s,metadataVersion:%s)", new Object[]{this.etag, this.md5Checksum, this.serverLastModifiedTimestamp, Long.valueOf(this.metadataVersion)});
    }

    /**
     * Each field can be set once; setting it twice throws IllegalStateException.
     */
    public static final class Builder {
        private String etag;
        private String md5Checksum;
        private Long metadataVersion;
        private Long serverLastModifiedTimestamp;

        public Builder() {
        }

        public final Builder setEtag(String str) {
            if (!(this.etag == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (str != null) {
                this.etag = str;
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public final Builder setMd5Checksum(String str) {
            if (!(this.md5Checksum == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (str != null) {
                this.md5Checksum = str;
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public final Builder setMetadataVersion(long j) {
            boolean z = true;
            if (!(this.metadataVersion == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            } else if (j < 0) {
                z = false;
            }
            if (!z) {
                throw new IllegalArgumentException();
            }
            this.metadataVersion = Long.valueOf(j);
            return this;
        }

        /**
         * Any long is accepted, including negatives, unlike setMetadataVersion.
         */
        public final Builder setServerLastModifiedTimestamp(long j) {
            if (!(this.serverLastModifiedTimestamp == null)) {
                throw new IllegalStateException(String.valueOf("Already set"));
            }
            this.serverLastModifiedTimestamp = Long.valueOf(j);
            return this;
        }

        /**
         * metadataVersion is required here; the constructor then checks that at least one of the
         * other three fields is set.
         */
        public final ContentVersion build() {
            if (this.metadataVersion == null) {
                throw new NullPointerException(String.valueOf("metadataVersion must be set"));
            }
            return new ContentVersion(this.etag, this.md5Checksum, this.serverLastModifiedTimestamp, this.metadataVersion.longValue());
        }
    }
}
