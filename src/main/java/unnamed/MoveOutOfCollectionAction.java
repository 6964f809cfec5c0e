/*
 * Single-item action that asks the injected AnalyticsLogger to show its remove dialog for the
 * selected entry. The parent it passes is the collection whose children are currently listed.
 * applyToSelection and onSelectionChanged both only verify that exactly one item is selected, and
 * throw IllegalArgumentException otherwise. isEnabled needs the remove-selection feature, exactly
 * one item, and canShowOffline on that item's entry.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

final class MoveOutOfCollectionAction extends SingleItemSelectionAction {
   private AnalyticsLogger entryMover;
   /**
    * Supplies the current CriterionSet, which is read fresh on each apply so the parent follows
    * the current navigation.
    */
   private NavigationPathHolder criterionSetSource;
   private DefaultEntryActionPolicy entryHelper;
   private FeatureChecker featureChecker;

   @Inject
   public MoveOutOfCollectionAction(AnalyticsLogger entryMover, NavigationPathHolder criterionSetSource, DefaultEntryActionPolicy entryHelper, FeatureChecker featureChecker) {
      this.entryMover = entryMover;
      this.criterionSetSource = criterionSetSource;
      this.entryHelper = entryHelper;
      this.featureChecker = featureChecker;
   }

   @Override
   public final void applyToSelection(AccountId accountId, ImmutableList items) {
      // Delegates to onSelectionChanged, so this call only validates the selection size.
      this.onSelectionChanged(items);
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList<SelectionItem> items) {
      boolean singleItem;
      // Any size other than one, including an empty list, throws before the dialog is requested or
      // the callback runs.
      if(items.size() == 1) {
         singleItem = true;
      } else {
         singleItem = false;
      }

      if(!singleItem) {
         throw new IllegalArgumentException();
      } else {
         SelectionItem item = items.get(0);
         CriterionSet criterionSet = criterionSetSource.getCriterionSet();
         EntrySpec parentSpec;
         // Without a CriterionSet, the dialog receives a null parent spec.
         if(criterionSet == null) {
            parentSpec = null;
         } else {
            parentSpec = criterionSet.getChildrenOfCollection();
         }

         // The single entry spec is wrapped in an EntrySpecSet for the dialog, and the callback
         // runs after the dialog is requested.
         entryMover.showRemoveDialog(new EntrySpecSet(item.entrySpec), parentSpec);
         callback.run();
      }
   }

   @Override
   public final void onSelectionChanged(ImmutableList<SelectionItem> items) {
      boolean singleItem;
      if(items.size() == 1) {
         singleItem = true;
      } else {
         singleItem = false;
      }

      if(!singleItem) {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
      FeatureChecker checker = featureChecker;
      SimpleFeature feature = CommonFeature.ENABLE_REMOVE_SELECTION;
      // The result starts false and stays false unless the feature is on and there is exactly one
      // item. For example, two selected items give false without consulting entryHelper.
      boolean disabled = false;
      boolean enabled = disabled;
      if(checker.isEnabled(feature)) {
         int size = items.size();
         enabled = disabled;
         if(size == 1) {
            enabled = entryHelper.canShowOffline(items.get(0).entry);
         }
      }

      return enabled;
   }
}
