package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.bionics.scanner.docscanner.R;
import com.google.bionics.scanner.unveil.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScanFileStore {
    private static Logger log = new Logger(ScanFileStore.class.getSimpleName(), "");
    private Context context;
    private boolean dirCreated;

    public ScanFileStore(Context context) {
        super();
        this.context = context;
    }
    
    /**
     * Depth first, so children are removed before their directory; failures are only logged.
     */
    private static void deleteRecursively( File target ) {
    	if( target.isDirectory() ) {
    		final File[] children = target.listFiles();
    		// listFiles returns null on an I/O error, which would throw here.
    		for( File child : children ) {
    			deleteRecursively( child );
    		}
    	}
    	if( !target.delete() ) {
    		log.i( "Recursive deletion of files failed: %s", target.getAbsolutePath() );
    	}
    }
    
    /**
     * Utility method to remove the DocScanner directory from external storage.
     */
    public static void clearExternalCache() {
    	final StringBuilder cachePath = new StringBuilder();
    	cachePath.append( Environment.getExternalStorageDirectory().toString() );
    	cachePath.append( "/" );
    	cachePath.append( "DocScanner" );
    	deleteRecursively( new File( cachePath.toString() ) ); 
    }

    private final void ensureCacheDir() {
        synchronized( this ) {
            // Checked once per store instance; if the directory is removed later, getCacheDir
            // recreates it.
            if( !dirCreated ) {
                File cacheDir = new File( getCacheDir() );
                if( !cacheDir.exists() ) {
                    cacheDir.mkdir();
                }
                dirCreated = true;
            }
        }
    }

    private final String getCacheDir() {
        // The directory is named after the runtime class name, so a subclass gets its own folder.
        File cacheDir = new File( context.getFilesDir(), getClass().getName() );

        // Also true when the path is missing; delete then does nothing and the mkdir below creates
        // it.
        if( !cacheDir.isDirectory() ) {
            log.i( "Cache dir exists but is not a directory. Deleted." );
            cacheDir.delete();
        }

        if( !cacheDir.exists() ) {
            cacheDir.mkdir();
        }

        return cacheDir.getAbsolutePath();
    }

    public final File saveJpeg( byte[] jpegData, String filePath ) throws IOException {
        ensureCacheDir();

        File file = new File( filePath );
        // The stream is closed even when the write fails.
        OutputStream outStream = new FileOutputStream( file );
        try {
            outStream.write( jpegData );
        } finally {
            outStream.close();
        }

        log.d( "Saved JPEG file at %s", filePath );

        return file;
    }
    
    /**
     * Utility method to create default output file name given the scan batch start time.
     * 
     * @param scanTime Batch start time in milliseconds
     * @return A default file name based on batch start time
     */
    public final String defaultFileName( long scanTime ) {
    	final StringBuilder name = new StringBuilder();
		// The localized pattern gets the time as yyyyMMdd-HHmm, e.g. 20240102-0930.
		name.append( String.format( context.getString( R.string.ds_scanned_file_name ),
				new SimpleDateFormat( "yyyyMMdd-HHmm", Locale.US ).format( new Date( scanTime ) ) ) );
		name.append( ".pdf" );
		
		return name.toString();
    }

    /**
     * Utility method to build a file path inside the cache directory.
     * 
     * @param prefix Optional prefix to prepend to file name. May be null or empty.
     * @param ext Optional file extension to append to file name. May be null or empty.
     * @param nameStem name part of output file path
     * @return A fully qualified file path, consisting of:
     *     <cache directory><'/'><prefix><name><extension>
     */
    public final String buildCachePath( String prefix, String ext, long nameStem ) {
        StringBuilder path = new StringBuilder();
        path.append( getCacheDir() );
        path.append( "/" );
        if( !TextUtils.isEmpty( prefix ) ) {
            path.append( prefix );
        }
        path.append( nameStem );
        if( !TextUtils.isEmpty( ext ) ) {
            path.append( ext );
        }
        return path.toString();
    }

    public final void clearOldFiles() {
        log.i( "Removing older files..." );

        StringBuilder filter = new StringBuilder();
        filter.append(getCacheDir());
        File cacheDirFile = new File( filter.toString() );
        
        // Removes everything under the cache directory but keeps the directory itself.
        for( File child : cacheDirFile.listFiles() ) {
        	deleteRecursively( child );
        }
    }
}
