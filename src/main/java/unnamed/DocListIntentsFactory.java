package unnamed;

import dagger.internal.Factory;

/**
 * Factory for {@link DocListIntents}.
 */
public final class DocListIntentsFactory implements Factory {
    /**
     * Shared instance; get creates a fresh DocListIntents on every call.
     */
    public static final DocListIntentsFactory INSTANCE = new DocListIntentsFactory();

    /** Creates a new instance of DocListIntents. */
    @Override
    public final Object get() {
        // Returns a new DocListIntents each call, with no caching.
        return new DocListIntents();
    }
}
