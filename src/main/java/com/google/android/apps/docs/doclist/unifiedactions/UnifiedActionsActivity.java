/*
 * Shows the actions for one entry, then watches the back stack so it can act once it empties. On a
 * fresh start it reads an entry spec from the intent and hands AsyncTaskRunner a sheet or popup
 * callback, chosen by the injected mode. Back-stack changes, popup dismissal, resume and
 * recreation all call scheduleRefresh, which, unless paused, posts a FinishIfEmptyRunnable one
 * second later when the back stack is empty. injectMembers builds the component from the
 * application's subcomponent factory, and getComponent returns it.
 */
package com.google.android.apps.docs.doclist.unifiedactions;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import dagger.Lazy;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.UnifiedActionPopup;
import unnamed.AsyncTaskRunner;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.DocListPresenter;
import unnamed.EntryActionListener;
import unnamed.EntryFields;
import unnamed.EntryHelper;
import unnamed.FragmentManager2;
import unnamed.LifecycleFragmentActivity;
import unnamed.MainThreadUtils;
import unnamed.UnifiedActionsErrorCallback;
import unnamed.UnifiedActionsEntryCallback;
import unnamed.UnifiedActionsComponent;
import unnamed.UnifiedActionsController;
import unnamed.FinishIfEmptyRunnable;

public class UnifiedActionsActivity extends BaseDocActivity implements ComponentHolder, PopupWindow.OnDismissListener, EntryActionListener, DocListPresenter.Listener, FragmentManager2.OnBackStackChangedListener {

  @Inject
  public UnifiedActionsMode mode;

  @Inject
  public Lazy<UnifiedActionPopup> popupMenuLazy;
  @Inject
  public AsyncTaskRunner actionsPresenter;
  @Inject
  public EntryHelper actionsPolicy;
  @Inject
  public UnifiedActionsController lifecycleObserver;
  /**
   * While true, scheduleRefresh does nothing; pauseRefresh and resumeRefresh set and clear it.
   */
  private boolean paused2 = false;
  private UnifiedActionsComponent activityComponent;

  @Override
  public final Object getComponent() {
    return activityComponent;
  }

  @Override
  public final void pauseRefresh() {
    paused2 = true;
  }

  @Override
  protected final void injectMembers() {
    // Requires the application to be a SubcomponentProvider whose subcomponent is a
    // UnifiedActionsComponent.Factory; otherwise the casts throw ClassCastException.
    activityComponent = (
        (UnifiedActionsComponent.Factory) ((SubcomponentProvider) getApplication()).getSubcomponent()
    ).createUnifiedActionsComponent(this);
    activityComponent.inject(this);
  }

  @Override
  public final void resumeRefresh() {
    // Pending transactions run first so the back-stack count checked next includes them.
    paused2 = false;
    ((FragmentManager2) ((LifecycleFragmentActivity) this).fragments.host.fragmentManager).executePendingTransactions();
    scheduleRefresh();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The lifecycle observer is registered before any content or action request.
    listeners.addListener(lifecycleObserver);
    setContentView(R.layout.unified_actions_activity);
    // Only a fresh start requests actions; on recreation no new request is made and only the
    // back-stack check runs.
    if (savedInstanceState == null) {
      EntrySpec entrySpec = ((EntrySpec) getIntent().getParcelableExtra("entrySpec.v2"));
      // finish() only asks for the screen to end, so return here rather than go on with a null
      // entry spec.
      if (entrySpec == null) {
        finish();
        return;
      }
      switch (mode) {
        case SHEET:
          AsyncTaskRunner actionsPresenter1 = actionsPresenter;
          // The second argument is true only when touch exploration is off.
          actionsPresenter1.execute(
              new UnifiedActionsEntryCallback(this, entrySpec),
              !AccessibilityUtils.isTouchExplorationEnabled(actionsPresenter1.context)
          );
          break;
        case POPUP:
          // The toolbar is passed to the popup callback as its anchor view.
          View anchorView = findViewById(R.id.toolbar);
          // Dismissing the popup reaches onDismiss, which schedules the back-stack check.
          popupMenuLazy.get().popupWindow.setOnDismissListener(this);
          AsyncTaskRunner actionsPresenter2 = actionsPresenter;
          actionsPresenter2.execute(
              new UnifiedActionsErrorCallback(this, entrySpec, anchorView),
              !AccessibilityUtils.isTouchExplorationEnabled(actionsPresenter2.context)
          );
          break;
        default:
          break;
      }
    } else {
      scheduleRefresh();
    }
    ((FragmentManager2) ((LifecycleFragmentActivity) this).fragments.host.fragmentManager).addOnBackStackChangedListener(this);
  }

  // PopupWindow.OnDismissListener implementation.

  @Override
  public void onDismiss() {
    scheduleRefresh();
  }

  @Override
  public final void onBackStackChanged() {
    scheduleRefresh();
  }

  // Posts a delayed check once the back stack is empty, unless refreshing is paused.
  private final void scheduleRefresh() {
    if (!paused2) {
      int count = ((FragmentManager2) ((LifecycleFragmentActivity) this).fragments.host.fragmentManager).getBackStackEntryCount();
      if (count > 0) {
        (new Object[1])[0] = Integer.valueOf(count);
      } else {
        // Each call with an empty back stack posts another runnable, so several may be pending at
        // once.
        MainThreadUtils.mainHandler.postDelayed(new FinishIfEmptyRunnable(this), 1000L);
      }
    }
  }

  @Override
  public final void onEntrySelected(EntryFields entryFields) {
    // Opens the detail screen for the selected entry, passing false as the final flag.
    startActivity(DetailActivityDelegate.createIntent(this, entryFields.getEntrySpec(), false));
  }

  @Override
  public final void onResourceSpecSelected(ResourceSpec resourceSpec) {
  }

}
