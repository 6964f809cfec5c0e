/*
 * Base class for PDF dictionaries that have a stream body. It supplies the stream keywords and a
 * helper that copies an input stream between them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamObject extends PdfDictionary {
	public static final byte[] streamStart = encodeLatin1( "stream\n" );
	public static final byte[] streamEnd = encodeLatin1( "\nendstream\n" );
	
	protected static int writeStream( OutputStream stream, InputStream data ) throws IOException {
		stream.write( streamStart );
		
		byte[] buffer = new byte[0x10000];
		int inCount = 0, outCount = 0;
		
		// Reads in 64 KiB chunks until end of input; 100 data bytes give a returned count of 100 +
		// 7 + 11 = 118.
		while( -1 != ( inCount = data.read( buffer ) ) ) {
			stream.write( buffer, 0, inCount );
			outCount += inCount;
		}
		
		stream.write( streamEnd );
		
		outCount += streamStart.length + streamEnd.length;
		return outCount;
	}
}
