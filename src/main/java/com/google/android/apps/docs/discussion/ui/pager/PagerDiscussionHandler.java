/*
 * Drives a discussion pager, where one page shows one discussion thread, and defines the contract
 * its host implements. PagerViews owns the adapter and the pager's views, and it reads back the
 * current page with right-to-left mirroring applied. It also refreshes the "n of m" header and the
 * previous and next buttons, and switches which views show for each State. Incoming threads go
 * into cached page items, creating items where needed. Both the indicator and the thread update do
 * nothing unless the handler reports isAttached(), and none of the PagerViews methods touch views
 * until the public view fields have been assigned.
 */
package com.google.android.apps.docs.discussion.ui.pager;

import android.content.res.Resources;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.docs.R;
import com.google.android.libraries.docs.view.rtl.RtlAwareViewPager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AccessibilityAnnounceRunnable;
import unnamed.DiscussionComment;
import unnamed.CommentIdentity;
import unnamed.DiscussionThread;
import unnamed.DiscussionPagerAdapter;
import unnamed.PagerItem;
import unnamed.DiscussionSelection;
import unnamed.FilteredIterable;
import unnamed.PagerClickListener;
import unnamed.PagerItemFactory;
import unnamed.PagerPageChangeListener;
import unnamed.RtlPagerAdapter;
import unnamed.DiscussionPagerAdapterProvider;
import unnamed.Predicate;
import unnamed.ImmutableList;

public interface PagerDiscussionHandler {

  /**
   * Holds the pager's views and adapter for one handler; the view fields are public and start
   * null, so callers assign them before calling the methods below.
   */
  public final class PagerViews {
    public final DiscussionPagerAdapter discussionCache;
    public final PagerDiscussionHandler handler;
    public RtlAwareViewPager viewPager;
    /**
     * Both listeners are built with this holder, so they see the same view fields and adapter.
     */
    public RtlAwareViewPager.OnRtlPageListener pageChangeListener = new PagerPageChangeListener(this);
    public View.OnClickListener clickListener = new PagerClickListener(this);
    public View loadingView;
    public View errorView;
    public View rootView;
    public View previousButton;
    public View nextButton;
    public TextView headerText;
    public Set<View> allViews;
    /**
     * Lookup table used by showState; it is assigned from outside and must cover each State that
     * gets shown.
     */
    public Map<State, ImmutableList<View>> viewsByState;

    /**
     * Builds the adapter from the provider's context and item factory plus the handler; the
     * numbers passed to requireNonNullArg identify which argument was null if one is.
     */
    public PagerViews(DiscussionPagerAdapterProvider discussionsViewState, PagerDiscussionHandler discussionHandler) {
      this.handler = discussionHandler;
      this.discussionCache = new DiscussionPagerAdapter(
                  DiscussionPagerAdapterProvider.requireNonNullArg(discussionsViewState.contextProvider.get(), 1),
                  DiscussionPagerAdapterProvider.requireNonNullArg(
                      discussionsViewState.itemFactoryProvider.get(), 2),
            DiscussionPagerAdapterProvider.requireNonNullArg(discussionHandler, 3));
    }

    /**
     * Returns the logical page index and the adapter's primary item, or (-1, null) when no pager
     * is attached. Example: with five pages in right-to-left mode and mCurItem 1, the result is 5
     * - 1 - 1 = 3.
     */
    public final Pair<Integer, PagerItem> getCurrentPage() {
      int currentPage;
      PagerItem currentFragment;
      if (this.viewPager == null) {
        currentPage = -1;
        currentFragment = null;
      } else {
        currentPage = this.viewPager.mCurItem;
        unnamed.PagerAdapter adapter = this.viewPager.getAdapter();
        RtlPagerAdapter pagerAdapter;
        if (adapter == null) {
          pagerAdapter = null;
        } else {
          pagerAdapter = (RtlPagerAdapter) adapter;
        }
        if (pagerAdapter != null) {
          // With an empty adapter the index stays 0 rather than mirroring to (0 - 1) - 0 = -1.
          if (pagerAdapter.getCount() == 0 && currentPage == 0) {
            currentPage = 0;
          } else if (pagerAdapter.rtl) {
            // Page indices are mirrored in right-to-left layouts.
            currentPage = (pagerAdapter.getCount() - 1) - currentPage;
          }
        }
        currentFragment = this.discussionCache.primaryItem;
      }
      return new Pair<>(currentPage, currentFragment);
    }

