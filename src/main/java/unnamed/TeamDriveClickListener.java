/*
 * Forwards a plain click on a team-drive item to toggleSelection. It passes the captured
 * TeamDriveShortcutTerm, the flag false and the adapter position.
 */
package unnamed;

import android.view.View;

public final class TeamDriveClickListener implements View.OnClickListener {
	private TeamDriveShortcutTerm term;
	private ZeroStateSearchAdapter presenter;
	private int position;
	
	public TeamDriveClickListener(ZeroStateSearchAdapter presenter, TeamDriveShortcutTerm term, int position) {
		this.presenter = presenter;
		this.term = term;
		this.position = position;
	}
	
	@Override
	public final void onClick(View paramView) {
		presenter.toggleSelection(paramView, term, false, position);
	}
}
