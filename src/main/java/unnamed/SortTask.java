/*
 * AsyncTask whose doInBackground runs off the main thread. It sorts the manager's weights into a
 * new pending order, then persists that order to preferences.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.apps.docs.doclist.zerostatesearch.EntryType;

final class SortTask extends AsyncTask<Void, Void, Void> {
	private EntryTypeManager manager;
	
	SortTask(EntryTypeManager manager) {
		this.manager = manager;
	}
	protected final Void doInBackground(Void[] params) {
		ImmutableList<EntryType> order = manager.computePendingOrder();
		// The saved order is the pending one, so a restart loads it even before the one-day
		// promotion has happened.
		manager.saveOrder(order);
		return null;
	}
}
