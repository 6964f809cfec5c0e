package unnamed;

import com.google.bionics.scanner.rectifier.ImageEnhancement;
import com.google.bionics.scanner.rectifier.Quadrilateral;
import com.google.bionics.scanner.unveil.util.Logger;
import com.google.bionics.scanner.unveil.util.Picture;

import java.io.File;
import java.io.Serializable;

public final class ScanPage implements Serializable {
    /** Logger. */
    private static Logger log = new Logger();

    /** File system path to a JPEG file. */
    public File original;
    
    /** Path to rectified full-sized image. */
    public File rectified;
    
    /** Path to rectified low-resolution cached image. */
    public File lowRes;
    
    /** The quad outlining the page in the image. */
    public Quadrilateral quad;
    
    /** Timestamp used as the stem of cached file names. */
    public long modifiedTime;
    
    /** The image enhancement to be applied to this image. */
    public ImageEnhancement.Method enhancement;

    /** The JPEG quality used for the rectified image. */
    public int jpegQuality = 90;
    
    /** Aspect ratio of rectified image (width / height). */
    public float aspectRatio;

    /** Clockwise rotation of the original picture in degrees (0, 90, 180 or 270). */
    public int orientation;
    
	/**
	 * Aspect ratio comes from the bitmap, e.g. 600x800 gives 0.75.
	 */
	public final ScanPage withLowRes( Picture lowResBitmap, File lowResFile ) {
		this.aspectRatio = ( ( float )lowResBitmap.getSize().width ) / ( ( float )lowResBitmap.getSize().height );
		if( null != this.lowRes ) {
			log.d( "Rectified low-res paths: %s\n%s", this.lowRes.getAbsolutePath(), lowResFile.getAbsolutePath() );
			// The previous low-res file is deleted only when the path changes, so an overwrite in
			// place is kept.
			if( !this.lowRes.getAbsolutePath().equals( lowResFile.getAbsolutePath() ) ) {
				this.lowRes.delete();
			}
		}
		
		this.lowRes = lowResFile;
		
		return this;
	}
    
    /**
     * Reset rectification state.
     * If the file paths are not null, the images are also deleted.
     */
    public final void reset() {
    	if( null != original ) {
    		original.delete();
    		original = null;
    	}
    	
    	if( null != rectified ) {
    		rectified.delete();
    		rectified = null;
    	}
    	
    	if( null != lowRes ) {
    		lowRes.delete();
    		lowRes = null;
    	}
    	
    	quad = null;
    	jpegQuality = 90;
    }
    
    @Override
    public final boolean equals( Object other ) {
    	if( this == other ) {
    		return true;
    	}
    	
    	if( !( other instanceof ScanPage ) ) {
    		return false;
    	}
    	
    	final ScanPage otherPage = ( ScanPage )other;
    	
    	// Null fields are equal only to null fields on the other page.
    	return ( null == original ? null == otherPage.original : original.equals( otherPage.original ) )
    			&& ( null == rectified ? null == otherPage.rectified : rectified.equals( otherPage.rectified ) )
    			&& ( null == lowRes ? null == otherPage.lowRes : lowRes.equals( otherPage.lowRes ) )
    			&& ( null == quad ? null == otherPage.quad : quad.equals( otherPage.quad ) )
    			&& modifiedTime == otherPage.modifiedTime
    			&& jpegQuality == otherPage.jpegQuality
    			&& enhancement == otherPage.enhancement
    			&& aspectRatio == otherPage.aspectRatio;
    }
    
    @Override
    public final int hashCode() {
    	// Uses the same fields as equals; the long is folded into an int with the usual
    	// high-xor-low step.
    	int hash = 17;
    	
    	hash = 31 * hash + ( null == original ? 0 : original.hashCode() );
    	hash = 31 * hash + ( null == rectified ? 0 : rectified.hashCode() );
    	hash = 31 * hash + ( null == lowRes ? 0 : lowRes.hashCode() );
    	hash = 31 * hash + ( null == quad ? 0 : quad.hashCode() );
    	// Folds the 64-bit time into 32 bits by xoring its halves.
    	hash = 31 * hash + ( int )( modifiedTime ^ ( modifiedTime >>> 32 ) );
    	hash = 31 * hash + jpegQuality;
    	hash = 31 * hash + ( null == enhancement ? 0 : enhancement.hashCode() );
    	hash = 31 * hash + Float.floatToIntBits( aspectRatio );
    	
    	return hash;
    }
}
