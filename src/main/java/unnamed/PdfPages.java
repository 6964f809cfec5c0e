/*
 * Writes the PDF page tree dictionary, which holds the page count and references to each page
 * object in list order.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public final class PdfPages extends PdfDictionary {
	public final ArrayList<PdfPage> pages = new ArrayList<PdfPage>();
	
	@Override
	protected final int writeBody( OutputStream stream ) throws IOException {
		StringBuffer body = new StringBuffer( String.format( Locale.US, "<</Type/Pages/Count %d/Kids[", pages.size() ) );
		
		for( int i = 0; i < pages.size(); ++i ) {
			PdfDictionary page = pages.get( i );
			body.append( String.format( Locale.US, "%d %d R", page.objectNumber, 0 ) );
			// A space goes between references but not after the last one; pages 3 and 7 give
			// Kids[3 0 R 7 0 R], and an empty list gives Count 0/Kids[].
			if( i + 1 < pages.size() ) {
				body.append( ' ' );
			}
		}
		
		body.append( "]>>\n" );
		
		byte[] data = encodeLatin1( body.toString() );
		stream.write( data );
		return data.length;
	}
}
