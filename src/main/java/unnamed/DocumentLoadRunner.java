package unnamed;

/**
 * Schedules loading of the document.
 */
public final class DocumentLoadRunner implements Runnable {

    /** The Pdf viewer object. */
    private ViewerComponents loader;

    /** Creates an instance of DocumentLoadRunner. */
    public DocumentLoadRunner(ViewerComponents loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Loading runs on the decode thread rather than the thread that posted this runnable.
        PdfTaskExecutor executor = loader.decodeThread;
        ViewerComponents weakLoader = loader;
        executor.schedule(new LoadDocumentTask(weakLoader));
    }
}
