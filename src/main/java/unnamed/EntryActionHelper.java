/*
 * Carries out actions on one entry or team drive from the host screen: opening, previewing,
 * renaming, sharing, pinning, removing, restoring, printing, downloading, shortcuts and team drive
 * rename or delete. Most methods turn the context into a HostActivity through getActivity, log a
 * UI tracker event built from a static template plus impression modifiers, then show a dialog
 * through the host's fragment manager or start an activity. The inProgress flag makes openEntry
 * ignore calls until clearInProgress runs, and shareLink sets that flag too. Network state is
 * checked before team drive rename and delete and before link enabling, and a toast is shown
 * instead when offline. TrashUndoCallback, LinkShareCallback, TeamDriveDeleteTask and
 * IntentStateConfigurator read this helper's fields back.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.docs.doclist.dialogs.RenameDialogFragment;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.impl.dialogs.DeleteForeverDialogFragment;
import com.google.android.apps.docs.entry.impl.dialogs.RemoveDialogFragment;
import com.google.android.apps.docs.entry.impl.dialogs.RenameTeamDriveDialogFragment;
import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.Lazy;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A helper that handles an action that is applied on a single entry,
 * regardless of the current selected set.
 */
public final class EntryActionHelper implements AnalyticsLogger {


  /**
   * Log tag for the error messages written by shareLink.
   */
  private static final String TAG = "EntryActionHelper";

  /**
   * Listener that receives selected entries and resource specs.
   */
  private EntryActionListener listener;

  /**
   * Whether an open or send operation is in progress. Prevents the same
   * document from being opened twice.
   */
  private boolean inProgress = false;

  /**
   * Entry repository.
   */
  private EntryRepository<EntrySpec> entryRepository;

  /**
   * Makes docs available offline.
   */
  private Lazy<OfflinePinner> offlinePinner;

  /**
   * Context from which to retrieve {@link Resources} and perform some actions
   * and comparisons.
   */
  public final Context context;

  /**
   * Entry event logger.
   */
  public final UiEventTracker eventLogger;

  /**
   * Lazy reference to a {@link ContentResolverHelper} used to dispatch
   * actions to entries.
   */
  public final Lazy<ContentResolverHelper> contentResolverHelper;

  /**
   * Lazy reference to a {@link SharingPresenter} used to read and refresh the
   * sharing state of entries.
   */
  public final Lazy<SharingPresenter> sharingPresenter;

  /**
   * Lazy reference to a {@link IntentFactory} used to create intents.
   */
  private Lazy<IntentFactory> intentFactory;

  /**
   * {@link SelectedEntryTracker} used to notify listeners when entries change.
   */
  public final SelectedEntryTracker selectedEntryTracker;

  /**
   * Entry helper for common entry operations.
   */
  public final EntryHelper entryHelper;
  /**
   * Resolved only when dismissPending runs.
   */
  private Lazy<Optional<Object>> pendingOptional;
  private Lazy<SharingLinkBuilder> sharingLinkBuilder;
  /**
   * Turns an entry into the link text for shareLink, and a null formatter makes shareLink throw
   * NullPointerException.
   */
  private FolderLinkFormatter folderLinkFormatter;
  /**
   * Its connectivityManager's active network info gates team drive rename, team drive delete and
   * link enabling.
   */
  private Connectivity connectivity;
  private Lazy<PrintLauncher> printLauncher;
  private EntryImpressions entryImpressions;
  /**
   * Null when the injected Optional was absent, in which case createShortcut throws.
   */
  private ShortcutCreator shortcutCreator;
  /**
   * Receives the trash confirm title and shows the restore undo popup with its callback.
   */
  private PopupController popupController;
  /**
   * Public so TeamDriveDeleteTask can ask whether a drive is trashed.
   */
  public final TeamDriveActionWrapper teamDriveActionWrapper;
  /**
   * Templates built once in the static block. Each action copies one through the Builder copy
   * constructor before adding its modifiers, so the shared templates are not changed.
   */
  private static final TrackerEvent downloadEvent;
  private static final TrackerEvent renameEvent;
  private static final TrackerEvent printEvent;
  private static final TrackerEvent shareLinkEvent;
  /**
   * Passed to OperationNotifier.create for the restore and remove operations.
   */
  public final AccountId accountId;

