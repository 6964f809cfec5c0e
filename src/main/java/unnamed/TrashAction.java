/*
 * Selection action that starts the removal screen in trash mode for every selected item, using the
 * provider's current Activity, and then runs the callback. applyToSelection has an empty body.
 * isEnabled needs the remove-selection feature and canShowOffline on every entry. The first
 * failing entry returns false, and an empty selection is enabled whenever the feature is on.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.remove.RemoveMode;
import com.google.android.apps.docs.doclist.selection.SelectionItem;

import java.util.Iterator;

import javax.inject.Inject;

public final class TrashAction implements SelectionAction {
   private Provider<Activity> activityProvider;
   private DefaultEntryActionPolicy entryHelper;
   private FeatureChecker featureChecker;

   @Inject
   public TrashAction(Provider<Activity> activityProvider, DefaultEntryActionPolicy entryHelper, FeatureChecker featureChecker) {
      this.activityProvider = activityProvider;
      this.entryHelper = entryHelper;
      this.featureChecker = featureChecker;
   }

   @Override
   public final void applyToSelection(AccountId accountId, ImmutableList items) {
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList items) {
      Activity activity = this.activityProvider.get();
      // The whole selection goes into one intent, built by RemoveEntriesIntents with MARK_TRASHED.
      activity.startActivity(RemoveEntriesIntents.createIntent(activity, items, RemoveMode.MARK_TRASHED));
      callback.run();
   }

   @Override
   public final boolean isEnabled(ImmutableList items, Object item) {
      // The feature is checked once, before the loop; if it is off, the result is false without
      // reading any item.
      boolean featureEnabled = this.featureChecker.isEnabled(CommonFeature.ENABLE_REMOVE_SELECTION);
      boolean disabled = false;
      boolean enabled;
      if(featureEnabled) {
         Iterator iterator = items.iterator();

         while(true) {
            if(iterator.hasNext()) {
               if(this.entryHelper.canShowOffline(((SelectionItem)iterator.next()).entry)) {
                  continue;
               }

               enabled = false;
               break;
            }

            enabled = true;
            break;
         }
      } else {
         enabled = disabled;
      }

      return enabled;
   }
}
