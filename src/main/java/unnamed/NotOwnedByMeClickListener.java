/*
 * Forwards a plain click on the not-owned-by-me item to toggleSelection. It passes
 * OwnerFilterType.NOT_OWNED_BY_ME, the flag false and the captured adapter position.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.zerostatesearch.OwnerFilterType;

public final class NotOwnedByMeClickListener implements View.OnClickListener {
	private ZeroStateSearchAdapter presenter;
	private int position;
	
	public NotOwnedByMeClickListener(ZeroStateSearchAdapter presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View paramView) {
		presenter.toggleSelection(paramView, OwnerFilterType.NOT_OWNED_BY_ME, false, position);
	}
}
