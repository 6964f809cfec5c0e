package unnamed;

/**
 * App configurations of the known apps, including their state sync authorities.
 */
public final class DocsAppConfig extends AppConfig {
  /**
   * Package, opener proxy, creator activity and state sync authority for each of the known apps;
   * AppFinder's fallback table reads these.
   */
  public static final DocsAppConfig DOCS = new DocsAppConfig(
      "com.google.android.apps.docs",
      "com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy",
      null,                                                              // No creator activity.
      "com.google.android.apps.docs.statesyncer");
  public static final DocsAppConfig DOCS_EDITORS = new DocsAppConfig(
      "com.google.android.apps.docs.editors.docs",
      "com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy",
      "com.google.android.apps.docs.editors.kix.KixDocumentCreatorActivity",
      "com.google.android.apps.docs.editors.kix.statesyncer");
  public static final DocsAppConfig SHEETS = new DocsAppConfig(
      "com.google.android.apps.docs.editors.sheets",
      "com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy",
      "com.google.android.apps.docs.editors.ritz.RitzDocumentCreatorActivity",
      "com.google.android.apps.docs.editors.trix.statesyncer");

  /**
   * Authority of the content provider to use for state synchronization.
   */
  public final String stateSyncerPackage;


  /** Create a configuration for the given app data. */
  private DocsAppConfig(String packageName,
      String documentOpeningActivity, String creationActivity,
      String statesyncingPackage) {
    // Every known app is marked as supporting state sync.
    super(packageName, documentOpeningActivity, creationActivity, true);
    this.stateSyncerPackage = statesyncingPackage;
  }

  @Override
  public boolean hasProxyActivity() {
    return false;
  }
}
