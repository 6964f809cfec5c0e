/*
 * Base for operator clauses. The constructor builds a token grammar, and each match is mapped
 * through TermFactory to the subclass's createTerm. parse returns the delegate's result only when
 * it both matched and produced a term.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

abstract class OperatorParser
implements Parser<Query> {
    private Parser<Query> delegate;

    public OperatorParser(Operator operator) {
        // an optional "not" token, the operator token, then the operator's text token
        SequenceParser sequenceParser = new SequenceParser<>(new ParseResult<>(new OptionalParser(new PredicateTokenParser("not")), new PredicateTokenParser(new OperatorMatcher(operator)), new PredicateTokenParser("txt")));
        this.delegate = new MappedParser<>(new TermFactory(this), sequenceParser);
    }

    protected abstract Query createTerm(FilterMode filterMode, String text);

    @Override
    public Parser.Result<Query> parse(ParseResult parseResult, int n) {
        Parser.Result<Query> result = this.delegate.parse(parseResult, n);
        if (result == null) {
            return null;
        }
        // createTerm may return null for an unsupported value, as ActionItemParser and
        // CorpusParser do. That case is reported as no match rather than as a result holding null.
        if (result.value == null) {
            return null;
        }
        return result;
    }
}
