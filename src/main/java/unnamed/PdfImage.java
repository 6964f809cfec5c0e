package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.DeflaterOutputStream;

/**
 * One scanned page image as a PDF image XObject, named "img" plus its index in the page content.
 * A colour image is embedded as JPEG (the file's own bytes when it is a JPEG); a black-and-white
 * one as 8-bit gray pixels, deflated. The page places it through {@link #getMatrix}: scaled to
 * width x height, turned by rotation (radians) and centred in the box at (x, y) that the turned
 * image covers.
 */
public final class PdfImage extends StreamObject {
	private final String path;
	private final boolean blackAndWhite;

	// Index of the image in the document, used in its resource name.
	public int index;
	// Rotation in radians, in [0, 2*pi).
	public float rotation;
	// Size of the image file in pixels, known after prepare.
	public int pixelWidth;
	public int pixelHeight;
	// Size of the image on the page, in points, before rotation.
	public float width;
	public float height;
	// Position on the page of the box the rotated image covers.
	public float x;
	public float y;

	public PdfImage( String path, boolean blackAndWhite ) {
		this.path = path;
		this.blackAndWhite = blackAndWhite;
	}

	/** Reads the pixel size of the image file (its bounds only). */
	public final void prepare() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile( path, options );
		pixelWidth = options.outWidth;
		pixelHeight = options.outHeight;
	}

	/**
	 * The image's transformation matrix [a b c d e f]. The last two terms are given as
	 * width - e and height - f: the page content turns them back into the translation.
	 */
	public final float[] getMatrix() {
		double cos = Math.cos( rotation );
		double sin = Math.sin( rotation );
		float a = (float) ( width * cos );
		float b = (float) ( width * sin );
		float c = (float) ( -height * sin );
		float d = (float) ( height * cos );
		float boxWidth = (float) ( Math.abs( width * cos ) + Math.abs( height * sin ) );
		float boxHeight = (float) ( Math.abs( width * sin ) + Math.abs( height * cos ) );
		float e = x + boxWidth / 2 - ( a + c ) / 2;
		float f = y + boxHeight / 2 - ( b + d ) / 2;
		return new float[] { a, b, c, d, width - e, height - f };
	}

	@Override
	protected final int writeBody( OutputStream stream ) throws IOException {
		byte[] data;
		String colorSpace;
		String filter;
		if( blackAndWhite ) {
			data = grayPixels();
			colorSpace = "DeviceGray";
			filter = "FlateDecode";
		} else {
			data = jpegBytes();
			colorSpace = "DeviceRGB";
			filter = "DCTDecode";
		}
		byte[] dictionary = encodeLatin1( String.format( Locale.US,
			"<</Type/XObject/Subtype/Image/Width %d/Height %d/ColorSpace/%s/BitsPerComponent 8"
				+ "/Filter/%s/Length %d>>",
			pixelWidth, pixelHeight, colorSpace, filter, data.length ) );
		stream.write( dictionary );
		stream.write( streamStart );
		stream.write( data );
		stream.write( streamEnd );
		return dictionary.length + streamStart.length + data.length + streamEnd.length;
	}

	/** The file's bytes if it is a JPEG, else the decoded image compressed as JPEG. */
	private byte[] jpegBytes() throws IOException {
		byte[] file = readFile();
		if( file.length > 2 && ( file[0] & 0xff ) == 0xff && ( file[1] & 0xff ) == 0xd8 ) {
			return file;
		}
		Bitmap bitmap = decode();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress( Bitmap.CompressFormat.JPEG, 90, out );
		bitmap.recycle();
		return out.toByteArray();
	}

	/** One luminance byte per pixel, row by row, deflated. */
	private byte[] grayPixels() throws IOException {
		Bitmap bitmap = decode();
		int[] row = new int[pixelWidth];
		byte[] grayRow = new byte[pixelWidth];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream( out );
		for( int line = 0; line < pixelHeight; ++line ) {
			bitmap.getPixels( row, 0, pixelWidth, 0, line, pixelWidth, 1 );
			for( int column = 0; column < pixelWidth; ++column ) {
				int color = row[column];
				int luma = ( 299 * ( ( color >> 16 ) & 0xff ) + 587 * ( ( color >> 8 ) & 0xff )
					+ 114 * ( color & 0xff ) ) / 1000;
				grayRow[column] = (byte) luma;
			}
			deflater.write( grayRow );
		}
		deflater.close();
		bitmap.recycle();
		return out.toByteArray();
	}

	private Bitmap decode() throws IOException {
		Bitmap bitmap = BitmapFactory.decodeFile( path );
		if( bitmap == null ) {
			throw new IOException( "Can't decode image " + path );
		}
		pixelWidth = bitmap.getWidth();
		pixelHeight = bitmap.getHeight();
		return bitmap;
	}

	private byte[] readFile() throws IOException {
		File file = new File( path );
		ByteArrayOutputStream out = new ByteArrayOutputStream( (int) file.length() );
		InputStream in = new FileInputStream( file );
		try {
			byte[] buffer = new byte[0x10000];
			int count;
			while( ( count = in.read( buffer ) ) != -1 ) {
				out.write( buffer, 0, count );
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
