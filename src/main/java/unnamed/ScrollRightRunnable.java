/*
 * Runnable that scrolls its horizontal scroll view fully in direction 66 when run.
 */
package unnamed;

import android.widget.HorizontalScrollView;

public final class ScrollRightRunnable implements Runnable {
private HorizontalScrollView view;
public ScrollRightRunnable(HorizontalScrollView horizontalScrollView) {
this.view = horizontalScrollView;
}
@Override
public final void run() {
this.view.fullScroll(66);
}
}
