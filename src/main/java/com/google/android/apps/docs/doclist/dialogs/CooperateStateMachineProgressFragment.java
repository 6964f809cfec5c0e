/*
 * Shows a progress dialog while a background task runs for one entry. show() replaces any fragment
 * under the same tag with a new one holding the callbacks and the entry. onCreate starts a
 * FragmentStateMachineTask for it, and onCreateDialog builds a cancelable progress dialog whose
 * icon and title come from the entry. onProgress posts each update to the main thread handler as a
 * FragmentProgressRunnable. Cancelling stops the task and finishes the host activity, and
 * onDestroy also stops it. A fragment rebuilt through the no-argument constructor has no callbacks
 * or entry and dismisses itself.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.ComponentUtils;
import unnamed.CustomProgressDialog;
import unnamed.DialogFragmentInjector;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.FragmentHost;
import unnamed.FragmentManager2;
import unnamed.FragmentProgressRunnable;
import unnamed.FragmentStateMachineTask;
import unnamed.HostActivity;
import unnamed.IconResolver;
import unnamed.InterruptUtils;
import unnamed.LegacyEntry;
import unnamed.MainThreadUtils;
import unnamed.ProgressReporter;
import unnamed.SelectionCallbacks;

/**
 * A dialog fragment that shows progress while a {@link SelectionCallbacks} runs.
 */
public class CooperateStateMachineProgressFragment extends BaseDialogFragment
    implements ProgressReporter {

  private static final String TAG = "CooperateStateMachineProgressFragment";

  private static final int DIALOG_TYPE = 1;

  private LegacyEntry operation;
  public SelectionCallbacks stateMachine;
  private int dialogType;
  public CustomProgressDialog progressDialog;

  /**
   * Thread started for the state machine; cancelled on cancel and in {@link #q()}.
   */
  private InterruptUtils pollingThread;

  /**
   * When {@code true}, the dialog is dismissed in {@link #o()}.
   */
  public boolean dismissOnResume;
  public long progressStartTime = -1;
  public long progressEndTime = -1;

  @Inject
  public FragmentTransactionSafeWatcher docListProvider;

  public CooperateStateMachineProgressFragment() {
    super();
  }

  /**
   * Used only by show(); the callbacks must be non-null, and show() has already rejected a null
   * entry.
   */
  private CooperateStateMachineProgressFragment(SelectionCallbacks selectionCallbacks,
      LegacyEntry operation) {
    super();
    if (selectionCallbacks == null) {
      throw new IllegalArgumentException();
    }
    this.stateMachine = selectionCallbacks;
    this.operation = operation;
    this.dialogType = DIALOG_TYPE;
  }

  /**
   * Creates and shows a new {@link CooperateStateMachineProgressFragment}.
   */
  public static void show(FragmentManager2 fragmentManager,
      SelectionCallbacks selectionCallbacks, LegacyEntry operation) {
    if (fragmentManager == null) {
      throw new NullPointerException();
    }
    if (selectionCallbacks == null) {
      throw new NullPointerException();
    }
    if (operation == null) {
      throw new NullPointerException();
    }

    // Remove any fragment already shown under this tag.
    CooperateStateMachineProgressFragment oldFragment =
        (CooperateStateMachineProgressFragment) fragmentManager.findFragmentByTag(TAG);
    // The old fragment is removed first, so the new dialog replaces it instead of stacking on top
    // of it.
    if (oldFragment != null) {
      fragmentManager.beginTransaction().remove(oldFragment).commit();
    }

    CooperateStateMachineProgressFragment newFragment =
        new CooperateStateMachineProgressFragment(selectionCallbacks, operation);
    newFragment.show(fragmentManager, TAG);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    HostActivity activity;
    if (((Fragment) this).mHost == null) {
      activity = null;
    } else {
      activity = (HostActivity) ((Fragment) this).mHost.activity;
    }
    progressDialog = new CustomProgressDialog(activity, dialogType);

    LegacyEntry operation = this.operation;
    // The entry is null after the no-argument constructor. The fragment then dismisses, but still
    // returns a dialog because onCreateDialog has to return one.
    if (operation == null) {
      dismiss();
      return progressDialog;
    }

    int icon = IconResolver.resolveIconVariant(
        operation.getKind(), operation.getMimeType(), operation.isShortcut());

    progressDialog.setIcon(icon);
    // With touch exploration on, the title comes from the callbacks instead of the file name.
    if (AccessibilityUtils.isTouchExplorationEnabled(activity)) {
      progressDialog.setTitle(stateMachine.getTitle());
    } else {
      progressDialog.setTitle(operation.getFileName());
    }
    // Back cancels the dialog and so reaches onCancel, but a touch outside the dialog does not.
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);
    return progressDialog;
  }

  @Override
  public final void onProgress(long currentWork, long totalWork, String message) {
    // The time is taken on the reporting thread before posting, so it records when progress was
    // reported, not when it was applied.
    Long currentTime = System.currentTimeMillis();
    MainThreadUtils.mainHandler.post(new FragmentProgressRunnable(
        this, currentWork, currentTime, totalWork, message));
  }

  @Override
  protected final void inject(Activity activity) {
    DialogFragmentInjector injector =
        ComponentUtils.getComponent(DialogFragmentInjector.class, activity);
    injector.inject(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SelectionCallbacks stateMachine = this.stateMachine;
    // Same case as a missing entry in onCreateDialog: with no callbacks there is nothing to run,
    // so the fragment dismisses without starting a task.
    if (stateMachine == null) {
      dismiss();
      return;
    }
    pollingThread = new FragmentStateMachineTask(this);
    pollingThread.start();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // A dismissal flagged through dismissOnResume takes effect the next time the fragment resumes.
    if (dismissOnResume) {
      dismiss();
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Clearing the reference after requesting the cancel keeps onDestroy from cancelling the task
    // a second time.
    if (pollingThread != null) {
      pollingThread.requestCancel();
      pollingThread = null;
    }

    FragmentHost host = ((Fragment) this).mHost;
    Activity activity = null;
    if (host != null) {
      activity = (HostActivity) ((Fragment) this).mHost.activity;
    }

    if (activity != null) {
      // Cancelling the progress also ends the host activity.
      activity.finish();
    }
  }

  @Override
  public final void onDestroy() {
    if (pollingThread != null) {
      pollingThread.requestCancel();
      pollingThread = null;
    }
    super.onDestroy();
  }
}
