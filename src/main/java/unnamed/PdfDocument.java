/*
 * Holds the shared state for writing one PDF: an offset-tracking writer over the stream, the
 * cross-reference table, title, object counter, page tree and paper size, which defaults to
 * letter.
 */
package unnamed;

import com.google.bionics.scanner.pdf.PdfPaperSize;

import java.io.OutputStream;

public final class PdfDocument {
	
	public static final byte[] header = PdfBlock.encodeLatin1( "%PDF-1.4\n" );
	public static final byte[] binaryMarker = PdfBlock.encodeLatin1( "%\u00e2\u00e3\u00cf\u00d3\n" );
	
	public final OffsetWriter writer;
	
	public final XrefTable xref = new XrefTable();
	
	public final String title;
	public int objectCount = 0;
	
	public PdfPages pages;
	
	public PdfPaperSize paperSize = PdfPaperSize.LETTER;
	
	public PdfDocument( OutputStream stream, String title ) {
		this.writer = new OffsetWriter( stream );
		this.title = title;
	}
}
