/*
 * Builds, at class load, an immutable list of four widget actions in a fixed order: main proxy,
 * create new, document scanner, then file upload picker.
 */
package unnamed;

/**
 * List of targets to show.
 *
 */
public final class LaunchTargets {

  public static final ImmutableList<WidgetAction> TARGETS;
  private static WidgetAction newMainProxyTarget;
  private static WidgetAction createNewDocTarget;
  private static WidgetAction docScannerTarget;
  private static WidgetAction pickFilesToUploadTarget;

  static {
    newMainProxyTarget = new NewMainProxyTarget();
    createNewDocTarget = new CreateNewDocTarget();
    docScannerTarget = new DocScannerTarget();
    pickFilesToUploadTarget = new PickFilesToUploadTarget();
    Object[] targets = {newMainProxyTarget, createNewDocTarget, docScannerTarget, pickFilesToUploadTarget};
    // If targets are added or removed, the bound 4 and the list size must both change to match the
    // array length.
    for (int i = 0; i < 4; i++) {
      ArrayUtils2.checkElementNotNull(targets[i], i);
    }
    TARGETS = new RegularImmutableList<>(targets, 4);
  }
}
