package unnamed;

import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;

import dagger.internal.Factory;

/**
 * A dagger holder for a {@link PagerItemFactory}.
 */
public final class PagerItemFactoryProvider implements Factory {
    /**
     * Kept unchecked here. PagerItemFactory's constructor performs the null checks when get()
     * runs.
     */
    private Provider2<kut<FilterSet>> discussionsProvider;
    private Provider2<CanCommentStatusChecker> canCommentCheckerProvider;
    private Provider2<DiscussionStateController> commentsProvider;
    private Provider2<DiscussionService> discussionHandlerProvider;
    private Provider2<DiscussionLayoutHelper> discussionPagerProvider;
    private Provider2<ModelPair> pagerAdapterProvider;
    private Provider2<MarkerInterface> fragmentStatusProvider;
    private Provider2<PagerDeps> depsProvider;

    /**
     * Builds a new Factory&lt;PagerItemFactory&gt;.
     */
    public PagerItemFactoryProvider(
        Provider2<kut<FilterSet>> discussionsProvider,
        Provider2<CanCommentStatusChecker> canCommentCheckerProvider,
        Provider2<DiscussionStateController> commentsProvider,
        Provider2<DiscussionService> discussionHandlerProvider,
        Provider2<DiscussionLayoutHelper> discussionPagerProvider,
        Provider2<ModelPair> pagerAdapterProvider,
        Provider2<MarkerInterface> fragmentStatusProvider,
        Provider2<PagerDeps> depsProvider) {
        // Plain assignment. A null provider surfaces only when get() constructs the factory.
        this.discussionsProvider = discussionsProvider;
        this.canCommentCheckerProvider = canCommentCheckerProvider;
        this.commentsProvider = commentsProvider;
        this.discussionHandlerProvider = discussionHandlerProvider;
        this.discussionPagerProvider = discussionPagerProvider;
        this.pagerAdapterProvider = pagerAdapterProvider;
        this.fragmentStatusProvider = fragmentStatusProvider;
        this.depsProvider = depsProvider;
    }

    /**
     * Every call returns a new PagerItemFactory built from the same providers.
     */
    @Override
    public final Object get() {
        return new PagerItemFactory(discussionsProvider, canCommentCheckerProvider,
                commentsProvider, discussionHandlerProvider, discussionPagerProvider,
                pagerAdapterProvider, fragmentStatusProvider, depsProvider);
    }
}
