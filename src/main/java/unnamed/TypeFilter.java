/*
 * Filter term for the type operator that keeps the normalised keyword, returned by getValue, and
 * the DocumentType it resolved to, which apply passes with the mode to addDocumentType.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.DocumentType;
import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class TypeFilter extends FilterTerm {
    private DocumentType type;
    /**
     * Distinct keywords can share a type, so this keeps what the user wrote, such as "textdoc" and
     * not "document".
     */
    private String value;

    public TypeFilter(FilterMode mode, String value, DocumentType type) {
        super(mode);
        this.value = value;
        this.type = type;
    }

    @Override
    public final Operator getOperator() {
        return Operator.TYPE;
    }

    @Override
    public final void apply(SearchBuilder builder) {
        builder.addDocumentType(this.type, this.mode);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

}
