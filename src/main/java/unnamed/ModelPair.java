/*
 * Pairs a discussion state tracker holder with a UI tracker holder, both injected through the
 * constructor and fixed once built.
 */
package unnamed;

import javax.inject.Inject;

public final class ModelPair {
    public final DiscussionStateTrackerHolder discussionModel;
    public final DiscussionUiTrackerHolder anchorModel;

    @Inject
    public ModelPair(DiscussionStateTrackerHolder discussionModel, DiscussionUiTrackerHolder anchorModel) {
        this.discussionModel = discussionModel;
        this.anchorModel = anchorModel;
    }
}
