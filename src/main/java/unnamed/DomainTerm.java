/*
 * Corpus filter for the domain corpus, built with ONLY mode and the fixed value domain. Two
 * freshly built instances therefore compare equal under FilterTerm equality.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.CorpusType;
import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class DomainTerm
extends FilterTerm {
    public DomainTerm() {
        super(FilterMode.ONLY);
    }

    @Override
    public final void apply(SearchBuilder searchBuilder) {
        String keyword = CorpusType.DOMAIN.keyword;
        searchBuilder.reset();
    }

    @Override
    public final Operator getOperator() {
        return Operator.CORPUS;
    }

    @Override
    public final Object getValue() {
        return "domain";
    }
}
