/*
 * Builds a fresh ModelPair on each get from one new read of each provider. The state-tracker
 * provider fills the first constructor argument, and the UI-tracker provider fills the second.
 */
package unnamed;

import dagger.internal.Factory;

public final class ModelPairFactory implements Factory {
    private Provider<DiscussionStateTrackerHolder> discussionModelProvider;
    private Provider<DiscussionUiTrackerHolder> anchorModelProvider;

    public ModelPairFactory(Provider<DiscussionStateTrackerHolder> discussionModelProvider, Provider<DiscussionUiTrackerHolder> anchorModelProvider) {
        this.discussionModelProvider = discussionModelProvider;
        this.anchorModelProvider = anchorModelProvider;
    }

    @Override
    public final Object get() {
        return new ModelPair(discussionModelProvider.get(), anchorModelProvider.get());
    }
}
