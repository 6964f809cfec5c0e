/*
 * Builds BrowserDocumentOpener instances for dependency injection: each get call takes a Context
 * from the provider, constructs a new opener with it, then runs members injection on it before
 * returning it.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A factory for delivering {@link BrowserDocumentOpener} instances.
 */
public final class BrowserDocumentOpenerFactory implements Factory {

    private MembersInjector<BrowserDocumentOpener> membersInjector;
    private Provider<Context> contextProvider;
    
    public BrowserDocumentOpenerFactory(
    		MembersInjector<BrowserDocumentOpener> membersInjector, Provider<Context> contextProvider) { 
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public final BrowserDocumentOpener get() {
        BrowserDocumentOpener opener = new BrowserDocumentOpener(contextProvider.get());
        // Field injection runs only after the constructor has finished, so injected members are
        // not yet set while the constructor runs.
        membersInjector.injectMembers(opener);
        return opener;
    }
}
