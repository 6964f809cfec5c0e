package unnamed;

/** Posted after new pages were added at a stable zoom: redraws the pages in view once laid out. */
final class PostLayoutRunnable implements Runnable {
  private final PdfViewerFragment viewer;
  private final Range2 pages;

  PostLayoutRunnable(PdfViewerFragment viewer, Range2 pages) {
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
