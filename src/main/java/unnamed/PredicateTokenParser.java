package unnamed;

/**
 * A {@link Parser} which matches a single token against a predicate. If the predicate returns
 * {@code true}, the token matches.
 */
final class PredicateTokenParser extends BaseParser<Token> {
    /**
     * Called once per token and must return non-null, since the result is unboxed.
     */
    private Function<Token, Boolean> predicate;

    /**
     * Builds an parser which matches tokens by type.
     */
    public PredicateTokenParser(String type) {
        this(new TokenTypeMatcher(type));
    }

    public PredicateTokenParser(Function<Token, Boolean> predicate) {
        this.predicate = predicate;
    }

    @Override
    protected final Result<Token> parseInner(ParseResult tokens, int position) {
        // Past the end of the input there is no token to test, so nothing matches.
        if (tokens.size <= position) {
            return null;
        }
        Function<Token, Boolean> function = this.predicate;
        Object token = position < tokens.size && position >= 0 ? tokens.elements[position] : null;
        if (!function.apply((Token) token).booleanValue()) {
            return null;
        }
        // A match consumes exactly one token.
        return new Result(position + 1, (Token) token);
    }
}
