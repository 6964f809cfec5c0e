package unnamed;

/**
 * Holds the document opener used by PriorityDocsOpener; it may be null after the empty
 * constructor.
 */
public final class ContextHolder6 {
  /**
   * Facility for opening documents.
   */
  public DocumentOpener3 context;

  public ContextHolder6() {
  }

  public ContextHolder6(DocumentOpener3 documentOpener) {
    this();
    this.context = documentOpener;
  }
}
