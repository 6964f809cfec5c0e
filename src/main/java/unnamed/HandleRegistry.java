package unnamed;

/**
 * Hands out handles, each with an id no other live handle of this registry has.
 */
public final class HandleRegistry {
    private int nextId;

    public final synchronized Handle newHandle() {
        return new Handle(this, nextId++);
    }

    /** One registration; equal only to itself. */
    public static final class Handle {
        public final HandleRegistry registry;
        public final int id;

        Handle(HandleRegistry registry, int id) {
            this.registry = registry;
            this.id = id;
        }
    }
}
