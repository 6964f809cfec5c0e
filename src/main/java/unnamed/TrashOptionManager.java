package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager for deciding which menu options related to trash are enabled or disabled.
 */
@Singleton
public class TrashOptionManager {

  private static SimpleFeature trashFlag =
      FeatureConditions.dailyOrFlagged("trash_manager");
  private static SimpleFeature deleteForeverOfflineFlag =
      FeatureConditions.dailyOrFlagged("trash_manager.delete_forever_offline");

  /**
   * Whether trash flag is enabled or not.
   */
  public final boolean trashEnabled;

  /**
   * Whether to show delete forever button when offline.
   */
  public final boolean deleteForeverOffline;

  /**
   * Whether delete forever menu item is enabled.
   */
  public final boolean canDeleteForever;

  /**
   * Whether empty trash menu item is enabled.
   */
  public final boolean canEmptyTrash;

  @Inject
  public TrashOptionManager(FeatureChecker featureChecker) {
    // Every other option also requires the trash flag.
    this.trashEnabled = featureChecker.isEnabled(trashFlag);
    Object[] arrayOfObject1 = new Object[1];
    arrayOfObject1[0] = Boolean.valueOf(this.trashEnabled);
    DebugLog.log(3, "TrashOptionManager", "trashEnabled=%s", arrayOfObject1);

    boolean bool = featureChecker.isEnabled(deleteForeverOfflineFlag) && this.trashEnabled;
    this.deleteForeverOffline = bool;
    Object[] arrayOfObject2 = new Object[1];
    arrayOfObject2[0] = Boolean.valueOf(this.deleteForeverOffline);
    DebugLog.log(3, "TrashOptionManager", "deleteForeverOffline=%s", arrayOfObject2);

    // Delete forever is offered only outside the editor app, and empty trash only inside it, so at
    // most one of the two is ever true.
    this.canDeleteForever = featureChecker.isEnabled(FeatureConditions.NOT_EDITOR_APP) && this.trashEnabled;
    this.canEmptyTrash =  featureChecker.isEnabled(FeatureConditions.EDITOR_APP) && this.trashEnabled;;
  }
}
