/*
 * On a new requested position, preloads the current page first, then each page from the target
 * back toward the current one, leaving out the current page.
 */
package unnamed;

final class TargetPositionObserver implements Observable.Observer {
    private FilmStrip filmStrip;

    TargetPositionObserver(FilmStrip filmStrip) {
        this.filmStrip = filmStrip;
    }
    @Override
    public final void onChanged(Object source, Object value) {
        Integer targetIndex = (Integer) value;
        if (targetIndex != null && filmStrip.currentPosition >= 0) {
            // Preload the current page, then every page from the target towards it.
            PagePreloader frameScheduler = filmStrip.frameScheduler;
            int index = targetIndex;
            int current = filmStrip.currentPosition;
            frameScheduler.preloadPage(current);
            int step;
            // With current 2 and target 5 the step is -1, so pages 2, 5, 4 and 3 load in that
            // order.
            if (current > index) {
                step = 1;
            } else {
                step = -1;
            }
            for (; index != current; index += step) {
                frameScheduler.preloadPage(index);
            }
        }
    }

    @Override
    public final String toString() {
        return "FilmStrip#targetPositionObserver";
    }
}
