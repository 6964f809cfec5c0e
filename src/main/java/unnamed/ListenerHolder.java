/*
 * Pairs a final HandleRegistry.Handle with a mutable inProgress flag; other classes construct it
 * through the package-private two-argument constructor.
 */
package unnamed;

public final class ListenerHolder {
    public final HandleRegistry.Handle handle;
    public boolean inProgress;

    private ListenerHolder(HandleRegistry.Handle handle) {
        this.handle = handle;
    }

    ListenerHolder(HandleRegistry.Handle handle, boolean inProgress) {
        this(handle);
        this.inProgress = inProgress;
    }
}
