/*
 * Writes a PDF content stream that draws one image XObject with a transformation matrix. It writes
 * the length dictionary first, then the stream keywords around the content, and returns the total
 * byte count.
 */
package unnamed;

import com.google.bionics.scanner.unveil.util.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class PageContent extends StreamObject {
	private static final Logger logger = new Logger();
	private PdfImage image;

	public PageContent( PdfImage image ) {
		this.image = image;
	}
	
	@Override
	protected final int writeBody( OutputStream stream ) throws IOException {
		float[] matrix = image.getMatrix();
		
		// The translation entries become width minus x and height minus y; for example, width 600
		// and x 100 give 500.
		matrix[4] = image.width - matrix[4];
		matrix[5] = image.height - matrix[5];
		
		String data = String.format(
			Locale.US,
			"q %.2f %.2f %.2f %.2f %.2f %.2f cm /%s Do Q\n\n",
			matrix[0], matrix[1], matrix[2], matrix[3], matrix[4], matrix[5],
			String.format( Locale.US, "img%d", image.index )
		);
		
		logger.d( "Writing page content: %s", data );
		
		byte[] dataValue = encodeLatin1( data );
		// The length counts only the Latin-1 content bytes, not the stream keywords.
		byte[] length = encodeLatin1( String.format( Locale.US, "<</Length %d>>", dataValue.length ) );
		
		stream.write( length );
		// The running total adds each piece as it is written, so the returned count matches the
		// bytes sent to the stream.
		int retval = length.length;
		
		stream.write( streamStart );
		stream.write( dataValue );
		retval += streamStart.length + dataValue.length;
		
		stream.write( streamEnd );
		retval += streamEnd.length;
		
		return retval;
	}
}
