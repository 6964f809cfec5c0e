package unnamed;

import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;

/**
 * A factory for {@link PagerItem}.
 */
public final class PagerItemFactory {
    /**
     * Each provider is checked for null at construction, so a missing binding fails here rather
     * than on first item creation. The index in the error is the 1-based parameter position.
     */
    @lyl
    public PagerItemFactory(
            Provider2<kut<FilterSet>> discussionsCollection,
            Provider2<CanCommentStatusChecker> canCommentStatusChecker,
            Provider2<DiscussionStateController> discussionStateController,
            Provider2<DiscussionService> discussionService,
            Provider2<DiscussionLayoutHelper> discussionLayoutHelper,
            Provider2<ModelPair> pagerAdapter,
            Provider2<MarkerInterface> markerInterface,
            Provider2<PagerDeps> pagerDeps) {
        // Indices 1 to 8 follow the parameter order. Reordering parameters would misreport which
        // argument was null.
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
     * Throws an NPE naming the argument index, for example "Argument index: 3" for the third.
     * Otherwise it returns the argument unchanged.
     */
    public static <T> T requireNonNullArg(T t, int i) {
        if (t == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(i).toString());
        }
        return t;
    }

    /**
     * The adapter reads these to build each PagerItem, calling get() per item.
     */
    public final Provider2<kut<FilterSet>> discussionsProvider;
    public final Provider2<CanCommentStatusChecker> canCommentCheckerProvider;
    public final Provider2<DiscussionStateController> commentsProvider;
    public final Provider2<DiscussionService> discussionHandlerProvider;
    public final Provider2<DiscussionLayoutHelper> discussionPagerProvider;
    public final Provider2<ModelPair> pagerAdapterProvider;
    public final Provider2<MarkerInterface> fragmentStatusProvider;
    public final Provider2<PagerDeps> depsProvider;
}
