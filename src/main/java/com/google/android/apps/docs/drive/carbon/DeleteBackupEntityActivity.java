/*
 * Runs a confirm-then-wait flow for deleting backup entities in an activity that shows only
 * dialogs. onCreate shows the confirmation dialog, or shows the non-cancelable spinner when saved
 * state says a delete request was already under way. The activity's result stays RESULT_CANCELED
 * until a delete completes with ids. Each onStart looks up the running request in BackupTaskRunner
 * by deleteRequestId and attaches DeleteResultCallback on the main thread, and onStop drops that
 * future so the next onStart attaches again. onDeleteResult is where a finished or vanished
 * request ends: it records a tracker event, sets a toast message, returns any deleted ids and
 * finishes.
 */
package com.google.android.apps.docs.drive.carbon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountIntents;
import unnamed.ActionCodeSetter;
import unnamed.ActivityContext;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.BackupActivityInjector;
import unnamed.BackupTaskRunner;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.DeleteConfirmListener;
import unnamed.DeleteResultCallback;
import unnamed.DialogCancelListener;
import unnamed.EventDetailsUtil;
import unnamed.FragmentManager2;
import unnamed.Futures;
import unnamed.HostActivity;
import unnamed.ListenableFuture;
import unnamed.MainThreadUtils;
import unnamed.PopupController;
import unnamed.DialogBuilder;
import unnamed.TrackerEvent;
import unnamed.TrackerEvents;
import unnamed.TrackerSession;
import unnamed.TrackerEventBuilder;

/**
 * Activity with a dialog barrier to show confirmation and progress for deleting backup entities.
 */
