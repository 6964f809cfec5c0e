/*
 * Holds ten dependency providers for building doc list components and rejects any null provider at
 * construction. The providers are stored rather than their values, so each dependency is obtained
 * only when a holder later calls get on it. A static helper performs the null check and reports
 * which argument failed.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.selection.SelectionModel;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

public final class DocListComponentArgs {
    public final Provider<Context> context;
    public final Provider<FeatureChecker> featureChecker;
    public final Provider<Clock> clock;
    public final Provider<FetchRouter> fetchRouter;
    public final Provider<ThumbnailPager.PagerFactory> pagerFactory;
    public final Provider<SelectionModel> selectionModel;
    public final Provider<DocListViewArgs> viewArgs;
    public final Provider<SyncStateRecorder> syncStateRecorder;
    public final Provider<SharedWithMeChecker> sharedWithMeChecker;
    public final Provider<EntryRepository<EntrySpec>> entryRepository;

    /**
     * Arguments are checked in order, so the first null provider found decides the reported index.
     */
    @Inject
    DocListComponentArgs(Provider<Context> provider2, Provider<FeatureChecker> provider22, Provider<Clock> provider23, Provider<FetchRouter> provider24, Provider<ThumbnailPager.PagerFactory> provider25, Provider<SelectionModel> provider26, Provider<DocListViewArgs> provider27, Provider<SyncStateRecorder> provider28, Provider<SharedWithMeChecker> provider29, Provider<EntryRepository<EntrySpec>> provider210) {
        this.context = checkParameter(provider2, 1);
        this.featureChecker = checkParameter(provider22, 2);
        this.clock = checkParameter(provider23, 3);
        this.fetchRouter = checkParameter(provider24, 4);
        this.pagerFactory = checkParameter(provider25, 5);
        this.selectionModel = checkParameter(provider26, 6);
        this.viewArgs = checkParameter(provider27, 7);
        this.syncStateRecorder = checkParameter(provider28, 8);
        this.sharedWithMeChecker = checkParameter(provider29, 9);
        this.entryRepository = checkParameter(provider210, 10);
    }

    /**
     * Returns the argument unchanged when it is non-null. Otherwise it throws NullPointerException
     * whose message ends with the 1-based index; for example, a null clock provider reports index
     * 3. The 93 given to StringBuilder is only an initial capacity.
     */
    static <T> T checkParameter(T t, int i) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(new StringBuilder(93)
                .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
                .append(i).toString());
    }
}
