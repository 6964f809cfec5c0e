package unnamed;

/**
 * The activity-scoped component that the document viewer asks for its discussion controller.
 */
public interface DiscussionControllerComponent {
    DiscussionController get();
}
