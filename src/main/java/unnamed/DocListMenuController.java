/*
 * Sets up the document list's options menu and supplies the handlers that its clicks go to.
 * configureMenu uses the navigation state and the loaded entry to decide which of three item ids
 * stay in the menu. It wires each kept item through addMenuItem to a MenuItemClickHandler and
 * records it as visible in visibilityByItem; restoreMenuVisibility later applies those records and
 * clears them. menuHandlers holds selection-action controllers. MenuItemClickHandler consults them
 * for ids it does not handle itself, and collectEntryIds gathers their action ids when the whole
 * selection is trashed. The presenter is lazy and is first resolved in configureMenu.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionModel;
import android.app.Activity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public final class DocListMenuController {
    /**
     * The constructor adds at most one holder here. MenuItemClickHandler and collectEntryIds walk
     * the list in insertion order, so earlier holders win.
     */
    public final List<MenuEntryHolder> menuHandlers = new ArrayList();
    public final Optional<DumperDialogInjector> optionalDelegate;
    public final Provider<AccountId> accountSupplier;
    /**
     * Holds the items that configureMenu kept, each mapped to the visibility that
     * restoreMenuVisibility will apply. Every put in this class stores true.
     */
    public Map<MenuItem, Boolean> visibilityByItem = new HashMap();
    public final HostActivity fragmentContext;
    public SelectionItemProvider selectionItemProvider;
    public TeamDriveFeatures teamDriveFeatures;
    public DocListFilterProvider menuVisibilityChecker;
    public final PickerHost selectionController;
    public NavigationPathHolder navigationPath;
    public DocListSelectionModel entryHelper;
    /**
     * The presenter is created only when a menu is first configured. The provider wraps it with
     * DoubleCheck, so later gets return the same instance.
     */
    public Lazy<DocListMenuActions> lazyPresenter;
    public FeatureConfig featureConfig;
    public FeatureChecker actionHelper;
    public final DocListAction actionHandler;
    private DefaultEntryActionPolicy entryActionPolicy;
    public AsyncTaskRunner taskRunner;
    public TrashOptionManager trashOptionManager;

    /**
     * Wraps one SelectionActionsController so that it can be bound as an optional and stored in
     * menuHandlers.
     */
    public static final class MenuEntryHolder {
        public final SelectionActionsController entry;

        public MenuEntryHolder(SelectionActionsController selectionBarController) {
            this.entry = selectionBarController;
        }
    }

    @Inject
    DocListMenuController(Provider<AccountId> accountSupplier, Optional<DumperDialogInjector> optionalDelegate, Lazy<DocListMenuActions> lazyPresenter, DocListFilterProvider navigationMode, PickerHost selectionController, DocListAction actionHandler, DefaultEntryActionPolicy entryActionPolicy, DocListSelectionModel selectionBridge, FeatureChecker actionHelper, HostActivity hostActivity, NavigationPathHolder contextHolder, SelectionItemProvider teamDriveNavigationLevel, Optional<MenuEntryHolder> menuEntryOptional, FeatureConfig featureConfig, AsyncTaskRunner taskRunner, TeamDriveFeatures featureChecker, TrashOptionManager trashOptionManager) {
        this.accountSupplier = accountSupplier;
        this.fragmentContext = hostActivity;
        this.optionalDelegate = optionalDelegate;
        this.menuVisibilityChecker = navigationMode;
        this.selectionController = selectionController;
        this.actionHandler = actionHandler;
        this.entryActionPolicy = entryActionPolicy;
        this.entryHelper = selectionBridge;
        this.actionHelper = actionHelper;
        this.navigationPath = contextHolder;
        this.selectionItemProvider = teamDriveNavigationLevel;
        this.lazyPresenter = lazyPresenter;
        this.featureConfig = featureConfig;
        this.taskRunner = taskRunner;
        this.teamDriveFeatures = featureChecker;
        this.trashOptionManager = trashOptionManager;
        // contains relies on equals, which MenuEntryHolder does not override, so only the very
        // same holder instance counts as a duplicate.
        if (menuEntryOptional.isPresent()) {
            MenuEntryHolder menuEntryHolder = menuEntryOptional.get();
            if (!this.menuHandlers.contains(menuEntryHolder)) {
                this.menuHandlers.add(menuEntryHolder);
            }
        }
    }

    public final void addMenuItem(Menu menu, int menuId, String menuTitle, DocListMenuActions menuAction) {
        // A missing id is logged and skipped rather than thrown, and the menu is left unchanged
        // for that id.
        MenuItem item = menu.findItem(menuId);
        if (item == null) {
            Object[] formatArgs = new Object[]{Integer.valueOf(menuId)};
            // 5 is the warning log level
            if (5 >= LogConfig.level) {
                // The message is formatted only after the level check passes. For example, an id
                // of 7 gives "Menu layout does not contain requested item id: 7".
                Log.w("DocListMenuImpl", String.format(Locale.US, "Menu layout does not contain requested item id: %s", formatArgs));
            }
            return;
        }
        // A null title keeps the title that the menu layout already gives the item.
        if (menuTitle != null) {
            item.setTitle(menuTitle);
        }
        // The listener captures the id and the presenter, so MenuItemClickHandler picks the action
        // from the id at click time.
        item.setOnMenuItemClickListener(new MenuItemClickHandler(this, menuId, menuAction));
    }

    public final void configureMenu(Menu menu, EntrySpec tdEntrySpec, EntryFields entryFields) {
        // Resolving the lazy presenter here creates it on the first configureMenu call.
        DocListMenuActions docListMenuActions = this.lazyPresenter.get();
        boolean showItem = false;
        // The first item shows only when all of these hold: the filter provider allows it for this
        // activity, there is no target spec or the policy allows download, and the current path is
        // not in trash. Otherwise the item is removed.
        if (this.menuVisibilityChecker.isAvailable(this.fragmentContext) && (tdEntrySpec == null || this.entryActionPolicy.canDownload((EntryAttributes) entryFields))) {
            if (!NavigationPathChecks.isInTrash(this.navigationPath.getPathElements())) {
                showItem = true;
            }
        }
        if (showItem) {
            addMenuItem(menu, 2131690548, null, docListMenuActions);
            if (menu.findItem(2131690548) != null) {
                this.visibilityByItem.put(menu.findItem(2131690548), Boolean.valueOf(true));
            }
        } else {
            menu.removeItem(2131690548);
        }
        // Requires all three conditions: the fields are loaded, the encrypted flag is set, and a
        // shortcut target exists.
        boolean isShortcutEncrypted = entryFields != null && entryFields.isEncrypted() && entryFields.getShortcutTarget() != null;
        // Exactly one of ids 2131690556 and 2131690557 survives, and the other is removed. Null
        // fields, or encrypted fields without a shortcut target, keep 2131690556. Encrypted fields
        // with a target keep 2131690557 with a title from a string resource. Loaded, unencrypted
        // fields keep 2131690557 with its layout title.
        if (entryFields == null || entryFields.isEncrypted()) {
            if (isShortcutEncrypted) {
                menu.removeItem(2131690556);
                addMenuItem(menu, 2131690557, ((Activity) this.fragmentContext).getString(2131887044), docListMenuActions);
                if (menu.findItem(2131690557) != null) {
                    this.visibilityByItem.put(menu.findItem(2131690557), Boolean.valueOf(true));
                    return;
                }
                return;
            }
            menu.removeItem(2131690557);
            addMenuItem(menu, 2131690556, null, docListMenuActions);
            if (menu.findItem(2131690556) != null) {
                this.visibilityByItem.put(menu.findItem(2131690556), Boolean.valueOf(true));
                return;
            }
            return;
        }
        menu.removeItem(2131690556);
        addMenuItem(menu, 2131690557, null, docListMenuActions);
        if (menu.findItem(2131690557) != null) {
            this.visibilityByItem.put(menu.findItem(2131690557), Boolean.valueOf(true));
        }
    }

    /**
     * Applies the recorded visibility to each item, then clears the map so the next configureMenu
     * starts empty. Always returns true.
     */
    public final boolean restoreMenuVisibility() {
        for (MenuItem menuItem : this.visibilityByItem.keySet()) {
            menuItem.setVisible(this.visibilityByItem.get(menuItem).booleanValue());
        }
        this.visibilityByItem.clear();
        return true;
    }

    /**
     * With no handlers, this returns the shared empty set. Otherwise it unions each handler's
     * contribution, which is empty unless AccessibilityUtils accepts the handler's activity and
     * its selection is both non-empty and entirely trashed.
     */
    public final ImmutableSet<Integer> collectEntryIds() {
        ImmutableSet immutableSet = EmptyImmutableSet.INSTANCE;
        if (!this.menuHandlers.isEmpty()) {
            ImmutableSet.Builder builder = new ImmutableSet.Builder();
            for (MenuEntryHolder menuEntryHolder : this.menuHandlers) {
                ImmutableSet immutableSet2 = EmptyImmutableSet.INSTANCE;
                if (AccessibilityUtils.isTouchOrKeyboardAccessible(menuEntryHolder.entry.activity)) {
                    SelectionModel selectionModel = menuEntryHolder.entry.selection.delegate;
                    // Both conditions are required, so an empty selection adds no ids even if
                    // isAllTrashed reports true.
                    if (selectionModel.isAllTrashed() && selectionModel.getSelectedCount() > 0) {
                        ImmutableSet.Builder builder2 = new ImmutableSet.Builder();
                        ImmutableList actionList = menuEntryHolder.entry.actions;
                        int size = actionList.size();
                        int index = 0;
                        // Walks the actions by index and adds each action's getActionIds result
                        // once. Repeats collapse because the result is a set.
                        while (index < size) {
                            Object actionItem = actionList.get(index);
                            index++;
                            builder2.add(((ActionEntry) actionItem).getActionIds());
                        }
                        immutableSet2 = builder2.build();
                    }
                }
                builder.addAll(immutableSet2);
            }
            immutableSet = builder.build();
        }
        return immutableSet;
    }
}
