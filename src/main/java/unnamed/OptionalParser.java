package unnamed;

/**
 * Wraps a parser so that a failed match still succeeds.
 */
final class OptionalParser<T>
extends BaseParser<T> {
    private Parser<T> inner;

    public OptionalParser(Parser<T> parser) {
        this.inner = parser;
    }

    // never fails: without a match the value is null and the position is unchanged
    @Override
    protected final Result<T> parseInner(ParseResult parseResult, int n) {
        Result<T> result = this.inner.parse(parseResult, n);
        T t = result != null ? result.value : null;
        if (result != null) {
            n = result.position;
        }
        return new Result<T>(n, t);
    }
}
