/*
 * Forwards a long press on a team-drive item to toggleSelection. It passes the captured term, the
 * flag true and the position.
 */
package unnamed;

import android.view.View;

public final class TeamDriveLongClickListener implements View.OnLongClickListener {
	private TeamDriveShortcutTerm term;
	private ZeroStateSearchAdapter presenter;
	private int position;
	
	public TeamDriveLongClickListener(ZeroStateSearchAdapter presenter, TeamDriveShortcutTerm term, int position) {
		this.presenter = presenter;
		this.term = term;
		this.position = position;
	}
	
	public final boolean onLongClick(View paramView) {
		presenter.toggleSelection(paramView, term, true, position);
		// True consumes the long press so no click follows.
		return true;
	}
}
