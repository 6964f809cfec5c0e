package unnamed;

import com.google.bionics.scanner.storage.ScanSession;

public final class StorageStatusAction implements MainThread3.TaskAction {
	private ScanSession.RectifyAndStoreTask session;
	private ScanSession.StorageStatus status;
	
	public StorageStatusAction( ScanSession.RectifyAndStoreTask session, ScanSession.StorageStatus status ) {
		this.session = session;
		this.status = status;
	}
	
	@Override
	public final void perform() {
		session.listener.onStorageStatus( status, session.cachedPage );
	}
}
