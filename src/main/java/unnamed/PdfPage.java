/*
 * Writes a PDF page dictionary that links a page to its parent page tree, its content stream and a
 * single image XObject. It also sets the page's media box from the paper size.
 */
package unnamed;

import com.google.bionics.scanner.pdf.PdfPaperSize;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class PdfPage extends PdfDictionary {
	private PdfPages pages;
	private PdfImage image;
	private PageContent content;
	private PdfPaperSize paperSize;
	
	public PdfPage( PdfPages pages, PdfImage image, PageContent content, PdfPaperSize paperSize ) {
		this.pages = pages;
		this.image = image;
		this.content = content;
		this.paperSize = paperSize;
	}
	
	@Override
	protected final int writeBody( OutputStream stream ) throws IOException {
		// Each reference uses generation 0, so object 5 becomes "5 0 R". The img<index> name must
		// match the one that PageContent draws with Do.
		StringBuffer body = new StringBuffer( String.format( Locale.US,
			"<</Type/Page/Parent %s/Contents %s/Resources<</XObject<</%s %s>>",
			String.format( Locale.US, "%d %d R", pages.objectNumber, 0 ),
			String.format( Locale.US, "%d %d R", content.objectNumber, 0 ),
			String.format( Locale.US, "img%d", image.index ),
			String.format( Locale.US, "%d %d R", image.objectNumber, 0 )
		));
		// %.0f rounds the media box to whole numbers; for example, a width of 595.3 becomes 595.
		body.append( String.format(
			Locale.US,
			"/ProcSet [/PDF /Text /ImageB /ImageC /ImageI]>>/MediaBox[0 0 %.0f %.0f]>>\n",
			paperSize.width, paperSize.height
		));
		
		byte[] data = encodeLatin1( body.toString() );
		stream.write( data );
		return data.length;
	}
}
