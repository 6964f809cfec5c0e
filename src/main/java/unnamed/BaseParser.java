/*
 * Base for parsers whose parse simply forwards to parseInner with the same tokens and position.
 */
package unnamed;

abstract class BaseParser<T>
implements Parser<T> {
    public BaseParser() {
    }

    @Override
    public final Result<T> parse(ParseResult parseResult, int n) {
        return this.parseInner(parseResult, n);
    }

    protected abstract Result<T> parseInner(ParseResult tokens, int position);
}
