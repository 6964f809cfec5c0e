/*
 * Immutable record of how a document was opened: its key, its open source and two flags. equals
 * accepts any AbstractDocumentOpenInfo whose getters match, so an instance can equal another
 * implementation, and hashCode mixes the same four values with the 1000003 multiplier.
 */
package unnamed;

import com.google.android.apps.docs.documentopen.DocumentOpenSource;

/**
 * Value object compared with any AbstractDocumentOpenInfo through its getters; authority and copiedFolder
 * are always null here.
 */
public final class DocumentOpenInfo extends AbstractDocumentOpenInfo {
    /**
     * Reported through isLocal rather than under its own name; in the same way convertedToOcm is
     * reported through isShared and navigationCue through getKey.
     */
    private boolean convertedToGdoc;
    private boolean convertedToOcm;
    private String copiedFolder;
    private DocumentOpenKey navigationCue;
    private DocumentOpenSource documentOpenSource;

    public DocumentOpenInfo(DocumentOpenKey documentOpenKey, DocumentOpenSource documentOpenSource2, boolean z, boolean z2) {
        this.navigationCue = documentOpenKey;
        this.documentOpenSource = documentOpenSource2;
        this.convertedToGdoc = z;
        this.convertedToOcm = z2;
        this.copiedFolder = null;
    }

    @Override
    public final DocumentOpenKey getKey() {
        return this.navigationCue;
    }

    @Override
    public final DocumentOpenSource getSource() {
        return this.documentOpenSource;
    }

    @Override
    public final boolean isLocal() {
        return this.convertedToGdoc;
    }

    @Override
    public final boolean isShared() {
        return this.convertedToOcm;
    }

    @Override
    public final String getAuthority() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractDocumentOpenInfo) {
            AbstractDocumentOpenInfo otherInfo = (AbstractDocumentOpenInfo) obj;
            // Any difference in key, source or either flag fails the comparison; this object's key
            // and source must be non-null, or this line throws NullPointerException.
            if (!this.navigationCue.equals(otherInfo.getKey()) || !((Object) this.documentOpenSource).equals(otherInfo.getSource()) || this.convertedToGdoc != otherInfo.isLocal() || this.convertedToOcm != otherInfo.isShared()) {
                return false;
            }
            // This object's authority is always null, so equality also requires the other side's
            // authority to be null.
            if (otherInfo.getAuthority() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field. Booleans
        // contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        // Authority and copiedFolder are left out because they are always null.
        int h = 1000003 * (1000003 * (1000003 ^ this.navigationCue.hashCode()) ^ ((Object) this.documentOpenSource).hashCode());
        h = 1000003 * ((this.convertedToGdoc ? 1231 : 1237) ^ h);
        return 1000003 * (h ^ (this.convertedToOcm ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.navigationCue);
        String sourceText = String.valueOf(this.documentOpenSource);
        boolean z = this.convertedToGdoc;
        boolean z2 = this.convertedToOcm;
        return new StringBuilder(113 + String.valueOf(keyText).length() + String.valueOf(sourceText).length() + String.valueOf((Object) null).length()).append("DocumentOpenInfo{navigationCue=").append(keyText).append(", documentOpenSource=").append(sourceText).append(", convertedToGdoc=").append(z).append(", convertedToOcm=").append(z2).append(", copiedFolder=").append((String) null).append("}").toString();
    }
}
