/*
 * Stateless factory, shared through INSTANCE, that returns a new flags-file reader on every get().
 */
package unnamed;

import dagger.internal.Factory;

public final class FlagParserFactory implements Factory {
    public static final FlagParserFactory INSTANCE = new FlagParserFactory();

    @Override
    public final Object get() {
        return new FlagsFileReader();
    }
}