    /**
     * Shows "position+1 of count" in the header and hides whichever arrow has nowhere to go; -1
     * means no page and shows the generic label with both arrows hidden.
     */
    public final void updatePageIndicator(int position) {
      if (this.handler.isAttached()) {
        String pageLabelText;
        Resources resources = this.headerText.getResources();
        boolean hidePrevious;
        boolean hideNext = true;
        if (position == -1) {
          this.headerText.setText(resources.getString(R.string.open_discussions));
          this.previousButton.setVisibility(View.INVISIBLE);
          this.nextButton.setVisibility(View.INVISIBLE);
          return;
        }
        int pageCount = this.discussionCache.getCount();
        this.headerText.setText(pageLabelText = resources.getString(R.string.discussion_page_n_of_m, position + 1, pageCount));
        // The label is announced for accessibility after a 500 ms delay rather than immediately.
        this.headerText.postDelayed(new AccessibilityAnnounceRunnable(this.headerText, pageLabelText.toString()), 500L);
        if (position == 0) {
          hidePrevious = true;
        } else {
          hidePrevious = false;
        }
        // Focus moves to the other arrow before this one becomes invisible, so focus does not stay
        // on a hidden button. Example: at page 1 of 3 the previous arrow is hidden.
        if (hidePrevious && this.previousButton.isFocused()) {
          this.nextButton.requestFocus();
        }
        this.previousButton.setVisibility(hidePrevious ? View.INVISIBLE : View.VISIBLE);
        // Example: at position 2 of 3 pages the next arrow is hidden; with a single page both
        // arrows are hidden.
        if (position != pageCount - 1) {
          hideNext = false;
        }
        if (hideNext && this.nextButton.isFocused()) {
          this.previousButton.requestFocus();
        }
        this.nextButton.setVisibility(hideNext ? View.INVISIBLE : View.VISIBLE);
      }
    }

    /**
     * Hides every state view, then shows only those for the given state. Every State reached here
     * needs an entry in viewsByState, or the size call fails on null.
     */
    public final void showState(State state) {
      int stateListSize;
      if (!(this.allViews == null || this.viewsByState == null)) {
        for (View view : this.allViews) {
          view.setVisibility(View.GONE);
        }
        ImmutableList<View> stateViews = this.viewsByState.get(state);
        int i = 0;
        for (stateListSize = stateViews.size(); i < stateListSize; i++) {
          stateViews.get(i).setVisibility(View.VISIBLE);
        }
      }
    }

    /**
     * Pushes new thread data into the cached page items; returns false without changes when there
     * is no pager, the set is null or the handler is detached, and true otherwise.
     */
    public final boolean updateDiscussions(Set<? extends DiscussionThread> discussions) {
      if (this.viewPager == null || discussions == null) {
        return false;
      }
      if (!this.handler.isAttached()) {
        return false;
      }
      DiscussionPagerAdapter discussionCache = this.discussionCache;
      discussionCache.notifyDataSetChanged();
      Predicate notDeletedPredicate = DiscussionComment.NOT_DELETED_PREDICATE;
      if (discussions == null) {
        throw new NullPointerException();
      } else if (notDeletedPredicate == null) {
        throw new NullPointerException();
      } else {
        // Only threads accepted by the predicate are visited.
        Iterator<DiscussionThread> fi = ((Iterable<DiscussionThread>) new FilteredIterable(
            discussions, notDeletedPredicate)).iterator();
        while (fi.hasNext()) {
          DiscussionThread discussion = fi.next();
          DiscussionPagerAdapter.ItemCache discussionAdapterItemCache = discussionCache.cache;
          CommentIdentity id = discussion.getId();
          // Threads whose id is not already a key in the cache are skipped, so this never adds
          // pages; it only fills or refreshes existing slots.
          if (discussionAdapterItemCache.entries.containsKey(id)) {
            PagerItem item = discussionAdapterItemCache.entries.get(id);
            // Page items are created lazily for discussions that already have a slot.
            if (item == null) {
              PagerItemFactory factory = discussionCache.provider;
              PagerDiscussionHandler itemHandler = discussionCache.discussionHandler;
              item = new PagerItem(
                  PagerItemFactory.requireNonNullArg(factory.discussionsProvider.get(), 1),
                  PagerItemFactory.requireNonNullArg(factory.canCommentCheckerProvider.get(), 2),
                  PagerItemFactory.requireNonNullArg(factory.commentsProvider.get(), 3),
                  PagerItemFactory.requireNonNullArg(factory.discussionHandlerProvider.get(), 4),
                  PagerItemFactory.requireNonNullArg(factory.discussionPagerProvider.get(), 5),
                  PagerItemFactory.requireNonNullArg(factory.pagerAdapterProvider.get(), 6),
                  factory.fragmentStatusProvider.get(),
                  PagerItemFactory.requireNonNullArg(factory.depsProvider.get(), 8),
                  PagerItemFactory.requireNonNullArg(itemHandler, 9));
              discussionAdapterItemCache.entries.put(id, item);
            }
            // Existing and newly built items alike receive the latest thread object.
            item.setDiscussion(discussion);
          }
        }
        return true;
      }
    }
  }

  /**
   * Keys of viewsByState; showState makes visible only the views mapped to the chosen value.
   */
  public enum State {
    NOT_INITIALIZED,
    LOADING,
    ERROR_LOADING,
    PAGE
  }

  DiscussionSelection getComponent();

  void showDiscussion(PagerItem discussionPagerItem);

  void setPageIndex(int i);

  void showMessage(int resId);

  void refresh();

  void hideDiscussions();

  List<DiscussionThread> getDiscussions();

  /**
   * Gates updatePageIndicator and updateDiscussions, which touch views only while this returns
   * true.
   */
  boolean isAttached();
}
