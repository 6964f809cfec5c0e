/*
 * Base for search filters that carry an include or exclude mode. Equality and hashing are defined
 * by operator, value and mode, so terms with the same meaning collapse in hashed collections.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

import java.util.Arrays;

public abstract class FilterTerm
implements Query {
    public FilterMode mode;

    /**
     * Only ONLY and EXCLUDED are accepted. Any other FilterMode, or null, throws
     * IllegalArgumentException.
     */
    public FilterTerm(FilterMode filterMode) {
        boolean supported = filterMode == FilterMode.ONLY || filterMode == FilterMode.EXCLUDED;
        if (!supported) {
            throw new IllegalArgumentException();
        }
        this.mode = filterMode;
    }

    public FilterTerm(FilterMode filterMode, byte unused) {
        this(filterMode);
    }

    public abstract Operator getOperator();

    public abstract Object getValue();

    @Override
    public boolean equals(Object object) {
        boolean isTerm = object instanceof FilterTerm;
        boolean equal = false;
        if (!isTerm) {
            return false;
        }
        FilterTerm other = (FilterTerm)object;
        if (other.getOperator().equals(this.getOperator())) {
            // The other term's value is dereferenced here, so subclasses are expected to return a
            // non-null value.
            if (other.getValue().equals(this.getValue())) {
                equal = other.mode.equals(this.mode);
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.getOperator(), this.getValue(), this.mode});
    }
}
