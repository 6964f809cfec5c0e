/*
 * Returns a new IntentUtils on each get, through one shared INSTANCE.
 */
package unnamed;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    @Override
    public final Object get() {
        return new IntentUtils();
    }
}
