/*
 * Shows a story's pages in a swipeable pager, with a progress bar and close, continue and optional
 * positive buttons. onCreateView reads the story title, page URIs, screen type and flags from the
 * arguments, then builds a StoryPagerAdapter whose createFragment composes one Page fragment per
 * page with localized text and a page number. The page-change and click listeners are given the
 * fragment itself and can reach its public fields (progressCounter, continueButton,
 * pendingPageIndex, pageLoadTask, pagerState). Button texts are saved with the instance state and
 * restored through setButtonTexts. A CheckResultTask is started when the page at pendingPageIndex
 * is created, and onDestroyView cancels it.
 */
package com.google.android.apps.docs.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.apps.docs.R;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.CheckResultTask;
import unnamed.ComponentHolder;
import unnamed.ComponentUtils;
import unnamed.InstallClickListener;
import unnamed.LogConfig;
import unnamed.NextPageClickListener;
import unnamed.PageChangeListener;
import unnamed.WelcomePositiveButtonClickListener;
import unnamed.StartTaskRunnable;
import unnamed.UiAnalyticsTracker;
import unnamed.WelcomeComponent;
import unnamed.WelcomeLauncher;
import unnamed.HostActivity;
import unnamed.FragmentManager2;
import unnamed.TabFragmentPagerAdapter;
import unnamed.ImmutableList;

/**
 * A fragment containing a Story's pages.
 */
public class WelcomeFragment extends DaggerFragment {

    /**
     * Pairs the pager with the page count computed in onCreateView; it is kept in the public
     * pagerState field.
     */
    public static final class PagerState {
        public final ViewPager pager;
        public final int pageCount;

        PagerState(ViewPager pager, int pageCount) {
            this.pager = pager;
            this.pageCount = pageCount;
        }
    }

    /**
     * Wraps the story progress bar, whose max is set to the page count in onCreateView.
     */
    public static final class ProgressCounter {
        public final ProgressBar progressBar;

        ProgressCounter(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public final String toString() {
            // Reports secondary progress against max, so secondary progress 2 with max 5 gives "2
            // of 5"; logExitEvent appends this string to its event label.
            return String.format("%s of %s", new Object[] {this.progressBar
                    .getSecondaryProgress(), this.progressBar.getMax()});
        }

    }

    private WelcomeFragment.StoryPagerAdapter pagerAdapter;
    private HighlightsViewPager highlightsPager;
    public WelcomeFragment.ProgressCounter progressCounter;
    private Button closeButton;
    public Button continueButton;
    private Button positiveButton;
    /**
     * A value of -1 means no page is pending; createFragment compares this field with the index of
     * each page it builds.
     */
    public int pendingPageIndex = -1;
    /**
     * Holds at most one task: createFragment cancels the old one before storing a new
     * CheckResultTask, and onDestroyView cancels whatever is left.
     */
    public AsyncTask<Void, Void, Boolean> pageLoadTask = null;
    /**
     * Read from the arguments in onCreateView; when true, setButtonTexts hides all three buttons
     * whatever texts it is given.
     */
    private boolean hideBottomButtons = false;
    public PagerState pagerState;
    @Inject
    public WelcomeLauncher welcomeController;
    @Inject
    public UiAnalyticsTracker analytics;
    @Inject
    public UiEventTracker eventLogger;
    @Inject
    public Page.TextStore pageComponent;

