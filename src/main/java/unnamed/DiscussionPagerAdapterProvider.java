package unnamed;

import android.content.Context;

/**
 * Holds what a discussion pager's adapter is built from: the context and the factory of its
 * pages.
 */
public final class DiscussionPagerAdapterProvider {
    public final Provider<Context> contextProvider;
    public final Provider<PagerItemFactory> itemFactoryProvider;

    public DiscussionPagerAdapterProvider(Provider<Context> contextProvider, Provider<PagerItemFactory> itemFactoryProvider) {
        this.contextProvider = requireNonNullArg(contextProvider, 1);
        this.itemFactoryProvider = requireNonNullArg(itemFactoryProvider, 2);
    }

    /** Returns the value, or throws naming the 1-based index of the argument that was null. */
    public static <T> T requireNonNullArg(T value, int index) {
        if (value == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
        return value;
    }
}