  static {
    // Each template differs only in its impression code: 968 for download, 1591 for rename, 78 for
    // print and 1588 for share link. showRemoveDialog builds its 1590 event inline instead.
    TrackerEventBuilder.Builder downloadBuilder = new TrackerEventBuilder.Builder();
    downloadBuilder.impressionCode = 968;
    downloadEvent = downloadBuilder.build();
    TrackerEventBuilder.Builder renameBuilder = new TrackerEventBuilder.Builder();
    renameBuilder.impressionCode = 1591;
    renameEvent = renameBuilder.build();
    TrackerEventBuilder.Builder printBuilder = new TrackerEventBuilder.Builder();
    printBuilder.impressionCode = 78;
    printEvent = printBuilder.build();
    TrackerEventBuilder.Builder shareLinkBuilder = new TrackerEventBuilder.Builder();
    shareLinkBuilder.impressionCode = 1588;
    shareLinkEvent = shareLinkBuilder.build();
  }

  /**
   * Constructor for an action that can be applied to any entry, regardless of
   * the current selected set.
   *
   * @param context Context used to resolve {@link Resources}
   * @param contentResolverHelper used to dispatch actions to a
   *     {@link ContentResolverHelper}
   */
  @Inject
  public EntryActionHelper(Context context,
      EntryActionListener listener,
      EntryRepository entrySpecStore,
      Lazy<OfflinePinner> offlinePinner,
      UiEventTracker eventLogger,
      Lazy<ContentResolverHelper> contentResolverHelper,
      Lazy<SharingPresenter> sharingPresenter,
      SelectedEntryTracker selectedEntryTracker,
      EntryHelper entryHelper,
      Lazy<IntentFactory> intentFactory,
      Lazy<Optional<Object>> pendingOptional,
      Lazy<SharingLinkBuilder> sharingLinkBuilder,
      FolderLinkFormatter folderLinkFormatter,
      Connectivity connectivity,
      Lazy<PrintLauncher> printLauncher,
      EntryImpressions entryImpressions,
      Optional<ShortcutCreator> shortcutCreator,
      PopupController popupController,
      TeamDriveActionWrapper teamDriveActionWrapper,
      AccountId accountId) {

    this.context = context;
    this.entryRepository = entrySpecStore;
    this.offlinePinner = offlinePinner;
    this.listener = listener;
    this.eventLogger = eventLogger;
    this.contentResolverHelper = contentResolverHelper;
    this.sharingPresenter = sharingPresenter;
    this.intentFactory = intentFactory;
    this.selectedEntryTracker = selectedEntryTracker;
    this.entryHelper = entryHelper;
    this.pendingOptional = pendingOptional;
    this.sharingLinkBuilder = sharingLinkBuilder;
    this.folderLinkFormatter = folderLinkFormatter;
    this.connectivity = connectivity;
    this.printLauncher = printLauncher;
    this.entryImpressions = entryImpressions;
    // orNull turns an absent Optional into null, and createShortcut checks for that before use.
    this.shortcutCreator = shortcutCreator.orNull();
    this.popupController = popupController;
    this.teamDriveActionWrapper = teamDriveActionWrapper;
    this.accountId = accountId;
  }

  @Override
  public void clearInProgress() {
    // Only openEntry reads the flag, so this re-enables opening and downloading after an earlier
    // open or a shareLink call.
    inProgress = false;
  }

  @Override
  public void showDeleteForeverDialog(EntrySpec entrySpec) {
    // A null spec fails before any activity lookup or dialog creation.
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    HostActivity activity = getActivity();
    DialogFragment fragment = DeleteForeverDialogFragment.newInstance(entrySpec);
    fragment.show(activity.fragments.host.fragmentManager, "DeleteForeverDialogFragment");
  }

  @Override
  public void requestTeamDriveDelete(ResourceSpec resourceSpec) {
    if (resourceSpec == null) {
      throw new NullPointerException();
    }
    // With no listener nothing happens. Otherwise the popup title is set before the spec is handed
    // to the listener.
    if (listener != null) {
      popupController.setTitle(
          context.getResources().getString(R.string.popup_trash_confirm_title));
      listener.onResourceSpecSelected(resourceSpec);
    }
  }

