/*
 * Runs a confirm-then-wait flow for turning off backup for one or more entities, in an activity
 * that shows only dialogs. onCreate shows the confirmation dialog, or shows the non-cancelable
 * spinner when saved state holds turnOffRequestId. The result is RESULT_CANCELED throughout. On
 * every onStart the running request is looked up in BackupTaskRunner by that id and
 * TurnOffBackupResultCallback is attached on the main thread; onStop clears the held future so the
 * next start attaches again. When the id is no longer known, finishCancelled records a tracker
 * event, shows a cancellation toast and finishes.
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
import unnamed.TurnOffBackupCancelClickListener;
import unnamed.ComponentHolder;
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
import unnamed.TurnOffBackupResultCallback;
import unnamed.TurnOffConfirmClickListener;
import unnamed.TrackerEventBuilder;

/**
 * Activity with a dialog barrier to show confirmation and progress for turning off backup entities.
 */
public class TurnOffBackupEntityActivity extends BaseDocActivity
    implements ComponentHolder, ActivityContext {
  /**
   * Base impression event; finishCancelled copies it and adds an action code.
   */
  public static final TrackerEvent trackingEvent;

  static {
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = 2695;
    trackingEvent = builder.build();
  }

  private static final String EXTRA_BACKUP_ENTITY_INFO = "backupEntityInfos";

  private static final String FRAGMENT_TAG_TURNOFF = "TurnOffConfirmationDialogFragment";
  private static final String FRAGMENT_TAG_SPINNER = "SpinnerDialogFragment";

  /**
   * Saved-state key; its presence means the turn-off was already confirmed and its request may
   * still be running.
   */
  private static final String KEY_TURN_OFF_REQUEST = "turnOffRequestId";

  @Inject public PopupController toastController;
  @Inject public BackupTaskRunner backupEntityStore;
  @Inject public UiEventTracker analytics;

  private BackupActivityInjector component;

  public AccountId accountId;
  public ArrayList<BackupEntityInfo> backupEntityInfos;
  /**
   * A non-null turnOffRequestId names a request in BackupTaskRunner; pendingTurnOffFuture is set
   * only from attachListenerToFuture until onStop.
   */
  public Integer turnOffRequestId;
  public ListenableFuture<Void> pendingTurnOffFuture;

  /**
   * Package-private launcher. onCreate needs a "currentAccountId" string extra and throws
   * NullPointerException without it; the entity list travels under EXTRA_BACKUP_ENTITY_INFO.
   */
  static Intent createIntent(Context context, AccountId accountId,
                             ArrayList<BackupEntityInfo> backupEntityInfos) {
    Intent intent = new Intent(context, TurnOffBackupEntityActivity.class);
    intent.putParcelableArrayListExtra(EXTRA_BACKUP_ENTITY_INFO, backupEntityInfos);
    AccountIntents.putAccount(intent, accountId);
    return intent;
  }

  public static class TurnOffConfirmationDialogFragment extends BaseDialogFragment {
    static void show(
        FragmentManager2 fragmentManager, ArrayList<BackupEntityInfo> entities) {
      Bundle args = new Bundle();
      args.putParcelableArrayList(EXTRA_BACKUP_ENTITY_INFO, entities);

      // Removes an earlier tagged instance so only one confirmation dialog is attached.
      TurnOffConfirmationDialogFragment existingFragment =
          (TurnOffConfirmationDialogFragment)
              fragmentManager.findFragmentByTag(FRAGMENT_TAG_TURNOFF);
      if (existingFragment != null) {
        fragmentManager.beginTransaction().remove(existingFragment).commit();
      }

      TurnOffConfirmationDialogFragment dialogFragment =
          new TurnOffConfirmationDialogFragment();
      dialogFragment.setArguments(args);
      dialogFragment.show(fragmentManager.beginTransaction(), FRAGMENT_TAG_TURNOFF);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      ArrayList<BackupEntityInfo> entities =
          getArguments().getParcelableArrayList(EXTRA_BACKUP_ENTITY_INFO);

      // Every entity must be enabled, or dialog creation throws IllegalArgumentException. An empty
      // list passes this check and yields an empty list of names.
      for (BackupEntityInfo entity : entities) {
        if (!entity.enabled) {
          throw new IllegalArgumentException(String.valueOf("Turn off not supported"));
        }
      }
      // Wraps the host activity in the checkbox theme; with no host the context passed is null.
      DialogBuilder builder =
          new DialogBuilder(
              new ContextThemeWrapper(mHost == null ? null : (HostActivity) mHost.activity, R.style.CakemixTheme_Checkbox),
              false);


      builder.setTitle(R.string.turn_off_entity_dialog_title);
      StringBuilder names = new StringBuilder();
      for (BackupEntityInfo entity : entities) {
        names.append(entity.displayName).append('\n');
      }
      // Names are listed through joinEntityNames, one per line; for entities A and B the format
      // argument is "A\nB\n".
      builder.setMessage(getResources().getString(R.string.turn_off_entity_dialog_message,
          joinEntityNames(entities)));

      builder
          .setPositiveButton(R.string.entity_turn_off, new TurnOffConfirmClickListener(this))
          .setNegativeButton(android.R.string.cancel, new TurnOffBackupCancelClickListener());
      AlertDialog dialog = builder.create();
      // Outside touches are ignored; back reaches onCancel, which finishes the activity.
      dialog.setCanceledOnTouchOutside(false);
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
      return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      (mHost == null ? null : (HostActivity) mHost.activity).finish();
    }
  }

  /**
   * Progress dialog shown while the turn-off request runs; it cannot be cancelled.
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
      // Set before show, so back presses cannot dismiss the spinner.
      newFragment.mCancelable = false;
      if (newFragment.mDialog != null) {
        newFragment.mDialog.setCancelable(false);
      }
      newFragment.show(fm.beginTransaction(), FRAGMENT_TAG_SPINNER);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      ProgressDialog progress = new ProgressDialog(
          mHost == null ? null : mHost.context, 0);
      progress.setMessage(getResources().getString(R.string.turn_off_entity_progress));
      progress.setCancelable(false);
      return progress;
    }
  }

  /**
   * Saves the request id so a recreated activity shows the spinner and reattaches instead of
   * asking for confirmation again.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (turnOffRequestId != null) {
      outState.putInt(KEY_TURN_OFF_REQUEST, turnOffRequestId);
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
    // A saved id means the turn-off was already confirmed; the future is reattached later, in
    // onStart.
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TURN_OFF_REQUEST)) {
      turnOffRequestId = savedInstanceState.getInt(KEY_TURN_OFF_REQUEST);
      SpinnerDialogFragment.show(fragments.host.fragmentManager);
    } else {
      TurnOffConfirmationDialogFragment.show(
          fragments.host.fragmentManager, backupEntityInfos);
    }
    String requestIdText = String.valueOf(turnOffRequestId);
    new StringBuilder(26 + String.valueOf(requestIdText).length())
        .append("ongoingTurnOffRequestId = ")
        .append(requestIdText);
    // The reported result is RESULT_CANCELED, and finishCancelled sets the same value again.
    setResult(Activity.RESULT_CANCELED);

    UiEventTracker.SessionStartListener listener =
        new UiEventTracker.SessionStartListener(analytics, 114, null, true);

    // Registers an analytics session-start listener with the activity's listener list.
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

  @Override
  public final Object getComponent() {
    return component;
  }

  /**
   * Puts a newline after every name, including the last one; an empty iterable gives an empty
   * string.
   */
  static String joinEntityNames(Iterable<BackupEntityInfo> entities) {
    StringBuilder sb = new StringBuilder();
    for (BackupEntityInfo entity : entities) {
      sb.append(entity.displayName).append('\n');
    }
    return sb.toString();
  }

  /**
   * Does nothing if the activity is already finishing. Otherwise it tracks the event with action
   * code 4, sets the turn_off_cancelled toast text, keeps RESULT_CANCELED and finishes.
   */
  public final void finishCancelled() {
    if (!isFinishing()) {
      TrackerEvent event =
          new TrackerEventBuilder.Builder(trackingEvent).addModifier(new ActionCodeSetter(4)).build();
      analytics.tracker.trackEventWithParams(
          new TrackerSession(analytics.trackerProvider.get(), Tracker.TrackerSessionType.UI),
          event);

      toastController.setMessage(this.getString(R.string.turn_off_cancelled));
      setResult(Activity.RESULT_CANCELED);
      finish();
    }
  }

  public final void attachListenerToFuture() {
    String futureText = String.valueOf(pendingTurnOffFuture);
    String requestIdText = String.valueOf(turnOffRequestId);
    new StringBuilder(
            24 + String.valueOf(futureText).length() + String.valueOf(requestIdText).length())
        .append("attachListenerToFuture ")
        .append(futureText)
        .append(" ")
        .append(requestIdText);
    // Attaches at most once per start: a held future means a callback is registered, and a null id
    // means no request exists.
    if (pendingTurnOffFuture == null && turnOffRequestId != null) {
      BackupTaskRunner.BackupRequest request = backupEntityStore.getRequest(turnOffRequestId.intValue());
      // Example: id 3 restored from saved state but unknown to the runner clears the id and leaves
      // through finishCancelled.
      if (request == null) {
        // No request is known for this id any more; finish the activity.
        turnOffRequestId = null;
        finishCancelled();
      } else {
        // The wrapper keeps its own cancellation from reaching the runner's future; the callback
        // runs on the main executor, so it may touch the UI.
        pendingTurnOffFuture = Futures.nonCancellationPropagating(request.future);
        Futures.addCallback(
            pendingTurnOffFuture,
            new TurnOffBackupResultCallback(this, request),
            MainThreadUtils.mainExecutor);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    attachListenerToFuture();
  }

  @Override
  public void onStop() {
    // Clearing the future makes the next onStart look the request up again and register a fresh
    // callback.
    pendingTurnOffFuture = null;
    super.onStop();
  }
}
