/*
 * Runnable that loads a page's low-resolution image from disk into its batch's picture cache. It
 * reads both the batch and the page from the session, and the cache may evict older pictures when
 * this put adds one.
 */
package unnamed;

import com.google.bionics.scanner.storage.ScanSession;
import com.google.bionics.scanner.unveil.util.PictureFactory;

import java.io.File;

public final class CacheLoadAction implements Runnable {
	private ScanSession.RectifyAndStoreTask session;
	
	public CacheLoadAction( ScanSession.RectifyAndStoreTask session ) {
		this.session = session;
	}
	
	@Override
	public final void run() {
		ScanBatch scanState = session.scanSession.scanState;
        ScanPage scanPage = session.cachedPage;
        PictureCache cache = scanState.cache;
        String lowResAbsPath = scanPage.lowRes.getAbsolutePath();
        // The cache key is the absolute path string, so loading the same file again replaces the
        // earlier entry.
        cache.pictures.put( lowResAbsPath, PictureFactory.loadBitmap( new File( lowResAbsPath ), 1 ) );
        System.gc();
	}
}
