package unnamed;

/** Posted after new pages were added while zooming: refreshes the pages in view once laid out. */
final class LayoutRunnable implements Runnable {
  private final PdfViewerFragment viewer;
  private final Range2 pages;

  LayoutRunnable(PdfViewerFragment viewer, Range2 pages) {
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
