/*
 * Runs a paged welcome flow. newInstance packs the page config and options into the fragment
 * arguments, and onCreateView reads them back, appends a trailing page, and builds the background,
 * buttons, progress dots, pager and an optional splash cross-fade. PageChangeListener drives the
 * flow as the user pages: it records the furthest page, updates buttons and dots, announces pages,
 * blends background colours and applies parallax while scrolling. Settling on the trailing page
 * ends the flow. finishWithTrigger reports a WelcomeResult to resultListener and then finishes the
 * activity or the whole task. pageConfig's pages and colors lists are indexed by the same page
 * position throughout.
 */
package com.google.android.libraries.docs.welcome;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.google.android.libraries.docs.view.rtl.RtlAwareViewPager;

import unnamed.AccessibilityUtils;
import unnamed.AlphaAnimations;
import unnamed.HideOnAnimationEnd;
import unnamed.HideViewOnEnd;
import unnamed.DoneClickListener;
import unnamed.Interpolators;
import unnamed.NextClickListener;
import unnamed.PagerTouchListener;
import unnamed.RtlFragmentStatePagerAdapter;
import unnamed.SkipClickListener;
import unnamed.WelcomeState;

/**
 * Pager fragment, containing the pager and the pager's adapter, the background
 * and the buttons.
 */
public class WelcomeFragment extends Fragment {

  /**
   * An interface to report the welcome result.
   */
  public interface ResultListener {
    /**
     * Called from finishWithTrigger before the activity is finished, with the exit trigger and the
     * furthest selected page index.
     */
    void onWelcomeResult(WelcomeResult result);
  }

  /**
   * After onCreateView it holds one extra entry in both pages and colors, so index pages.size() -
   * 1 is always the appended trailing page.
   */
  public WelcomeState pageConfig;
  private WelcomeOptions options;
  /**
   * May stay null; finishWithTrigger then skips reporting and still finishes the activity.
   */
  public WelcomeFragment.ResultListener resultListener;

  public RtlAwareViewPager pager;
  public ViewGroup background;
  public ViewGroup bottomBar;
  private ViewGroup dotsContainer;
  private RtlFragmentStatePagerAdapter pagerAdapter;

  private View skipButton;
  private View doneButton;
  public View nextButton;
  private View separator;

  /**
   * Furthest page index selected so far; it only grows, and it is reported as lastPageViewed.
   */
  public int lastPage = 0;