  @Override
  public void showRenameTeamDriveDialog(ResourceSpec entrySpec, String currentName) {
    // getActivity throws IllegalArgumentException when the context is not a HostActivity.
    HostActivity activity = getActivity();
    final FragmentManager2 fragmentManager = activity.fragments.host.fragmentManager;
    // Skip if the fragment manager has already saved its state.
    if (!fragmentManager.isStateSaved()) {
      NetworkInfo activeNetworkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
      // No active network or one that is not connected gets a long toast and no dialog.
      if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
        Toast.makeText(getActivity(), 2131887485, Toast.LENGTH_LONG)
            .show();
      } else {
        DialogFragment renameDialog = RenameTeamDriveDialogFragment.newInstance(
            entrySpec, currentName);
        renameDialog.show(fragmentManager, "rename_dialog");
      }
    }
  }

  @Override
  public void showSharing(EntryFields entryFields) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    HostActivity activity = getActivity();
    SharingInfoLoaderDialogFragment.launch(
        activity.fragments.host.fragmentManager, entryFields.getEntrySpec());
  }

  @Override
  public void openEntry(EntryFields entryFields, DocumentOpenMethod documentOpenMethod) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    HostActivity activity = getActivity();

    // The flag stays true after startActivity. A second open, including openWith and download,
    // does nothing until clearInProgress resets it.
    if (!inProgress) {
      inProgress = true;

      // The lazy factory is resolved on first use and the same instance is reused afterwards.
      Intent intent = intentFactory.get().createIntent(entryFields, documentOpenMethod);
      activity.startActivity(intent);
    }
  }

  /**
   * Shows the entry in the preview screen, which reads its spec and kind from the intent, and the
   * list it swipes through from the list's query.
   */
  @Override
  public void preview(EntryFields entryFields) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    // The activity is named by class name rather than by a class reference.
    Intent intent = new Intent();
    intent.setClassName(context, "com.google.android.apps.docs.preview.DocumentPreviewActivity");
    intent.putExtra("entrySpec.v2", entryFields.getEntrySpec());
    intent.putExtra("kindString", entryFields.getKind().kindString);
    // The screen's list query, as the list's open intent carries it: the preview pages through
    // its files (none on a screen that has loaded no list).
    HostActivity activity = getActivity();
    // currentState is null when the screen has loaded no list, and then the query extra is left
    // out.
    DocListCursorSpec list = ComponentUtils.getComponent(DocListComponent.class, activity)
        .provideDocListLoadingManager().currentState;
    if (list != null) {
      intent.putExtra("docListQuery", list.docListQuery);
    }
    activity.startActivity(intent);
  }

  @Override
  public void showRenameDialog(EntryFields entryFields, Optional<String> description) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    HostActivity activity = getActivity();
    // Copies the rename template and adds this entry's impressions before logging.
    TrackerEvent trackerEvent = new TrackerEventBuilder.Builder(renameEvent)
        .addModifier(new EntryImpressionContributor(entryImpressions, entryFields)).build();
    eventLogger.tracker.trackEventWithParams(
        new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
        trackerEvent);
    DialogFragment dialogFragment = RenameDialogFragment.newInstance(entryFields, description);
    // The transaction carries a back stack entry named after the dialog, so Back pops it, and
    // DialogFragment.show(ft, tag) adds the dialog and commits the transaction.
    FragmentTransactionBase ft = ((FragmentManager2) activity.fragments.host.fragmentManager)
        .beginTransaction();
    ft.addToBackStack("RenameDialogFragment");
    dialogFragment.show(ft, "RenameDialogFragment");
  }

  @Override
  public void setPinned(EntryFields entryFields, boolean isPinned) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    // Only LegacyEntry instances are pinned. Any other EntryFields is ignored, and no listener is
    // notified.
    if (entryFields instanceof LegacyEntry) {
      LegacyEntry entry = (LegacyEntry) entryFields;
      offlinePinner.get().setPinned(entry, isPinned);
      // Listeners are told to refresh after the pin state changes so views show it.
      selectedEntryTracker.notifyListenersRefreshed();
    }
  }

  @Override
  public void showRemoveDialog(EntrySpecSet entrySpecSet, EntrySpec targetEntrySpec) {
    HostActivity activity = getActivity();
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    // This event has no static template; its code is set inline on a new builder.
    builder.impressionCode = 1590;
    TrackerEvent trackerEvent = builder
        .addModifier(new SpecsImpressionContributor(entryImpressions, entrySpecSet)).build();
    eventLogger.tracker.trackEventWithParams(
        new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
        trackerEvent);
    DialogFragment dialogFragment = RemoveDialogFragment.newInstance(entrySpecSet, targetEntrySpec);
    FragmentTransactionBase ft = ((FragmentManager2) activity.fragments.host.fragmentManager)
        .beginTransaction();
    ft.addToBackStack("RemoveDialogFragment");
    dialogFragment.show(ft, "RemoveDialogFragment");
  }

  /**
   * Shows the delete dialog for a team drive when a network connection is available.
   */
  @Override
  public void deleteTeamDrive(TeamDriveResult teamDriveResult) {
    // Offline shows a long toast. Otherwise the background task checks the drive's trash state and
    // then opens the delete dialog.
    NetworkInfo activeNetworkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
      Toast.makeText(getActivity(), 2131886395, Toast.LENGTH_LONG)
          .show();
    } else {
      // AsyncTask.execute must be called on the UI thread.
      new TeamDriveDeleteTask(this, teamDriveResult).execute();
    }
  }

  @Override
  public void showEntries(ImmutableSet<EntrySpec> entrySpecs) {
    HostActivity activity = getActivity();
    // The intent is built for just this set of specs, with the remaining arguments left null.
    Intent intent = DocListIntents.createIntent(activity, entrySpecs, null, null, null);
    activity.startActivity(intent);
  }

  @Override
  public void dismissPending() {
    Optional<Object> pending = pendingOptional.get();
    if (pending.isPresent()) {
      pending.get();
      getActivity();
    }
  }

  @Override
  public void showRestoreUndo(EntrySpec entrySpec) {
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    // The entry must still be in the repository. Otherwise nothing is restored and no popup shows.
    if (entryRepository.getEntryNew(entrySpec) != null) {
      contentResolverHelper.get().restoreEntry(entrySpec,
          new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
          OperationNotifier.create(context, entryHelper, accountId));
      Resources resources = context.getResources();

      // Quantity 1 picks the singular plural form and formats the count as 1.
      String message = resources.getQuantityString(R.plurals.event_untrashing, 1, 1);
      PresenterCallback callback = new TrashUndoCallback(entrySpec);
      // The popup's callback decides what happens after the restore; see TrashUndoCallback.
      popupController.showWithListener(message, callback);
    }
  }

  /**
   * Inner class, so it reads the outer helper's context, contentResolverHelper, eventLogger and
   * accountId. onConfirm does nothing. onCancel announces a string for accessibility, then calls
   * removeEntry on the restored spec.
   */
  final class TrashUndoCallback implements PresenterCallback {

    private EntrySpec entrySpec;

    public TrashUndoCallback(EntrySpec entrySpec) {
      this.entrySpec = entrySpec;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
      // getActivity throws if the context is not a HostActivity, which stops the remove call
      // below.
      AccessibilityUtils.announceResId(context,
          getActivity().getWindow().getDecorView(), R.string.popup_move_to_drive);
      contentResolverHelper.get().removeEntry(entrySpec, (EntrySpec) null,
          new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
          OperationNotifier.create(context, entryHelper, accountId));
    }
  }

  @Override
  public void addMembers(EntryFields entryFields) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    EntrySpec entrySpec = entryFields.getEntrySpec();
    HostActivity activity = getActivity();
    SharingInfoLoaderDialogFragment.launchAddMembers(activity.fragments.host.fragmentManager, entrySpec);
  }

  @Override
  public void manageMembers(EntryFields entryFields) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    EntrySpec entrySpec = entryFields.getEntrySpec();
    HostActivity activity = getActivity();
    SharingInfoLoaderDialogFragment.launchManageMembers(activity.fragments.host.fragmentManager, entrySpec);
  }

  @Override
  public void createShortcut(EntrySpec entrySpec) {
    if (entrySpec == null) {
      throw new NullPointerException();
    }
    // An absent shortcut creator fails with a message rather than a bare NullPointerException.
    if (shortcutCreator == null) {
      throw new NullPointerException(String.valueOf("Shortcut creator not available"));
    }
    HostActivity activity = getActivity();
    // On success a toast is shown only below Android O (API 26). On O and later no toast is shown
    // here.
    if (shortcutCreator.addShortcut(activity, entrySpec)) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        Toast.makeText(getActivity(), R.string.shortcut_add_complete, Toast.LENGTH_SHORT).show();
      }
    } else {
      // addShortcut returning false shows the failure toast.
      Toast.makeText(getActivity(), R.string.shortcut_failure_no_file, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void print(EntryFields entryFields) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    TrackerEvent trackerEvent = new TrackerEventBuilder.Builder(printEvent)
        .addModifier(new EntryImpressionContributor(entryImpressions, entryFields)).build();
    eventLogger.tracker.trackEventWithParams(
        new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
        trackerEvent);
    // The lazy launcher is resolved on first print.
    printLauncher.get().print(entryFields);
  }

  @Override
  public void openWith(EntryFields entryFields) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    // Goes through openEntry, so the inProgress guard applies.
    openEntry(entryFields, DocumentOpenMethod.OPEN_WITH);
  }

  @Override
  public void download(EntryFields entry) {
    if (entry == null) {
      throw new NullPointerException();
    }
    // Collections return before any event is logged or anything is opened.
    if (entry.getKind() == Kind.COLLECTION) {
      return;
    }
    TrackerEventBuilder.Builder builder =
        new TrackerEventBuilder.Builder(downloadEvent)
            .addModifier(new EntryImpressionContributor(entryImpressions, entry))
            .addModifier(new IntentStateConfigurator(this));
    Kind kind = entry.getKind();
    String label = entry.getFileName();
    String displayTitle = entry.getFileName();
    if (!EnumSet.of(Kind.FILE, Kind.UNKNOWN).contains(kind)) {
      label = displayTitle;
    }
    // The event label is the entry's file name.
    builder.label = label;
    TrackerEvent trackerEvent = builder.build();
    eventLogger.tracker.trackEventWithParams(
        new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
        trackerEvent);
    // The event is logged before the guard in openEntry. A download while inProgress is set is
    // still logged but opens nothing.
    openEntry(entry, DocumentOpenMethod.DOWNLOAD);
  }

  @Override
  public void shareLink(EntryFields entryFields) {
    if (entryFields == null) {
      throw new NullPointerException();
    }
    HostActivity activity = getActivity();

    TrackerEvent trackerEvent =
        new TrackerEventBuilder.Builder(shareLinkEvent)
            .addModifier(new EntryImpressionContributor(entryImpressions, entryFields)).build();
    eventLogger.tracker.trackEventWithParams(
        new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
        trackerEvent);
    FolderLinkFormatter folderLinkFormatter = this.folderLinkFormatter;
    if (entryFields == null) {
      throw new NullPointerException();
    }
    if (folderLinkFormatter == null) {
      throw new NullPointerException();
    }
    // A null link logs an error and leaves intent null, so the method ends without setting the
    // flag or starting anything.
    String link = folderLinkFormatter.buildSendLinkUrl(entryFields);
    Intent intent;
    if (link == null) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e(TAG, String.format(Locale.US, "Can't send link for: %s", entryFields.getEntrySpec()));
      }
      intent = null;
    } else {
      Intent sendIntent = new Intent(Intent.ACTION_SEND);
      sendIntent.setType("text/plain");
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, entryFields.getFileName());
      sendIntent.putExtra(Intent.EXTRA_TEXT, link);
      intent = sendIntent;
    }
    if (intent != null) {
      intent.getStringExtra(Intent.EXTRA_TEXT);

      // Once a link exists the flag is set whatever follows. Only an ActivityNotFoundException
      // from the chooser clears it here.
      inProgress = true;
      NetworkInfo activeNetworkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
      // Offline shows a toast and logs, but the chooser below is still started with the link.
      if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
        Toast.makeText(activity, activity.getString(R.string.link_sharing_failure),
            Toast.LENGTH_SHORT).show();
        if (Log.ERROR >= LogConfig.level) {
          Log.e(TAG, "Error enabling link sharing");
        }
      } else {
        // Enable link sharing if necessary.
        AclModel acl = sharingPresenter.get().getState().aclData;
        // The && binds tighter than ||: enabling runs when no ACL data is loaded, or when the ACL
        // is editable and belongs to this entry's spec. Any other case shows the failure toast.
        if (acl == null
            || acl.isEditable() && acl.getResourceSpec().equals(entryFields.getSpec())) {
          SharingLinkBuilder builder = sharingLinkBuilder.get();
          // The future from buildLink is handed to LinkShareCallback with this helper and
          // activity, and its result is handled there.
          MainThreadUtils.execute(builder.buildLink(entryFields), new LinkShareCallback(this, activity));
        } else {
          Toast.makeText(activity, activity.getString(R.string.link_sharing_failure),
              Toast.LENGTH_SHORT).show();
          if (Log.ERROR >= LogConfig.level) {
            Log.e(TAG, "Error enabling link sharing");
          }
        }
      }

      // The chooser is started whenever a link was built, even if link enabling failed or was
      // skipped.
      try {
        activity.startActivity(Intent.createChooser(intent,
            activity.getString(R.string.share_link_chooser_text)));
      } catch (ActivityNotFoundException e) {
        if (Log.ERROR >= LogConfig.level) {
          Log.e(TAG, "Failed to send link", e);
        }
        // No app could take the chooser, so the flag is cleared to let opening work again.
        inProgress = false;
      }
    }
  }

  @Override
  public void addToCollection(EntryFields entryFields) {
    // A null listener makes this a no-op.
    if (listener != null) {
      listener.onEntrySelected(entryFields);
    }
  }

  /**
   * Returns the context as a {@link HostActivity}.
   */
  private HostActivity getActivity() {
    // Shared by the methods above. Any context that is not a HostActivity throws
    // IllegalArgumentException.
    if (context instanceof HostActivity) {
      return (HostActivity) context;
    } else {
      throw new IllegalArgumentException();
    }
  }

}
