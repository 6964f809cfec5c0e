/*
 * Writes the PDF trailer in three parts. The head writes the trailer keyword. The body writes a
 * dictionary that points to the catalog and info objects, gives the entry count and holds two file
 * IDs. The tail writes startxref with the cross-reference table's offset and the end-of-file
 * marker, so xref.offset must be set before writeTail runs. Each ID is an MD5 hex string of free
 * memory, the current time and a static counter.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class PdfTrailer extends PdfBlock {
	// Counter mixed into the document ID digest.
	// Starts with current time in milliseconds.
	private static long seed = System.currentTimeMillis();
	
	private PdfCatalog catalog;
	private PdfDocumentInfo info;
	private XrefTable xref;
	
	public PdfTrailer( PdfCatalog catalog, PdfDocumentInfo info, XrefTable xref ) {
		this.catalog = catalog;
		this.info = info;
		this.xref = xref;
	}

	/**
	 * Returns a pseudo-random MD5 digest as a lowercase hex string.
	 */
	private static String md5Hex() {
		byte[] hash = md5Digest();
		StringBuffer hex = new StringBuffer();

		for( int i = 0; i < hash.length; ++i ) {
			// With a Byte argument, %02x prints negative bytes as their unsigned value, so each
			// byte gives exactly two characters: 32 for MD5's 16 bytes.
			hex.append( String.format( Locale.US, "%02x", hash[i] ) );
		}

		return hex.toString();
	}

	/**
	 * Returns the MD5 digest of the free memory, the current time and the seed counter,
	 * or null if MD5 is not available.
	 */
	private static final byte[] md5Digest() {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance( "MD5" );
		} catch( NoSuchAlgorithmException e ) {
			return null;
		}

		final String freeMemory = Long.toString( Runtime.getRuntime().freeMemory() );
		final long currentTime = System.currentTimeMillis();
		// The post-increment changes the input on each call, even when free memory and time
		// repeat; the two IDs in one trailer therefore differ.
		final long seedValue = seed++;
		final String source = new StringBuilder( 40 + freeMemory.length() )
			.append( freeMemory )
			.append( currentTime )
			.append( seedValue )
			.toString();
		
		return digest.digest( source.getBytes() );
	}
	
	@Override
	protected final int writeBody( OutputStream stream ) throws IOException {
		final String id1 = md5Hex(), id2 = md5Hex();
		
		byte[] data = encodeLatin1( String.format( Locale.US,
			"<</Root %s/Info %s/Size %d/ID [<%s><%s>]>>\n",
			String.format( Locale.US, "%d %d R", catalog.objectNumber, 0 ),
			String.format( Locale.US, "%d %d R", info.objectNumber, 0 ),
			1 + xref.objects.size(), id1, id2
		));
		
		stream.write( data );
		return data.length;
	}

	@Override
	protected final int writeHead( OutputStream stream ) throws IOException {
		byte[] data = encodeLatin1( "trailer\n" );
		stream.write( data );
		return data.length;
	}
	
	@Override
	protected final int writeTail( OutputStream stream ) throws IOException {
		byte[] data = encodeLatin1( String.format( Locale.US,
			"startxref\n%d\n%%%%EOF\n", xref.offset ) );
		stream.write( data );
		return data.length;
	}
}
