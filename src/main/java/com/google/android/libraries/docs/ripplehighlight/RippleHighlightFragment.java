/*
 * Shows a ripple highlight overlay above the host activity's content, configured through arguments
 * that newInstance sets and onCreate reads. onActivityCreated adds a TargetHighlightView to
 * android.R.id.content, tagged with this fragment so findFragment can retrieve it. If the fragment
 * is restored in the pending state, it dismisses itself instead. onResume posts the ripple start,
 * and animateOut shrinks and fades the drawable before RippleDismissListener takes over. onDestroy
 * removes the overlay and restores highlightView's original background. dismissHighlight removes
 * the fragment through its manager only when the host and fragment are still active.
 */
package com.google.android.libraries.docs.ripplehighlight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.material.featurehighlight.ViewFinder;

import unnamed.ViewCompat;
import unnamed.FragmentManager2;
import unnamed.FragmentEventListener;
import unnamed.HighlightContentSource;
import unnamed.HostActivity;
import unnamed.MotionInterpolators;
import unnamed.RippleCircleDrawable;
import unnamed.RippleDismissListener;
import unnamed.RippleStartRunnable;
import unnamed.TargetHighlightView;

public final class RippleHighlightFragment extends Fragment {
  private static final int SHOW_STATE_PENDING = 0;
  private static final int SHOW_STATE_DISMISSED = 1;
  public TargetHighlightView rippleView;
  /**
   * Only 0 and 1 are accepted on restore, and it is saved in onSaveInstanceState.
   */
  public int showState = SHOW_STATE_PENDING;
  public ViewFinder viewFinder;
  public View highlightView;
  public RippleCircleDrawable rippleDrawable;
  public String callbackId;
  public Drawable originalBackground;
  public Animator animator;
  public boolean animationDone = false;
  public HighlightContentSource callback;

  public static RippleHighlightFragment newInstance(
      ViewFinder viewFinder, int rippleColor, String callbackId) {
    // The arguments persist across recreation, and onCreate reads back these same keys.
    Bundle args = new Bundle();
    args.putParcelable("rh_view_finder", viewFinder);
    args.putString("rh_callback_id", callbackId);
    args.putInt("rh_ripple_color", rippleColor);
    RippleHighlightFragment fragment = new RippleHighlightFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static RippleHighlightFragment findFragment(HostActivity activity) {
    if (activity == null) {
      throw new NullPointerException();
    } else {
      // Returns the fragment only when this view's tag, under the key onActivityCreated uses for
      // rippleView, holds one. Otherwise the result is null.
      View content = ((Activity) activity).findViewById(2131689551);
      if (content != null) {
        Object cookie = content.getTag(2131689552);
        if (cookie instanceof RippleHighlightFragment) {
          RippleHighlightFragment fragment = (RippleHighlightFragment) cookie;
          return fragment;
        }
      }
      return null;
    }
  }

  public static boolean isBelowKitKat() {
    // API level 19 is KitKat.
    return VERSION.SDK_INT < 19;
  }

  public final void animateOut() {
    // Listeners are removed before cancel because cancelling notifies them, which would otherwise
    // trigger the old animation's end handling.
    if (animator != null) {
      animator.removeAllListeners();
      animator.cancel();
    }

    // Over 200 ms the drawable shrinks to a quarter of its scale and fades to alpha 0.
    Animator animator =
        ObjectAnimator.ofPropertyValuesHolder(
            rippleDrawable,
            PropertyValuesHolder.ofFloat("scale", 0.25F),
            PropertyValuesHolder.ofInt("alpha", 0))
        .setDuration((long) 200);

    animator.setInterpolator(MotionInterpolators.Curves.FAST_OUT_LINEAR_IN);
    this.animator = animator;
    animator.addListener(new RippleDismissListener(this));
    animator.start();
  }

  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Fragment parent = super.mParentFragment;

    // A parent fragment implementing the interface is preferred over the activity. If neither
    // implements it, callback keeps its previous value.
    if (parent instanceof HighlightContentSource) {
      callback = (HighlightContentSource) parent;
    } else if (activity instanceof HighlightContentSource) {
      callback = (HighlightContentSource) activity;
    }
  }

