package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.apps.docs.doclist.selection.ItemKey;
import com.google.android.apps.docs.doclist.selection.SelectionModel;
import com.google.android.apps.docs.doclist.selection.SelectionModelListener;
import com.google.android.apps.docs.doclist.selection.SelectionModelListener.ChangeSpec;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The concrete implementation for the {@link SelectionModel}.
 *
 * <p>Each item is kept as a state object in a map, and changes are sent to the listeners in
 * batches.
 *
 * @param <K> K type that implements Parcelable to uniquely identify the select items.
 * @param <I> Item type.
 */
public final class DocListSelectionModel<K extends Parcelable, I extends ItemKey<K>> 
    implements SelectionModel<K, I> {
  
  /**
   * Item states to check for removal once the current batch ends.
   */
  public final Map<I, ItemSelectionState<K, I>> items = new HashMap<I, ItemSelectionState<K, I>>();
  
  /**
   * The number of currently selected items.
   */
  public int selectedCount = 0;
  
  /**
   * Track how many rejected attempts we had.
   */
  public int rejectedCount = 0;
  
  /**
   * The number of selections rejected due to them hitting the limit.
   */
  public int limitRejectedCount = 0;
  
  /**
   * The number of selections rejected from attempting to mix trashed and untrashed items.
   */
  public int mixedRejectedCount = 0;
  
  /**
   * The number of current update batches.
   */
  public int batchDepth = 0;
  
  /**
   * The change specs we have yet to send out to the registered listeners.
   * 
   * <p>Listeners are notified in batches. The changes specs in this list are not yet sent out
   * to the listeners.
   */
  private ImmutableList.Builder<ChangeSpec<K>> pendingChanges =
      new ImmutableList.Builder<ChangeSpec<K>>();

  /**
   * Are we in selection mode?
   */
  private boolean selectionMode = false;

  /**
   * Have changes not yet been dispatched to listeners.
   */
  public boolean hasPendingChanges = false;

  /**
   * The maximum number of allowed selected items.
   */
  public int maxSelectedCount = 1000;

  /**
   * Whether the current selection holds trashed items.
   */
  public boolean selectionTrashed;

  /**
   * The saved state of the selection, restored by {@link #toggleAll()}.
   */
  private Bundle savedState;

  private Map<I, ItemSelectionState<K, I>> itemStates = new HashMap<I, ItemSelectionState<K,I>>();

  private Set<SelectionModelListener<K>> listeners;

  /**
   * The saved state always holds a State entry, so toggleAll can read it without a null check on
   * the bundle lookup.
   */
  public DocListSelectionModel() {
    // Initialize our saved state. There should never be a null saved state.
    // Note: we use an empty listing rather than a null listing.
    Bundle bundle = new Bundle();
    bundle.putParcelable("com.google.android.apps.docs.doclist.selection.SelectionModel.State",
        new State<K, I>(ImmutableList.<I>of(), false));
    this.savedState = bundle;
    
    // Listeners are held weakly; a listener with no other reference can drop out of the set
    // without being removed.
    this.listeners =
        Collections.newSetFromMap(new WeakHashMap<SelectionModelListener<K>, Boolean>());
  }
  
  @Override
  public ImmutableList<I> getItems() {
    ImmutableList.Builder<I> builder = new ImmutableList.Builder<I>();
    for (ItemSelectionState<K, I> state : itemStates.values()) {
      if (state.selected) {
        builder.add(state.itemKey);
      }
    }
    return builder.build();
  }

  @Override
  public void setMode(int mode) {
    this.maxSelectedCount = mode;
  }

  @Override
  public void addListener(SelectionModelListener<K> listener) {
    if (listener == null) {
      throw new NullPointerException();
    }
    listeners.add(listener);
    // A new listener gets one call with an empty change list straight away, before any batch ends.
    listener.onChanged(ImmutableList.<ChangeSpec<K>>of());
  }

  @Override
  public void setSelectionEnabled(boolean enabled) {
    if (selectionMode != enabled) {
      selectionMode = enabled;
      ChangeSpec.Type change =
          enabled ?
              ChangeSpec.Type.ENTERED_SELECTION_MODE :
              ChangeSpec.Type.EXITED_SELECTION_MODE;
      pendingChanges.add(new ChangeSpec<K>(change));
      
      // This opens a batch that the finally block closes, so the queued mode change goes out once
      // the outermost batch ends.
      batchDepth++;
      
      try {
        hasPendingChanges = true;
      } finally {
        // Close off the batch.
        enterSelectionMode();
      }
    }
  }

  @Override
  public boolean isSelected(I item) {
    // A null item is invalid.
    if (item == null) {
      throw new NullPointerException();
    }
    
    ItemSelectionState<K, I> itemState = itemStates.get(item);
    return (itemState != null && itemState.selected);
  }

  @Override
  public boolean select(I item, boolean selected) {
    // A true result means the selection is refused; false means it goes ahead.
    if (selected) {
      // If we have an item and its trashed state does not match the selection's trashed state
      // then rule out this selection because it can't be satisfied.
      if (selectedCount != 0 && selectionTrashed != item.isReadOnly()) {
          // Mixing is refused only once something is selected; with nothing selected the first
          // item sets the trashed state.
          return true;
      }
      // If this selection will put us over the allowed max limit then we'll reject it.
      if (selectedCount >= maxSelectedCount && !isSelected(item)) {
        return true;
      }
      // Otherwise report whether the item's state still holds recorded values.
      ItemSelectionState<K, I> itemState = itemStates.get(item);
      return itemState != null ? !itemState.valueCounts.isEmpty() : false;
    } else {
      // This is a deselect. Those are always allowed.
      return false;
    }
  }

  @Override
  public I findItem(I item) {
    ItemSelectionState<K, I> itemState = itemStates.get(item);
    return itemState != null ? itemState.itemKey : null;
  }

  @Override
  public void clear() {
    // The current selection and mode are stored so toggleAll can restore them after this clear.
    savedState.putParcelable("com.google.android.apps.docs.doclist.selection.SelectionModel.State",
        new State<K, I>(getItems(), selectionMode));
    
    // Start a new batch that we'll close off before exiting.
    batchDepth++;
    try {
      // Deselect all items and leave selection mode.
      deselectAllAndNotify();
      // This nested call opens and closes its own batch, but dispatch waits for the outer batch
      // opened above.
      setSelectionEnabled(false);
    } finally {
      enterSelectionMode();
    }
  }

  @Override
  public void setItemSelected(I item, boolean selected) { 
    // We use this in all select calls so we go ahead and null check here.
    if (item == null) {
      throw new NullPointerException();
    }
      
    // Every path through here ends the batch in finally, so even a throwing setSelected leaves the
    // depth balanced.
    batchDepth++;
    try {
      if (selected) {
        ItemSelectionState<K, I> state = getOrCreateItemState(item);
        // The change is queued only on a real transition; setSelected may still refuse it, and the
        // queued change stays.
        if (!state.selected) {
          pendingChanges.add(new ChangeSpec<K>(
              ChangeSpec.Type.SELECTED_ITEMS,
              ImmutableList.of(state.itemKey.getKey())));
          // Now notify the state that it has been selected.
          state.setSelected(true);
        }
      } else {
        ItemSelectionState<K, I> state = itemStates.get(item);
        if (state != null) {
          pendingChanges.add(new ChangeSpec<K>(
              ChangeSpec.Type.DESELECTED_ITEMS,
              ImmutableList.of(state.itemKey.getKey())));
          // Next notify the state. The state will queue itself for removal if it
          // can.
          state.setSelected(false);
        }
      }
    } finally {
      enterSelectionMode();
    }
  }
 
  @Override
  public int getSelectedCount() {
    return selectedCount;
  }
  
  /**
   * Returns the item state for the given item. It creates a new one if one does not exist. Note
   * that the user should make sure to save any created state entries in the {@link #items} map
   * when the state is updated. In most cases this will occur if a call to
   * {@link ItemSelectionState#isRemovable()} returns {@code true}.
   */
  ItemSelectionState<K, I> getOrCreateItemState(I itemKey) {
    if (itemKey == null) {
      throw new NullPointerException();
    }
    ItemSelectionState<K, I> state = itemStates.get(itemKey);
    if (state == null) {
      state = new ItemSelectionState<K, I>(itemKey, this);
      // The new state sits in itemStates until removeEmptyStates drops it after being queued in
      // items.
      itemStates.put(itemKey, state);
    }
    return state;
  }
  
  @Override
  public boolean isSelectionMode() {
    // This is true when nothing is selected, whatever the selection mode flag holds.
    return selectedCount == 0;
  }

  @Override
  public void exitSelectionMode() {
    // This opens a batch without closing it; each call must be matched by one enterSelectionMode
    // or no dispatch happens.
    batchDepth++;
  }

  @Override
  public void enterSelectionMode() {
    // Closing more batches than were opened is a caller error.
    if (batchDepth <= 0) {
      throw new IllegalStateException();
    }
    // Decrement our batch depth and if it hits 0 then this is the end of the outer
    // batch and we can dispatch the notifications.
    if (--batchDepth == 0) {
      // If we have pending changes then propagate.
      while (!items.isEmpty() || hasPendingChanges) {
        removeEmptyStates();
        notifyListeners();
      }
    }
  }

  @Override
  public boolean isAllTrashed() {
    return selectionMode;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void toggleAll() {
    // Extract our state.
    State<K, I> tempState = (State<K, I>) savedState.getParcelable("com.google.android.apps.docs.doclist.selection.SelectionModel.State");
    
    batchDepth++;
    try {
      // The outer batch keeps the mode change and the reselection in one dispatch.
      setSelectionEnabled(tempState.allowsUntrashed);

      Collection<? extends ItemKey<K>> savedItems = tempState.items;
      if (savedItems == null) {
        throw new NullPointerException();
      }
  
      batchDepth++;
      try {
        deselectAllAndNotify();
        
        ImmutableList.Builder<K> builder = new ImmutableList.Builder<K>();
        for (ItemKey<K> key : savedItems) {
          // Saved keys are cast back to the item type; selection limits and trashed rules still
          // apply in setSelected.
          ItemSelectionState<K, I> state = getOrCreateItemState((I) key);
          
          builder.add(key.getKey());
          state.setSelected(true);
        }
        
        // Enqueue this change. Listeners hear of it when the outer batch ends.
        pendingChanges.add(new ChangeSpec<K>(ChangeSpec.Type.SELECTED_ITEMS, builder.build()));
      } finally {
        enterSelectionMode();
      }
    } finally {
      enterSelectionMode();
    }
    
    // Clear the temp state. There should never be a <code>null</code> temp state. Note, we use
    // an empty listing rather than <code>null</code>.
    Bundle bundle = new Bundle();
    bundle.putParcelable("com.google.android.apps.docs.doclist.selection.SelectionModel.State",
        new State<K, I>(ImmutableList.<I>of(), false));
    savedState = bundle;
  }

  @Override
  public int getTrashedCount() {
    return mixedRejectedCount;
  }

  @Override
  public int getUntrashedCount() {
    return limitRejectedCount;
  }

  @Override
  public Mode getMode() {
    return selectedCount == 0 ? Mode.ANY : selectionTrashed ? Mode.TRASHED : Mode.UNTRASHED;
  }
  
  /**
   * Deselects every item and enqueues a single change for them. Used by {@link #clear()} and
   * {@link #toggleAll()}.
   */
  private void deselectAllAndNotify() {
    // Build the copy.
    ImmutableList.Builder<K> builder = new ImmutableList.Builder<K>();
    for (ItemSelectionState<K, I> endState : itemStates.values()) {
      if (endState.selected) {
        builder.add(endState.itemKey.getKey());
      }
      // Finally, mark the item state as no longer being selected.
      endState.setSelected(false);
    }
    
    // Now enqueue the change.
    pendingChanges.add(new ChangeSpec<K>(ChangeSpec.Type.DESELECTED_ITEMS, builder.build()));
    
    // After every state is deselected the count must be back to zero; otherwise the count has
    // drifted from the states.
    if (selectedCount != 0) {
      throw new IllegalStateException();
    }
  }
  
  /**
   * Removes states that no longer contain any useful information. This method should be called
   * before any update notifications are dispatched.
   */
  private void removeEmptyStates() {
    // Copy our items so we can modify our items map.
    ImmutableList<ItemSelectionState<K, I>> previousStates =
        ImmutableList.copyOf(items.values());
    
    // Clear it.
    items.clear();
    
    for (ItemSelectionState<K, I> state : previousStates) {
      // Drop the item states that no longer hold anything.
      if (state.isRemovable()) {
        itemStates.remove(state.itemKey);
      }
    }
  }
  
  /**
   * Dispatches any pending notification to the listeners.
   * 
   * <p>This method maintains a copy of all listeners and a copy of the pending changes before
   * it starts dispatching notifications. This allows us to clear our internal state so that as
   * the listeners make changes to the model we don't accidentally get into a weird state.
   */
  private void notifyListeners() {
    if (hasPendingChanges) {
      hasPendingChanges = false;
      
      // We store both the listeners and the listeners pending changes locally so that we can
      // clear the models state. This prevents us from getting into a weird state here if
      // listeners re-enter the select model.
      ImmutableList<SelectionModelListener<K>> currentListeners =
          ImmutableList.copyOf(listeners);
      // The builder is swapped out before dispatch so changes queued by listeners land in a fresh
      // batch.
      ImmutableList<ChangeSpec<K>> currentChanges = pendingChanges.build();
      pendingChanges = new ImmutableList.Builder<ChangeSpec<K>>();
      
      // Dispatch the events.
      for (SelectionModelListener<K> listener : currentListeners) {
        listener.onChanged(currentChanges);
      }
    }
  }
}
