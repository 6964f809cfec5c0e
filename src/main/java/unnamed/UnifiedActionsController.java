/*
 * Keeps the current selection for an entry action sheet and runs a background filter task over it.
 * startActions flags any running task as cancelled and starts a display task on the new items,
 * keyed by entry spec. onResume does the same with the stored selectionItems, but only when a
 * fragment tagged "unified_actions" is present, and binds the task to that fragment. The selection
 * and the dismissed flag are saved to and restored from the instance-state bundle under keys
 * prefixed "unified_actions:".
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UnifiedActionsController
    implements LifecycleListener.RestoreInstanceStateListener, LifecycleListener.ResumeListener, LifecycleListener.SaveInstanceStateListener {
  public final Context context;
  public final FragmentTransactionSafeWatcher documentStore;
  public final HostActivity accountService;
  public final AnalyticsLogger analyticsTracker;
  public final EntryRegistryBinding dialogManager;
  public final DocListSelectionModel appContext;
  public final DocListPresenter selectionController;
  public final FolderColorResolver eventBus;
  /**
   * Selection keyed by entry spec; within this class it is assigned only from restored state, and
   * read by onResume and onSaveInstanceState.
   */
  public Map<EntrySpec, SelectionItem> selectionItems;
  /**
   * Reset to false by each startActions call and persisted across instance-state saves.
   */
  public boolean isDismissed = false;
  private DefaultEntryActionPolicy entryFilter;
  private AsyncTaskRunner taskRunner;
  /**
   * Most recently started task; a replaced task is only flagged as cancelled and is not stopped
   * here.
   */
  private SelectionFilterTask currentFilterTask;

  public UnifiedActionsController(
      Context context,
      FragmentTransactionSafeWatcher documentStore,
      HostActivity accountService,
      AnalyticsLogger analyticsTracker,
      DefaultEntryActionPolicy entryFilter,
      EntryRegistryBinding dialogManager,
      DocListSelectionModel appContext,
      AsyncTaskRunner taskRunner,
      FolderColorResolver eventBus,
      DocListPresenter selectionController) {
    this.context = context;
    this.documentStore = documentStore;
    this.accountService = accountService;
    this.analyticsTracker = analyticsTracker;
    this.entryFilter = entryFilter;
    this.dialogManager = dialogManager;
    this.appContext = appContext;
    this.taskRunner = taskRunner;
    this.selectionController = selectionController;
    if (eventBus == null) {
      throw new NullPointerException();
    }
    this.eventBus = eventBus;
  }

  public final void startActions(ImmutableList<SelectionItem> items) {
    // Flagging the old task keeps its result from competing with the new selection.
    if (currentFilterTask != null) {
      currentFilterTask.cancelled = true;
    }
    isDismissed = false;
    currentFilterTask = new SheetDisplayCallback(this, toSelectionMap(items), entryFilter);
    AsyncTaskRunner asyncTaskRunner = taskRunner;
    SelectionFilterTask selectionFilterTask = currentFilterTask;
    Context context2 = asyncTaskRunner.context;
    // The second argument is true unless touch exploration is enabled in the runner's context.
    asyncTaskRunner.execute(selectionFilterTask, !AccessibilityUtils.isTouchExplorationEnabled(context2));
  }

  /**
   * Each item is stored under its own entrySpec, so the map has one entry per distinct spec.
   */
  static Map<EntrySpec, SelectionItem> toSelectionMap(List<SelectionItem> items) {
    ImmutableMap.Builder selectionMapBuilder = new ImmutableMap.Builder();
    Iterator iterator = items.iterator();
    while (iterator.hasNext()) {
      SelectionItem selectionItemBinder = (SelectionItem) iterator.next();
      selectionMapBuilder.put(selectionItemBinder.entrySpec, selectionItemBinder);
    }
    return selectionMapBuilder.build();
  }

  @Override
  public final void onResume() {
    SheetFragment fragment =
        (SheetFragment) ((FragmentManager2) accountService.fragments.host.fragmentManager)
            .findFragmentByTag("unified_actions");
    if (fragment != null) {
      if (currentFilterTask != null) {
        currentFilterTask.cancelled = true;
      }
      // The task constructor rejects a null map, so selectionItems must already be set, for
      // example by a restore, whenever the tagged fragment exists.
      currentFilterTask = new SelectionSheetCallback(this, selectionItems, entryFilter, fragment);
      AsyncTaskRunner asyncTaskRunner = taskRunner;
      SelectionFilterTask selectionFilterTask = currentFilterTask;
      asyncTaskRunner.execute(selectionFilterTask, false);
    }
  }

  @Override
  public final void onRestoreInstanceState(Bundle bundle) {
    // Reads "unified_actions:action_selection"; if the list is absent, selectionItems keeps its
    // current value.
    ArrayList arrayList =
        bundle.getParcelableArrayList(prefixKey("action_selection"));
    if (arrayList != null) {
      selectionItems = toSelectionMap(arrayList);
    }
    String prefixKey = prefixKey("is_dismissed");
    // Defaults to false when the key was never saved.
    isDismissed = bundle.getBoolean(prefixKey, false);
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    // With no selection nothing is written, so a later restore leaves the selection unchanged.
    if (selectionItems != null) {
      bundle.putParcelableArrayList(prefixKey("action_selection"),
          Lists.newArrayList(selectionItems.values()));
    }
    String prefixKey = prefixKey("is_dismissed");
    bundle.putBoolean(prefixKey, isDismissed);
  }

  private final String prefixKey(String str) {
    // The capacity is sized exactly: for "is_dismissed" it is 15 + 1 + 12 = 28, giving
    // "unified_actions:is_dismissed".
    int length =
        (1 + "unified_actions".length()) + String.valueOf(str).length();
    StringBuilder sb = new StringBuilder(length);
    sb.append("unified_actions");
    sb.append(":");
    sb.append(str);
    return sb.toString();
  }

  abstract static class SelectionFilterTask extends AsyncCallback {
    private Map<EntrySpec, SelectionItem> items;
    private DefaultEntryActionPolicy entryFilter;

    SelectionFilterTask(Map<EntrySpec, SelectionItem> map, DefaultEntryActionPolicy entryFilter) {
      super((short) 0);
      if (map == null) {
        throw new NullPointerException();
      }
      this.items = map;
      if (entryFilter == null) {
        throw new NullPointerException();
      }
      this.entryFilter = entryFilter;
    }

    @Override
    public final Object run(Object obj) {
      // The task input is cast to EntryLoadContext, and the populator filters a copy of the map's
      // items.
      List populateItems = SelectionItemPopulator.populateItems(
          (EntryLoadContext) obj, entryFilter, ImmutableList.copyOf(items.values()));
      // If all items survive, the original map is reused. If 3 items go in and 2 come back, a new
      // 2-entry map is built.
      return populateItems.size() == items.size() ? items : toSelectionMap(populateItems);
    }
  }
}
