/*
 * Abstract value type for a document's title, kind, MIME type, shared state and optional team
 * drive id. Its mutable builder checks the required fields in build() and returns the concrete
 * value class.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;

public abstract class DocumentMetadata {
    public abstract Kind kind();

    public abstract String mimeType();

    public abstract boolean shared();

    public abstract String teamDriveId();

    public abstract String title();

    public static final class Builder {
        public String title;
        public Kind kind;
        public String mimeType;
        public Boolean shared;
        public String teamDriveId;

        public Builder() {
        }

        /**
         * The byte argument is ignored, and this overload delegates to the no-argument
         * constructor.
         */
        public Builder(byte unused) {
            this();
        }

        public final DocumentMetadata build() {
            // The names of unset required fields are collected, each with a leading space. For
            // example, with only title and kind set, the message ends "Missing required
            // properties: mimeType shared". teamDriveId is optional and may stay null.
            String missing = "";
            if (this.title == null) {
                missing = missing.concat(" title");
            }
            if (this.kind == null) {
                missing = missing.concat(" kind");
            }
            if (this.mimeType == null) {
                missing = missing.concat(" mimeType");
            }
            if (this.shared == null) {
                missing = missing.concat(" shared");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            return new DocumentMetadataValue(this.title, this.kind, this.mimeType, this.shared, this.teamDriveId);
        }
    }
}
