/*
 * Recipient term for the TO operator that stores its value unchanged and passes it, with the mode,
 * to addRecipient when applied.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

/**
 * A query to match documents by recipient, for the {@code TO} operator.
 */
final class ToTerm extends CopyableTerm {
    private String value = "";

    public ToTerm(FilterMode mode, String value) {
        super(mode);
        // Null becomes empty, so getValue and apply never see null.
        if (value == null) {
            value = "";
        }
        this.value = value;
    }

    @Override
    public final Operator getOperator() {
        return Operator.TO;
    }

    @Override
    public final void apply(SearchBuilder builder) {
        builder.addRecipient(this.value, this.mode);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final CopyableTerm copy() {
        // Copying through the constructor is harmless here because the constructor does not
        // transform the value.
        return new ToTerm(this.mode, this.value);
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
