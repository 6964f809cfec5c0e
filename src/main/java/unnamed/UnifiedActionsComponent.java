package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsActivity;

/**
 * The activity-scoped component of the unified actions screen: injects the activity and is the
 * component its fragments and views look up through ComponentHolder.
 */
public interface UnifiedActionsComponent {

  void inject(UnifiedActionsActivity activity);

  /** The screen's actions on a single entry, which the actions sheet and popup offer. */
  DocListPresenter.EntryActions entryActions();

  /**
   * Creates one component per activity passed in (the context-scoped component); the application's
   * subcomponent provider implements it.
   */
  interface Factory {
    UnifiedActionsComponent createUnifiedActionsComponent(Activity activity);
  }
}
