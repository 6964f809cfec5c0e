package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Base for every PDF block; each write method returns the number of bytes it wrote so callers can
 * track file offsets.
 */
public abstract class PdfBlock {
	
	// The byte offset at which this block begins.
	public long offset = 0; 
	
	protected abstract int writeHead( OutputStream stream ) throws IOException;
	protected abstract int writeBody( OutputStream stream ) throws IOException;
	protected abstract int writeTail( OutputStream stream  ) throws IOException;

	/** Writes the block's start to the document; returns the number of bytes written. */
	public final int writeStart( OutputStream stream ) throws IOException {
		return writeHead( stream );
	}

	/** Writes the block's content to the document; returns the number of bytes written. */
	public final int writeContent( OutputStream stream ) throws IOException {
		return writeBody( stream );
	}

	/** Writes the block's end to the document; returns the number of bytes written. */
	public final int writeEnd( OutputStream stream ) throws IOException {
		return writeTail( stream );
	}
	
	/**
	 * ISO-8859-1 maps each char below 256 to one byte, so string length equals byte count.
	 */
	public static final byte[] encodeLatin1( String data ) {
		byte[] retval = null;
		try {
			retval = data.getBytes( "ISO-8859-1" );
		} catch( UnsupportedEncodingException e ) {} // ignore this.
		return retval;
	}
}
