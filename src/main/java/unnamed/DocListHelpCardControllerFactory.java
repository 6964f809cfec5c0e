/*
 * Dagger factory that builds a new controller on each get, bound to the provided manager.
 */
package unnamed;

import dagger.internal.Factory;

public final class DocListHelpCardControllerFactory implements Factory {
    private Provider<HelpCardManager> managerProvider;

    public DocListHelpCardControllerFactory(Provider<HelpCardManager> provider2) {
        this.managerProvider = provider2;
    }

    @Override
    public final Object get() {
        return new DocListHelpCardController(this.managerProvider.get());
    }
}
