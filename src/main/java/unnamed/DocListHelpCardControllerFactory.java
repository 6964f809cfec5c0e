package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new controller from the manager provider each time.
 */
public final class DocListHelpCardControllerFactory implements Factory {
    private Provider2<HelpCardManager> managerProvider;

    public DocListHelpCardControllerFactory(Provider2<HelpCardManager> provider2) {
        this.managerProvider = provider2;
    }

    @Override
    public final Object get() {
        return new DocListHelpCardController(this.managerProvider.get());
    }
}
