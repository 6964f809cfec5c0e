/*
 * Supplies PdfExportDocumentOpener instances, each built around a ThirdPartyDocumentOpener taken
 * from the provider on every get call.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.documentopener.PdfExportDocumentOpener;
import com.google.android.apps.docs.drive.doclist.documentopener.ThirdPartyDocumentOpener;

import dagger.internal.Factory;

/**
 * A factory for delivering {@link PdfExportDocumentOpener} instances.
 */
public final class PdfExportDocumentOpenerFactory implements Factory {

    private Provider<ThirdPartyDocumentOpener> thirdPartyOpenerProvider;
    
    public PdfExportDocumentOpenerFactory(
    		Provider<ThirdPartyDocumentOpener> thirdPartyOpenerProvider) { 
    	this.thirdPartyOpenerProvider = thirdPartyOpenerProvider;
    }

	@Override
	public final PdfExportDocumentOpener get() {
        // Nothing is members-injected afterwards; the constructor argument is the only dependency
        // set here.
        return new PdfExportDocumentOpener(
    			thirdPartyOpenerProvider.get()
            );
	}
    
}