  @Override public final void onDetach() {
    super.onDetach();
    FragmentEventListener callback;
    if (this.callback != null) {
      callback = this.callback.getCallback();
    } else {
      callback = null;
    }

    if (callback != null) {
      // The listener receives the id passed to newInstance.
      callback.onDetached(callbackId);
    }

    // Clearing the reference prevents any use of the callback after detaching.
    this.callback = null;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = ((Fragment) this).getArguments();
    if (args != null) {
      viewFinder = (ViewFinder) args.getParcelable("rh_view_finder");
      callbackId = args.getString("rh_callback_id");
      int rippleColor = args.getInt("rh_ripple_color");
      Context context;
      if (super.mHost == null) {
        context = null;
      } else {
        context = super.mHost.context;
      }
      // The drawable is built here, so animateOut and anything else that uses rippleDrawable need
      // onCreate to have run with arguments.
      rippleDrawable = new RippleCircleDrawable(context, rippleColor);
      // showState is restored only when arguments exist, and any value other than 0 or 1 throws.
      if (savedInstanceState != null) {
        int savedState = savedInstanceState.getInt("showState");
        switch (savedState) {
          case SHOW_STATE_PENDING:
          case SHOW_STATE_DISMISSED:
            showState = savedState;
            break;
          default:
            throw new IllegalArgumentException("Unrecognised show state.");
        }
      }
    }
  }

  @Override public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // When restored while still pending, the fragment dismisses itself instead of rebuilding the
    // overlay.
    if (savedInstanceState != null && showState == SHOW_STATE_PENDING) {
      dismissHighlight();
    } else {
      Context context;
      if (super.mHost == null) {
        context = null;
      } else {
        context = super.mHost.context;
      }
      rippleView = new TargetHighlightView(context);
      ((View) rippleView).setTag(2131689552, this);
      ((ViewGroup) (super.mHost == null ? null
          : (HostActivity) super.mHost.activity).findViewById(android.R.id.content))
          .addView(rippleView);
    }
  }

  @Override public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("showState", showState);
  }

  @Override public final void onResume() {
    super.onResume();
    // The start is posted only when an overlay exists and the animation has not finished, so a
    // resume after completion does not replay it.
    if (rippleView != null && !animationDone) {
        TargetHighlightView view = rippleView;
        RippleStartRunnable action = new RippleStartRunnable(this);
        ViewCompat.IMPL.postOnAnimation(view, action);
      }
  }

  @Override public final void onDestroy() {
    if (rippleView != null) {
      ((View) rippleView).setTag(2131689552, null);
      ((ViewGroup) (super.mHost == null ? null
          : (HostActivity) super.mHost.activity).findViewById(android.R.id.content))
          .removeView(rippleView);
      rippleView = null;
    }
    if (highlightView != null) {
      // This puts back whatever background was saved in originalBackground, which may be null.
      highlightView.setBackground(originalBackground);
    }
    highlightView = null;
    super.onDestroy();
  }

  public final void dismissHighlight() {
    Activity hostActivity;
    if (super.mHost == null) {
      hostActivity = null;
    } else {
      hostActivity = (HostActivity) super.mHost.activity;
    }
    // Removal happens only when the host activity exists and is not finishing, the fragment is
    // added and not already being removed, and a fragment manager is present. Otherwise the call
    // does nothing.
    if (hostActivity != null) {
      boolean isFinishing;
      Activity hostActivity2;
      if (super.mHost == null) {
        hostActivity2 = null;
      } else {
        hostActivity2 = (HostActivity) super.mHost.activity;
      }
      if (hostActivity2.isFinishing()) {
        isFinishing = true;
      } else {
        isFinishing = false;
      }
      if(!isFinishing) {
        boolean isAdded;
        if (super.mHost == null || !super.mAdded) {
          isAdded = false;
        } else {
          isAdded = true;
        }
        if (isAdded) {
          boolean isDetached;
          if (super.mRemoving) {
            isDetached = true;
          } else {
            isDetached = false;
          }
          if(!isDetached) {
            FragmentManager2 fragmentManager = super.mFragmentManager;
            if (fragmentManager != null) {
              // commit() schedules the removal asynchronously, and onDestroy later tears down the
              // overlay.
              fragmentManager.beginTransaction().remove(this).commit();
              return;
            }
          }
        }
      }
    }
  }
}
