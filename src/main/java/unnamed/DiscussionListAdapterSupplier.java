package unnamed;

import android.app.Activity;

/**
 * Holds what a discussion list adapter is built from; the list screen reads the providers when
 * it builds its adapter.
 */
public final class DiscussionListAdapterSupplier {
    public final Provider<Activity> activityProvider;
    public final Provider<CommentCardBinder> cardBinderProvider;

    public DiscussionListAdapterSupplier(Provider<Activity> activityProvider, Provider<CommentCardBinder> cardBinderProvider) {
        this.activityProvider = checkNotNull(activityProvider, 1);
        this.cardBinderProvider = checkNotNull(cardBinderProvider, 2);
    }

    /** Returns the value, or throws naming the 1-based index of the argument that was null. */
    public static <T> T checkNotNull(T value, int index) {
        if (value == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
        return value;
    }
}
