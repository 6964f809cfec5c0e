package unnamed;

/**
 * A {@link Parser} which matches an optional {@code NOT} token followed by a {@code TXT} token.
 * The {@code TXT} token provides the value of the query, and the {@code NOT}, if present,
 * indicates the mode of the resulting term.
 */
final class FilterExpressionParser implements Parser<Query> {
    private Parser<Query> parser;

    public FilterExpressionParser() {
        // The optional not must come first. The txt token supplies the value.
        Parser parsers = new SequenceParser<Token>(new ParseResult((Parser<Token>[]) new Parser[]{new OptionalParser(new PredicateTokenParser("not")), new PredicateTokenParser("txt")}));
        this.parser = new MappedParser<>(new TokenToTermMapper(), parsers);
    }

    @Override
    public final Result<Query> parse(ParseResult tokens, int position) {
        return this.parser.parse(tokens, position);
    }

}
