/*
 * Selects the last row of the holder's list view, passing count minus one, so an empty list passes
 * -1.
 */
package unnamed;

final class ScrollToLastRunnable implements Runnable {
    private PagerItem.ViewHolder itemHolder;

    ScrollToLastRunnable(PagerItem.ViewHolder viewHolder) {
        itemHolder = viewHolder;
    }

    @Override
    public final void run() {
        itemHolder.listView.setSelection(itemHolder.listView.getCount() - 1);
    }
}
