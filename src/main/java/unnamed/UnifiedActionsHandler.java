/*
 * Starts item actions for one selected entry in one of two ways chosen by the injected
 * UnifiedActionsMode. One way hands a one-item selection to the actions controller; the other runs
 * an action popup task for it with the given view. The controller and the popup are lazy, so each
 * is requested only in its own branch.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsMode;

import dagger.Lazy;

import javax.inject.Inject;

public final class UnifiedActionsHandler {
   private UnifiedActionsMode actionsMode;
   private Lazy<UnifiedActionPopup> actionsLazy;
   private Lazy<UnifiedActionsController> dataLazy;

   @Inject
   public UnifiedActionsHandler(UnifiedActionsMode actionsMode, Lazy<UnifiedActionsController> dataLazy, Lazy<UnifiedActionPopup> actionsLazy) {
      this.actionsMode = actionsMode;
      this.dataLazy = dataLazy;
      this.actionsLazy = actionsLazy;
   }

   public final void handleSelection(View view, EntryFields entry) {
      UnifiedActionPopup delegate;
      int index;
      // Branches on the mode's ordinal, so reordering the enum's constants changes which branch
      // runs. An ordinal above 1 does nothing.
      switch(this.actionsMode.ordinal()) {
      case 0:
         UnifiedActionsController controller = this.dataLazy.get();
         Object[] items = new Object[]{new SelectionItem(entry)};

         // The loop runs once, for index 0, checking that the single selection item is not null
         // before it is wrapped in an immutable list of size one.
         for(index = 0; index <= 0; ++index) {
            ArrayUtils2.checkElementNotNull(items[index], index);
         }

         controller.startActions(new RegularImmutableList(items, 1));
         break;
      case 1:
         // The view argument is used only in this branch; the controller path ignores it.
         delegate = this.actionsLazy.get();
         Object[] selectedItems = new Object[]{new SelectionItem(entry)};

         for(index = 0; index <= 0; ++index) {
            ArrayUtils2.checkElementNotNull(selectedItems[index], index);
         }

         RegularImmutableList selection = new RegularImmutableList<>(selectedItems, 1);
         PopupSelectionMapper listener = new PopupSelectionMapper(delegate);
         // The popup's accountProvider field is the runner that executes the popup task, and its
         // context decides the flag below.
         AsyncTaskRunner runner = delegate.accountProvider;
         // The task carries the popup, the one-item selection, a PopupSelectionMapper built around
         // the same popup, and the view.
         ActionPopupCallback task = new ActionPopupCallback(delegate, selection, listener, view);
         boolean runInBackground;
         // The flag passed to execute depends only on whether touch exploration is enabled for the
         // runner's context: true when it is off.
         if(!AccessibilityUtils.isTouchExplorationEnabled(runner.context)) {
            runInBackground = true;
         } else {
            runInBackground = false;
         }

         runner.execute(task, runInBackground);
         break;
      default:
         break;
      }
   }
}
