/*
 * Query term holding free text and a filter mode, both handed to the search builder's
 * addTextWithMode when applied.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;

import java.util.Arrays;

/**
 * A term with a mode and an arbitrary string-valued property associated with that mode.
 */
final class ModeValueTerm implements Query {
    private FilterMode mode;
    private String value;

    public ModeValueTerm(FilterMode mode, String value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void apply(SearchBuilder builder) {
        builder.addTextWithMode(this.value, this.mode);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ModeValueTerm)) {
            return false;
        }
        ModeValueTerm other = (ModeValueTerm) o;
        // Modes are compared by reference, and the text by String.equals.
        if (other.value.equals(this.value) && other.mode == this.mode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal terms share a hash code.
        return Arrays.hashCode(new Object[]{this.value, this.mode});
    }
}
