/*
 * Forwards a long press on a date-range item to the adapter's toggleSelection. It passes the
 * captured DateRangeType and position, with the flag true where the plain click passes false.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.zerostatesearch.DateRangeType;

public final class DateRangeLongClickListener implements View.OnLongClickListener {
	private DateRangeType dateRangeType;
	private ZeroStateSearchAdapter presenter;
	private int position;

	public DateRangeLongClickListener(ZeroStateSearchAdapter presenter, DateRangeType drt, int position) {
		this.presenter = presenter;
		this.dateRangeType = drt;
		this.position = position;
	}

	public final boolean onLongClick(View paramView) {
		presenter.toggleSelection(paramView, this.dateRangeType, true, position);
		// Returning true consumes the long press, so Android does not also deliver a click to the
		// same view afterwards.
		return true;
	}
}
