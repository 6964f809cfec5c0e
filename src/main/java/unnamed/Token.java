package unnamed;

/**
 * Intermediate representation for tokens consumed by the various
 * parsers.
 */
final class Token {
    public final String type;
    public final String value;

    /**
     * value is null for symbol and OR tokens. Operator and text tokens carry their text.
     */
    public Token(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
