package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Holds the providers handed to the doc list component, rejecting any null provider at
 * construction.
 */
public final class DocListComponentArgs {
    public final Provider2<Context> context;
    public final Provider2<FeatureChecker> featureChecker;
    public final Provider2<Clock> clock;
    public final Provider2<FetchRouter> fetchRouter;
    public final Provider2<Pager.PagerFactory> pagerFactory;
    public final Provider2<SelectionModel> selectionModel;
    public final Provider2<DocListViewArgs> viewArgs;
    public final Provider2<SyncStateRecorder> syncStateRecorder;
    public final Provider2<SharedWithMeChecker> sharedWithMeChecker;
    public final Provider2<EntryRepository<EntrySpec>> entryRepository;

    @Inject
    DocListComponentArgs(Provider2<Context> provider2, Provider2<FeatureChecker> provider22, Provider2<Clock> provider23, Provider2<FetchRouter> provider24, Provider2<Pager.PagerFactory> provider25, Provider2<SelectionModel> provider26, Provider2<DocListViewArgs> provider27, Provider2<SyncStateRecorder> provider28, Provider2<SharedWithMeChecker> provider29, Provider2<EntryRepository<EntrySpec>> provider210) {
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
     * Returns the argument unchanged when non-null; otherwise throws with the index in the
     * message, e.g. index 4 for a null fetch router provider.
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
