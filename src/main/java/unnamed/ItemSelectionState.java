package unnamed;

import android.os.Parcelable;

import com.google.android.apps.docs.doclist.selection.ItemKey;
import com.google.android.apps.docs.doclist.selection.SelectionModelItemValue.NotOpenableReason;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that represents the current state of an item in the selection.
 * 
 * <p>When the state no longer holds anything useful it queues itself on the owning model, which
 * then drops it.
 *
 * @param <K> K type that implements Parcelable to uniquely identify the select items.
 * @param <I> Item type.
 */
final class ItemSelectionState<K extends Parcelable, I extends ItemKey<K>> {
  /**
   * This key is also the map key in the owner's itemStates.
   */
  public final I itemKey;
  public final Map<ItemKeyHolder<Object>, Counter> valueCounts =
      new HashMap<ItemKeyHolder<Object>, Counter>();
  private Map<ItemKeyHolder<NotOpenableReason>, Counter> reasonCounts =
      new HashMap<ItemKeyHolder<NotOpenableReason>, Counter>();
  public boolean selected = false;
  private DocListSelectionModel<K, I> owner;
  
  /**
   * Creates a new item state with the given owner.
   */
  public ItemSelectionState(I itemKey,
      DocListSelectionModel<K, I> owner) {
    this.owner = owner;
    this.itemKey = itemKey;    
  }
  
  /**
   * Updates the select state, unless the owner rejects the change. A state that becomes
   * removable is queued on the owner.
   */
  final void setSelected(boolean isSelected) {
    // If the new selected state matches the old selection state then we don't actually 
    // need to update anything.
    if (isSelected == selected) {
      return;
    }
    
    // Start a batch.
    owner.batchDepth++;
    try {

      // Check to see if this selection or deselection is valid.
      boolean update = false;
      boolean state = itemKey.isReadOnly();
      // If we are marking the item selected.
      if (isSelected) {
        // At the limit the item stays unselected but listeners are still told, so they can read
        // the rejection counts.
        if (owner.selectedCount >= owner.maxSelectedCount) {
          owner.rejectedCount++;
          owner.limitRejectedCount++;
          owner.hasPendingChanges = true;
          update = false;
        }

        // If we don't have any items selected, then we always accept this selection and
        // we know it is safe to update the trashed state.
        else if (owner.selectedCount == 0) {
          // The first selected item decides whether the whole selection is trashed or untrashed.
          owner.selectionTrashed = state;
          owner.selectedCount++;
          update = true;
        }

        // Either the trashed status matches or it doesn't.
        else if (owner.selectionTrashed != state) {
          owner.rejectedCount++;
          owner.mixedRejectedCount++;
          owner.hasPendingChanges = true;
          update = false;
        }
        else {
          owner.selectedCount++;
          update = true;
        }
      }
      // Otherwise we are simply marking this item deselected so we accept it.
      else {
        // Deselecting is never refused; the early return above ensures only a selected item
        // reaches here.
        owner.selectedCount--;
        update = true;
      }
      
      // This transition is a legal update to the select state so we'll update our items here.
      if (update) {
        selected = isSelected;
        
        // Record the selection as a reason on the item's state.
        if (itemKey.isRemovable()) {
          // This is normally this same state, so the reason count is kept on the item itself.
          ItemSelectionState<K, I> parent = owner.getOrCreateItemState(itemKey);
          NotOpenableReason reason = NotOpenableReason.FOLDER_ITEM_IS_SELECTED;
          parent.owner.batchDepth++;
          try {
            Map<ItemKeyHolder<NotOpenableReason>, Counter> counts = parent.reasonCounts;
            int delta = isSelected ? 1 : -1;
            ItemKeyHolder<NotOpenableReason> reasonKey =
                new ItemKeyHolder<NotOpenableReason>(reason);
            Counter counter = counts.get(reasonKey);
            if (counter == null) {
              counter = new Counter();
              counts.put(reasonKey, counter);
            }
            // Example: select adds 1, deselect subtracts 1; at 0 the entry is removed so
            // isRemovable can become true.
            counter.count += delta;
            if (counter.count == 0) {
              counts.remove(reasonKey);
            }
            boolean reasonsCleared;
            if (counts.isEmpty()) {
              if (parent.isRemovable()) {
                parent.owner.items.put(parent.itemKey, parent);
              }
              reasonsCleared = true;
            } else {
              reasonsCleared = false;
            }
            if (parent.isRemovable()) {
              parent.owner.items.put(parent.itemKey, parent);
            }
            if (reasonsCleared) {
              parent.owner.hasPendingChanges = true;
            }
          } finally {
            parent.owner.enterSelectionMode();
          }
        }
        
        // Only states with no selection, values or reasons are queued for removal at batch end.
        if (isRemovable()) {
          owner.items.put(itemKey, this);
        }
        owner.hasPendingChanges = true;
        
      } else {
        owner.hasPendingChanges = true;
        if (isRemovable()) {
          owner.items.put(itemKey, this);
        }
      }
    } finally {
      // Close off the batch. If necessary this will propagate to listeners.
      owner.enterSelectionMode();
    }
  }
  
  /**
   * Returns {@code true} if this state no longer represents anything special and should
   * no longer be stored in the model's state.
   * 
   * <p>Returns {@code false} otherwise.
   */
  final boolean isRemovable() {
    return !selected && valueCounts.isEmpty() && reasonCounts.isEmpty();
  }

  static final class Counter {
    public int count = 0;
  }
}
