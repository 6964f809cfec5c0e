/*
 * Writes the PDF cross-reference section: a header with the entry range, free entry 0, then one
 * in-use entry for each registered object at its recorded byte offset.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public final class XrefTable extends PdfBlock {
	
	public final ArrayList<PdfDictionary> objects = new ArrayList<PdfDictionary>();
	
	/**
	 * Entry 0 is the free-list head with generation 65535; then one
	 * 20-byte in-use entry per object, in list order.
	 */
	@Override
	protected final int writeBody( OutputStream stream ) throws IOException {
		int retval = 0;
		
		byte[] data = encodeLatin1( String.format( Locale.US, "%010d %05d f\r\n", 0, 65535 ) );
		stream.write( data );
		retval += data.length;
		
		for( int i = 0; i < objects.size(); ++i ) {
			// Each entry takes its position from the object's offset field, so offsets must be set
			// before this table is written.
			data = encodeLatin1( String.format( Locale.US, "%010d %05d n\r\n", objects.get( i ).offset, 0 ) );
			stream.write( data );
			retval += data.length;
		}
		
		return retval;
	}

	@Override
	protected final int writeHead( OutputStream stream ) throws IOException {
		// The count includes entry 0; for example, 4 objects give "0 5".
		byte[] data = encodeLatin1( String.format( Locale.US, "xref\n0 %d\n", 1 + objects.size() ) );
		stream.write( data );
		return data.length;
	}
	
	@Override
	protected final int writeTail( OutputStream stream ) {
		// Nothing follows the entries, so the tail writes zero bytes.
		return 0;
	}
}
