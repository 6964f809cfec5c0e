/*
 * Stateless Dagger factory shared through INSTANCE; each get builds a new, separate HelpCardStore.
 */
package unnamed;

import dagger.internal.Factory;

public final class HelpCardStoreFactory implements Factory {
    public static final HelpCardStoreFactory INSTANCE = new HelpCardStoreFactory();

    @Override
    public final Object get() {
        return new HelpCardStore();
    }
}
