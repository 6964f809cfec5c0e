/*
 * Selection action that opens the removal screen in permanent-delete mode for all selected items.
 * applyToSelection has an empty body. applyWithCallback starts an activity built by
 * RemoveEntriesIntents from the provider's current Activity, then runs the callback. isEnabled
 * requires the trash option and the remove-selection feature to be on, and requires every entry to
 * pass a per-entry test.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.remove.RemoveMode;
import com.google.android.apps.docs.doclist.selection.SelectionItem;

import java.util.Iterator;

import javax.inject.Inject;

public final class DeletePermanentlyAction implements SelectionAction {
   /**
    * This is a Provider rather than an Activity, so the current activity is fetched each time the
    * action is applied.
    */
   private Provider<Activity> activityProvider;
   private DefaultEntryActionPolicy entryHelper;
   private FeatureChecker featureChecker;
   private TrashOptionManager selectionConfig;

   @Inject
   public DeletePermanentlyAction(Provider<Activity> activityProvider, DefaultEntryActionPolicy entryHelper, FeatureChecker featureChecker, TrashOptionManager selectionConfig) {
      this.activityProvider = activityProvider;
      this.entryHelper = entryHelper;
      this.featureChecker = featureChecker;
      this.selectionConfig = selectionConfig;
   }

   @Override
   public final void applyToSelection(AccountId accountId, ImmutableList items) {
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList items) {
      Activity activity = this.activityProvider.get();
      activity.startActivity(RemoveEntriesIntents.createIntent(activity, items, RemoveMode.DELETE_PERMENANTLY));
      callback.run();
   }

   @Override
   public final boolean isEnabled(ImmutableList items, Object item) {
      // Both switches are checked before any item. If either is off, the method returns false
      // without iterating.
      if(this.selectionConfig.trashEnabled && this.featureChecker.isEnabled(CommonFeature.ENABLE_REMOVE_SELECTION)) {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            SelectionItem selectionItem = (SelectionItem)iterator.next();
            DefaultEntryActionPolicy policy = this.entryHelper;
            EntryFields entry = selectionItem.entry;
            boolean removable;
            // Null or encrypted entries fail. A shortcut fails unless manageTrashFeature is on.
            // Otherwise the result depends on the offline state and on isReadOnly.
            if(entry == null) {
               removable = false;
            } else if(entry.isEncrypted()) {
               removable = false;
            } else {
               if(entry.getShortcutTarget() != null && !policy.featureChecker.isFeatureEnabled(TeamDriveFeatures.manageTrashFeature)) {
                  removable = false;
               } else {
                  // When an offline state is present, the entry passes only if that state is true
                  // and isReadOnly is true; for example, FALSE fails even for a read-only entry.
                  // When there is no state, isReadOnly alone decides.
                  Boolean offlineState = entry.getOfflineState();
                  if(offlineState != null) {
                     if(offlineState.booleanValue() && entry.isReadOnly()) {
                        removable = true;
                     } else {
                        removable = false;
                     }
                  } else {
                     removable = entry.isReadOnly();
                  }
               }
            }

            // The first failing entry ends the scan. An empty selection passes when both switches
            // are on.
            if(!removable) {
               return false;
            }
         }

         return true;
      }

      return false;
   }
}
