// Stand-in for the material feature-highlight library's FeatureHighlightFragment: the members this app calls.
package com.google.android.libraries.material.featurehighlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

import unnamed.FragmentEventListener;
import unnamed.FragmentManager2;
import unnamed.HighlightContentSource;

/**
 * A highlight over the app: a circle around the view that a {@link ViewFinder} finds, with a
 * header and a body text beside it, over the activity's content (or the container given). A
 * touch dismisses it (outside the circle only if asked), and so does the auto-dismiss delay.
 * What happens is told to the callback of the fragment that shows it (its parent fragment, else
 * its activity, when that is a {@link HighlightContentSource}), by the highlight's tag: the target
 * clicked, the highlight dismissed, and its fragment detached. A target that is not found is not
 * told: the highlight is then centred in its container.
 */
public class FeatureHighlightFragment extends Fragment {
  private static final String ARG_FINDER = "fh_viewFinder";
  private static final String ARG_CONTAINER = "fh_targetViewId";
  private static final String ARG_HEADER = "fh_headerText";
  private static final String ARG_BODY = "fh_bodyText";
  private static final String ARG_OUTER_RADIUS = "fh_outerRadius";
  private static final String ARG_INNER_RADIUS = "fh_innerRadius";
  private static final String ARG_OUTER_COLOR = "fh_outerColor";
  private static final String ARG_INNER_COLOR = "fh_innerColor";
  private static final String ARG_TAG = "fh_tag";
  private static final String ARG_DISMISS_OUTSIDE = "fh_dismissOnTouchOutside";
  private static final String ARG_DISMISS_DELAY = "fh_autoDismissDelay";
  private static final String ARG_DISMISS_TARGET = "fh_dismissOnTargetTouch";

  /**
   * A highlight of the view {@code viewFinder} finds, shown in the container {@code targetViewId}
   * (the text appearances, alignments, sizes, offsets and gravity are the library's defaults here).
   */
  public static FeatureHighlightFragment newInstance(ViewFinder viewFinder, int targetViewId,
      CharSequence headerText, int headerTextAppearance, int headerTextAlignment,
      int headerTextSize, CharSequence bodyText, int bodyTextAppearance, int bodyTextAlignment,
      int bodyTextSize, int outerRadius, int innerRadius, int outerColor, int innerColor,
      String tag, String parentTag, int textOffsetX, int textOffsetY, int textAlignment,
      boolean dismissOnTouchOutside, long autoDismissDelay, boolean dismissOnTargetTouch,
      boolean appearAnimated, int gravity) {
    Bundle args = new Bundle();
    args.putParcelable(ARG_FINDER, viewFinder);
    args.putInt(ARG_CONTAINER, targetViewId);
    args.putCharSequence(ARG_HEADER, headerText);
    args.putCharSequence(ARG_BODY, bodyText);
    args.putInt(ARG_OUTER_RADIUS, outerRadius);
    args.putInt(ARG_INNER_RADIUS, innerRadius);
    args.putInt(ARG_OUTER_COLOR, outerColor);
    args.putInt(ARG_INNER_COLOR, innerColor);
    args.putString(ARG_TAG, tag);
    args.putBoolean(ARG_DISMISS_OUTSIDE, dismissOnTouchOutside);
    args.putLong(ARG_DISMISS_DELAY, autoDismissDelay);
    args.putBoolean(ARG_DISMISS_TARGET, dismissOnTargetTouch);
    FeatureHighlightFragment fragment = new FeatureHighlightFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private HighlightContentSource callbackSource;

  /**
   * Shows the highlight in the activity, through the given fragment manager (its view goes into
   * the activity's container view, whichever manager holds the fragment).
   */
  public void show(Activity activity, FragmentManager2 fragmentManager) {
    String tag = getArguments().getString(ARG_TAG);
    fragmentManager.beginTransaction()
        .add(this, tag != null ? tag : "FeatureHighlight")
        .commitAllowingStateLoss();
  }

  /** The callback of the fragment or activity that shows the highlight, if it has one. */
  private FragmentEventListener callback() {
    return callbackSource == null ? null : callbackSource.getCallback();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Fragment parent = getParentFragment();
    if (parent instanceof HighlightContentSource) {
      callbackSource = (HighlightContentSource) parent;
    } else if (activity instanceof HighlightContentSource) {
      callbackSource = (HighlightContentSource) activity;
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((ViewGroup) getActivity().findViewById(getArguments().getInt(ARG_CONTAINER))).addView(getView());
  }

  @Override
  public void onDestroyView() {
    ViewGroup container = (ViewGroup) getView().getParent();
    if (container != null) {
      container.removeView(getView());
    }
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    FragmentEventListener callback = callback();
    if (callback != null) {
      callback.onDetached(getTag());
    }
    callbackSource = null;
  }

  /** Tells the callback that the highlight was dismissed (or its target clicked), and goes. */
  private void dismissBy(boolean targetClicked) {
    FragmentEventListener callback = callback();
    if (callback != null && targetClicked) {
      callback.onHighlightClicked(getTag());
    } else if (callback != null) {
      callback.onHighlightDismissed(getTag());
    }
    dismiss();
  }

  /** Takes the highlight away. */
  public void dismiss() {
    FragmentManager2 manager = getFragmentManager();
    if (manager != null) {
      manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle args = getArguments();
    ViewFinder finder = args.getParcelable(ARG_FINDER);
    View target = finder == null ? null : finder.findView(getActivity(), null);
    HighlightView view = new HighlightView(inflater.getContext(), target, args);
    long delay = args.getLong(ARG_DISMISS_DELAY, -1L);
    if (delay > 0) {
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
          if (isAdded()) {
            dismissBy(false);
          }
        }
      }, delay);
    }
    return view;
  }

