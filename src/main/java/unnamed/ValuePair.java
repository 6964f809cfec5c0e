/*
 * Immutable pair of two values of one type, with value-based equals and hashCode so it works as a
 * map key or set member.
 */
package unnamed;

import java.util.Arrays;

public final class ValuePair<T> {
    public final T first;
    public final T second;

    public ValuePair(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj == this) {
            isEqual = true;
        } else if (obj instanceof ValuePair) {
            ValuePair vp = (ValuePair) obj;
            boolean firstEqual;
            // Components match when both are null, the same reference, or equal by this pair's
            // component's equals. For example, new ValuePair<>(null, "a") equals another new
            // ValuePair<>(null, "a").
            if (this.first != vp.first && (this.first == null || !this.first.equals(vp.first))) {
                firstEqual = false;
            } else {
                firstEqual = true;
            }

            if (firstEqual) {
                boolean secondEqual;
                if (this.second != vp.second && (this.second == null || !this.second.equals(vp.second))) {
                    secondEqual = false;
                } else {
                    secondEqual = true;
                }

                if (secondEqual) {
                    return true;
                }
            }

            isEqual = false;
        }

        return isEqual;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives equal pairs equal hashes and accepts null components.
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override
    public final String toString() {
        // Prints as PerFeed[first, second], for example PerFeed[a, null].
        return String.format("PerFeed[%s, %s]", new Object[]{this.first, this.second});
    }
}
