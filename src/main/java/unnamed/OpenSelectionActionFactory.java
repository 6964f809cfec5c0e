/*
 * Dagger factory that builds an OpenSelectionAction from its three providers on each get. It then
 * runs the members injector on the new object before returning it, so any field-injected members
 * are filled after the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OpenSelectionActionFactory implements Factory<OpenSelectionAction> {
    private Provider<AnalyticsLogger> fileOpenerProvider;
    private Provider<TeamDriveFeatures> featureProvider;
    private Provider<TrashOptionManager> flagsProvider;
    private MembersInjector<OpenSelectionAction> membersInjector;

    public OpenSelectionActionFactory(MembersInjector<OpenSelectionAction> membersInjector, Provider<AnalyticsLogger> fileOpenerProvider, Provider<TeamDriveFeatures> featureProvider, Provider<TrashOptionManager> flagsProvider) {
        this.membersInjector = membersInjector;
        this.fileOpenerProvider = fileOpenerProvider;
        this.featureProvider = featureProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final OpenSelectionAction get() {
        OpenSelectionAction openSelectionAction = new OpenSelectionAction(this.fileOpenerProvider.get(), this.featureProvider.get(), this.flagsProvider.get());
        // Member injection has to follow construction; returning before it would leave
        // field-injected members unset.
        this.membersInjector.injectMembers(openSelectionAction);
        return openSelectionAction;
    }
}
