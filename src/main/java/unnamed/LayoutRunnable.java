package unnamed;

/** Posted after new pages were added while zooming: refreshes the pages in view once laid out. */
final class LayoutRunnable implements Runnable {
  private final PdfViewerFragment viewer;
  private final IntRange pages;

  LayoutRunnable(PdfViewerFragment viewer, IntRange pages) {
    this.viewer = viewer;
    this.pages = pages;
  }

  @Override
  public void run() {
    if (viewer.paginatedView != null && viewer.pdfLoader != null) {
      viewer.refreshPages(pages);
    }
  }
}
