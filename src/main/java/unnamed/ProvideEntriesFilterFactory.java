/*
 * Shared factory for DriveModule.provideEntriesFilter, which returns DriveEntriesFilter.TRASH. The
 * null check turns a null result into a NullPointerException rather than passing it on.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvideEntriesFilterFactory implements Factory {
    public static final ProvideEntriesFilterFactory INSTANCE = new ProvideEntriesFilterFactory();

    @Override
    public final Object get() {
        EntriesFilter provideEntriesFilter = DriveModule.provideEntriesFilter();
        if (provideEntriesFilter != null) {
            return provideEntriesFilter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
