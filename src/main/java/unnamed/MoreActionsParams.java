/*
 * Injected pair that MoreActionsTask reads: the handler that receives the loaded entry, and the
 * task runner.
 */
package unnamed;

import javax.inject.Inject;

public final class MoreActionsParams {
  public final AsyncTaskRunner settings;
  public final UnifiedActionsHandler entryStore;

  @Inject
  public MoreActionsParams(UnifiedActionsHandler entryStore, AsyncTaskRunner settings) {
    this.entryStore = entryStore;
    this.settings = settings;
  }
}
