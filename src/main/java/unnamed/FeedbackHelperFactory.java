/*
 * Creates a new FeedbackHelper on every get, reading the silent-feedback setting, the help-menu
 * source, the flag store and the persistent log storage from their providers at that moment. The
 * persistentLog provider supplies the constructor's persistentLogProvider argument.
 */
package unnamed;

import com.google.android.apps.docs.gcorefeaturescommon.SilentFeedback;

import dagger.internal.Factory;

public final class FeedbackHelperFactory implements Factory {
    private Provider<SilentFeedback> silentFeedback;
    private Provider<TrampolineResult> trampoline;
    private Provider<FlagStore> flagStore;
    private Provider<OfflineStorage> persistentLog;

    public FeedbackHelperFactory(Provider<SilentFeedback> silentFeedback, Provider<TrampolineResult> trampoline, Provider<FlagStore> flagStore, Provider<OfflineStorage> persistentLog) {
        this.silentFeedback = silentFeedback;
        this.trampoline = trampoline;
        this.flagStore = flagStore;
        this.persistentLog = persistentLog;
    }

    @Override
    public final Object get() {
        return new FeedbackHelper(this.silentFeedback.get(), this.trampoline.get(), this.flagStore.get(), this.persistentLog.get());
    }
}
