/*
 * Wraps a key event as an entry-change event with value-based equality.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHolder<E> implements EntryChangeEvent {
    private E value;

    public KeyEventHolder(KeyEvent event) {
        // Unchecked cast, so the stored object is the KeyEvent passed in, whatever E is.
        this((E) event);
    }

    private KeyEventHolder(E e) {
        this.value = e;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyEventHolder)) {
            return false;
        }
        Object obj2 = this.value;
        Object obj3 = ((KeyEventHolder) obj).value;
        // Equal when both values are the same reference, both are null, or they are equal by
        // equals.
        if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs a non-null value.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper dumpBuilder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
        Object obj = this.value;
        MoreObjects.ToStringHelper.ValueHolder dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        // Appends one node named value to the helper's linked list by moving its tail.
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = obj;
        dumpNode.name = "value";
        return dumpBuilder.toString();
    }
}
