package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsMode;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the actions of the unified actions popup and sheet for a selection: each selection action
 * of the session becomes an {@link Action}, grouped as in the multi-select bar, and
 * {@link #getActionItems} turns the ones that apply into rows, with separators between groups.
 */
public final class DocListPresenter {
  public final Activity activity;
  public final UiEventTracker activityTracker;
  public final EntryActionListener entryActionListener;
  public final AsyncTaskRunner taskRunner;
  // The types of these two are named by DocListViewFactory only (ItemSelectionModel,
  // SelectionDropTask.RowRendererFactory); nothing here reads them.
  public final Object selectionModel;
  public final Object rowRendererFactory;
  public final FeatureChecker featureChecker2;
  public final Lazy<AccountSessionProvider> actionsProvider;
  public final SelectionItemProvider selectionItemProvider;
  public final UnifiedActionsMode unifiedActionsMode;
  public final FeatureChecker featureChecker;
  /** Told to pause refreshing while an action runs; may be null. */
  public Listener listener;
  private ImmutableList<SelectionActionSource> actionGroups;

  public DocListPresenter(Activity activity, UiEventTracker activityTracker,
      EntryActionListener entryActionListener, AsyncTaskRunner taskRunner, Object selectionModel,
      FeatureChecker featureChecker2, Lazy<AccountSessionProvider> actionsProvider,
      SelectionItemProvider selectionItemProvider, Object rowRendererFactory,
      UnifiedActionsMode unifiedActionsMode, FeatureChecker featureChecker) {
    this.activity = activity;
    this.activityTracker = activityTracker;
    this.entryActionListener = entryActionListener;
    this.taskRunner = taskRunner;
    this.selectionModel = selectionModel;
    this.featureChecker2 = featureChecker2;
    this.actionsProvider = actionsProvider;
    this.selectionItemProvider = selectionItemProvider;
    this.rowRendererFactory = rowRendererFactory;
    this.unifiedActionsMode = unifiedActionsMode;
    this.featureChecker = featureChecker;
  }

  /** Gets told when the list behind the actions should stop or start refreshing. */
  public interface Listener {
    void pauseRefresh();

    void resumeRefresh();
  }

  /**
   * Something that can be done to a selection, with the icon and label it is shown with. The label
   * is a plural resource when {@code labelArg} is set (the count it is formatted with); a non-null
   * {@code toggled} makes the row checkable.
   */
  public abstract static class Action {
    public final DrawableSource icon;
    public final int itemId;
    public final int labelId;
    public final Integer contentDescriptionRes;
    public final Integer labelArg;
    public Boolean toggled;

    public Action(DrawableSource icon, int itemId, int labelId, Integer labelArg, Boolean toggled) {
      this(icon, itemId, labelId, null, labelArg, toggled);
    }

    public Action(DrawableSource icon, int itemId, int labelId, Integer contentDescriptionRes,
        Integer labelArg, Boolean toggled) {
      this.icon = icon;
      this.itemId = itemId;
      this.labelId = labelId;
      this.contentDescriptionRes = contentDescriptionRes;
      this.labelArg = labelArg;
      this.toggled = toggled;
    }

    /** Whether the action can run on the selection; true unless a subclass says otherwise. */
    public boolean isApplicable(ImmutableList<SelectionItem> selectedEntries) {
      return true;
    }

    /** Runs the action; returns true when the popup or sheet that offered it should close. */
    public abstract boolean perform(ImmutableList<SelectionItem> selectedEntries,
        TrashActionHandler.ActionCallback callback);
  }

  /** One row of the popup or sheet: an action and how it is shown, or the separator. */
  public static final class ActionItem {
    public static final ActionItem SEPARATOR = new ActionItem(null);

    /** Whoever shows the items; it closes itself when execute returns true. */
    public interface Callback {
    }

    public final Action action;
    public final DrawableSource icon;
    /** -1: the icon keeps its own colors. */
    public final int iconTintRes;
    public final int title;
    public final Integer contentDescriptionRes;
    /** The count the plural title is formatted with, or null. */
    public final Integer textColor;
    /** Null for a plain row, else the state of a checkable row. */
    public final Boolean checked;

    public ActionItem(Action action) {
      this.action = action;
      this.icon = action == null ? ResourceDrawable.EMPTY : action.icon;
      this.iconTintRes = -1;
      this.title = action == null ? 0 : action.labelId;
      this.contentDescriptionRes = action == null ? null : action.contentDescriptionRes;
      this.textColor = action == null ? null : action.labelArg;
      this.checked = action == null ? null : action.toggled;
    }

    /** Runs the action on {@code selectedItems}; the separator does nothing. */
    public boolean execute(ImmutableList<SelectionItem> selectedItems, Callback callback) {
      if (action == null) {
        return false;
      }
      return action.perform(selectedItems, null);
    }
  }

  private static final Runnable NO_CALLBACK = new Runnable() {
    @Override
    public void run() {
    }
  };

  /** Runs a session selection action on the whole selection. */
  static final class SelectionActionAdapter extends Action {
    private final SelectionAction<SelectionItem> selectionAction;

    SelectionActionAdapter(SelectionAction<SelectionItem> selectionAction, int iconRes, int labelId,
        int contentDescriptionRes, int itemId) {
      super(ResourceDrawable.of(iconRes), itemId, labelId, Integer.valueOf(contentDescriptionRes),
          null, null);
      this.selectionAction = selectionAction;
    }

    @Override
    public boolean isApplicable(ImmutableList<SelectionItem> selectedEntries) {
      if (selectedEntries.isEmpty()) {
        return false;
      }
      for (SelectionItem item : selectedEntries) {
        if (!selectionAction.isEnabled(selectedEntries, item)) {
          return false;
        }
      }
      return true;
    }

    @Override
    public boolean perform(ImmutableList<SelectionItem> selectedEntries,
        TrashActionHandler.ActionCallback callback) {
      AccountId accountId = selectedEntries.get(0).entrySpec.accountId;
      // An action's work on the selection, then its part on the screen (a dialog, a banner, an
      // activity); the sheet or popup closes itself afterwards, so nothing is left to do then.
      selectionAction.applyToSelection(accountId, selectedEntries);
      selectionAction.applyWithCallback(NO_CALLBACK, accountId, selectedEntries);
      return true;
    }
  }

  /**
   * Returns the rows for {@code selectedEntries}: the applicable actions of each group in order,
   * with a separator between groups that offer something. Checks the actions against the
   * selection, so it is meant to run off the main thread.
   */
  public final ImmutableList<ActionItem> getActionItems(ImmutableList<SelectionItem> selectedEntries) {
    List<ActionItem> items = new ArrayList<ActionItem>();
    for (SelectionActionSource group : getActionGroups()) {
      ImmutableList<Action> actions = group.getActions(selectedEntries);
      if (actions.isEmpty()) {
        continue;
      }
      if (!items.isEmpty()) {
        items.add(ActionItem.SEPARATOR);
      }
      for (Action action : actions) {
        items.add(new ActionItem(action));
      }
    }
    return ImmutableList.copyOf(items);
  }

  private synchronized ImmutableList<SelectionActionSource> getActionGroups() {
    if (actionGroups == null) {
      AccountSessionProvider a = actionsProvider.get();
      final EntryActions entry =
          ComponentUtils.getComponent(UnifiedActionsComponent.class, activity).entryActions();
      // The multi-select bar's actions (SelectionActionsController: the same icons, labels and menu
      // ids), grouped by what each does, with a single entry's own actions among them.
      actionGroups = ImmutableList.<SelectionActionSource>of(
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.uploadQueue, 2130838190, 2131887548, 2131887549, 2131689533)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.connectivityNotifier, 2130837853, 2131887550, 2131887551, 2131689534)),
          new SelectionActionSource.SingleActionSource(
              new EntryAction(2130837853, R.string.entry_action_send_link) {
                @Override
                void run(EntryFields fields) {
                  entry.actions.shareLink(fields);
                }
              }),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.sendCopyAction, 2130837895, 2131887546, 2131887547, 2131689525),
              new EntryAction(2130837895, R.string.menu_send_a_copy) {
                @Override
                boolean applies(EntryFields fields) {
                  return !Kind.COLLECTION.equals(fields.getKind());
                }

                @Override
                void run(EntryFields fields) {
                  activity.startActivity(entry.shareIntents.createSendIntent(fields));
                }
              }),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.sendAction, 2130837895, 2131887544, 2131887545, 2131689532)),
          // Preview stands with the opening actions (ActionDependencies holds it beside OpenPdfAction).
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.previewAction, 0, R.string.entry_action_preview,
                  R.string.entry_action_preview, -1)),
          new SelectionActionSource.SingleActionSource(
              new EntryAction(ResourceDrawable.EMPTY, R.string.entry_action_open_with) {
                @Override
                boolean applies(EntryFields fields) {
                  return !Kind.COLLECTION.equals(fields.getKind());
                }

                @Override
                void run(EntryFields fields) {
                  entry.actions.openWith(fields);
                }
              }),
          new SelectionActionSource.SingleActionSource(
              new EntryAction(ResourceDrawable.EMPTY, R.string.entry_action_details) {
                @Override
                boolean applies(EntryFields fields) {
                  return entryActionListener != null;
                }

                @Override
                void run(EntryFields fields) {
                  entryActionListener.onEntrySelected(fields);
                }
              }),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.engineRegistry, 2130838191, 2131887552, 2131887553, 2131689535),
              new SelectionActionAdapter(a.app, 2130838192, 2131887556, 2131887557, 2131689537)),
          // Download (the one entry, to the device's Downloads), then Available offline (pin) or
          // its undoing (unpin).
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.downloadOfflineAction, 2130838182, 2131887528, 2131887528, 2131689524)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.appMetadataProto, 2130838124, 2131887534, 2131887535, 2131689527),
              new SelectionActionAdapter(a.analyticsTracker, 2130838124, 2131887554, 2131887555, 2131689536)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.folderColorAction, 2130838057, 2131886146, 2131887525, 2131689518)),
          // Rename; move (two pickers: items one may edit, own items in the trash), add to the
          // home screen, remove from the folder shown.
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.syncMoreState, 2130838189, 2131887542, 2131887543, 2131689531)),
          // A team drive's own: rename it, delete it (an empty one).
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.renameTeamDriveAction, 2130838189, R.string.rename_team_drive,
                  R.string.rename_team_drive, -1)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.deleteTeamDriveAction, 2130838061,
                  R.string.delete_team_drive_delete, R.string.delete_team_drive_delete, -1)),
          // A team drive's members: the members screen, or adding people to them.
          new SelectionActionSource.SingleActionSource(new MembersAction(R.string.manage_members, true, entry)),
          new SelectionActionSource.SingleActionSource(new MembersAction(R.string.add_members, false, entry)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.accountManager, 2130838186, 2131887529, 2131887530, 2131689521),
              new SelectionActionAdapter(a.download, 2130838186, 2131887532, 2131887531, 2131689523)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.protoBuf, 2130838186, 2131887523, 2131887524, 2131689517)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.removeFromFolderAction, 2130838186,
                  R.string.entry_action_remove_from_folder, R.string.entry_action_remove_from_folder, -1)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.broadcastEntryChanged, 2130838187, 2131887536, 2131887537, 2131689528)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.driveCore, 2130838140, 2131887558, 2131887559, 2131689538),
              new SelectionActionAdapter(a.discussionChanged, 2130838188, 2131887538, 2131887539, 2131689529)),
          new SelectionActionSource.FirstMatchActionSource(
              new SelectionActionAdapter(a.tracker, 2130838061, 2131887540, 2131887541, 2131689530)));
    }
    return actionGroups;
  }

  /**
   * What a single entry's own actions (send link, send a copy, open with) use: the screen's entry
   * actions and its share intents. The screen's component hands it out
   * ({@link UnifiedActionsComponent#entryActions}).
   */
  public static final class EntryActions {
    public final AnalyticsLogger actions;
    public final ShareIntentBuilder shareIntents;

    @javax.inject.Inject
    public EntryActions(AnalyticsLogger actions, ShareIntentBuilder shareIntents) {
      this.actions = actions;
      this.shareIntents = shareIntents;
    }
  }

  /** A team drive's members, offered to one who may manage them (TeamDriveFeatures.isTeamDrive). */
  final class MembersAction extends Action {
    private final boolean manage;
    private final EntryActions entry;

    MembersAction(int labelId, boolean manage, EntryActions entry) {
      super(ResourceDrawable.EMPTY, -1, labelId, null, null);
      this.manage = manage;
      this.entry = entry;
    }

    @Override
    public boolean isApplicable(ImmutableList<SelectionItem> selectedEntries) {
      return selectedEntries.size() == 1 && selectedEntries.get(0).entry != null
          && selectedEntries.get(0).entryExtras != null
          && new TeamDriveFeatures(featureChecker).isTeamDrive(selectedEntries.get(0).entryExtras);
    }

    @Override
    public boolean perform(ImmutableList<SelectionItem> selectedEntries,
        TrashActionHandler.ActionCallback callback) {
      if (manage) {
        entry.actions.manageMembers(selectedEntries.get(0).entry);
      } else {
        entry.actions.addMembers(selectedEntries.get(0).entry);
      }
      return true;
    }
  }

  /** An action on the one entry selected; none for several. */
  abstract static class EntryAction extends Action {
    EntryAction(int iconRes, int labelId) {
      this(ResourceDrawable.of(iconRes), labelId);
    }

    EntryAction(DrawableSource icon, int labelId) {
      super(icon, -1, labelId, null, null);
    }

    @Override
    public final boolean isApplicable(ImmutableList<SelectionItem> selectedEntries) {
      return selectedEntries.size() == 1 && selectedEntries.get(0).entry != null
          && !selectedEntries.get(0).entry.isTrashedOrDeleted()
          && applies(selectedEntries.get(0).entry);
    }

    /** Whether it applies to the entry (neither trashed nor deleted). */
    boolean applies(EntryFields fields) {
      return true;
    }

    @Override
    public final boolean perform(ImmutableList<SelectionItem> selectedEntries,
        TrashActionHandler.ActionCallback callback) {
      run(selectedEntries.get(0).entry);
      return true;
    }

    abstract void run(EntryFields fields);
  }
}
