/*
 * Dagger factory for OfflineAvailabilityAction, reachable only through create because the
 * constructor is private. Each get() builds a new action from its four providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class OfflineAvailabilityActionFactory implements Factory {

    private Provider<Context> contextProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<DefaultEntryActionPolicy> featureCheckerProvider;
    private Provider<EntryDownloadHelper> taskExecutorProvider;

    /**
     * Parameters come in connectivity, context, policy, helper order, the same as the action's
     * constructor; the fields are declared in a different order, so the assignments go by name.
     */
    private OfflineAvailabilityActionFactory(Provider<Connectivity> connectivity, Provider<Context> context, Provider<DefaultEntryActionPolicy> featureChecker, Provider<EntryDownloadHelper> taskExecutor) 
    {
        this.connectivityProvider = connectivity;
        this.contextProvider = context;
        this.featureCheckerProvider = featureChecker;
        this.taskExecutorProvider = taskExecutor;
    }

    public static Factory<OfflineAvailabilityAction> create(Provider<Connectivity> connectivityProvider, 
                                                            Provider<Context> contextProvider, 
                                                            Provider<DefaultEntryActionPolicy> featureCheckerProvider, 
                                                            Provider<EntryDownloadHelper> taskExecutorProvider) 
    {
        OfflineAvailabilityActionFactory obj = 
            new OfflineAvailabilityActionFactory(connectivityProvider, contextProvider, featureCheckerProvider, taskExecutorProvider);
        // The cast is unchecked and only narrows the raw Factory type for callers.
        return (Factory<OfflineAvailabilityAction>) obj;
    }

    @Override
    public final Object get() {
        // The providers are read in constructor order on every call, so a provider that returns
        // new instances gives each action its own collaborators.
        OfflineAvailabilityAction obj = 
            new OfflineAvailabilityAction(this.connectivityProvider.get(), this.contextProvider.get(), 
                                          this.featureCheckerProvider.get(), this.taskExecutorProvider.get());
        return obj;
    }
}
