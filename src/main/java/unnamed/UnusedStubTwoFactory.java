/*
 * Returns a new UnusedStubTwo on each get, through one shared INSTANCE.
 */
package unnamed;

import dagger.internal.Factory;

public final class UnusedStubTwoFactory implements Factory {
    public static final UnusedStubTwoFactory INSTANCE = new UnusedStubTwoFactory();

    @Override
    public final Object get() {
        return new UnusedStubTwo();
    }
}
