/*
 * Document key that wraps a single string value.
 */
package unnamed;

public final class NavigationCue extends DocumentOpenKey {
    private String discoId;

    public NavigationCue(String str) {
        this.discoId = str;
    }

    @Override
    public final String getValue() {
        return this.discoId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DocumentOpenKey) {
            DocumentOpenKey documentOpenKey = (DocumentOpenKey) obj;
            // Equal to any DocumentOpenKey with the same getValue, with null matching null, so
            // keys of other subclasses are also compared by value.
            return this.discoId == null ? documentOpenKey.getValue() == null : this.discoId.equals(documentOpenKey.getValue());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0, which gives 1000003 after the XOR.
        return (this.discoId == null ? 0 : this.discoId.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        String str = this.discoId;
        return new StringBuilder(23 + String.valueOf(str).length()).append("NavigationCue{discoId=").append(str).append("}").toString();
    }
}
