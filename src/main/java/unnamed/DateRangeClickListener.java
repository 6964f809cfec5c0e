/*
 * Forwards a plain click on a date-range item to the adapter's toggleSelection. It passes the
 * DateRangeType and position captured at construction, with the flag false; the long-click twin
 * passes true.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.zerostatesearch.DateRangeType;

public final class DateRangeClickListener implements View.OnClickListener {
	
	/**
	 * Fixed at construction. All three fields go straight into toggleSelection, so one listener
	 * serves exactly one item.
	 */
	private DateRangeType dateRangeType;
	private ZeroStateSearchAdapter presenter;
	private int position;
	
	public DateRangeClickListener(ZeroStateSearchAdapter presenter, DateRangeType drt, int position) {
		this.presenter = presenter;
		this.dateRangeType = drt;
		this.position = position;
	}
	
	@Override
	public final void onClick(View paramView) {
		presenter.toggleSelection(paramView, dateRangeType, false, position);
	}
}
