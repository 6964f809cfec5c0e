package unnamed;

import javax.inject.Inject;

/**
 * Immutable pair holding the discussion model and the anchor model.
 */
public final class ModelPair {
    public final DiscussionStateTrackerHolder discussionModel;
    public final ActivityHolder3 anchorModel;

    @Inject
    public ModelPair(DiscussionStateTrackerHolder discussionModel, ActivityHolder3 anchorModel) {
        this.discussionModel = discussionModel;
        this.anchorModel = anchorModel;
    }
}
