/*
 * Stateless Dagger factory shared through INSTANCE; each get builds a new title holder whose title
 * starts null.
 */
package unnamed;

import dagger.internal.Factory;

public final class TitleHolderFactory implements Factory {
    public static final TitleHolderFactory INSTANCE = new TitleHolderFactory();

    @Override
    public final Object get() {
        return new HelpCardManager.TitleHolder();
    }
}
