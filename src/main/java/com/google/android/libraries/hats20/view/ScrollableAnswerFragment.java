package com.google.android.libraries.hats20.view;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.hats20.R;

import java.util.List;

import unnamed.HostActivity;
import unnamed.ResponseProvider;
import unnamed.TitleFormatter;
import unnamed.TitlePersonalizer;

/**
 * A fragment base class that implements the scrolling logic common to fragments that inherit from
 * it.
 * The answer content is wrapped in a ScrollView, which may only be partially visible if the
 * content is too long to fit on the screen.
 */
public abstract class ScrollableAnswerFragment extends BaseFragment {
  /** Keeps track of the scrolling state of the answer content. */
  private ScrollListener scrollListener = new ScrollListener();
  /** A boolean signaling if the scroll listener has been added. */
  private boolean listenerAdded = false;

  public View topShadowView;
  public View bottomShadowView;
  public ScrollViewWithSizeCallback scrollView;
  public View answerView;

  private TextView titleText;
  private ImageView iconView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.scrollable_answer_fragment, container, false);

    topShadowView = rootView.findViewById(R.id.hats_top_shadow);

    // First, set the title text.
    titleText = (TextView) rootView.findViewById(R.id.hats_title_text);
    titleText.setText(TitleFormatter.format(getTitle()));
    titleText.setContentDescription(getTitle());

    // Attach the answer view to a scrolling view hierarchy.
    answerView = getAnswerView();

    scrollView = (ScrollViewWithSizeCallback) rootView.findViewById(R.id.hats_answer_scroll_view);
    scrollView.addView(answerView);

    scrollView.setOnHeightChangedListener(scrollListener);
    // Attach the ScrollListener if it hasn't been attached yet.
    if (!listenerAdded && scrollView != null) {
      scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
      listenerAdded = true;
    }

    // Show the icon only if a drawable resource has been provided.
    iconView = (ImageView) rootView.findViewById(R.id.hats_icon_view);

    // Zero or a negative id means no icon was given, and the icon is then removed from the layout.
    if (iconResourceId > 0) {
      // A drawable resource has been provided for the icon to use.
      iconView.setImageResource(iconResourceId);
      iconView.setVisibility(View.VISIBLE);
    } else {
      iconView.setVisibility(View.GONE);
    }

    // The bottom shadow lives in the hosting activity's layout, not in this fragment's view, so it
    // is looked up through the container's context.
    HostActivity activity = (HostActivity) container.getContext();
    bottomShadowView = activity.findViewById(R.id.hats_bottom_shadow);

    return rootView;
  }

  @Override
  public final void refreshTitle() {
    TitlePersonalizer personalizer = new TitlePersonalizer();
    // The title contains a placeholder that is filled in with the previous responses.
    if (TitlePersonalizer.PLACEHOLDER_PATTERN.matcher(getTitle()).find()) {
      // The responses come from the host activity, which must also implement ResponseProvider or
      // the cast fails.
      HostActivity activity = mHost == null ? null : getActivity();
      List<String> responses = ((ResponseProvider) activity).getResponses();
      titleText.setText(TitleFormatter.format(TitlePersonalizer.personalize(getTitle(), responses)));
      // The content description keeps the raw title, not the personalized text shown on screen.
      titleText.setContentDescription(getTitle());
    }
  }

  @Override
  public final void onDestroyView() {
    // Remove Scroll listeners on the ScrollView.
    if (listenerAdded && scrollView != null) {
      scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
      listenerAdded = false;
    }
    super.onDestroyView();
  }

  /**
   * @return the string displayed in the header of this nudge.
   */
  abstract String getTitle();

  /**
   * @return a view to display in the answer choices area of this nudge.
   */
  abstract View getAnswerView();

  /**
   * Listens to Scroll events to know when to show or hide the top and bottom shadow.
   */
  final class ScrollListener
      implements ViewTreeObserver.OnScrollChangedListener,
          ScrollViewWithSizeCallback.OnHeightChangedListener {
    private ScrollableAnswerFragment fragment;

    ScrollListener() {
      this.fragment = ScrollableAnswerFragment.this;
    }

    @Override
    public void onScrollChanged() {
      int scrollViewHeight = fragment.scrollView.getHeight();
      updateShadows(scrollViewHeight);
    }

    @Override
    public void onHeightChanged(int newHeight) {
      // A height of zero means no layout has happened yet, so updating the shadows would compare
      // against an empty viewport.
      if (newHeight != 0) {
        updateShadows(newHeight);
      }
    }

    private void updateShadows(int scrollViewHeight) {
      // Shadows are updated only while this flag on the fragment is set, so the listener does
      // nothing in any other state.
      if (fragment.getUserVisibleHint()) {
        boolean scrolledToTop = fragment.scrollView.getScrollY() == 0;
        // Bottom is reached when the answer's bottom edge equals the visible height plus the
        // scroll offset, e.g. 900 == 600 + 300.
        boolean scrolledToBottom =
            fragment.answerView.getBottom() == scrollViewHeight + fragment.scrollView.getScrollY();
        // Content taller than the viewport is scrollable; if it fits, both shadows stay at zero
        // elevation.
        boolean scrollable = fragment.answerView.getBottom() > scrollViewHeight;

        // If the list is scrollable and we're not at the top show the shadow on top.
        if (scrollable && !scrolledToTop) {
          float shadowSize =  fragment.getResources().getDimensionPixelSize(R.dimen.hats_sticky_shadow_size);
          // Elevation exists only from API 21, so on older devices the shadows never change.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.topShadowView.setElevation(shadowSize);
          }
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.topShadowView.setElevation(0);
          }
        }

        // If we're not at the bottom, show the shadow on the bottom.
        if (scrollable && !scrolledToBottom) {
          float shadowSize = fragment.getResources().getDimensionPixelSize(R.dimen.hats_shadow_size);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.bottomShadowView.setElevation(shadowSize);
          }
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.bottomShadowView.setElevation(0);
          }
        }
      }
    }
  }
}
