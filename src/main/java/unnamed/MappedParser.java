/*
 * Wraps a parser and converts its value with a function while keeping the child's end position. A
 * failed child result (null) is passed on as null without calling the mapper.
 */
package unnamed;

/**
 * A {@link Parser} which maps the result of another parser.
 */
final class MappedParser<I,O> implements Parser<O> {
    private Function<I,O> mapper;
    private Parser<I> parser;

    public MappedParser(Function<I,O> mapper, Parser<I> parser) {
        this.mapper = mapper;
        this.parser = parser;
    }

    @Override
    public final Result<O> parse(ParseResult tokens, int position) {
        Result<I> result = this.parser.parse(tokens, position);
        return result != null ? new Result<>(result.position,  mapper.apply(result.value)) : null;
    }
}
