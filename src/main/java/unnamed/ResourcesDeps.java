package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Holds the dependencies that resource lookups need, supplied together through constructor
 * injection.
 */
public final class ResourcesDeps {
  public final Resources resources;
  public final FeatureSettings featureChecker;
  public final PriorityDocsSheetPresenter accountStore;
  public final SelectionActions preferences;

  @ConstructorInject
  public ResourcesDeps(Context context, FeatureSettings featureChecker,
      PriorityDocsSheetPresenter accountStore,
      SelectionActions preferences) {
    // Only the Resources are kept, not the Context they came from.
    this.resources = context.getResources();
    this.featureChecker = featureChecker;
    this.accountStore = accountStore;
    this.preferences = preferences;
  }
}
