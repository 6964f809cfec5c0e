package unnamed;

/**
 * Schedules loading of the document.
 */
public final class DocumentLoadRunner implements Runnable {

    /** The Pdf viewer object. */
    private PdfViewer loader;

    /** Creates an instance of DocumentLoadRunner. */
    public DocumentLoadRunner(PdfViewer loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Loading runs on the decode thread rather than the thread that posted this runnable.
        PdfTaskExecutor executor = loader.decodeThread;
        PdfViewer weakLoader = loader;
        executor.schedule(new LoadDocumentTask(weakLoader));
    }
}
