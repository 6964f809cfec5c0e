/*
 * On click, sets expandedByUser on the adapter's expansion state and then reloads the entry types.
 * The flag is set first, so the reload sees it.
 */
package unnamed;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
	private ZeroStateSearchAdapter presenter;
	
	public ResetClickListener(ZeroStateSearchAdapter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public final void onClick(View paramView) {
		ExpansionState expansionState = presenter.expansionState;
		expansionState.expandedByUser = true;
		presenter.loadEntryTypes();
	}
}
