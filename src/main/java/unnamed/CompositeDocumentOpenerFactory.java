/*
 * Assembles an OpenerRegistry from three opener providers: a content-cache pass-through opener, an
 * intent opener and a GDoc-as-PDF preview opener. get hands the providers themselves to the
 * registry constructor, then applies members injection to the registry before returning it.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.documentopener.PreviewGDocAsPdfDocumentOpener;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Factory for a members-injected {@link OpenerRegistry}.
 */
public final class CompositeDocumentOpenerFactory implements Factory {

    private MembersInjector<OpenerRegistry> membersInjector;
    private Provider<ContentCacheFileOpener.PassThrough> contentCacheOpenerProvider;
    private Provider<IntentDocumentOpener> intentOpenerProvider;
    private Provider<PreviewGDocAsPdfDocumentOpener<ItemOpener, ContentCacheFileOpener.PassThrough>> 
        previewOpenerProvider;
    
    public CompositeDocumentOpenerFactory(
    		MembersInjector<OpenerRegistry> membersInjector,
    		Provider<ContentCacheFileOpener.PassThrough> contentCacheOpenerProvider, 
    		Provider<IntentDocumentOpener> intentOpenerProvider, 
        	Provider<PreviewGDocAsPdfDocumentOpener<ItemOpener, 
                ContentCacheFileOpener.PassThrough>> previewOpenerProvider) {

    	this.membersInjector = membersInjector; 
    	this.contentCacheOpenerProvider = contentCacheOpenerProvider;
    	this.intentOpenerProvider = intentOpenerProvider;
    	this.previewOpenerProvider = previewOpenerProvider;
    }

	@Override
	public final OpenerRegistry get() {
        // The providers are passed unresolved, so OpenerRegistry decides when each opener is
        // created; this method never calls get on any of them.
        OpenerRegistry registry = new OpenerRegistry(
    					contentCacheOpenerProvider,
    					intentOpenerProvider,
    					previewOpenerProvider
                );
        // Injection runs after construction, so the registry's injected fields are empty during
        // its constructor.
        membersInjector.injectMembers(registry);
        return registry;
	}
    
}
