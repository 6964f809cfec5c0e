/*
 * Forwards a long press on the not-owned-by-me item to toggleSelection. It passes
 * OwnerFilterType.NOT_OWNED_BY_ME, the flag true and the captured position.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.zerostatesearch.OwnerFilterType;

public final class NotOwnedByMeLongClickListener implements View.OnLongClickListener {
	private ZeroStateSearchAdapter presenter;
	private int position;
	
	public NotOwnedByMeLongClickListener(ZeroStateSearchAdapter presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}
	
	public final boolean onLongClick(View paramView) {
		presenter.toggleSelection(paramView, OwnerFilterType.NOT_OWNED_BY_ME, true, position);
		// True consumes the long press so no click follows.
		return true;
	}
}
