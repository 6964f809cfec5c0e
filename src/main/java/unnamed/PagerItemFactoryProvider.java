/*
 * Dagger factory that keeps eight providers as given and builds a new PagerItemFactory from them
 * on each get. No null check happens here, so a null provider surfaces only when get runs, as that
 * constructor's NullPointerException with the argument's index.
 */
package unnamed;

import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;

import dagger.internal.Factory;

/**
 * A dagger holder for a {@link PagerItemFactory}.
 */
public final class PagerItemFactoryProvider implements Factory {
    private Provider<Optional<FilterSet>> discussionsProvider;
    private Provider<CanCommentStatusChecker> canCommentCheckerProvider;
    private Provider<DiscussionStateController> commentsProvider;
    private Provider<DiscussionService> discussionHandlerProvider;
    private Provider<DiscussionViewHelper> discussionPagerProvider;
    private Provider<ModelPair> pagerAdapterProvider;
    private Provider<MarkerInterface> fragmentStatusProvider;
    private Provider<PagerDeps> depsProvider;

    /**
     * Builds a new Factory&lt;PagerItemFactory&gt;.
     */
    public PagerItemFactoryProvider(
        Provider<Optional<FilterSet>> discussionsProvider,
        Provider<CanCommentStatusChecker> canCommentCheckerProvider,
        Provider<DiscussionStateController> commentsProvider,
        Provider<DiscussionService> discussionHandlerProvider,
        Provider<DiscussionViewHelper> discussionPagerProvider,
        Provider<ModelPair> pagerAdapterProvider,
        Provider<MarkerInterface> fragmentStatusProvider,
        Provider<PagerDeps> depsProvider) {
        // Assignments copy the parameters one to one. The order used in get must match
        // PagerItemFactory's constructor, because position decides which slot each provider fills
        // and which index a null reports, e.g. a null depsProvider is reported as index 8.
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
     * Declared to return Object because Factory is implemented raw; every call yields a fresh
     * PagerItemFactory, none is cached.
     */
    @Override
    public final Object get() {
        return new PagerItemFactory(discussionsProvider, canCommentCheckerProvider,
                commentsProvider, discussionHandlerProvider, discussionPagerProvider,
                pagerAdapterProvider, fragmentStatusProvider, depsProvider);
    }
}
