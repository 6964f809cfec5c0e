/*
 * Second step of a long scroll: smooth-scrolls the list to the position and offset held by a
 * ScrollToPositionRunnable, with a duration fixed at construction.
 */
package unnamed;

final class DelayedScrollRunnable implements Runnable {
    private int duration;
    private ScrollToPositionRunnable scrollRunnable;

    DelayedScrollRunnable(ScrollToPositionRunnable scrollToPositionRunnable, int i) {
        this.scrollRunnable = scrollToPositionRunnable;
        this.duration = i;
    }

    @Override
    public final void run() {
        this.scrollRunnable.docListView.listView.smoothScrollToPositionFromTop(this.scrollRunnable.position, this.scrollRunnable.offset, this.duration);
    }
}
