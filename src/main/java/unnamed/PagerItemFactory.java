/*
 * Injected holder of eight providers that DiscussionPagerAdapter.createItem reads to build each
 * PagerItem. The constructor null-checks every provider, throwing NullPointerException with its
 * 1-based index. The public static requireNonNullArg lets callers apply the same check to the
 * values the providers return.
 */
package unnamed;

import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;

import javax.inject.Inject;

/**
 * A factory for {@link PagerItem}.
 */
public final class PagerItemFactory {
    @Inject
    public PagerItemFactory(
            Provider<Optional<FilterSet>> discussionsCollection,
            Provider<CanCommentStatusChecker> canCommentStatusChecker,
            Provider<DiscussionStateController> discussionStateController,
            Provider<DiscussionService> discussionService,
            Provider<DiscussionViewHelper> discussionLayoutHelper,
            Provider<ModelPair> pagerAdapter,
            Provider<MarkerInterface> markerInterface,
            Provider<PagerDeps> pagerDeps) {
        // Indices 1 to 8 follow parameter order; field names don't follow the types they hold, so
        // match a provider by type and position, e.g. commentsProvider holds the
        // DiscussionStateController provider.
        this.discussionsProvider = requireNonNullArg(discussionsCollection, 1);
        this.canCommentCheckerProvider = requireNonNullArg(canCommentStatusChecker, 2);
        this.commentsProvider = requireNonNullArg(discussionStateController, 3);
        this.discussionHandlerProvider = requireNonNullArg(discussionService, 4);
        this.discussionPagerProvider = requireNonNullArg(discussionLayoutHelper, 5);
        this.pagerAdapterProvider = requireNonNullArg(pagerAdapter, 6);
        this.fragmentStatusProvider = requireNonNullArg(markerInterface, 7);
        this.depsProvider = requireNonNullArg(pagerDeps, 8);
    }

    /**
     * Returns its argument unchanged when non-null, so it can wrap a value inline;
     * requireNonNullArg(null, 5) throws with index 5 in the message.
     */
    public static <T> T requireNonNullArg(T t, int i) {
        if (t == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(i).toString());
        }
        return t;
    }

    public final Provider<Optional<FilterSet>> discussionsProvider;
    public final Provider<CanCommentStatusChecker> canCommentCheckerProvider;
    public final Provider<DiscussionStateController> commentsProvider;
    public final Provider<DiscussionService> discussionHandlerProvider;
    public final Provider<DiscussionViewHelper> discussionPagerProvider;
    public final Provider<ModelPair> pagerAdapterProvider;
    /**
     * createItem passes this provider's value without a null check, unlike every other value it
     * takes from this factory.
     */
    public final Provider<MarkerInterface> fragmentStatusProvider;
    public final Provider<PagerDeps> depsProvider;
}
