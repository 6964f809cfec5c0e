/*
 * Stateless Dagger factory whose shared INSTANCE returns a new DocumentModule2 on every get()
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class HelperFactory implements Factory {
    public static final HelperFactory INSTANCE = new HelperFactory();

    @Override // javax.inject.Provider
    public final Object get() {
        return new DocumentModule2();
    }
}
