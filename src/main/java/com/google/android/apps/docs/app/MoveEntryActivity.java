package com.google.android.apps.docs.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.action.MoveChecker;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import java.util.ArrayList;
import java.util.Collection;
import javax.inject.Inject;

import unnamed.AppInjectorFactory;
import unnamed.UiEventTracker;
import unnamed.BaseDocActivity;
import unnamed.CachedSelectionModel;
import unnamed.SubcomponentProvider;
import unnamed.CooperateProgressDialog;
import unnamed.DefaultEntryActionPolicy;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.EntryRepository;
import unnamed.EntrySelection;
import unnamed.ImmutableSet;
import unnamed.MainThreadUtils;
import unnamed.MoveEntryCancelListener;
import unnamed.MoveEntryErrorMessageRunnable;
import unnamed.MoveEntryPositiveClickListener;
import unnamed.MoveEntryRunnable;
import unnamed.MoveMessageBuilder;
import unnamed.PopupController;

/**
 * Moves (or adds) the entries given in the intent into a target collection. The work is driven by
 * a small state machine: the move is checked off the main thread, refused moves show an error,
 * moves that change who can see the entries ask for confirmation, and the accepted move is queued
 * as an operation batch.
 */
public class MoveEntryActivity extends BaseDocActivity {

  // Injected by MoveEntryActivityMembersInjector.
  @Inject
  public EntryRepository<EntrySpec> entryRepository;
  @Inject
  public DefaultEntryActionPolicy entryActionPolicy;
  @Inject
  public MoveMessageBuilder moveMessageBuilder;
  @Inject
  public UiEventTracker activityTracker;
  @Inject
  public CachedSelectionModel selectionModel;
  @Inject
  public EntrySelection.Inputs selectionInputs;
  @Inject
  public PopupController popupController;
  @Inject
  public MoveChecker moveChecker;
  @Inject
  public FragmentTransactionSafeWatcher docListProvider;

  /** The entries being moved. */
  public ImmutableSet<EntrySpec> entrySpecs;
  /** The collection the entries move into. */
  public EntrySpec targetEntrySpec;
  /** Result of the move check, set once the check has run. */
  public MoveChecker.MoveCheckResult moveCheckResult;
  public MoveOptions moveOptions;
  public StateMachine stateMachine;
  /** Progress dialog shown while the move is checked. */
  public CooperateProgressDialog dialogHelper;

  /** What the caller asked for: a plain move, an add (keeps the old parents), a copy. */
  public static final class MoveOptions {
    public final boolean adding;
    public final boolean isCopy;

    public MoveOptions(boolean adding, boolean isCopy) {
      this.adding = adding;
      this.isCopy = isCopy;
    }
  }

  /** Holds the current state; callers advance it with next() until it repeats. */
  public static final class StateMachine {
    public final MoveEntryActivity activity;
    public MoveEntryState state;

    public StateMachine(MoveEntryActivity activity, MoveEntryState state) {
      this.activity = activity;
      this.state = state;
    }

    /** Sets the state and advances until next() returns the current state again. */
    public final void runFrom(MoveEntryState start) {
      state = start;
      MoveEntryState oldState = null;
      while (oldState != state) {
        oldState = state;
        state = oldState.next(activity);
      }
    }
  }

  /** The steps of the move; each returns the state that follows it. */
  public enum MoveEntryState {
    START {
      @Override
      public MoveEntryState next(MoveEntryActivity activity) {
        activity.startCheck();
        return CHECKING;
      }
    },
    CHECKING {
      @Override
      public MoveEntryState next(MoveEntryActivity activity) {
        return CHECKING;
      }
    },
    CHECKED {
      @Override
      public MoveEntryState next(MoveEntryActivity activity) {
        MoveChecker.MoveCheckResult result = activity.moveCheckResult;
        if (!result.movable.equals(MoveChecker.MoveCheckResult.Movable.OK)) {
          return ERROR;
        }
        if (result.confirmationNeeded) {
          return CONFIRM;
        }
        return activity.moveOptions.adding ? PERFORM_ADD : PERFORM_MOVE;
      }
    },
    ERROR {
      @Override
      public MoveEntryState next(MoveEntryActivity activity) {
        MainThreadUtils.mainHandler.post(
            new MoveEntryErrorMessageRunnable(activity, activity.moveCheckResult.movable));
        return FINISH;
      }
    },
    CONFIRM {
      @Override
      public MoveEntryState next(MoveEntryActivity activity) {
        activity.showConfirmation();
        return CONFIRMING;
      }
    },
    CONFIRMING {
      @Override
      public MoveEntryState next(MoveEntryActivity activity) {
        return CONFIRMING;
      }
    },
    PERFORM_MOVE {
      @Override
      public MoveEntryState next(MoveEntryActivity activity) {
        activity.performMove();
        return FINISH;
      }
    },
    PERFORM_ADD {
      @Override
      public MoveEntryState next(MoveEntryActivity activity) {
        activity.performMove();
        return FINISH;
      }
    },
    FINISH {
      @Override
      public MoveEntryState next(MoveEntryActivity activity) {
        if (activity.dialogHelper != null && activity.dialogHelper.isShowing()) {
          activity.dialogHelper.dismiss();
        }
        if (!activity.isFinishing()) {
          activity.finish();
        }
        return FINISH;
      }
    };

