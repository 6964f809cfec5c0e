/*
 * Accepts the corpus operator only with the value domain, matched case-insensitively after quote
 * stripping. Any other value gives null, which makes the operator parse fail.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class CorpusParser
extends OperatorParser {
    public CorpusParser() {
        super(Operator.CORPUS);
    }

    @Override
    protected final Query createTerm(FilterMode filterMode, String text) {
        text = QuoteUtils.stripQuotes(text, "\"").toLowerCase();
        if ("domain".equals(text)) {
            return new DomainTerm();
        }
        return null;
    }
}
