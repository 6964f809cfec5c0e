/*
 * Requests preview images for the pages around a given page so that they are ready before they are
 * shown. preloadAround walks outward from the center page, alternating the next and the previous
 * page while staying between 0 and the model's file count. preloadPage skips a page whose frame
 * already shows a preview; otherwise it asks the fetcher for the preview and hands the result to a
 * film strip callback for that page.
 */
package unnamed;

import com.google.android.apps.viewer.data.DisplayStage;

public final class PagePreloader {
    public final FilmFetcher loader;
    private FilmModel pages;
    private ViewerHolder owner;

    public PagePreloader(FilmModel filmModel, FilmFetcher filmFetcher, ViewerHolder viewerHolder) {
        this.pages = filmModel;
        this.loader = filmFetcher;
        this.owner = viewerHolder;
    }

    public final void preloadAround(int centerPage) {
        int pageCount = this.pages.fileCount;
        // With preloading on, steps 1 and 2 run; for example, center 5 of 7 pages preloads 6, 4,
        // then 3, since 7 is out of range. The center page itself is never requested here, and
        // with the flag set the loop runs zero times.
        int iterations = ViewerFlags.disablePreloading ? 0 : 3;
        for (int i3 = 1; i3 < iterations; i3++) {
            int nextPage = centerPage + i3;
            if (nextPage < pageCount) {
                preloadPage(nextPage);
            }
            int previousPage = centerPage - i3;
            if (previousPage >= 0) {
                preloadPage(previousPage);
            }
        }
    }

    public final void preloadPage(int pageIndex) {
        FilmFrame filmFrame = this.owner.filmStrip.frames.get(pageIndex);
        // A frame that does not exist yet counts as not showing the preview.
        if (filmFrame == null || !filmFrame.isShowing(DisplayStage.PREVIEW)) {
            this.loader.fetchPreview(pageIndex).addCallback(this.owner.filmStrip.new PreviewDownloadCallback(pageIndex));
        }
    }

    static final class ViewerHolder {
        public final FilmStrip filmStrip;

        ViewerHolder(FilmStrip filmStrip) {
            this.filmStrip = filmStrip;
        }
    }
}
