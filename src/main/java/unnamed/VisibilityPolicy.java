package unnamed;

/**
 * Decides which parts of a discussion row are shown.
 */
public interface VisibilityPolicy {
    /**
     * Whether the row of this comment shows its thumb (tag) image.
     */
    boolean isThumbVisible(DiscussionComment comment);
}
