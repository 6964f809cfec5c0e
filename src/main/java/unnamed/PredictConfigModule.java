/*
 * Dagger module that declares per-account integer settings for predictions and provides their
 * current values from the flag store. The defaults are 5 for the minimum corpus size, 0 for
 * preselections and 5 for the desired number of results.
 */
package unnamed;

import dagger.Provides;

public final class PredictConfigModule {
    private static Flags.ValueFlag<Integer> minCorpusSizeSetting = Flags.intFlag("apps_predict.min_corpus_size", 5).asValueFlag();
    private static Flags.ValueFlag<Integer> numPreselectionsSetting = Flags.intFlag("apps_predict.num_preselections", 0).asValueFlag();
    private static Flags.ValueFlag<Integer> desiredNumResultsSetting = Flags.intFlag("apps_predict.desired_num_results", 5).asValueFlag();

    static {
        Flags.intFlag("apps_predict.recent_query_days_history", 40).asReader();
    }

    @Provides
    static Integer provideMinCorpusSize(FlagStore flagStore, AccountId accountId) {
        // Each provides method reads the store again for the given account, and nothing is cached
        // in this module.
        return flagStore.getFlagValue(minCorpusSizeSetting, accountId);
    }

    @Provides
    static Integer provideNumPreselections(FlagStore flagStore, AccountId accountId) {
        return flagStore.getFlagValue(numPreselectionsSetting, accountId);
    }

    @Provides
    static Integer provideDesiredNumResults(FlagStore flagStore, AccountId accountId) {
        return flagStore.getFlagValue(desiredNumResultsSetting, accountId);
    }
}
