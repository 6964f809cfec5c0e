package unnamed;

/**
 * What the viewer's discussion controller knows of the document's discussions: the handle of each
 * discussion opened from the viewer, by its selection. The bimap also finds the selection of a
 * handle, so opening a discussion that already has a handle reuses its selection.
 */
public final class DiscussionStateTracker {
    public final HashBiMap<DiscussionSelection, DiscussionHandle> handles = HashBiMap.create();
}
