/*
 * Builds HtmlDocumentOpener instances for dependency injection: each get call constructs an opener
 * with a Context from the provider, then applies members injection to it before returning it.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.drive.doclist.documentopener.HtmlDocumentOpener;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A factory for delivering {@link HtmlDocumentOpener} instances.
 */
public final class HtmlDocumentOpener_Factory implements Factory {

    private MembersInjector<HtmlDocumentOpener> membersInjector;
    private Provider<Context> contextProvider;
    
    public HtmlDocumentOpener_Factory(
    		MembersInjector<HtmlDocumentOpener> membersInjector, Provider<Context> contextProvider) { 
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public final HtmlDocumentOpener get() {
        HtmlDocumentOpener opener = new HtmlDocumentOpener(contextProvider.get());
        // Members injection runs after the constructor, so injected fields are unavailable inside
        // the constructor.
        membersInjector.injectMembers(opener);
        return opener;
    }
}
