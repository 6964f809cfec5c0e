/*
 * Stateless provider that hands out a new ContextEventBus on every get, through one shared
 * instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class ReportingHelperFactory implements Factory {
    public static final ReportingHelperFactory INSTANCE = new ReportingHelperFactory();

    @Override
    public final Object get() {
        return new ContextEventBus();
    }
}
