/*
 * A navigation path update clears the cached drop-title future, so the next drag entry resolves
 * the new folder. Path refreshes leave the future in place.
 */
package unnamed;

final class ResetListener implements NavigationPathListener {
  private FolderDropController controller;
  ResetListener(FolderDropController controller) { this.controller = controller; }
  @Override
  public final void onPathUpdated() {
    controller.dropTitles = null;
  }
  @Override
  public final void onPathRefreshed() { }
}
