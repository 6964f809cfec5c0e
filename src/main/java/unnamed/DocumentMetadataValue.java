/*
 * Immutable implementation of DocumentMetadata produced by its builder. It offers value equality
 * against any DocumentMetadata, a hash that agrees with that equality, and a readable string form.
 * The builder ensures that title, kind and mimeType are non-null, and equals and hashCode
 * dereference them without checks; only teamDriveId may be null.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;

final class DocumentMetadataValue extends DocumentMetadata {
    private String mimeType;
    private Kind kind;
    private String title;
    private String teamDriveId;
    private boolean shared;

    DocumentMetadataValue(String title, Kind kind, String mimeType, boolean shared, String teamDriveId) {
        this.title = title;
        this.kind = kind;
        this.mimeType = mimeType;
        this.shared = shared;
        this.teamDriveId = teamDriveId;
    }

    @Override // unnamed.DocumentMetadata
    public final String title() {
        return this.title;
    }

    @Override // unnamed.DocumentMetadata
    public final Kind kind() {
        return this.kind;
    }

    @Override // unnamed.DocumentMetadata
    public final String mimeType() {
        return this.mimeType;
    }

    @Override // unnamed.DocumentMetadata
    public final boolean shared() {
        return this.shared;
    }

    @Override // unnamed.DocumentMetadata
    public final String teamDriveId() {
        return this.teamDriveId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any DocumentMetadata can compare equal, not only this class, because the other side's
        // fields are read through its accessors.
        if (!(obj instanceof DocumentMetadata)) {
            return false;
        }
        DocumentMetadata documentMetadata = (DocumentMetadata) obj;
        if (!this.title.equals(documentMetadata.title()) || !this.kind.equals(documentMetadata.kind()) || !this.mimeType.equals(documentMetadata.mimeType()) || this.shared != documentMetadata.shared()) {
            return false;
        }
        // teamDriveId is the only nullable field, so two nulls are equal, while null against a
        // non-null value is unequal.
        if (this.teamDriveId != null) {
            if (!this.teamDriveId.equals(documentMetadata.teamDriveId())) {
                return false;
            }
        } else if (documentMetadata.teamDriveId() != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int teamDriveIdHash = 0;
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003.
        // The boolean contributes 1231 for true and 1237 for false, as Boolean.hashCode does. A
        // null teamDriveId contributes 0 to the final XOR.
        int hashCode = (((((((this.title.hashCode() ^ 1000003) * 1000003) ^ this.kind.hashCode()) * 1000003) ^ this.mimeType.hashCode()) * 1000003) ^ (this.shared ? 1231 : 1237)) * 1000003;
        if (this.teamDriveId != null) {
            teamDriveIdHash = this.teamDriveId.hashCode();
        }
        return hashCode ^ teamDriveIdHash;
    }

    public final String toString() {
        String title = this.title;
        String kindText = String.valueOf(this.kind);
        String mimeType = this.mimeType;
        boolean shared = this.shared;
        String teamDriveId = this.teamDriveId;
        // The initial capacity is the field lengths plus 70, which covers the 65 fixed characters
        // and up to five for the boolean, so the builder need not grow. Null fields print as
        // "null".
        return new StringBuilder(String.valueOf(title).length() + 70 + String.valueOf(kindText).length() + String.valueOf(mimeType).length() + String.valueOf(teamDriveId).length()).append("DocumentMetadata{title=").append(title).append(", kind=").append(kindText).append(", mimeType=").append(mimeType).append(", shared=").append(shared).append(", teamDriveId=").append(teamDriveId).append("}").toString();
    }
}
