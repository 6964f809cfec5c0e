package unnamed;

/**
 * Holds the document opener used by PriorityDocsOpener; it may be null after the empty
 * constructor.
 */
public final class DocumentOpenerLauncherHolder {
  /**
   * Facility for opening documents.
   */
  public DocumentOpener3 context;

  public DocumentOpenerLauncherHolder() {
  }

  public DocumentOpenerLauncherHolder(DocumentOpener3 documentOpener) {
    this();
    this.context = documentOpener;
  }
}
