package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * Builds DocListComponentArgs from stored providers; the providers themselves are passed through,
 * not resolved.
 */
public final class DocListComponentArgs_Factory implements Factory {
    private Provider2<Context> context;
    private Provider2<FeatureChecker> featureChecker;
    private Provider2<Clock> clock;
    private Provider2<FetchRouter> fetchRouter;
    private Provider2<Pager.PagerFactory> pagerFactory;
    private Provider2<SelectionModel> selectionModel;
    private Provider2<DocListViewArgs> viewArgs;
    private Provider2<SyncStateRecorder> syncStateRecorder;
    private Provider2<SharedWithMeChecker> sharedWithMeChecker;
    private Provider2<EntryRepository<EntrySpec>> entryRepository;

    public DocListComponentArgs_Factory(Provider2<Context> provider2, Provider2<FeatureChecker> provider22, Provider2<Clock> provider23, Provider2<FetchRouter> provider24, Provider2<Pager.PagerFactory> provider25, Provider2<SelectionModel> provider26, Provider2<DocListViewArgs> provider27, Provider2<SyncStateRecorder> provider28, Provider2<SharedWithMeChecker> provider29, Provider2<EntryRepository<EntrySpec>> provider210) {
        this.context = provider2;
        this.featureChecker = provider22;
        this.clock = provider23;
        this.fetchRouter = provider24;
        this.pagerFactory = provider25;
        this.selectionModel = provider26;
        this.viewArgs = provider27;
        this.syncStateRecorder = provider28;
        this.sharedWithMeChecker = provider29;
        this.entryRepository = provider210;
    }

    @Override
    public final Object get() {
        return new DocListComponentArgs(this.context, this.featureChecker, this.clock, this.fetchRouter, this.pagerFactory, this.selectionModel, this.viewArgs, this.syncStateRecorder, this.sharedWithMeChecker, this.entryRepository);
    }
}
