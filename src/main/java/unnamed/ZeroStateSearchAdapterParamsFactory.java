/*
 * Dagger Factory that builds a new ZeroStateSearchAdapterParams on each get call, resolving its
 * providers at that moment. The account provider is used twice: it is resolved for the AccountId
 * argument and also passed on itself, so the params keep a way to look up the account later. The
 * other values are resolved in the order of the params constructor's parameters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

import java.util.Set;

public final class ZeroStateSearchAdapterParamsFactory implements Factory
{
    private Provider<Set<QueryAttacher>> selectionListenersProvider;
    private Provider<NavigationPathHolder> searchStateProvider;
    private Provider<EntryTypeManager> entryTypeSourceProvider;
    private Provider<CachingContactInfoLoader> entryTypeProvider;
    private Provider<ActionBarView.ActionBarListener> selectionHandlerProvider;
    private Provider<ContactPhotoLoader> layoutCalculatorProvider;
    private Provider<Clock> trackerProvider;
    private Provider<UiEventTracker> eventLoggerProvider;
    private Provider<Activity> activityProvider;
    private Provider<Context> contextProvider;
    private Provider<AccountId> accountProvider;
    
    /**
     * Stores the providers without checks; a null one fails with NullPointerException on the first
     * get call.
     */
    public ZeroStateSearchAdapterParamsFactory(final Provider<AccountId> accountProvider, final Provider<CachingContactInfoLoader> entryTypeProvider, final Provider<ContactPhotoLoader> layoutCalculatorProvider, final Provider<Context> contextProvider, final Provider<EntryTypeManager> entryTypeSourceProvider, final Provider<Clock> trackerProvider, final Provider<Set<QueryAttacher>> selectionListenersProvider, final Provider<ActionBarView.ActionBarListener> selectionHandlerProvider, final Provider<NavigationPathHolder> searchStateProvider, final Provider<Activity> activityProvider, final Provider<UiEventTracker> eventLoggerProvider) {
        super();
        this.accountProvider = accountProvider;
        this.entryTypeProvider = entryTypeProvider;
        this.layoutCalculatorProvider = layoutCalculatorProvider;
        this.contextProvider = contextProvider;
        this.entryTypeSourceProvider = entryTypeSourceProvider;
        this.trackerProvider = trackerProvider;
        this.selectionListenersProvider = selectionListenersProvider;
        this.selectionHandlerProvider = selectionHandlerProvider;
        this.searchStateProvider = searchStateProvider;
        this.activityProvider = activityProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }
    
    @Override
    public final Object get() {
        // The AccountId value is read once here, while the same provider object is handed on as
        // the tenth argument below.
        final AccountId accountId = this.accountProvider.get();
        final CachingContactInfoLoader cachingContactInfoLoader = this.entryTypeProvider.get();
        final ContactPhotoLoader contactPhotoLoader = this.layoutCalculatorProvider.get();
        final Context context = this.contextProvider.get();
        final EntryTypeManager entryTypeManager = this.entryTypeSourceProvider.get();
        this.trackerProvider.get();
        // The remaining arguments are resolved inline, left to right as Java evaluates arguments,
        // so provider calls still follow parameter order.
        return new ZeroStateSearchAdapter.ZeroStateSearchAdapterParams(accountId, cachingContactInfoLoader, contactPhotoLoader, context, entryTypeManager, this.selectionListenersProvider.get(), this.selectionHandlerProvider.get(), this.searchStateProvider.get(), this.activityProvider.get(), this.accountProvider, this.eventLoggerProvider.get());
    }
}
