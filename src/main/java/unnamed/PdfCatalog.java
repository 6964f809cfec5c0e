package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The document catalog, the root of the PDF's object tree: it points at the page tree.
 */
public final class PdfCatalog extends PdfDictionary {
	private PdfPages pages;

	public PdfCatalog( PdfPages pages ) {
		this.pages = pages;
	}

	@Override
	protected final int writeBody( OutputStream stream ) throws IOException {
		byte[] data = encodeLatin1( String.format( Locale.US, "<</Type/Catalog/Pages %s>>\n",
			String.format( Locale.US, "%d %d R", pages.objectNumber, 0 ) ) );
		stream.write( data );
		return data.length;
	}
}
