/*
 * Opens the activity's action popup for one loaded entry, anchored to the given view. When the
 * entry loads, it builds a one-item selection, a PopupSelectionMapper and an ActionPopupCallback,
 * and runs the callback through the popup's AsyncTaskRunner. When no entry is found, it posts a
 * toast through the activity's handler and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.bionics.scanner.docscanner.R;

public final class UnifiedActionsErrorCallback extends EntryAsyncTask {
  private View anchorView;
  private UnifiedActionsActivity activity;

  public UnifiedActionsErrorCallback(UnifiedActionsActivity activity, EntrySpec entrySpec, View anchorView) {
    super(entrySpec);
    this.activity = activity;
    this.anchorView = anchorView;
  }

  @Override
  protected final void onEntryLoaded(EntryFields entry) {
    // The popup comes from the activity's lazy holder, so a single instance is shared by every
    // call that goes through it.
    UnifiedActionPopup unifiedActionPopup = this.activity.popupMenuLazy.get();
    View anchor = this.anchorView;
    Object[] elements = {new SelectionItem(entry)};
    // Ensures the selection array holds no null element.
    for (int i = 0; i <= 0; i++) {
      // Runs only for index 0 and checks the single selection element.
      ArrayUtils2.checkElementNotNull(elements[0], 0);
    }
    RegularImmutableList selectedItems = new RegularImmutableList<>(elements, 1);
    PopupSelectionMapper popupSelectionMapper = new PopupSelectionMapper(unifiedActionPopup);
    AsyncTaskRunner accountProvider = unifiedActionPopup.accountProvider;
    ActionPopupCallback callback = new ActionPopupCallback(unifiedActionPopup, selectedItems, popupSelectionMapper, anchor);
    // The flag passed to execute is true only while touch exploration is off.
    boolean isDeferred = !AccessibilityUtils.isTouchExplorationEnabled(accountProvider.context);
    accountProvider.execute(callback, isDeferred);
  }

  @Override
  protected final void onEmpty() {
    EntryHelper entryHelper = this.activity.actionsPolicy;
    Activity hostActivity = this.activity;
    String string = hostActivity.getString(R.string.entrypicker_no_entry_selected_for_authorization);
    // The toast message is queued on the handler before finish(), so posting it does not depend on
    // the activity staying alive.
    entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(string, 81)));
    hostActivity.finish();
  }
}
