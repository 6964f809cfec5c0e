package unnamed;

import com.google.android.apps.viewer.data.DisplayStage;

/**
 * Runs on the main thread when the file at an index was replaced by one with other contents: the
 * frame drops its viewer and preview, and the current frame loads the new contents again.
 */
final class FileReplaceTask implements Runnable {
    private final FilmStrip.FileArrayObserver observer;
    private final FileRecord file;
    private final int index;

    FileReplaceTask(FilmStrip.FileArrayObserver observer, FileRecord file, int index) {
        this.observer = observer;
        this.file = file;
        this.index = index;
    }

    @Override
    public final void run() {
        FilmStrip filmStrip = observer.owner;
        FilmFrame frame = filmStrip.frames.get(index);
        if (frame != null) {
            frame.killViewer();
            frame.removeView(DisplayStage.PREVIEW);
        }
        if (index == filmStrip.currentPosition) {
            filmStrip.actionBar.resetContent();
            filmStrip.previewLoader.fetch(index).addCallback(
                    new ViewerLoadCallback(filmStrip, index, false));
        }
        filmStrip.frameScheduler.preloadPage(index);
    }

    @Override
    public final String toString() {
        return String.format("FileReplaceTask[%d: %s]", index, file);
    }
}
