package unnamed;

/**
 * A {@link Parser} which matches a sequence of parsers. If every parser matches, the sequence
 * matches. The parser returns a list of objects returned by the individual parsers in sequence.
 */
final class SequenceParser<T> extends BaseParser<ParseResult> {
    private ParseResult parsers;

    public SequenceParser(ParseResult parsers) {
        this.parsers = parsers;
    }

    @Override
    protected final Result<ParseResult> parseInner(ParseResult tokens, int position) {
        // Holds one value per child parser, in order.
        ParseResult values = new ParseResult();
        int i = 0;
        while (true) {
            if (i >= this.parsers.size) {
                return new Result(position, values);
            }
            Object item = i < this.parsers.size && i >= 0 ? this.parsers.elements[i] : null;
            Parser<T> parser = (Parser) item;
            Result<T> childResult = parser.parse(tokens, position);
            // All or nothing: if any child fails, the whole sequence fails and nothing is
            // consumed.
            if (childResult == null) {
                return null;
            }
            // Each child starts where the one before it stopped.
            position = childResult.position;
            values.add(childResult.value);
            i++;
        }
    }
}
