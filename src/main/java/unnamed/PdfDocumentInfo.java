package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The document information dictionary: the title of the PDF. Backslashes and parentheses of the
 * title are escaped, as a PDF literal string needs; a null title writes an empty dictionary.
 */
public final class PdfDocumentInfo extends PdfDictionary {
	private String title;

	public PdfDocumentInfo( String title ) {
		this.title = title;
	}

	@Override
	protected final int writeBody( OutputStream stream ) throws IOException {
		StringBuilder body = new StringBuilder( "<<" );
		if( title != null ) {
			body.append( "/Title (" );
			for( int i = 0; i < title.length(); ++i ) {
				char c = title.charAt( i );
				if( c == '\\' || c == '(' || c == ')' ) {
					body.append( '\\' );
				}
				body.append( c );
			}
			body.append( ')' );
		}
		body.append( ">>\n" );
		byte[] data = encodeLatin1( body.toString() );
		stream.write( data );
		return data.length;
	}
}