    public abstract MoveEntryState next(MoveEntryActivity activity);
  }

  /** Builds the intent that moves {@code entrySpecs} into {@code targetEntrySpec}. */
  public static Intent createIntent(Context context, Collection<EntrySpec> entrySpecs,
      EntrySpec targetEntrySpec, boolean adding, boolean isCopy) {
    Intent intent = new Intent(context, MoveEntryActivity.class);
    intent.putParcelableArrayListExtra("entrySpecs", new ArrayList<EntrySpec>(entrySpecs));
    intent.putExtra("targetEntrySpec", targetEntrySpec);
    intent.putExtra("adding", adding);
    intent.putExtra("isCopy", isCopy);
    return intent;
  }

  @Override
  protected void injectMembers() {
    ((AppInjectorFactory) ((SubcomponentProvider) getApplication()).getSubcomponent())
        .getDialogHelper(this).injectMoveEntryActivity(this);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Intent intent = getIntent();
    ArrayList<EntrySpec> specs = intent.getParcelableArrayListExtra("entrySpecs");
    entrySpecs = specs == null ? ImmutableSet.<EntrySpec>of() : ImmutableSet.copyOf(specs);
    targetEntrySpec = (EntrySpec) intent.getParcelableExtra("targetEntrySpec");
    moveOptions = new MoveOptions(intent.getBooleanExtra("adding", false),
        intent.getBooleanExtra("isCopy", false));
    stateMachine = new StateMachine(this, MoveEntryState.START);
    // Nothing to move: there is no move to check.
    if (entrySpecs.isEmpty()) {
      stateMachine.runFrom(MoveEntryState.FINISH);
      return;
    }
    // No target yet: the user picks the folder first (the picker answers in onActivityResult).
    if (targetEntrySpec == null) {
      if (bundle == null) {
        pickTarget(intent);
      }
      return;
    }
    check();
  }

  /**
   * Asks the entry picker for a folder to move into: it opens on the start collection (which may
   * itself be refused as the target), and the moved entries can't be picked or entered.
   */
  final void pickTarget(Intent intent) {
    PickEntryActivity.IntentBuilder builder =
        new PickEntryActivity.IntentBuilder(this, entrySpecs.iterator().next().accountId);
    builder.intent.putExtra("entrySpec.v2", (EntrySpec) intent.getParcelableExtra("startCollectionEntrySpec"));
    builder.intent.putExtra("disablePreselectedEntry",
        !intent.getBooleanExtra("canStartCollectionBeTarget", true));
    builder.intent.putExtra("documentTypeFilter", DocumentTypeFilter.forKinds(Kind.COLLECTION));
    builder.intent.putParcelableArrayListExtra("disabledAncestors", new ArrayList<EntrySpec>(entrySpecs));
    startActivityForResult(builder.intent, 0);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != 0) {
      super.onActivityResult(requestCode, resultCode, data);
      return;
    }
    targetEntrySpec = resultCode == RESULT_OK && data != null
        ? (EntrySpec) data.getParcelableExtra("entrySpec.v2") : null;
    if (targetEntrySpec == null) {
      stateMachine.runFrom(MoveEntryState.FINISH);
      return;
    }
    check();
  }

  /** Checks the move behind a progress dialog, then goes on as the check says. */
  private void check() {
    dialogHelper = new CooperateProgressDialog(this);
    dialogHelper.setOnCancelListener(new MoveEntryCancelListener(this));
    dialogHelper.show();
    stateMachine.runFrom(MoveEntryState.START);
  }

  /** Runs the move check off the main thread, then resumes the state machine on it. */
  final void startCheck() {
    final ImmutableSet<EntrySpec> specs = entrySpecs;
    final EntrySpec target = targetEntrySpec;
    new Thread("MoveEntryActivity.check") {
      @Override
      public void run() {
        final MoveChecker.MoveCheckResult result = moveChecker.check(specs, target);
        MainThreadUtils.mainHandler.post(new Runnable() {
          @Override
          public void run() {
            // The user may have cancelled while the check ran.
            if (stateMachine.state != MoveEntryState.CHECKING) {
              return;
            }
            moveCheckResult = result;
            stateMachine.runFrom(MoveEntryState.CHECKED);
          }
        });
      }
    }.start();
  }

  /** Asks the user to confirm a move that changes who can see the entries. */
  final void showConfirmation() {
    if (dialogHelper != null && dialogHelper.isShowing()) {
      dialogHelper.dismiss();
    }
    new AlertDialog.Builder(this)
        .setMessage(moveCheckResult.targetName)
        .setPositiveButton(android.R.string.ok, new MoveEntryPositiveClickListener(this))
        .setOnCancelListener(new MoveEntryCancelListener(this))
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
        .show();
  }

  /** Queues the move; the runnable reads the database, so it runs off the main thread. */
  final void performMove() {
    new Thread(new MoveEntryRunnable(this), "MoveEntryActivity.move").start();
  }
}
