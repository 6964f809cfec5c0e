/*
 * Handles a drop onto an entry when the drag came from the floating selection handle. It loads the
 * entry, wraps it as a SelectionItem and inspects the drag's local state. A handle flung off
 * screen just runs its drop runnable. A started drag session is refused, and so is a target that
 * is itself selected, which also shows a warning title. Otherwise it logs a UI event with the
 * selection's entry specs and count, turns off the first-time introduction flag in preferences,
 * marks the session as dragging, hands the target and the selected items to openSelection and
 * clears the selection. The method returns false only in the two refusal cases.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

public final class OrganizeDropHandler
    implements DropActionHandler
{
    private EntryImpressions accountId;
    private CachedSelectionModel selectionState;
    private SelectionItemOpener itemActionHandler;
    private UiEventTracker clearcutLogger;
    private EntryRepository<EntrySpec> entryLoader;
    private HandleIntroController preferencesHolder;
    private PopupController messageDisplayer;

    @Inject
    public OrganizeDropHandler(EntryImpressions accountId,
        CachedSelectionModel selectionState,
        SelectionItemOpener itemActionHandler,
        UiEventTracker clearcutLogger,
        EntryRepository<EntrySpec> entryLoader,
        HandleIntroController preferencesHolder,
        PopupController messageDisplayer)
    {
        this.accountId = accountId;
        this.selectionState = selectionState;
        this.itemActionHandler = itemActionHandler;
        this.clearcutLogger = clearcutLogger;
        this.entryLoader = entryLoader;
        this.preferencesHolder = preferencesHolder;
        this.messageDisplayer = messageDisplayer;
    }

    @Override
    public final boolean handleDrop(Context context,
        DragEventWrapper dragEventWrapper, EntrySpec spec)
    {
        // Starting at true means a missing entry, a drag from another source or a fling off screen
        // all report the drop as handled.
        boolean z = true;
        EntryFields entry = entryLoader.getEntry(spec);
        if (entry != null)
        {
            SelectionItem item = new SelectionItem(entry.getEntrySpec(),
                entry.isDownloaded(), entry.isReadOnly());
            if ((dragEventWrapper.event.getLocalState() instanceof FloatingHandleView))
            {
                FloatingHandleView localState = (FloatingHandleView) dragEventWrapper.event.getLocalState();
                if (!localState.isFlungOffScreen())
                {
                    FloatingHandleView.DragSession dragSession = localState.dragSession;
                    // A null session counts as not started, so the drop goes ahead; the null check
                    // before setting wasDragging covers that case.
                    if ((dragSession == null) || (!dragSession.shadowBuilder.started))
                    {
                        // The target must not be part of the current selection; if it is, the
                        // warning below is shown and false is returned.
                        if (!selectionState.delegate.isSelected(item))
                        {
                            // Read here, before selectionState.clear() runs at the end, and passed
                            // to openSelection.
                            ImmutableList items = selectionState.delegate.getItems();
                            UiEventTracker clearcutLogger = this.clearcutLogger;
                            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
                            // The impression and view codes are fixed for this event; the value
                            // carries the selected count and the label is left null.
                            builder.impressionCode = 1848;
                            builder.viewCode = 24;
                            TrackerEventBuilder.Builder builder2 = builder.addModifier(new SpecsImpressionContributor(accountId, Collections2.transform(items, new SelectionItemToEntrySpecFunction())));
                            Long count = (long) selectionState.delegate.getSelectedCount();
                            builder2.label = null;
                            builder2.value = count;
                            TrackerEvent event = builder2.build();
                            clearcutLogger.tracker.trackEventWithParams(new TrackerSession(clearcutLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
                            SharedPreferences.Editor edit = preferencesHolder.preferences.edit();
                            edit.putBoolean("OrganizeIntroductionFragment.firstTime", false);
                            // commit writes the preference synchronously before the selection is
                            // opened.
                            edit.commit();
                            if (dragSession != null)
                            {
                                // z is still true here, so this marks the session as having
                                // dragged.
                                dragSession.wasDragging = z;
                            }
                            itemActionHandler.openSelection(context, item, items);
                            selectionState.clear();
                        }
                        else
                        {
                            messageDisplayer.setTitle(context.getString(R.string.selection_organize_in_manager_to_folder_warning));
                            z = false;
                        }
                    }
                    else
                    {
                        z = false;
                    }
                }
                else
                {
                    localState.dropRunnable.run();
                }
            }
        }
        return z;
    }
}
