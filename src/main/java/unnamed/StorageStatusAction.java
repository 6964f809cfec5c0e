/*
 * Runnable that reports a storage status, fixed at construction, together with the session's
 * cached page to the session's listener.
 */
package unnamed;

import com.google.bionics.scanner.storage.ScanSession;

public final class StorageStatusAction implements Runnable {
	private ScanSession.RectifyAndStoreTask session;
	private ScanSession.StorageStatus status;
	
	public StorageStatusAction( ScanSession.RectifyAndStoreTask session, ScanSession.StorageStatus status ) {
		this.session = session;
		this.status = status;
	}
	
	@Override
	public final void run() {
		session.listener.onStorageResult( status, session.cachedPage );
	}
}
