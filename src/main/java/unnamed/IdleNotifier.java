package unnamed;

/**
 * Runnable that will call the BatchRectifier's notify method on
 * the UI thread via a Handler.
 *
 */
final class IdleNotifier implements Runnable {
	/**
	 * Posted by onRectifyFinished; run() executes on the handler's thread.
	 */
	private BatchRectifier batchRectifier;
	
	IdleNotifier( BatchRectifier batchRectifier ) {
		this.batchRectifier = batchRectifier;
	}
	
	@Override
	public final void run() {
		batchRectifier.notifyIdle();
	}
}
