/*
 * Dagger factory that creates a new DocListComponentArgs on each get call. It passes its ten
 * stored providers straight through, in the same order, without resolving them, so creating the
 * arguments object fetches no dependency. Null providers are not rejected here; that check happens
 * in the DocListComponentArgs constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.selection.SelectionModel;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class DocListComponentArgs_Factory implements Factory {
    private Provider<Context> context;
    private Provider<FeatureChecker> featureChecker;
    private Provider<Clock> clock;
    private Provider<FetchRouter> fetchRouter;
    private Provider<ThumbnailPager.PagerFactory> pagerFactory;
    private Provider<SelectionModel> selectionModel;
    private Provider<DocListViewArgs> viewArgs;
    private Provider<SyncStateRecorder> syncStateRecorder;
    private Provider<SharedWithMeChecker> sharedWithMeChecker;
    private Provider<EntryRepository<EntrySpec>> entryRepository;

    /**
     * Parameter order matches the DocListComponentArgs constructor, and get relies on that when
     * forwarding the fields.
     */
    public DocListComponentArgs_Factory(Provider<Context> provider2, Provider<FeatureChecker> provider22, Provider<Clock> provider23, Provider<FetchRouter> provider24, Provider<ThumbnailPager.PagerFactory> provider25, Provider<SelectionModel> provider26, Provider<DocListViewArgs> provider27, Provider<SyncStateRecorder> provider28, Provider<SharedWithMeChecker> provider29, Provider<EntryRepository<EntrySpec>> provider210) {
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
        // A fresh instance is returned every time. A null stored provider surfaces here as
        // NullPointerException from checkParameter.
        return new DocListComponentArgs(this.context, this.featureChecker, this.clock, this.fetchRouter, this.pagerFactory, this.selectionModel, this.viewArgs, this.syncStateRecorder, this.sharedWithMeChecker, this.entryRepository);
    }
}
