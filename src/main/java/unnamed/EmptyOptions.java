package unnamed;

/**
 * Options nested in a settings message. It declares no fields of its own: whatever is read is kept
 * and written back unchanged.
 */
public final class EmptyOptions extends ExtendableMessage<EmptyOptions> {
    public EmptyOptions() {
        cachedSize = -1;
    }
}
