/*
 * Stateless Dagger factory with one shared INSTANCE; each get() returns a new
 * ControllerFactoryImpl.
 */
package unnamed;

import dagger.internal.Factory;

public final class ControllerFactoryImplFactory implements Factory {
    public static final ControllerFactoryImplFactory INSTANCE = new ControllerFactoryImplFactory();

    @Override
    public final Object get() {
        return new ControllerFactoryImpl();
    }
}