  /**
   * Constructs new instance of {@code WelcomeFragment} containing pages defined
   * by {@code pageConfig}.
   */
  public static WelcomeFragment newInstance(WelcomeState pageConfig,
      WelcomeOptions options) {
    Bundle args = new Bundle();
    args.putIntegerArrayList("WelcomePagesTag", pageConfig.pages);
    args.putIntegerArrayList("WelcomeColorsTag", pageConfig.colors);
    args.putInt("WelcomeSplashLayoutTag", pageConfig.splashLayout);
    // Options go through saveToBundle, so WelcomeOptions.fromBundle in onCreateView reads back the
    // same keys.
    options.saveToBundle(args);

    WelcomeFragment fragment = new WelcomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View containerView = inflater.inflate(R.layout.welcome_container, null);

    Bundle args = getArguments();
    pageConfig = WelcomeState.fromBundle(args);
    // options must be read before the null check below, because finishWithTrigger dereferences
    // options.
    options = WelcomeOptions.fromBundle(args);

    // With no page config the flow ends at once with DONE, and the bare container view is returned
    // without any pager setup.
    if (pageConfig == null) {
      finishWithTrigger(WelcomeResult.ExitTrigger.DONE);
      return containerView;
    }
    // Trailing blank page; swiping onto it finishes the welcome flow.
    pageConfig.pages.add(2130968960);
    pageConfig.colors.add(android.R.color.transparent);

    background = (ViewGroup) containerView.findViewById(R.id.background_container);
    background.setBackgroundColor(
        getActivity().getResources().getColor(pageConfig.colors.get(0)));

    bottomBar = (ViewGroup) containerView.findViewById(R.id.bottom_bar);
    skipButton = containerView.findViewById(R.id.skip_button);
    doneButton = containerView.findViewById(R.id.done_button);
    nextButton = containerView.findViewById(R.id.next_button);
    separator = containerView.findViewById(R.id.separator_line);
    // Update visibility of individual buttons.
    updateButtons(0);

    dotsContainer = (ViewGroup) containerView.findViewById(R.id.progress_dots_container);
    // One dot per content page, with none for the trailing page: for 3 content pages, size() is 4,
    // so 3 dots are added.
    for (int i = 0; i < pageConfig.pages.size() - 1; i++) {
      ImageView smallDot = new ImageView(getActivity());
      smallDot.setScaleType(ScaleType.CENTER);
      dotsContainer.addView(smallDot, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
    updateDots(0);

    pager = (RtlAwareViewPager) containerView.findViewById(R.id.viewpager);
    pagerAdapter = new RtlFragmentStatePagerAdapter(this, getContext(), getChildFragmentManager());
    pager.setRTLAdapter(pagerAdapter);
    pager.pageListeners.add(new PageChangeListener());
    // One page is kept on each side of the current one, so the neighbouring page views exist when
    // onPageScrolled looks them up by tag.
    pager.setOffscreenPageLimit(1);
    pager.setCurrentItemLogical(0, false);

    if (options.hideSeparator) {
      separator.setVisibility(View.GONE);
    }

    if (options.disableSkip) {
      skipButton.setVisibility(View.GONE);
    } else {
      skipButton.setOnClickListener(new SkipClickListener(this));
    }
    doneButton.setOnClickListener(new DoneClickListener(this));
    nextButton.setOnClickListener(new NextClickListener(this));

    // only animate splash if we are creating from scratch
    if (pageConfig.splashLayout != 0 && savedInstanceState == null) {
      View splashView = inflater.inflate(pageConfig.splashLayout, null);
      splashView.setOnTouchListener(new PagerTouchListener(this));
      background.addView(splashView);

      // Announce splash view, if applicable.
      announceDescription(splashView);

      // The splash fades from alpha 1 to 0 while the pager fades from 0 to 1, linearly over 1500
      // ms, starting after a 500 ms delay.
      AlphaAnimations.AnimatorBuilder builder = new AlphaAnimations.AnimatorBuilder(
              AlphaAnimations.createAlphaAnimator(splashView, 1, 0))
          .with(AlphaAnimations.createAlphaAnimator(pager, 0, 1));
      builder.duration = 1500;
      builder.interpolator = new LinearInterpolator();
      builder.listener = new HideOnAnimationEnd(this, splashView);

      Animator animator = builder.build();
      animator.setStartDelay(500);
      animator.start();
    }

    return containerView;
  }

  /**
   * Announces the content description of the given view, if applicable.
   */
  public final void announceDescription(View view) {
    Activity activity = getActivity();
    // A null view can come from a tag lookup that found no page; it is ignored, as is everything
    // when accessibility is off.
    if (view == null || !AccessibilityUtils.isAccessibilityEnabled(activity)) {
      return;
    }
    CharSequence contentDescription = view.getContentDescription();
    if (contentDescription != null) {
      AccessibilityUtils.announceText(activity, view, contentDescription);
    }
  }

  /**
   * Finishes the welcome process with given {@code ExitTrigger}. This will invoke {@code
   * WelcomeFragment#resultListener} and finish the containing activity.
   */
  public final void finishWithTrigger(WelcomeResult.ExitTrigger trigger) {
    WelcomeResult result = new WelcomeResult();
    // A null trigger throws before the listener is called or the activity is touched.
    if (trigger == null) {
      throw new NullPointerException();
    }
    result.exitTrigger = trigger;
    result.lastPageViewed = lastPage;

    // The listener is called before the activity finishes, so it runs while the activity is still
    // alive.
    if (resultListener != null) {
      resultListener.onWelcomeResult(result);
    }

    // Only BACK with quitOnBack finishes the whole task and skips the continuation. Any other
    // trigger, for example SKIP with quitOnBack set, takes the else branch.
    if (options.quitOnBack && trigger.equals(WelcomeResult.ExitTrigger.BACK)) {
      getActivity().finishAffinity();
    } else {
      if (options.continuationIntent != null) {
        // The trigger is attached as an extra so the continuation activity can tell how the flow
        // ended.
        options.continuationIntent.putExtra("WelcomeResultExitTriggerTag", result.exitTrigger);
        startActivity(options.continuationIntent);
      }
      getActivity().finish();
    }
  }

  /**
   * Updates visibility of buttons depending on whether the page is the last one
   * or not. Updating the visibility of the buttons is done with fancy cross
   * fading animation.
   */
  final void updateButtons(int page) {
    // Because the trailing page was appended, size() - 2 is the last content page: with 4 content
    // pages, size() is 5, so page 3 takes this branch.
    if (page == pageConfig.pages.size() - 2) {
      // The last content page.
      if (!options.disableSkip && skipButton.getVisibility() == View.VISIBLE) {
        AlphaAnimations.AnimatorBuilder builder = new AlphaAnimations.AnimatorBuilder(
            AlphaAnimations.createAlphaAnimator(skipButton, skipButton.getAlpha(), 0));
        builder.duration =
            skipButton.getResources().getInteger(android.R.integer.config_shortAnimTime);
        Context context = skipButton.getContext();
        Interpolator interpolator;
        // Newer platforms load a system interpolator resource; older ones use a table-based
        // interpolator.
        if (Interpolators.isLollipopOrAbove()) {
          interpolator = AnimationUtils.loadInterpolator(context, 17563663);
        } else {
          interpolator = new Interpolators.TableInterpolator(
              Interpolators.tableC, Interpolators.tableD);
        }
        builder.interpolator = interpolator;
        builder.listener = new HideViewOnEnd(skipButton);
        builder.build().start();
      }

      if (nextButton.getVisibility() == View.VISIBLE) {
        AlphaAnimations.AnimatorBuilder builder = new AlphaAnimations.AnimatorBuilder(
            AlphaAnimations.createAlphaAnimator(nextButton, nextButton.getAlpha(), 0));
        builder.duration =
            nextButton.getResources().getInteger(android.R.integer.config_shortAnimTime);
        Context context = nextButton.getContext();
        Interpolator interpolator;
        if (Interpolators.isLollipopOrAbove()) {
          interpolator = AnimationUtils.loadInterpolator(context, 17563663);
        } else {
          interpolator = new Interpolators.TableInterpolator(
              Interpolators.tableC, Interpolators.tableD);
        }
        builder.interpolator = interpolator;
        builder.listener = new HideViewOnEnd(nextButton);
        builder.build().start();
      }

      if (doneButton.getVisibility() == View.GONE) {
        AlphaAnimations.AnimatorBuilder builder = AlphaAnimations.createFadeIn(doneButton);
        builder.duration =
            doneButton.getResources().getInteger(android.R.integer.config_shortAnimTime);
        builder.build().start();
      }
      // Focus moves to Done so that keyboard and accessibility users land on the button that ends
      // the flow.
      doneButton.requestFocus();
    } else {
      // Any other page.
      if (!options.disableSkip && skipButton.getVisibility() == View.GONE) {
        AlphaAnimations.AnimatorBuilder builder = AlphaAnimations.createFadeIn(skipButton);
        builder.duration =
            skipButton.getResources().getInteger(android.R.integer.config_shortAnimTime);
        builder.build().start();
      }

      if (nextButton.getVisibility() == View.GONE) {
        AlphaAnimations.AnimatorBuilder builder = AlphaAnimations.createFadeIn(nextButton);
        builder.duration =
            nextButton.getResources().getInteger(android.R.integer.config_shortAnimTime);
        builder.build().start();
      }

      if (doneButton.getVisibility() == View.VISIBLE) {
        AlphaAnimations.AnimatorBuilder builder = new AlphaAnimations.AnimatorBuilder(
            AlphaAnimations.createAlphaAnimator(doneButton, doneButton.getAlpha(), 0));
        builder.duration =
            doneButton.getResources().getInteger(android.R.integer.config_shortAnimTime);
        Context context = doneButton.getContext();
        Interpolator interpolator;
        if (Interpolators.isLollipopOrAbove()) {
          interpolator = AnimationUtils.loadInterpolator(context, 17563663);
        } else {
          interpolator = new Interpolators.TableInterpolator(
              Interpolators.tableC, Interpolators.tableD);
        }
        builder.interpolator = interpolator;
        builder.listener = new HideViewOnEnd(doneButton);
        builder.build().start();
      }
    }
  }

  /**
   * Update dots, so that the dot corresponding to the selected page is
   * highlighted and the others are not.
   */
  final void updateDots(int selectedPage) {
    // There is one dot per content page, so a selectedPage equal to the trailing index highlights
    // no dot.
    for (int i = 0; i < dotsContainer.getChildCount(); i++) {
      ImageView smallDot = (ImageView) dotsContainer.getChildAt(i);
      smallDot.setImageResource(i == selectedPage ? R.drawable.dot_background_on
          : R.drawable.dot_background_off);
    }
  }

  /**
   * Defines page change behaviour.
   */
  final class PageChangeListener extends RtlAwareViewPager.OnRtlPageListener {
    /**
     * Same object as the enclosing fragment, used here to update lastPage.
     */
    private WelcomeFragment fragment;

    PageChangeListener() {
      fragment = WelcomeFragment.this;
    }

    @Override
    public final void onPageSelected(int position) {
      // Math.max keeps paging backwards from lowering the reported furthest page.
      fragment.lastPage = Math.max(fragment.lastPage, position);
      updateButtons(position);
      updateDots(position);
      // Page roots are tagged with their Integer position by WelcomePageFragment, so this finds
      // the selected page, or null if its view is not attached.
      announceDescription(pager.findViewWithTag(position));
      // The result of this lookup is unused.
      pager.findViewWithTag(position);
    }

    @Override
    public final void onPageScrolled(int position, float offset) {
      // A zero offset means the pager has settled on position. Settling on the trailing page
      // finishes with DONE_BY_SWIPE; any other page snaps the background to that page's colour.
      if (offset == 0) {
        if (position == pageConfig.pages.size() - 1) {
          finishWithTrigger(WelcomeResult.ExitTrigger.DONE_BY_SWIPE);
        } else {
          background.setBackgroundColor(
              getActivity().getResources().getColor(pageConfig.colors.get(position)));
        }
      } else {
        Resources res = getActivity().getResources();
        int prevColor = res.getColor(pageConfig.colors.get(position));
        int nextColor = res.getColor(pageConfig.colors.get(position + 1));
        int prevAlpha = Color.alpha(prevColor);
        int prevRed = Color.red(prevColor);
        int prevGreen = Color.green(prevColor);
        int prevBlue = Color.blue(prevColor);
        int nextAlpha = Color.alpha(nextColor);
        int nextRed = Color.red(nextColor);
        int nextGreen = Color.green(nextColor);
        int nextBlue = Color.blue(nextColor);
        // Each ARGB channel is interpolated linearly and then packed back with shifts. For
        // example, red 200 to 0 at offset 0.25 gives 200 + (int)(0.25 * -200) = 150.
        int newAlpha = prevAlpha + (int) (offset * (nextAlpha - prevAlpha));
        int newRed = prevRed + (int) (offset * (nextRed - prevRed));
        int newGreen = prevGreen + (int) (offset * (nextGreen - prevGreen));
        int newBlue = prevBlue + (int) (offset * (nextBlue - prevBlue));
        int newColor = newAlpha << 24 | newRed << 16 | newGreen << 8 | newBlue;
        background.setBackgroundColor(newColor);

        // While moving from the last content page onto the trailing page, the bottom bar and pager
        // fade out: offset 0.5 gives alpha 0.5.
        if (position == pageConfig.pages.size() - 2) {
          bottomBar.setAlpha(1 - offset);
          pager.setAlpha(1 - offset);
        }

        View currentViewPage = pager.findViewWithTag(position);
        View nextViewPage = null;
        if (position < pageConfig.pages.size() - 1) {
          nextViewPage = pager.findViewWithTag(position + 1);
        }
        // The current page shifts by offset and the next by offset - 1, so they move together. At
        // offset 0.3 the two get 0.3 and -0.7, each scaled by the parallax dimensions.
        WelcomePageFragment.applyParallax(currentViewPage, offset);
        if (nextViewPage != null) {
          WelcomePageFragment.applyParallax(nextViewPage, offset - 1);
        }
      }
    }
  }
}
