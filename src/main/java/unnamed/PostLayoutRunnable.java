package unnamed;

/** Posted after new pages were added at a stable zoom: redraws the pages in view once laid out. */
final class PostLayoutRunnable implements Runnable {
  private final PdfViewerFragment viewer;
  private final IntRange pages;

  PostLayoutRunnable(PdfViewerFragment viewer, IntRange pages) {
    this.viewer = viewer;
    this.pages = pages;
  }

  @Override
  public void run() {
    if (viewer.paginatedView != null && viewer.pdfLoader != null) {
      viewer.redrawPages(pages);
    }
  }
}
