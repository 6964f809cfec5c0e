package unnamed;

import com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy;
import com.google.android.apps.docs.openurl.OpenEntryLookupHelper;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;

/**
 * Fills the proxy activity's fields from providers; each call asks the providers again, so the
 * values come from them.
 */
public final class DocumentOpenerProxyInjector
  implements MembersInjector
{

  @Override
  public final void injectMembers(Object obj)
  {
    DocumentOpenerActivityProxy documenteropeneractivityproxy = (DocumentOpenerActivityProxy)obj;
    // A null target fails fast with a descriptive message before any field is touched.
    if (documenteropeneractivityproxy == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    documenteropeneractivityproxy.contextHolder = (this.contextHolderProvider.get());
    documenteropeneractivityproxy.entryImpressions = (this.entryImpressionsProvider.get());
    documenteropeneractivityproxy.openEntryLookupHelper = (this.openEntryLookupHelperProvider.get());
    documenteropeneractivityproxy.redirectHelper = (this.redirectHelperProvider.get());
    documenteropeneractivityproxy.tracker = (this.trackerProvider.get());
  }

  private ValueProvider<ContextHolder> contextHolderProvider;
  private ValueProvider<EntryImpressions> entryImpressionsProvider;
  private ValueProvider<OpenEntryLookupHelper> openEntryLookupHelperProvider;
  private ValueProvider<RedirectHelper> redirectHelperProvider;
  private ValueProvider<Tracker> trackerProvider;

  public DocumentOpenerProxyInjector(ValueProvider<ContextHolder> provider, ValueProvider<EntryImpressions> provider1, ValueProvider<OpenEntryLookupHelper> provider2, ValueProvider<RedirectHelper> provider3, ValueProvider<Tracker> provider4)
  {
    contextHolderProvider = provider;
    entryImpressionsProvider = provider1;
    openEntryLookupHelperProvider = provider2;
    redirectHelperProvider = provider3;
    trackerProvider = provider4;
  }
}