  /** Draws the circles around the target and the texts; a touch dismisses. */
  private final class HighlightView extends View {
    private final View target;
    private final CharSequence header;
    private final CharSequence body;
    private final float outerRadius;
    private final float innerRadius;
    private final boolean dismissOutside;
    private final boolean dismissOnTarget;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint headerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint bodyPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    HighlightView(Context context, View target, Bundle args) {
      super(context);
      float density = context.getResources().getDisplayMetrics().density;
      this.target = target;
      this.header = args.getCharSequence(ARG_HEADER);
      this.body = args.getCharSequence(ARG_BODY);
      int outer = args.getInt(ARG_OUTER_RADIUS);
      int inner = args.getInt(ARG_INNER_RADIUS);
      this.outerRadius = outer > 0 ? outer : 160 * density;
      this.innerRadius = inner > 0 ? inner : 40 * density;
      this.dismissOutside = args.getBoolean(ARG_DISMISS_OUTSIDE, true);
      this.dismissOnTarget = args.getBoolean(ARG_DISMISS_TARGET, false);
      int outerColor = args.getInt(ARG_OUTER_COLOR);
      int innerColor = args.getInt(ARG_INNER_COLOR);
      outerPaint.setColor(outerColor != 0 ? outerColor : Color.argb(0xF2, 0x42, 0x85, 0xF4));
      innerPaint.setColor(innerColor != 0 ? innerColor : Color.WHITE);
      headerPaint.setColor(Color.WHITE);
      headerPaint.setTextSize(20 * density);
      headerPaint.setFakeBoldText(true);
      bodyPaint.setColor(Color.WHITE);
      bodyPaint.setTextSize(14 * density);
    }

    /** The target's centre in this view's coordinates; the view's centre without a target. */
    private float[] center() {
      if (target == null || target.getWidth() == 0) {
        return new float[] {getWidth() / 2f, getHeight() / 2f};
      }
      int[] targetPos = new int[2];
      int[] ownPos = new int[2];
      target.getLocationOnScreen(targetPos);
      getLocationOnScreen(ownPos);
      return new float[] {targetPos[0] - ownPos[0] + target.getWidth() / 2f,
          targetPos[1] - ownPos[1] + target.getHeight() / 2f};
    }

    @Override
    protected void onDraw(Canvas canvas) {
      float[] c = center();
      canvas.drawCircle(c[0], c[1], outerRadius, outerPaint);
      canvas.drawCircle(c[0], c[1], innerRadius, innerPaint);
      float left = Math.max(16, c[0] - outerRadius + 16);
      float top = c[1] + innerRadius + headerPaint.getTextSize() + 8;
      if (header != null) {
        canvas.drawText(header.toString(), left, top, headerPaint);
        top += bodyPaint.getTextSize() + 8;
      }
      if (body != null) {
        canvas.drawText(body.toString(), left, top, bodyPaint);
      }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      if (event.getActionMasked() != MotionEvent.ACTION_UP) {
        return true;
      }
      float[] c = center();
      float dx = event.getX() - c[0];
      float dy = event.getY() - c[1];
      double distance = Math.sqrt(dx * dx + dy * dy);
      boolean onTarget = distance <= innerRadius;
      boolean outside = distance > outerRadius;
      if ((outside && dismissOutside) || (onTarget && dismissOnTarget) || (!outside && !onTarget)) {
        dismissBy(onTarget);
      }
      return true;
    }
  }
}
