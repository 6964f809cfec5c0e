/*
 * Handles a plain click on an entry-type item. It first calls boost for that type on the adapter's
 * entryTypeSource, then forwards to toggleSelection with the flag false.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.zerostatesearch.EntryType;

public final class EntryTypeClickListener implements View.OnClickListener {
	private EntryType entryType;
	private ZeroStateSearchAdapter presenter;
	private int position;
	
	public EntryTypeClickListener(ZeroStateSearchAdapter presenter, EntryType entryType, int position) {
		this.presenter = presenter;
		this.entryType = entryType;
		this.position = position;
	}
	
	@Override
	public final void onClick(View paramView) {
		// The boost runs before the selection toggle, on every click, so both selecting and
		// deselecting count as a use of this type.
		presenter.entryTypeSource.boost(this.entryType);
		presenter.toggleSelection(paramView, this.entryType, false, position);
	}
}
