/*
 * Wraps a non-null object, and that object's equality alone decides whether two holders are equal.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.ItemKey;

import java.util.Arrays;

public final class ItemKeyHolder<T> {
    private T documentEntry;
    private ItemKey<?> itemKey;
    public ItemKeyHolder(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
        // Unchecked cast. itemKey is always null after construction, and neither equals nor
        // hashCode reads it.
        this.documentEntry = (T) object;
        this.itemKey = null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj instanceof ItemKeyHolder) {
                ItemKeyHolder<?> other = (ItemKeyHolder) obj;
                if (!this.documentEntry.equals(other.documentEntry)) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The null second slot keeps the hash a function of documentEntry alone, which matches
        // equals.
        return Arrays.hashCode(new Object[]{this.documentEntry, null});
    }
}
