/*
 * Mutable holder for a DocumentOpenerLauncher; after the no-argument constructor, the public field
 * stays null until it is assigned.
 */
package unnamed;

public final class DocumentOpenerLauncherHolder {
  /**
   * Facility for opening documents.
   */
  public DocumentOpenerLauncher context;

  public DocumentOpenerLauncherHolder() {
  }

  public DocumentOpenerLauncherHolder(DocumentOpenerLauncher documentOpener) {
    this();
    this.context = documentOpener;
  }
}
