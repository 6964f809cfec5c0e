package com.google.android.apps.docs.view.targetviewintro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.google.android.apps.docs.R;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.FragmentManager2;
import unnamed.TargetViewIntroductionPopupRunnable;
import unnamed.HostActivity;
import unnamed.MainThreadUtils;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.TargetViewIntroductionCallback;

/**
 * A DaggerFragment to show the view introduction which points and describes
 * a given target view.
 */
public class TargetViewIntroductionFragment extends DaggerFragment {

  /**
   * The popup window to introduce the target view.
   */
  public PopupWindow popupWindow;

  public FragmentTransactionSafeWatcher presenter;

  /* The layout id of the introduction content view. */
  public int layoutId;

  /* The id of the targeting view. */
  public int targetViewId;

  /*
   * Creates the fragment with its default layout and target view.
   */
  public static TargetViewIntroductionFragment newInstance() {
    // Both ids travel in the arguments bundle, so they are restored when the system recreates the
    // fragment.
    Bundle args = new Bundle();
    args.putInt("layoutId", 2130968874);
    args.putInt("targetViewId", R.id.add_fab_holder);
    TargetViewIntroductionFragment fragment = new TargetViewIntroductionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public TargetViewIntroductionFragment() {
  }

  /**
   * Injects the dependencies.
   */
  @Override
  protected final void inject(Activity hostActivity) {
    // Injection goes through the host's callback, which receives this fragment; the host must
    // provide that component or the lookup fails.
    ComponentUtils
        .getComponent(TargetViewIntroductionCallback.class, hostActivity)
        .onFragmentReady(this);
  }

  @Override
  public final void onCreate(Bundle b) {
    // The arguments are read before the superclass call, so both ids are set from the bundle
    // written by newInstance; a fragment created without those arguments fails here.
    layoutId = this.getArguments().getInt("layoutId");
    targetViewId = this.getArguments().getInt("targetViewId");
    super.onCreate(b);
  }

  /**
   * Posts the introduction to the main thread handler.
   */
  @Override
  public final void onResume() {
    super.onResume();
    // Posting defers showing the introduction until after the current main-thread work, so the
    // views it points at have a chance to be laid out first.
    MainThreadUtils.mainHandler.post(new TargetViewIntroductionPopupRunnable(this));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The popup exists only once the posted task has shown it; the fragment may stop before that.
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }

  /**
   * The dependencies for this fragment.
   */
  public static final class Dependencies {

    public final Context context;
    public final FragmentTransactionSafeWatcher presenter;
    public final FragmentManager2 component;

    @Inject
    public Dependencies(HostActivity hostActivity, FragmentTransactionSafeWatcher presenter) {
      this.context = hostActivity;
      this.presenter = presenter;
      // The fragment manager is taken from the host at injection time and is used to remove the
      // fragment later.
      component = hostActivity.fragments.host.fragmentManager;
    }
  }
}
