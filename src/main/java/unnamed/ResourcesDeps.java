/*
 * Holds the Resources of the injected context together with a feature checker, a sheet presenter
 * and selection actions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;

public final class ResourcesDeps {
  public final Resources resources;
  public final FeatureChecker featureChecker;
  public final PriorityDocsSheetPresenter accountStore;
  public final SelectionActions preferences;

  @Inject
  public ResourcesDeps(Context context, FeatureChecker featureChecker,
      PriorityDocsSheetPresenter accountStore,
      SelectionActions preferences) {
    // Only the Resources are kept, not the Context.
    this.resources = context.getResources();
    this.featureChecker = featureChecker;
    this.accountStore = accountStore;
    this.preferences = preferences;
  }
}
