package unnamed;

import java.io.Serializable;

/**
 * Names one account on the device. Two ids are the same account when their names are equal; the
 * id is kept in maps, bundles and parcels, the latter two by its name.
 */
public final class AccountId implements Serializable {
    public final String name;

    public AccountId(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AccountId)) {
            return false;
        }
        String otherName = ((AccountId) obj).name;
        return name == null ? otherName == null : name.equals(otherName);
    }

    @Override
    public final int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
