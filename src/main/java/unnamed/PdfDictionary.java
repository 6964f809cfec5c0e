package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * A numbered (indirect) PDF object: "n 0 obj", its body, "endobj". The number is the object's
 * place in the cross-reference table, and other objects refer to it as "n 0 R".
 */
public abstract class PdfDictionary extends PdfBlock {

	// The object number, set before the object is written or referred to.
	public int objectNumber = 0;

	@Override
	protected int writeHead( OutputStream stream ) throws IOException {
		byte[] data = encodeLatin1( String.format( Locale.US, "%d %d obj\n", objectNumber, 0 ) );
		stream.write( data );
		return data.length;
	}

	@Override
	protected int writeTail( OutputStream stream ) throws IOException {
		byte[] data = encodeLatin1( "endobj\n" );
		stream.write( data );
		return data.length;
	}
}
