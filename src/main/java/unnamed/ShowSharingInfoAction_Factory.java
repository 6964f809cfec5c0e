/*
 * Dagger factory that constructs a ShowSharingInfoAction from two providers and then runs its
 * members injector on the new instance before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShowSharingInfoAction_Factory implements Factory<ShowSharingInfoAction> {
    private Provider<FragmentManager2> fragmentManagerProvider;
    private Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
    /**
     * Applied to each freshly constructed action, after its constructor has run.
     */
    private MembersInjector<ShowSharingInfoAction> membersInjector;

    private ShowSharingInfoAction_Factory(MembersInjector<ShowSharingInfoAction> membersInjector, Provider<DefaultEntryActionPolicy> provider2, Provider<FragmentManager2> provider3) {
        this.membersInjector = membersInjector;
        this.entryActionPolicyProvider = provider2;
        this.fragmentManagerProvider = provider3;
    }

    @Override
    public final ShowSharingInfoAction get() {
        MembersInjector<ShowSharingInfoAction> membersInjector = this.membersInjector;
        // The policy comes before the fragment manager, matching the action's constructor order.
        // Each provider is called once per get().
        ShowSharingInfoAction action = new ShowSharingInfoAction(entryActionPolicyProvider.get(), fragmentManagerProvider.get());
        // Member injection completes on the new instance before it is handed back to the caller.
        membersInjector.injectMembers(action);
        return action;
    }

    /**
     * Only stores the injector and providers; nothing is created or provided until get().
     */
    public static Factory<ShowSharingInfoAction> create(MembersInjector<ShowSharingInfoAction> membersInjector, Provider<DefaultEntryActionPolicy> provider2, Provider<FragmentManager2> provider3) {
        return new ShowSharingInfoAction_Factory(membersInjector, provider2, provider3);
    }
}
