/*
 * Dagger factory, exposed as a shared singleton, that returns a new ComponentModule on every get
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ComponentModuleFactory implements Factory<ComponentModule> {
    public static final ComponentModuleFactory INSTANCE = new ComponentModuleFactory();

    @Override
    public final ComponentModule get() {
        return new ComponentModule();
    }
}
