package unnamed;

/**
 * A reference to a discussion that can be handed between the document and the discussion screens;
 * it is known by its id.
 */
public interface DiscussionHandle {
    String getId();
}
