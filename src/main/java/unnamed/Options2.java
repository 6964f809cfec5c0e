package unnamed;

/**
 * Options nested in a settings message. It declares no fields of its own: whatever is read is kept
 * and written back unchanged.
 */
public final class Options2 extends ExtendableMessage<Options2> {
    public Options2() {
        cachedSize = -1;
    }
}
