/*
 * Handles drag events over the current folder for the floating selection handle. Events are
 * consumed only when the selection model reports isAllTrashed and a criterion selection exists;
 * otherwise false is returned. Entering starts an asynchronous title lookup, cached in dropTitles,
 * and queues the show runnable; exiting or ending queues the hide runnable; a drop while VISIBLE
 * logs a tracker event and opens the selection. Show and hide are posted with a 100 ms delay on
 * the main handler, and each request first removes both, so only the latest one runs.
 */
package unnamed;

import android.util.Log;
import android.view.DragEvent;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.view.DropToThisFolderListenerImpl;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;
import unnamed.MoreExecutors;

public final class DragEventHandler extends DragEventWrapper.Listener {
  private FolderDropController controller;
  DragEventHandler(FolderDropController controller) { this.controller = controller; }
  /**
   * Clears both pending runnables, then queues a hide only when the banner is VISIBLE. A HIDDEN
   * banner just loses any pending show.
   */
  private final void rescheduleDismiss() {
    controller.mainHandler.removeCallbacks(controller.hideRunnable);
    controller.mainHandler.removeCallbacks(controller.showRunnable);
    if (DropToThisFolderListenerImpl.Visibility.VISIBLE.equals(controller.visibility)) {
      controller.mainHandler.postDelayed(controller.hideRunnable, 100);
    }
  }
  @Override
  public final boolean onEvent(DragEventWrapper event) {
    boolean z;
    if (controller.contextProvider.model.isAllTrashed() && controller.selectionController.getCriterionSelection() != null) {
      switch (event.getAction()) {
        case DragEvent.ACTION_DROP:
          if (DropToThisFolderListenerImpl.Visibility.VISIBLE.equals(controller.visibility)) {
            // The local state is the FloatingHandleView that started the drag. Setting wasDragging
            // makes the release step hide the shadow instead of animating it back.
            FloatingHandleView.DragSession dragSession = ((FloatingHandleView) event.event.getLocalState()).dragSession;
            if (dragSession != null) {
              dragSession.wasDragging = true;
            }
            rescheduleDismiss();
            SelectionItemProvider selectionProvider = controller.selectionController;
            SelectionItem selectionItem = selectionProvider.getCriterionSelection();
            if (selectionItem == null) {
              // 6 is the Android Log.ERROR level, so the message is written only when the
              // configured level allows errors.
              if (6 >= LogConfig.level) {
                Log.e("SelectionManager", "Attempted to move to this folder but this folder does not exist.");
              }
              break;
            }
            ImmutableList selection = selectionProvider.cachedModel.getItems();
            UiEventTracker actionTracker = selectionProvider.eventLogger;
            // Items are mapped to entry specs for the impression, and the event's value is the
            // selected count with the label cleared.
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder(SelectionItemProvider.DEFAULT_LOG_EVENT).addModifier(new SpecsImpressionContributor(selectionProvider.entryFetcher, Collections2.transform(selection, new SelectionItemToEntrySpecFunction())));
            Long count = (long) selectionProvider.cachedModel.getSelectedCount();
            builder.label = null;
            builder.value = count;
            TrackerEvent trackerEvent = builder.build();
            actionTracker.tracker.trackEventWithParams(new TrackerSession(actionTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), trackerEvent);
            selectionProvider.selectionPolicy.openSelection(selectionProvider.context, selectionItem, selection);
            // The selection is cleared only after it has been logged and passed to openSelection.
            selectionProvider.cachedModel.clear();
          }
          break;
        case DragEvent.ACTION_DRAG_ENTERED:
          // Start resolving the drop target's title if no lookup is pending yet
          if (controller.dropTitles == null) {
            AsyncEntryStore driveService = controller.entryStore;
            CriterionSet criterionSet = controller.criterionSetSupplier.getCriterionSet();
            EntrySpec folderSpec = criterionSet.getChildrenOfCollection();
            ListenableFuture folderFuture;
            // The folder is the collection spec if the criteria name one. For the MY_DRIVE filter
            // it is the account's root folder, fetched on the store executor. Otherwise it is
            // null, which makes the whole title lookup resolve to null.
            if (folderSpec != null) {
              folderFuture = Futures.immediateFuture(folderSpec);
            } else if (DriveEntriesFilter.MY_DRIVE.equals(criterionSet.getEntriesFilter())) {
              AccountId accountId = criterionSet.getAccount();
              folderFuture = driveService.executor.submit(new RootFolderSpecTask(driveService, accountId));
            } else {
              folderFuture = Futures.immediateFuture(null);
            }
            // The direct executor runs folderResolver on whichever thread completes folderFuture.
            // The future stays cached until something sets dropTitles back to null, as
            // ResetListener and SelectionResetListener do.
            controller.dropTitles = Futures.transformAsync(folderFuture, controller.folderResolver, MoreExecutors.directExecutor());
          }
          controller.mainHandler.removeCallbacks(controller.hideRunnable);
          controller.mainHandler.removeCallbacks(controller.showRunnable);
          // Only a HIDDEN banner gets a show queued. A VISIBLE one keeps showing because its
          // pending hide was just removed.
          if (DropToThisFolderListenerImpl.Visibility.HIDDEN.equals(controller.visibility)) {
            controller.mainHandler.postDelayed(controller.showRunnable, 100);
          }
          break;
        case DragEvent.ACTION_DRAG_EXITED:
        case DragEvent.ACTION_DRAG_ENDED:
          rescheduleDismiss();
          break;
        default:
          break;
      }
      // Any action, including ones the switch ignores, returns true once the guard passes.
      z = true;
    } else {
      z = false;
    }
    return z;
  }
}
