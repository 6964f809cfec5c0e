/*
 * Member injector for the SAF URL activity that sets its document store and its document opener
 * launcher, each from its own provider.
 */
package unnamed;

import com.google.android.apps.docs.drive.documentopener.OpenSafUrlActivity;

import dagger.MembersInjector;

public final class OpenSafUrlActivityInjector
  implements MembersInjector
{

  @Override
  public final void injectMembers(Object obj)
  {
    // A wrong type fails the cast and null gets an explicit NullPointerException, both before any
    // provider is asked.
    OpenSafUrlActivity opensafurlactivity = (OpenSafUrlActivity)obj;
    if (opensafurlactivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls both providers once, the store first.
    opensafurlactivity.documentStore = documentStoreProvider.get();
    opensafurlactivity.documentOpener = documentOpenerProvider.get();
  }

  private Provider<DocumentSafNodeFactory> documentStoreProvider;
  private Provider<DocumentOpenerLauncher> documentOpenerProvider;

  public OpenSafUrlActivityInjector(Provider<DocumentSafNodeFactory> provider, Provider<DocumentOpenerLauncher> provider1)
  {
    documentStoreProvider = provider;
    documentOpenerProvider = provider1;
  }
}