public class DeleteBackupEntityActivity extends BaseDocActivity
    implements ComponentHolder, ActivityContext {

  /**
   * Base impression event, built once in the static block; onDeleteResult copies it and adds an
   * action code before sending it.
   */
  public static final TrackerEvent trackingEvent;

  static {
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = 2694;
    trackingEvent = builder.build();
  }

  /**
   * These keys are used both for the launch intent extras and for the confirmation fragment's
   * arguments Bundle, so values pass through under the same names.
   */
  private static final String EXTRA_BACKUP_ENTITY_INFO = "backupEntityInfos";
  private static final String EXTRA_TURN_OFF_FLOW = "turnOffFlow";

  /**
   * Each show method uses its tag to find and remove an earlier instance of the same dialog before
   * adding a new one, so a recreated activity does not stack duplicate dialogs.
   */
  private static final String FRAGMENT_TAG_DELETE = "DeleteConfirmationDialogFragment";
  private static final String FRAGMENT_TAG_SPINNER = "SpinnerDialogFragment";

  /**
   * Saved-state key; its presence in onCreate means the delete was already confirmed, so the
   * spinner is shown instead of the confirmation.
   */
  private static final String KEY_DELETE_REQUEST = "deleteRequestId";

  @Inject public PopupController toastController;
  @Inject public BackupTaskRunner backupEntityStore;
  @Inject public UiEventTracker analytics;

  private BackupActivityInjector component;

  /**
   * accountId and backupEntityInfos are filled in onCreate from the intent. A non-null
   * deleteRequestId names a request in BackupTaskRunner. pendingDeleteFuture is non-null only from
   * attachListenerToFuture until onStop.
   */
  public AccountId accountId;
  public ArrayList<BackupEntityInfo> backupEntityInfos;
  public Integer deleteRequestId;
  public ListenableFuture<BackupTaskRunner.BackupResult> pendingDeleteFuture;

  /**
   * The account is added through AccountIntents.putAccount; onCreate throws NullPointerException
   * unless the intent ends up with a "currentAccountId" string extra.
   */
  public static Intent createIntent(
      Context context,
      AccountId accountId,
      ArrayList<BackupEntityInfo> backupEntityInfos,
      boolean turnOffFlow) {
    Intent intent = new Intent(context, DeleteBackupEntityActivity.class);
    intent.putParcelableArrayListExtra(EXTRA_BACKUP_ENTITY_INFO, backupEntityInfos);
    intent.putExtra(EXTRA_TURN_OFF_FLOW, turnOffFlow);
    AccountIntents.putAccount(intent, accountId);
    return intent;
  }

  public static class DeleteConfirmationDialogFragment extends BaseDialogFragment {
    static void show(
        FragmentManager2 fragmentManager,
        ArrayList<BackupEntityInfo> entities,
        boolean turnOffFlow) {
      Bundle args = new Bundle();
      args.putParcelableArrayList(EXTRA_BACKUP_ENTITY_INFO, entities);
      args.putBoolean(EXTRA_TURN_OFF_FLOW, turnOffFlow);

      // Removing a previous tagged instance first keeps a single confirmation dialog attached.
      DeleteConfirmationDialogFragment existingFragment =
          (DeleteConfirmationDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG_DELETE);
      if (existingFragment != null) {
        fragmentManager.beginTransaction().remove(existingFragment).commit();
      }

      DeleteConfirmationDialogFragment dialogFragment = new DeleteConfirmationDialogFragment();
      dialogFragment.setArguments(args);
      dialogFragment.show(fragmentManager.beginTransaction(), FRAGMENT_TAG_DELETE);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle args = getArguments();
      List<BackupEntityInfo> entities = args.getParcelableArrayList(EXTRA_BACKUP_ENTITY_INFO);
      boolean isTurnOffFlow = args.getBoolean(EXTRA_TURN_OFF_FLOW);

      // At least one entity is required. More than one is allowed only in the turn-off flow, and
      // then every entity must be enabled; any other mix throws IllegalArgumentException while the
      // dialog is being created.
      if (entities.isEmpty()) {
        throw new IllegalArgumentException(String.valueOf("Entities cannot be empty"));
      }
      if (entities.size() > 1) {
        if (!isTurnOffFlow) {
          throw new IllegalArgumentException(String.valueOf("Multi-delete not supported in regular flow"));
        }
        for (BackupEntityInfo entity : entities) {
          if (!entity.enabled) {
            throw new IllegalArgumentException(String.valueOf("Cannot multi-delete device backups"));
          }
        }
      }
      // Wraps the host activity in the checkbox theme; with no host the context passed is null.
      DialogBuilder builder =
          new DialogBuilder(
              new ContextThemeWrapper(mHost == null ? null : (HostActivity) mHost.activity, R.style.CakemixTheme_Checkbox),
              false);


      String message;
      String title;
      // Title and message are chosen from the first entity only. Example: a turn-off flow with
      // enabled entities A and B uses the entity title and the multiline message built from
      // "A\nB\n". A single disabled entity P gets a title and message formatted with P, plus an
      // extra sentence when P is marked deleted.
      BackupEntityInfo entity = entities.get(0);

      if (entity.enabled) {
        title = getResources().getString(R.string.backup_delete_entity_title);
        if (isTurnOffFlow) {
          // One line per entity name.
          StringBuilder names = new StringBuilder();
          for (BackupEntityInfo info : entities) {
            names.append(info.displayName).append('\n');
          }
          message = getResources().getString(R.string.backup_delete_entity_message_multiline, names.toString());
        } else {
          message =
              getResources().getString(R.string.backup_delete_entity_message, entity.displayName);
        }
      } else {
        title =
            getResources().getString(R.string.backup_delete_dialog_title, entity.displayName);
        message =
            getResources().getString(R.string.backup_delete_dialog_message, entity.displayName);
        if (entity.deleted) {
          message += getResources().getString(R.string.delete_confirmation_deleted_message);
        }
      }

      builder
          .setTitle(title)
          .setMessage(message)
          .setPositiveButton(R.string.backup_delete_button, new DeleteConfirmListener(this))
          .setNegativeButton(android.R.string.cancel, new DialogCancelListener());
      AlertDialog dialog = builder.create();
      // Outside touches do not dismiss the dialog, so it closes only through its buttons or back,
      // and back reaches onCancel, which finishes the activity.
      dialog.setCanceledOnTouchOutside(false);
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
      return dialog;
    }

    /**
     * Cancelling finishes the host activity, which still carries the RESULT_CANCELED set in
     * onCreate.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      ((Activity) (mHost == null ? null : (HostActivity) mHost.activity)).finish();
    }
  }

  /**
   * Progress dialog shown while a delete request runs. Back and outside touches cannot cancel it,
   * so it stays until the activity finishes.
   */
  public static class SpinnerDialogFragment extends BaseDialogFragment {
    public static void show(FragmentManager2 fm) {
      SpinnerDialogFragment existingFragment =
          (SpinnerDialogFragment) fm.findFragmentByTag(FRAGMENT_TAG_SPINNER);
      if (existingFragment != null) {
        fm.beginTransaction().remove(existingFragment).commit();
      }

      // Create the fragment and show it as a dialog.
      SpinnerDialogFragment newFragment = new SpinnerDialogFragment();
      // Marked non-cancelable before show, so back presses cannot dismiss the spinner.
      newFragment.mCancelable = false;
      if (newFragment.mDialog != null) {
        newFragment.mDialog.setCancelable(false);
      }
      newFragment.show(fm.beginTransaction(), FRAGMENT_TAG_SPINNER);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      ProgressDialog progress =
          new ProgressDialog(
              mHost == null ? null : mHost.context, 0);
      progress.setMessage(getResources().getString(R.string.backup_delete_progress));
      progress.setCancelable(false);
      return progress;
    }
  }

  /**
   * Persists the in-flight request id so that a recreated activity shows the spinner and
   * reattaches to the same request instead of asking for confirmation again.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (deleteRequestId != null) {
      outState.putInt(KEY_DELETE_REQUEST, deleteRequestId);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    String stateText = String.valueOf(savedInstanceState);
    new StringBuilder(28 + String.valueOf(stateText).length())
        .append("onCreate savedInstanceState=")
        .append(stateText);
    super.onCreate(savedInstanceState);
    AccountId resolvedAccountId;
    String accountIdExtra = getIntent().getStringExtra("currentAccountId");
    if (accountIdExtra == null) {
      resolvedAccountId = null;
    } else {
      resolvedAccountId = new AccountId(accountIdExtra);
    }
    // A missing "currentAccountId" extra is fatal: NullPointerException with the message
    // "accountId".
    if (resolvedAccountId == null) {
      throw new NullPointerException(String.valueOf("accountId"));
    }
    accountId = resolvedAccountId;
    Bundle arguments = getIntent().getExtras();
    backupEntityInfos = arguments.getParcelableArrayList(EXTRA_BACKUP_ENTITY_INFO);
    // A saved id means the delete was already confirmed. Only the id and the spinner are restored
    // here; the future is reattached in onStart.
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_DELETE_REQUEST)) {
      deleteRequestId = savedInstanceState.getInt(KEY_DELETE_REQUEST);
      SpinnerDialogFragment.show(fragments.host.fragmentManager);
    } else {
      boolean turnOffFlow = arguments.getBoolean(EXTRA_TURN_OFF_FLOW);
      DeleteConfirmationDialogFragment.show(
          fragments.host.fragmentManager, backupEntityInfos, turnOffFlow);
    }
    String requestIdText = String.valueOf(deleteRequestId);
    new StringBuilder(25 + String.valueOf(requestIdText).length())
        .append("ongoingDeleteRequestId = ")
        .append(requestIdText);
    // Default result, so every exit other than a successful onDeleteResult reports cancellation.
    setResult(Activity.RESULT_CANCELED);

    UiEventTracker.SessionStartListener listener =
        new UiEventTracker.SessionStartListener(analytics, 113, null, true);

    listeners.addListener(listener);
  }

  @Override
  protected final void injectMembers() {
    if (ApplicationComponentHolder.instance == null) {
      throw new IllegalStateException();
    }

    component =
        (BackupActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
    component.inject(this);
  }

  /**
   * Returns the injector created in injectMembers; it is null before injection.
   */
  @Override
  public final Object getComponent() {
    return component;
  }

  /**
   * Receives the delete outcome, or null from attachListenerToFuture when the request is gone, and
   * does nothing if the activity is already finishing. The toast uses the singular text for
   * exactly one entity and the plural text otherwise. A non-empty entityIds list is returned under
   * "deletedEntityIds" with RESULT_OK; a null result or an empty list keeps RESULT_CANCELED.
   */
  public final void onDeleteResult(BackupTaskRunner.BackupResult result) {
    if (!isFinishing()) {
      TrackerEvent event =
          new TrackerEventBuilder.Builder(trackingEvent).addModifier(new ActionCodeSetter(4)).build();
      analytics.tracker.trackEventWithParams(
          new TrackerSession(analytics.trackerProvider.get(), Tracker.TrackerSessionType.UI),
          event);

      toastController.setMessage(
          this.getString(
              backupEntityInfos.size() == 1
                  ? R.string.entity_delete_success
                  : R.string.entities_delete_success));

      if (result == null || result.entityIds.isEmpty()) {
        setResult(Activity.RESULT_CANCELED);
      } else {
        Intent intent = new Intent();
        intent.putExtra("deletedEntityIds", result.entityIds);
        setResult(Activity.RESULT_OK, intent);
      }
      finish();
    }
  }

  public final void attachListenerToFuture() {
    String futureText = String.valueOf(pendingDeleteFuture);
    String requestIdText = String.valueOf(deleteRequestId);
    new StringBuilder(
            24 + String.valueOf(futureText).length() + String.valueOf(requestIdText).length())
        .append("attachListenerToFuture ")
        .append(futureText)
        .append(" ")
        .append(requestIdText);
    // Attaches at most once per start: a held future means a callback is already registered, and a
    // null id means no request exists.
    if (pendingDeleteFuture == null && deleteRequestId != null) {
      BackupTaskRunner.BackupRequest request = backupEntityStore.getRequest(deleteRequestId.intValue());
      // Example: id 7 is restored from saved state, but the runner no longer knows it. The id is
      // cleared and onDeleteResult(null) finishes with RESULT_CANCELED.
      if (request == null) {
        // No request is known for this id any more; finish without a result.
        deleteRequestId = null;
        onDeleteResult(null);
      } else {
        // The wrapper keeps its own cancellation from reaching the runner's future. The callback
        // runs on the main executor, so it may touch the UI and finish the activity.
        pendingDeleteFuture = Futures.nonCancellationPropagating(request.future);
        Futures.addCallback(
            pendingDeleteFuture, new DeleteResultCallback(this, request), MainThreadUtils.mainExecutor);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    attachListenerToFuture();
  }

  /**
   * Clearing the future makes the next onStart look the request up again and register a fresh
   * callback.
   */
  @Override
  public void onStop() {
    pendingDeleteFuture = null;
    super.onStop();
  }
}