    @Override
    protected final void inject(Activity activity) {
        // Injection needs an activity that is a ComponentHolder; any other activity fails here
        // before the component is looked up.
        if (!(activity instanceof ComponentHolder)) {
            throw new IllegalArgumentException();
        }
        WelcomeComponent component = ComponentUtils.getComponent(
                WelcomeComponent.class, activity);
        component.inject(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The button fields are assigned only in onCreateView, so saving requires that the view
        // was created; onCreateView reads these keys back when a saved bundle exists.
        bundle.putString("savedCloseButtonText", this.closeButton.getText().toString());
        bundle.putString("savedContinueButtonText", this.continueButton.getText().toString());
        bundle.putString("savedPositiveButtonText", this.positiveButton.getText().toString());
    }

    final void logExitEvent() {
        UiAnalyticsTracker uiAnalyticsTracker = this.analytics;
        String prefix = "exitAtPage#";
        String progress = String.valueOf(this.progressCounter.toString());
        // The label is "exitAtPage#" plus the progress string, for example "exitAtPage#3 of 7".
        uiAnalyticsTracker.sendTimeSpanEvent("warmWelcome", progress.length() != 0 ? prefix
                .concat(progress) : new String(prefix), null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        View rootView = inflater
                .inflate(R.layout.fragment_story, container, false);
        Bundle arguments = getArguments();
        // The arguments bundle is dereferenced directly, so it must be set; storyTitle, storyPages
        // and screenType are also read below without fallbacks.
        this.hideBottomButtons = arguments.getBoolean("hideBottomButtons", false);
        this.highlightsPager = (HighlightsViewPager) rootView.findViewById(R.id.view_pager);
        this.progressCounter = new WelcomeFragment.ProgressCounter((ProgressBar) rootView
                .findViewById(R.id.story_progress));
        this.closeButton = (Button) rootView.findViewById(R.id.story_close_button);
        this.positiveButton = (Button) rootView.findViewById(R.id.story_positive_button);
        this.continueButton = (Button) rootView.findViewById(R.id.story_continue_button);

        // storyTitle is used as an index into Story.Title.values(), and storyPages supplies the
        // page URIs in order.
        Story story = new Story(Story.Title
                .values()[arguments.getInt("storyTitle")],
                ImmutableList
                        .copyOf(arguments.getStringArray("storyPages")));
        ViewPager viewPager = this.highlightsPager;
        // Enum valueOf throws if the screenType string is null or names no constant.
        WelcomeActivity.ScreenType screenType = WelcomeActivity.ScreenType
                .valueOf(arguments
                        .getString("screenType"));
        int pageCount = story.pages.size();
        // One progress unit per page, so the bar's max equals the page count.
        this.progressCounter.progressBar.setMax(pageCount);
        HostActivity activity = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        pagerAdapter = new StoryPagerAdapter(
                activity.fragments.host.fragmentManager, story, screenType);
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.setFocusable(false);
        viewPager.setFocusableInTouchMode(false);
        // With the offscreen limit equal to the page count, the pager keeps every page
        // instantiated instead of destroying pages that scroll away.
        viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(
                this);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // ViewPager does not report the current page to a newly set listener, so page 0 is
        // delivered by hand.
        pageChangeListener.onPageSelected(0);
        // pagerState is assigned only after that first onPageSelected call, so during that call
        // the field still holds its earlier value (null on first creation).
        this.pagerState = new PagerState(viewPager, pageCount);
        this.closeButton.setOnClickListener(new InstallClickListener(this));
        this.continueButton.setOnClickListener(new NextPageClickListener(this));
        Bundle args = getArguments();
        // The positive button is shown only when the arguments carry a positiveButtonIntent; its
        // listener receives both the arguments and the intent.
        if (args == null) {
            this.positiveButton.setVisibility(View.GONE);
        } else {
            Intent intent = (Intent) args.getParcelable("positiveButtonIntent");
            if (intent == null) {
                this.positiveButton.setVisibility(View.GONE);
            } else {
                this.positiveButton.setVisibility(View.VISIBLE);
                this.positiveButton.setOnClickListener(new WelcomePositiveButtonClickListener(
                        this, args, intent));
            }
        }
        // setButtonTexts runs here only when the fragment is recreated, using the texts saved in
        // onSaveInstanceState.
        if (bundle != null) {
            setButtonTexts(bundle.getString("savedCloseButtonText"), bundle
                    .getString("savedContinueButtonText"), bundle.getString("savedPositiveButtonText"));
        }
        // A story with no pages logs its exit (progress max 0) and finishes the host activity
        // right away, but the view is still returned.
        if (story.pages.size() == 0) {
            Object[] logArgs = new Object[] { story };
            // The warning is written only when LogConfig.level is 5 or lower; 5 is the value of
            // Log.WARN.
            if (LogConfig.level <= 5) {
                Log.w("WelcomeFragment", String.format(Locale.US, "Story has no pages; dismissing: %s", logArgs));
            }
            finishWithExitLog();
        }
        return rootView;
    }

    /**
     * Always logs the exit; the activity is finished only while the fragment is attached to a
     * host.
     */
    public final void finishWithExitLog() {
        logExitEvent();
        Activity activity = this.mHost == null ? null
                : (HostActivity) this.mHost.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Each null text hides its button, and each non-null text becomes both the label and the
     * accessibility description. This method only hides buttons and never makes them visible
     * again.
     */
    public final void setButtonTexts(String closeButtonText, String continueButtonText,
            String positiveButtonText) {
        String continueText;
        Object[] logArgs = new Object[1];
        logArgs[0] = Boolean.valueOf(this.hideBottomButtons);
        if (this.hideBottomButtons) {
            continueText = null;
            closeButtonText = null;
            positiveButtonText = null;
        } else {
            continueText = continueButtonText;
        }
        if (closeButtonText != null) {
            this.closeButton.setText(closeButtonText);
            this.closeButton.setContentDescription(closeButtonText);
        } else {
            this.closeButton.setVisibility(View.GONE);
        }
        if (continueText != null) {
            this.continueButton.setText(continueText);
            this.continueButton.setContentDescription(continueText);
        } else {
            this.continueButton.setVisibility(View.GONE);
        }
        if (positiveButtonText != null) {
            this.positiveButton.setText(positiveButtonText);
            this.positiveButton.setContentDescription(positiveButtonText);
            return;
        }
        this.positiveButton.setVisibility(View.GONE);
    }

    /**
     * Builds a Page fragment for each story page; the count is the number of page URIs.
     */
    final class StoryPagerAdapter extends TabFragmentPagerAdapter {
        private Story story;
        private WelcomeActivity.ScreenType screenType;

        public StoryPagerAdapter(FragmentManager2 fragmentManagerCompat,
                Story story, WelcomeActivity.ScreenType screenType) {
            super(fragmentManagerCompat);
            this.story = story;
            this.screenType = screenType;
        }

        @Override
        public final Fragment createFragment(int i) {
            WelcomeActivity.ScreenType screenType = this.screenType;
            String pageUri = this.story.pages.get(i);
            // The fragment must be attached here, because the host activity's resources are used
            // without a null check.
            Context context = WelcomeFragment.this.mHost == null ? null
                    : (HostActivity) WelcomeFragment.this.mHost.activity;
            String appName = WelcomeFragment.this.getResources().getString(
                    R.string.release_notes_app_name);
            Resources contextResources = context.getResources();
            String storyText;
            // The story title is stored as a 1-based constant.
            switch (this.story.title - 1) {
                // Title 1 selects the first-story string, title 2 selects the third-story string,
                // and any other value selects the second-story string, each formatted with the app
                // name.
                case 0:
                    storyText = contextResources.getString(R.string.warm_welcome_first_story, new Object[] {appName});
                    break;
                case 1:
                    storyText = contextResources.getString(R.string.warm_welcome_third_story, new Object[] {appName});
                    break;
                default:
                    storyText = contextResources.getString(R.string.warm_welcome_second_story, new Object[] {appName});
                    break;
            }
            // The composed text always ends with a newline.
            String pageText = String.valueOf(storyText).concat("\n");
            // Page numbers are added only for stories with more than one page; for index 1 of 3
            // the arguments (2, 3) go to welcome_page_num_of, which gives the story text, a
            // newline, the page-number text and a newline.
            if (getCount() > 1) {
                String prefix = String.valueOf(pageText);
                Resources fragmentResources = WelcomeFragment.this.getResources();
                Object[] pageNumberArgs = new Object[2];
                pageNumberArgs[0] = Integer.valueOf(i + 1);
                pageNumberArgs[1] = Integer.valueOf(getCount());
                String pageNumberText = fragmentResources.getString(R.string.welcome_page_num_of, pageNumberArgs);
                // The initial capacity covers the prefix, the page-number text and the trailing
                // newline.
                StringBuilder stringBuilder = new StringBuilder(
                        (1 + String.valueOf(prefix).length()) + String.valueOf(pageNumberText).length());
                stringBuilder.append(prefix).append(pageNumberText).append("\n");
                pageText = stringBuilder.toString();
            }
            Page page = new Page();
            Bundle bundle = new Bundle();
            // The Page fragment gets its index, URI, screen type name and composed text only
            // through these arguments.
            bundle.putInt("page-id", i);
            bundle.putString("page-uri", pageUri);
            bundle.putString("screenType", screenType.name());
            bundle.putString("page-text", pageText);
            page.setArguments(bundle);
            // When this is the pending page, any earlier task is cancelled and replaced by a
            // CheckResultTask bound to this page, and starting it is posted to the UI thread; the
            // fragment must be attached for the activity lookup.
            if (WelcomeFragment.this.pendingPageIndex == i) {
                if (WelcomeFragment.this.pageLoadTask != null) {
                    WelcomeFragment.this.pageLoadTask.cancel(true);
                }
                WelcomeFragment.this.pageLoadTask = new CheckResultTask(
                        WelcomeFragment.this, page);
                Activity activity = WelcomeFragment.this.mHost == null ? null
                        : (HostActivity) WelcomeFragment.this.mHost.activity;
                activity.runOnUiThread(new StartTaskRunnable(WelcomeFragment.this));
            }
            return page;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            super.destroyItem(viewGroup, i, obj);
        }

        @Override
        public final int getCount() {
            return this.story.pages.size();
        }
    }

    /**
     * A closeButtonText argument takes precedence; otherwise the dismiss label comes from the host
     * activity, which must then be attached.
     */
    public final String getCloseButtonText() {
        String string = getArguments().getString("closeButtonText");
        return string == null ? (this.mHost == null ? null : (HostActivity) this.mHost.activity)
                .getString(R.string.icing_dismiss_button_label) : string;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // cancel(true) also interrupts the task's thread if it is running, so a page check does
        // not outlive the destroyed views.
        if (this.pageLoadTask != null) {
            this.pageLoadTask.cancel(true);
        }
    }
}
