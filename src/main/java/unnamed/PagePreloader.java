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

    /**
     * Preloads previews for the two pages on each side of the given index, alternating forward
     * then backward, and skips indexes outside 0..fileCount-1. The flag turns this off entirely by
     * making the loop run zero times.
     */
    public final void preloadAround(int i) {
        int i2 = this.pages.fileCount;
        int iterations = ViewerFlags.disablePreloading ? 0 : 3;
        for (int i3 = 1; i3 < iterations; i3++) {
            int i4 = i + i3;
            if (i4 < i2) {
                preloadPage(i4);
            }
            int i5 = i - i3;
            if (i5 >= 0) {
                preloadPage(i5);
            }
        }
    }

    public final void preloadPage(int i) {
        FilmFrame filmFrame = this.owner.filmStrip.frames.get(i);
        // A fetch is only started when no frame exists for the page or its preview is not yet
        // showing, so previews are not fetched twice.
        if (filmFrame == null || !filmFrame.isShowing(DisplayStage.PREVIEW)) {
            this.loader.fetchPreview(i).addCallback(this.owner.filmStrip.new PreviewDownloadCallback(i));
        }
    }

    static final class ViewerHolder {
        public final FilmStrip filmStrip;

        ViewerHolder(FilmStrip filmStrip) {
            this.filmStrip = filmStrip;
        }
    }
}
