package unnamed;

/**
 * Listener to learn about application installations and removals.
 */
public interface PackageChangeListener {
  /**
   * Called when a package is installed; replacing is true for an update.
   */
  void onPackageAdded(String packageName, boolean replacing);

  /**
   * Handler for removal of a package.
   */
  void onPackageRemoved(String packageName, boolean replacing);
}
