package unnamed;

/**
 * Describes how to open documents in an app and how to create them there. Only DEFAULT may have a
 * null package name.
 */
public class AppConfig {

  // Configuration without any values.
  public static final AppConfig DEFAULT = new AppConfig();

  /** App's package name. */
  public final String packageName;

  /**
   * Document opening proxy activity, or null if there is none.
   */
  public final String proxyActivity;

  /**
   * Document creation activity. If null then app does not support creation via intent.
   */
  public final String creatorActivity;

  public final boolean statesyncing;

  /** DEFAULT constructor. */
  private AppConfig() {
    this.packageName = null;
    this.proxyActivity = null;
    this.creatorActivity = null;
    this.statesyncing = false;
  }

  public AppConfig(String packageName, String proxyActivity, String creatorActivity,
      boolean statesyncing) {
    // Fails right away, so a config built through this constructor always has a package name.
    if (packageName == null) {
      throw new NullPointerException();
    }
    this.packageName = packageName;
    this.proxyActivity = proxyActivity;
    this.creatorActivity = creatorActivity;
    this.statesyncing = statesyncing;
  }

  public boolean hasProxyActivity() {
    // Subclasses may override this, as DocsAppConfig does when it returns false.
    return proxyActivity != null;
  }
}
