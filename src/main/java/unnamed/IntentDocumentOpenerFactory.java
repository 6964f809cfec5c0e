package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.documentopener.ForcePreventOpener;

import dagger.internal.Factory;

/**
 * Factory for {@link IntentDocumentOpener}.
 */
public final class IntentDocumentOpenerFactory implements Factory {

    private Provider2<Context> contextProvider;
    private Provider2<PromoLauncher> intentBuilderProvider;
    private Provider2<ForcePreventOpener> forcePreventOpenerProvider;
    
    public IntentDocumentOpenerFactory(
    		Provider2<Context> contextProvider, 
    		Provider2<PromoLauncher> intentBuilderProvider, 
    		Provider2<ForcePreventOpener> forcePreventOpenerProvider) { 
    	this.contextProvider = contextProvider;
    	this.intentBuilderProvider = intentBuilderProvider;
    	this.forcePreventOpenerProvider = forcePreventOpenerProvider;
    }

	/**
	 * Returns a new IntentDocumentOpener on every call, fetching each dependency from its provider
	 * at that moment; the constructor throws if any provider yields null.
	 */
	@Override
	public final IntentDocumentOpener get() {
        return new IntentDocumentOpener(
    			contextProvider.get(), 
    			intentBuilderProvider.get(), 
    			forcePreventOpenerProvider.get() 
            );
	}
    
}
