package unnamed;

/**
 * Gives the discussion pager what its adapter is built from, when the pager's views are made.
 */
public final class DiscussionHelper {
    public final Provider<DiscussionPagerAdapterProvider> provider;

    public DiscussionHelper(Provider<DiscussionPagerAdapterProvider> provider) {
        this.provider = checkNotNull(provider, 1);
    }

    /** Returns the value, or throws naming the 1-based index of the argument that was null. */
    public static <T> T checkNotNull(T value, int index) {
        if (value == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
        return value;
    }
}
