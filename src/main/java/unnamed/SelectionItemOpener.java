package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * Class which dispatches an intent to open selected items.
 */
public final class SelectionItemOpener {
  private Provider<NavigationPathHolder> criterionSetProvider;

  private EntryRepository<EntrySpec> entrySpecProvider;
  
  /**
   * The {@link PopupController} used to display any needed info on the screen.
   */
  private PopupController toaster;
  
  /**
   * Creates a new SelectionItemOpener.
   * 
   * @param criterionSetProvider A Provider for the currently selected CriterionSet.
   * @param entrySpecProvider Used to resolve the current folder's entry spec.
   * @param toaster Used to display messages.
   */
  @Inject
  public SelectionItemOpener(
      Provider<NavigationPathHolder> criterionSetProvider,
      EntryRepository<EntrySpec> entrySpecProvider,
      DocListIntents unused,
      PopupController toaster) {
    this.criterionSetProvider = criterionSetProvider;
    this.entrySpecProvider = entrySpecProvider;
    this.toaster = toaster;
  }

  /**
   * Opens the passed in item and all items in the selection.  If the item is in the selection
   * a message will be shown and no other action taken.  Otherwise an intent is started with
   * the selection.
   *
   * @param anchor The context used to launch the intent.
   * @param item The SelectionItem which we are trying to open.  Null means the current folder
   *     is used.
   * @param selection The current state of the selection.
   */
  public void openSelection(Context anchor, SelectionItem item,
      ImmutableList<SelectionItem> selection) {
    // Entry specs of the whole selection are sent with every intent built below.
    ImmutableSet<EntrySpec> entrySpecs = SelectionItem.getEntrySpecs(selection);
    
    // If this item is not specified then we will attempt to resolve the current folder
    Intent intent;
    if (item == null) {
      CriterionSet criterionSet = criterionSetProvider.get().getCriterionSet();
      EntrySpec parentSpec = criterionSet == null ? null :
          EntryFetchHelper.resolveParentSpec(entrySpecProvider, criterionSet);
      
      // Without a parent spec we fall back to the given entry specs alone.
      if (parentSpec != null) {
        // With a parent folder in use the selection must not be empty, since common parents are
        // computed from it.
        Preconditions.checkArgument(!selection.isEmpty());
        
        // Collect the parents shared by every selected item.
        ImmutableSet<EntrySpec> commonParents = null;
        boolean allHaveParents = true;
        for (SelectionItem selected : selection) {
          ImmutableSet<EntrySpec> parents = selected.entrySpecs;
          if (parents == null) {
            allHaveParents = false;
            break;
          }
          if (commonParents != null) {
            // Example: parents {A,B} then {B,C} leave {B} as the common set.
            parents = ImmutableSet.copyOf(Sets.intersection(commonParents, parents));
          }
          commonParents = parents;
        }
        // If any item lacks parents, no common parent is assumed, so the current folder counts as
        // excluded.
        ImmutableSet<EntrySpec> folderEntrySpecs =
            allHaveParents ? ImmutableSet.copyOf(commonParents) : ImmutableSet.<EntrySpec>of();
            
        // True unless the current folder is a parent of every selected item.
        boolean excludeCurrentItemFromSelection = !folderEntrySpecs.contains(parentSpec);
        intent = DocListIntents.createIntent(
            anchor, entrySpecs, null, parentSpec, excludeCurrentItemFromSelection);
      } else {
        intent = DocListIntents.createIntent(anchor, entrySpecs, null, null, null);
      }
    } else if (entrySpecs.contains(item.entrySpec)) {
      // The item is already in the selection, so just tell the user.
      toaster.setTitle(anchor.getString(2131887518));
      return;
    } else {
      EntrySpec itemSpec = item.entrySpec;
      // A non-null item must carry an entry spec to be opened.
      if (itemSpec == null) {
        throw new NullPointerException();
      }
      intent = DocListIntents.createIntent(anchor, entrySpecs, itemSpec, null, null);
    }
    // Finally, actually start the intent.
    anchor.startActivity(intent);
  }
}
