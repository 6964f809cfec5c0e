/*
 * Dagger factory that stores five providers as given, without null checks, and builds a new
 * PagerDeps from them on each get, so a null surfaces only then, from the PagerDeps constructor.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * A dagger holder for a {@link PagerDeps}.
 */
public final class PagerDepsProvider implements Factory {
    private Provider<Optional<FilterSet>> discussionsProvider;
    private Provider<Activity> activityProvider;
    private Provider<PagerItemCreator> itemProvider;
    private Provider<CommentCardBinder> commentBinderProvider;
    private Provider<DiscussionAccessChecker> accessCheckerProvider;

    /**
     * Builds a new Factory&lt;PagerDeps&gt;.
     */
    public PagerDepsProvider(
        Provider<Optional<FilterSet>> p1, Provider<Activity> p2,
        Provider<PagerItemCreator> p3, Provider<CommentCardBinder> p4,
        Provider<DiscussionAccessChecker> p5) {
        // Parameter order must match PagerDeps' constructor, since get passes them by position and
        // that position is the index reported for a null.
        discussionsProvider = p1;
        activityProvider = p2;
        itemProvider = p3;
        commentBinderProvider = p4;
        accessCheckerProvider = p5;
    }

    @Override
    public final Object get() {
        return new PagerDeps(discussionsProvider, activityProvider, itemProvider, commentBinderProvider, accessCheckerProvider);
    }
}
