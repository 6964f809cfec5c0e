/*
 * Runs on the main looper. It clears sortScheduled so later boosts can post again, then starts a
 * SortTask.
 */
package unnamed;

final class SortRunnable implements Runnable {
	private EntryTypeManager manager;
	
	SortRunnable(EntryTypeManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void run() {
		manager.sortScheduled = false;
		
		SortTask sortTask = new SortTask(manager);
		sortTask.execute(new Void[0]);
	}
}
