/*
 * Dagger factory with one shared instance that returns a new TouchEventDispatcher on every get.
 */
package unnamed;

import dagger.internal.Factory;

public final class TouchEventDispatcherFactory
    implements Factory
{
    public static final TouchEventDispatcherFactory INSTANCE = new TouchEventDispatcherFactory();

    @Override
    public final Object get()
    {
        return new TouchEventDispatcher();
    }
}
