/*
 * Creates a new DiscussionAccessChecker on every get call, pulling a loader and a discussion model
 * from the two providers each time. No instance is kept here, so whether checkers share objects
 * depends entirely on what the providers return.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import dagger.internal.Factory;

public final class DiscussionAccessCheckerFactory
implements Factory
{
    private Provider<CachedImageLoader> documentInfoProvider;
    private Provider<DiscussionModel> discussionModelProvider;

    public DiscussionAccessCheckerFactory(Provider<CachedImageLoader> discussionDataControllerProvider, Provider<DiscussionModel> discussionModelProvider) {
        this.documentInfoProvider = discussionDataControllerProvider;
        this.discussionModelProvider = discussionModelProvider;
    }

    @Override
    public final Object get() {
        DiscussionAccessChecker instance = new DiscussionAccessChecker(this.documentInfoProvider.get(), this.discussionModelProvider.get());
        return instance;
    }
}
