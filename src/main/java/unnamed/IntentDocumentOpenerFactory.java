/*
 * Supplies IntentDocumentOpener instances: each get call pulls a Context, a PromoLauncher and a
 * ForcePreventOpener from their providers and passes them straight to the constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.documentopener.ForcePreventOpener;

import dagger.internal.Factory;

/**
 * Factory for {@link IntentDocumentOpener}.
 */
public final class IntentDocumentOpenerFactory implements Factory {

    private Provider<Context> contextProvider;
    private Provider<PromoLauncher> intentBuilderProvider;
    private Provider<ForcePreventOpener> forcePreventOpenerProvider;
    
    public IntentDocumentOpenerFactory(
    		Provider<Context> contextProvider, 
    		Provider<PromoLauncher> intentBuilderProvider, 
    		Provider<ForcePreventOpener> forcePreventOpenerProvider) { 
    	this.contextProvider = contextProvider;
    	this.intentBuilderProvider = intentBuilderProvider;
    	this.forcePreventOpenerProvider = forcePreventOpenerProvider;
    }

	@Override
	public final IntentDocumentOpener get() {
        // No members injector is used because every dependency goes through the constructor, which
        // throws NullPointerException if any provider returns null.
        return new IntentDocumentOpener(
    			contextProvider.get(), 
    			intentBuilderProvider.get(), 
    			forcePreventOpenerProvider.get() 
            );
	}
    
}
