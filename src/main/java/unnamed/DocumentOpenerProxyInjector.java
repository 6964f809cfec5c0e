/*
 * Member injector that fills five fields of the document opener proxy activity, each from its own
 * provider, at the moment injectMembers runs.
 */
package unnamed;

import com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy;
import com.google.android.apps.docs.openurl.OpenEntryLookupHelper;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;

public final class DocumentOpenerProxyInjector
  implements MembersInjector
{

  @Override
  public final void injectMembers(Object obj)
  {
    // A wrong type fails the cast, and null gets an explicit NullPointerException before any field
    // or provider is touched.
    DocumentOpenerActivityProxy documenteropeneractivityproxy = (DocumentOpenerActivityProxy)obj;
    if (documenteropeneractivityproxy == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes one fresh get() per injection; DocumentOpenCallback later reads
    // resourceHelper and tracker from the proxy to log a successful open, so both must be set
    // before a lookup completes.
    documenteropeneractivityproxy.contextHolder = (this.contextHolderProvider.get());
    documenteropeneractivityproxy.resourceHelper = (this.entryImpressionsProvider.get());
    documenteropeneractivityproxy.openEntryLookup = (this.openEntryLookupHelperProvider.get());
    documenteropeneractivityproxy.documentOpenMethodHelper = (this.redirectHelperProvider.get());
    documenteropeneractivityproxy.tracker = (this.trackerProvider.get());
  }

  /**
   * Set once by the constructor and read on every injection.
   */
  private Provider<ContextHolder> contextHolderProvider;
  private Provider<EntryImpressions> entryImpressionsProvider;
  private Provider<OpenEntryLookupHelper> openEntryLookupHelperProvider;
  private Provider<RedirectHelper> redirectHelperProvider;
  private Provider<Tracker> trackerProvider;

  public DocumentOpenerProxyInjector(Provider<ContextHolder> provider, Provider<EntryImpressions> provider1, Provider<OpenEntryLookupHelper> provider2, Provider<RedirectHelper> provider3, Provider<Tracker> provider4)
  {
    contextHolderProvider = provider;
    entryImpressionsProvider = provider1;
    openEntryLookupHelperProvider = provider2;
    redirectHelperProvider = provider3;
    trackerProvider = provider4;
  }
}
