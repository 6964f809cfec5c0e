package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;

/**
 * Maps a sequence of an optional {@code NOT} token and a {@code TXT} token to a
 * {@link ModeValueTerm}. If the {@code NOT} token is absent, the term's mode will be
 * {@link FilterMode#ONLY Only}. Otherwise, it will be {@link FilterMode#EXCLUDED Excluded}.
 */
final class TokenToTermMapper implements Function{

    @Override
    public final Object apply(Object result) {
        // Token should be a list of (NOT?, TEXT).
        ParseResult tree = (ParseResult) result;
        Object first = tree.size <= 0 ? null : tree.elements[0];
        // With a size of 1 or less, second is null and the cast-then-read below throws. The
        // sequence parser always produces both slots.
        Object second = 1 >= tree.size ? null : tree.elements[1];
        // Any non-null first slot, meaning the not token was present, gives EXCLUDED.
        return new ModeValueTerm(first != null ? FilterMode.EXCLUDED : FilterMode.ONLY, ((Token) second).value);
    }
}
