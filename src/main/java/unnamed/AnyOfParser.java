/*
 * Ordered-choice parser that tries each alternative at the same start position. An earlier
 * alternative therefore shadows later ones that would also match. Null means no alternative
 * matched, which includes an empty list.
 */
package unnamed;

final class AnyOfParser<T>
extends BaseParser<T> {
    private ParseResult<Parser<T>> parsers;

    public AnyOfParser(ParseResult<Parser<T>> chainBuilder) {
        this.parsers = chainBuilder;
    }

    @Override
    protected final Result<T> parseInner(ParseResult parseResult, int n) {
        int n2;
        Result<T> result = null;
        // returns the first alternative that matches
        for (n2 = 0; n2 < this.parsers.size; ++n2) {
            ParseResult candidates = this.parsers;
            Object candidate = n2 < candidates.size && n2 >= 0 ? candidates.elements[n2] : null;
            result = ((Parser<T>)candidate).parse(parseResult, n);
            if (result != null) {
                break;
            }
        }
        return result;
    }
}
