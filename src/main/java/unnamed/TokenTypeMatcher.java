package unnamed;

/**
 * Function to find tokens by type. This function assume the input is a {@link Token}.
 */
final class TokenTypeMatcher implements Function {
    private String type;

    TokenTypeMatcher(String type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object token) {
        // Throws on a null token. Callers check the bounds first.
        return Boolean.valueOf(((Token) token).type.equals(this.type));
    }
}
