/*
 * Builds the set of multi-select actions and runs selection work on an AsyncTaskRunner. The
 * injecting constructor makes an ActionDescriptor with a tracker event for each action, groups
 * star/unstar, move and pin/unpin, registers every entry with this controller, and indexes entries
 * by menu id and action id. It also subscribes a listener to the menu controller. execute cancels
 * any pending handle view update and starts a new one for the current selection, while onEvent
 * runs a chosen action as a task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsMode;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public final class SelectionActionsController<S> implements EventCallback, SelectionCallback {
    /**
     * The most recent handle view update; execute flags the previous one cancelled before
     * replacing it.
     */
    public HandleViewUpdater selectionPresenter;
    public AsyncTaskRunner selectionBarController;
    public CachedSelectionModel selection;
    public SelectionItemProvider selectionCounter;
    public SelectionListener.Factory selectionListenerFactory;
    public UiEventTracker entryProvider;
    public FloatingHandleView.ActivityHolder floatingHandleListener;
    /**
     * Filled from each top-level entry's getActionsByMenuId in list order; if two entries give the
     * same id, the later one wins.
     */
    public Map<Integer, ActionEntry<SelectionItem>> actionsByMenuId;
    public Runnable selectionChangedRunnable;
    public ImmutableList<ActionEntry<SelectionItem>> actions;
    /**
     * Registered with this controller but kept out of actions, so its ids appear in neither
     * actionsByMenuId nor actionIds.
     */
    public ActionEntry<SelectionItem> clearSelectionAction;
    public Resources resources;
    public Activity activity;
    public ImmutableSet<Integer> actionIds;
    public DocListMenuController selectionModel;
    public SelectionViewProvider selectionViewProvider;
    public UnifiedActionsMode unifiedActionsMode;
    public UnifiedActionsController actionHandler;
    public DragHelper dragHelper;
    public View rootView;
    private DocListMenuController.MenuEntryHolder selectionModelListener;

    /**
     * Leaves every field null; the injecting constructor calls this first and then fills them.
     */
    public SelectionActionsController() {
    }

    @Inject
    public SelectionActionsController(CachedSelectionModel selectionStateProvider, SelectionItemProvider selectionCounter, SelectionListener.Factory selectionListenerFactory, AsyncTaskRunner selectionBarController, AccountSessionProvider accountSessionProvider, UiEventTracker entryProvider, Context context, FloatingHandleView.ActivityHolder floatingHandleListener, Activity activity, DocListMenuController selectionModel, SelectionViewProvider selectionViewProvider, UnifiedActionsMode unifiedActionsMode, UnifiedActionsController actionHandler, DragHelper dragHelper) {
        this();
        // These are created before any action registers, because each one takes this controller.
        this.actionsByMenuId = new HashMap<>();
        this.selectionChangedRunnable = new DeferredClearRunnable(this);
        this.selectionModelListener = new DocListMenuController.MenuEntryHolder(this);
        this.unifiedActionsMode = unifiedActionsMode;
        this.actionHandler = actionHandler;
        this.dragHelper = dragHelper;
        // accountSessionProvider is checked because every ActionDescriptor below reads an action
        // field from it.
        if (accountSessionProvider == null) {
            throw new NullPointerException();
        }
        this.selection = selectionStateProvider;
        this.selectionCounter = selectionCounter;
        this.selectionListenerFactory = selectionListenerFactory;
        this.selectionBarController = selectionBarController;
        this.entryProvider = entryProvider;
        this.resources = context.getResources();
        this.floatingHandleListener = floatingHandleListener;
        this.activity = activity;
        this.selectionModel = selectionModel;
        this.selectionViewProvider = selectionViewProvider;
        ActionEntry<SelectionItem> share = new ActionDescriptor<>(accountSessionProvider.uploadQueue, 2130838190, 2131887548, 2131887549, 2131689533, buildEvent("actionShare", 1843));
        ActionEntry<SelectionItem> rename = new ActionDescriptor<>(accountSessionProvider.syncMoreState, 2130838189, 2131887542, 2131887543, 2131689531, buildEvent("actionRename", 1841));
        // Unlike the others, unstar passes an extra byte argument, which selects a different
        // ActionDescriptor constructor.
        ActionEntry<SelectionItem> unstar = new ActionDescriptor<>(accountSessionProvider.app, 2130838192, 2131887556, 2131887557, 2131689537, buildEvent("actionUnstar", 1846), (byte) 0);
        ActionEntry<SelectionItem> star = new ActionDescriptor<>(accountSessionProvider.engineRegistry, 2130838191, 2131887552, 2131887553, 2131689535, buildEvent("actionStar", 1844));
        ActionEntry<SelectionItem> untrash = new ActionDescriptor<>(accountSessionProvider.driveCore, 2130838140, 2131887558, 2131887559, 2131689538, buildEvent("actionUntrash", 2460));
        ActionEntry<SelectionItem> removePermanently = new ActionDescriptor<>(accountSessionProvider.tracker, 2130838061, 2131887540, 2131887541, 2131689530, buildEvent("actionRemovePermanently", 2459));
        // The star group's list is frozen by hand: an empty builder yields the shared EMPTY list,
        // otherwise its contents array and count are wrapped; the move and pin groups below follow
        // the same steps.
        ActionGroup.Builder<SelectionItem> builder = new ActionGroup.Builder<>();
        builder.list.add(star);
        builder.list.add(unstar);
        ImmutableCollection.ArrayBasedBuilder starBuilder = builder.list;
        starBuilder.forceCopy = true;
        Object[] starContents = starBuilder.contents;
        int starCount = starBuilder.size;
        ImmutableList starList;
        if (starCount == 0) {
            starList = RegularImmutableList.EMPTY;
        } else {
            starList = new RegularImmutableList<>(starContents, starCount);
        }
        ActionGroup<SelectionItem> starEntries = new ActionGroup<>(starList);
        ActionEntry<SelectionItem> remove = new ActionDescriptor<>(accountSessionProvider.discussionChanged, 2130838188, 2131887538, 2131887539, 2131689529, buildEvent("actionRemove", 1840));
        ActionEntry<SelectionItem> download = new ActionDescriptor<>(accountSessionProvider.downloadAction, 2130838182, 2131887526, 2131887527, 2131689519, buildEvent("actionDownload", 1834));
        // The offline download entry reuses download's tracker event ("actionDownload", 1834), so
        // the two are tracked the same.
        ActionEntry<SelectionItem> downloadOffline = new ActionDescriptor<>(accountSessionProvider.downloadOfflineAction, 2130838182, 2131887528, 2131887527, 2131689524, buildEvent("actionDownload", 1834));
        ActionEntry<SelectionItem> unpin = new ActionDescriptor<>(accountSessionProvider.analyticsTracker, 2130838124, 2131887554, 2131887555, 2131689536, buildEvent("actionUnpin", 1845));
        ActionEntry<SelectionItem> pin = new ActionDescriptor<>(accountSessionProvider.appMetadataProto, 2130838124, 2131887534, 2131887535, 2131689527, buildEvent("actionPin", 1838));
        ActionEntry<SelectionItem> addToDocList = new ActionDescriptor<>(accountSessionProvider.protoBuf, 2130838186, 2131887523, 2131887524, 2131689517, buildEvent("actionAdd", 1833));
        ActionEntry<SelectionItem> move = new ActionDescriptor<>(accountSessionProvider.accountManager, 2130838186, 2131887529, 2131887530, 2131689521, buildEvent("actionMove", 1835));
        // moveCopy comes first in its group, ahead of add and move.
        ActionEntry<SelectionItem> moveCopy = new ActionDescriptor<>(accountSessionProvider.download, 2130838186, 2131887532, 2131887531, 2131689523, buildEvent("actionMove", 2508));
        ActionGroup.Builder<SelectionItem> builder2 = new ActionGroup.Builder<>();
        builder2.list.add(moveCopy);
        builder2.list.add(addToDocList);
        builder2.list.add(move);
        ImmutableCollection.ArrayBasedBuilder moveBuilder = builder2.list;
        moveBuilder.forceCopy = true;
        Object[] moveContents = moveBuilder.contents;
        int moveCount = moveBuilder.size;
        ImmutableList moveList;
        if (moveCount == 0) {
            moveList = RegularImmutableList.EMPTY;
        } else {
            moveList = new RegularImmutableList<>(moveContents, moveCount);
        }
        ActionGroup<SelectionItem> moveEntries = new ActionGroup<>(moveList);
        ActionEntry<SelectionItem> send = new ActionDescriptor<>(accountSessionProvider.sendAction, 2130837895, 2131887544, 2131887545, 2131689532, buildEvent("actionSend", 1842));
        ActionEntry<SelectionItem> sendCopy = new ActionDescriptor<>(accountSessionProvider.sendCopyAction, 2130837895, 2131887546, 2131887547, 2131689525, buildEvent("actionSend", 1842));
        ActionEntry<SelectionItem> shareLink = new ActionDescriptor<>(accountSessionProvider.connectivityNotifier, 2130837853, 2131887550, 2131887551, 2131689534, buildEvent("actionShareLink", 1837));
        ActionGroup.Builder<SelectionItem> builder4 = new ActionGroup.Builder<>();
        builder4.list.add(pin);
        builder4.list.add(unpin);
        ImmutableCollection.ArrayBasedBuilder pinBuilder = builder4.list;
        pinBuilder.forceCopy = true;
        Object[] pinContents = pinBuilder.contents;
        int pinCount = pinBuilder.size;
        ImmutableList pinList;
        if (pinCount == 0) {
            pinList = RegularImmutableList.EMPTY;
        } else {
            pinList = new RegularImmutableList<>(pinContents, pinCount);
        }
        ActionGroup<SelectionItem> pinEntries = new ActionGroup<>(pinList);
        ActionEntry<SelectionItem> print = new ActionDescriptor<>(accountSessionProvider.broadcastEntryChanged, 2130838187, 2131887536, 2131887537, 2131689528, buildEvent("actionPrint", 1839));
        ActionEntry<SelectionItem> folderColor = new ActionDescriptor<>(accountSessionProvider.folderColorAction, 2130838057, 2131886146, 2131887525, 2131689518, buildEvent("actionFolderColor", 1182));
        this.clearSelectionAction = new ActionDescriptor<>(accountSessionProvider.noOpSelectionAction, 2130837783, 2131887024, 2131887024, 2131690554, buildEvent("actionClearSelection", 1717));
        // There are 15 top-level entries: pin group, download, offline download, share link, send,
        // send copy, star group, untrash, move group, remove permanently, remove and share, with
        // rename, print and folder color passed as the varargs array. This order is the order used
        // for registering and filling actionsByMenuId.
        this.actions = (ImmutableList) ImmutableList.of(pinEntries, download, downloadOffline, shareLink, send, sendCopy, starEntries, untrash, moveEntries, removePermanently, remove, share, new ActionEntry[]{rename, print, folderColor});
        ImmutableList actionList = (ImmutableList) this.actions;
        int size = actionList.size();
        int i = 0;
        while (i < size) {
            Object obj = actionList.get(i);
            i++;
            ActionEntry actionEntry = (ActionEntry) obj;
            actionEntry.register(this);
            this.actionsByMenuId.putAll(actionEntry.getActionsByMenuId());
        }
        this.clearSelectionAction.register(this);
        // Collects the ids of every top-level entry into one set, so an id shared by several
        // entries appears once.
        ImmutableSet.Builder<Integer> builder6 = new ImmutableSet.Builder<>();
        ImmutableList<ActionEntry<SelectionItem>> immutableList = this.actions;
        int size2 = ((ImmutableList) immutableList).size();
        int i2 = 0;
        while (i2 < size2) {
            Object obj2 = ((ImmutableList) immutableList).get(i2);
            i2++;
            builder6.add(((ActionEntry) obj2).getActionIds());
        }
        this.actionIds = builder6.build();
        DocListMenuController.MenuEntryHolder listener = this.selectionModelListener;
        // The listener is added only if it is absent, so it is subscribed to selectionModel at
        // most once.
        if (!selectionModel.menuHandlers.contains(listener)) {
            selectionModel.menuHandlers.add(listener);
        }
    }

    /**
     * Every event has the "multiSelect" category; e.g. buildEvent("actionShare", 1843) gives
     * action "actionShare" with impression code 1843.
     */
    private static TrackerEvent buildEvent(String action, int impressionCode) {
        TrackerEventBuilder.Builder trackerEventBuilder = new TrackerEventBuilder.Builder();
        trackerEventBuilder.category = "multiSelect";
        trackerEventBuilder.action = action;
        trackerEventBuilder.impressionCode = impressionCode;
        return trackerEventBuilder.build();
    }

    @Override
    public final void execute() {
        if (this.selectionPresenter != null) {
            this.selectionPresenter.cancelled = true;
        }
        // The new updater is built from the selection's current items and the counter's current
        // criterion selection.
        this.selectionPresenter = new HandleViewUpdater(this, this.selection.getItems(), this.selectionCounter.getCriterionSelection());
        AsyncTaskRunner taskRunner = this.selectionBarController;
        HandleViewUpdater handleViewUpdater = this.selectionPresenter;
        // The second argument is false while touch exploration is enabled and true otherwise.
        taskRunner.execute(handleViewUpdater, !AccessibilityUtils.isTouchExplorationEnabled(taskRunner.context));
    }

    @Override
    public final void onEvent(SelectionAction selectionAction, TrackerEvent trackerEvent) {
        // Each event gets a new SingleItemDropTask; unlike execute, earlier tasks are not
        // cancelled.
        SingleItemDropTask singleItemDropTask = new SingleItemDropTask(this, selectionAction, this.selectionCounter.getCriterionSelection(), trackerEvent);
        AsyncTaskRunner taskRunner = this.selectionBarController;
        taskRunner.execute(singleItemDropTask, !AccessibilityUtils.isTouchExplorationEnabled(taskRunner.context));
    }
}
