/*
 * Injected bundle of five providers for pager items. The constructor rejects any null provider
 * with a NullPointerException naming its 1-based argument index, and stores the providers without
 * calling get on them, so nothing is resolved at construction.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Dependency bucket for {@link PagerItem}.
 */
public final class PagerDeps {
    @Inject
    public PagerDeps(
            Provider<Optional<FilterSet>> discussionsCollection,
            Provider<Activity> activity,
            Provider<PagerItemCreator> pagerItemCreator,
            Provider<CommentCardBinder> commentBinder,
            Provider<DiscussionAccessChecker> discussionAccessChecker) {
        this.discussionsProvider = requireNonNullArg(discussionsCollection, 1);
        this.activityProvider = requireNonNullArg(activity, 2);
        this.itemProvider = requireNonNullArg(pagerItemCreator, 3);
        this.commentBinderProvider = requireNonNullArg(commentBinder, 4);
        this.accessCheckerProvider = requireNonNullArg(discussionAccessChecker, 5);
    }

    /**
     * Returns its argument unchanged when non-null; a null activity provider, argument 2, fails
     * with index 2 in the message. The 93 passed to StringBuilder is only its starting capacity.
     */
    static <T> T requireNonNullArg(T t, int i) {
        if (t == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(i).toString());
        }
        return t;
    }

    public final Provider<Optional<FilterSet>> discussionsProvider;
    public final Provider<Activity> activityProvider;
    public final Provider<PagerItemCreator> itemProvider;
    public final Provider<CommentCardBinder> commentBinderProvider;
    public final Provider<DiscussionAccessChecker> accessCheckerProvider;
}
