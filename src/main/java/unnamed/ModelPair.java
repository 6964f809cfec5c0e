package unnamed;

/**
 * Immutable pair holding the discussion model and the anchor model.
 */
public final class ModelPair {
    public final ActivityHolder2 discussionModel;
    public final ActivityHolder3 anchorModel;

    @lyl
    public ModelPair(ActivityHolder2 discussionModel, ActivityHolder3 anchorModel) {
        this.discussionModel = discussionModel;
        this.anchorModel = anchorModel;
    }
}
