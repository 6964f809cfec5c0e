package unnamed;

import com.google.android.apps.docs.gcorefeaturescommon.SilentFeedback;

import dagger.internal.Factory;

/**
 * Builds a new FeedbackHelper on each get, passing the four providers' values in constructor
 * order.
 */
public final class FeedbackHelperFactory implements Factory {
    private Provider2<SilentFeedback> silentFeedback;
    private Provider2<TrampolineResult> trampoline;
    private Provider2<FlagStore> flagStore;
    private Provider2<OfflineStorage> persistentLog;

    public FeedbackHelperFactory(Provider2<SilentFeedback> silentFeedback, Provider2<TrampolineResult> trampoline, Provider2<FlagStore> flagStore, Provider2<OfflineStorage> persistentLog) {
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
