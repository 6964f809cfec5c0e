/*
 * Span-size lookup for the zero-state grid. An item for which the adapter's isEntryAt is true
 * takes every column, and any other item takes one.
 */
package unnamed;

final class ZeroStateSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	private GridLayoutManager layoutManager;
	private ZeroStateSearchViewModule.ZeroStateViewModeManager modeManager;
	
	ZeroStateSpanSizeLookup(ZeroStateSearchViewModule.ZeroStateViewModeManager modeManager, GridLayoutManager layoutManager) {
		this.modeManager = modeManager;
		this.layoutManager = layoutManager;
	}
	public final int getSpanSize(int position) {
		boolean isSpannable
			= modeManager.presenter.isEntryAt(position);
		int spanCount = 1;
		
		if (isSpannable) {
			// The span count is read from the layout manager on each call. With 3 columns, an
			// entry position returns 3 and any other position returns 1.
			spanCount = layoutManager.getSpanCount();
		}
		
		return spanCount;
	}
}
