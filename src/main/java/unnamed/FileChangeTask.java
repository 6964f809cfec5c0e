package unnamed;

import com.google.android.apps.viewer.data.FileType;

/**
 * Runs on the main thread when a file arrives at, or changes at, an index of the film: the frame
 * shows the icon of the file's type, the chrome follows the file if it is the settled one, and the
 * preview is loaded when the frame is near the current position.
 */
final class FileChangeTask implements Runnable {
    private final FilmStrip.FileArrayObserver observer;
    private final int index;
    private final FileRecord file;

    FileChangeTask(FilmStrip.FileArrayObserver observer, int index, FileRecord file) {
        this.observer = observer;
        this.index = index;
        this.file = file;
    }

    @Override
    public final void run() {
        FilmStrip filmStrip = observer.owner;
        FilmFrame frame = filmStrip.getOrCreateFrame(index);
        String mimeType = FileProperty.mimeType.readValue(file.bundle);
        FileType type = mimeType != null ? filmStrip.typeResolver.mappings.fileTypes.get(mimeType) : null;
        if (type == null) {
            type = FileType.UNKNOWN;
        }
        // The frame was made with the unknown-type icon; it now shows the icon of the file's type
        // (showIcon replaces the icon view it holds).
        frame.showIcon(filmStrip.iconFactory.createIconView(type));
        Integer settled = filmStrip.model.positionObservable.get();
        if (settled != null && settled.intValue() == index) {
            FullScreenController chrome = filmStrip.actionBar;
            chrome.contentHost = file;
            chrome.activity.invalidateOptionsMenu();
            chrome.updateMenuVisibility();
        }
        // Frames within the preload distance of the current one get their preview now.
        if (filmStrip.currentPosition >= 0 && Math.abs(index - filmStrip.currentPosition) < 3) {
            filmStrip.frameScheduler.preloadPage(index);
        }
    }
}
