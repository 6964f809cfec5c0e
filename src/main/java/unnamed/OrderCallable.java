/*
 * Callable that seeds the manager's order if needed, then returns getCurrentOrder. That call also
 * promotes any pending order that is due.
 */
package unnamed;

import java.util.concurrent.Callable;

final class OrderCallable implements Callable {
	private EntryTypeManager manager;
	
	OrderCallable(EntryTypeManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final Object call() {
		manager.ensureOrderInitialized();
		
		return manager.getCurrentOrder();
	}
}
