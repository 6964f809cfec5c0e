/*
 * Handles a long press on an entry-type item in the same way as the plain click. It boosts the
 * type on entryTypeSource, then calls toggleSelection with the flag true.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.zerostatesearch.EntryType;

public final class EntryTypeLongClickListener implements View.OnLongClickListener {
	private EntryType entryType;
	private ZeroStateSearchAdapter presenter;
	private int position;
	
	public EntryTypeLongClickListener(ZeroStateSearchAdapter presenter, EntryType entryType, int position) {
		this.presenter = presenter;
		this.entryType = entryType;
		this.position = position;
	}
	public final boolean onLongClick(View paramView) {
		presenter.entryTypeSource.boost(this.entryType);
		presenter.toggleSelection(paramView, this.entryType, true, position);
		// Returning true consumes the long press so no click follows it.
		return true;
	}
}
