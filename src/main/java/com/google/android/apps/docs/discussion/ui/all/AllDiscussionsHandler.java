/*
 * Declares what the discussions fragment offers its UI helper, and defines that helper,
 * AllDiscussionsUi, along with the State enum. AllDiscussionsUi gets its views and its
 * state-to-view map from the fragment's onCreateView; setItems does nothing until the list view
 * exists, and showState changes no views until the map and view set exist. setItems fills the
 * adapter with the not-deleted threads in sorted order, and showState shows one view per state and
 * can announce it for accessibility.
 */
package com.google.android.apps.docs.discussion.ui.all;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import unnamed.DiscussionSelection;
import unnamed.CommentCardBinder;
import unnamed.DiscussionListAdapter;
import unnamed.DiscussionListAdapterSupplier;
import unnamed.DiscussionButtonClickListener;
import unnamed.DiscussionItemClickListener;
import unnamed.AccessibilityUtils;
import unnamed.FilterSet;
import unnamed.DiscussionThread;
import unnamed.DiscussionComment;
import unnamed.Optional;
import unnamed.Predicate;
import unnamed.Strings;
import unnamed.FilteredIterable;

public interface AllDiscussionsHandler {

  void setDiscussionListener(DiscussionSelection discussionSpec);

  boolean isAdded();

  void release();

  /**
   * Holds the list adapter, the click listeners and the views for each state; the fragment is the
   * only caller that sets listView, refreshButton, stateViews and stateViewMap.
   */
  public static final class AllDiscussionsUi {
    public final AllDiscussionsHandler fragment;
    public ListView listView;
    public ImageView refreshButton;

    public Set<View> stateViews;
    private Optional<FilterSet> contextProvider;
    private State currentState;
    public Map<State, View> stateViewMap;
    public final DiscussionListAdapter adapter;
    public View.OnClickListener refreshClickListener;
    public AdapterView.OnItemClickListener itemClickListener;

    public AllDiscussionsUi(
        Optional<FilterSet> contextProvider,
        DiscussionListAdapterSupplier listAdapterFactory,
        AllDiscussionsHandler fragment) {

      // Both listeners are created before the adapter, because itemClickListener is null-checked
      // as the third argument while the adapter is built.
      refreshClickListener = new DiscussionButtonClickListener(this);
      itemClickListener = new DiscussionItemClickListener(this);

      this.contextProvider = contextProvider;

      AdapterView.OnItemClickListener itemClickListener = this.itemClickListener;
      Activity activity = DiscussionListAdapterSupplier.checkNotNull(listAdapterFactory.activityProvider.get(), 1);
      CommentCardBinder doclistLogger = DiscussionListAdapterSupplier.checkNotNull(listAdapterFactory.cardBinderProvider.get(), 2);
      DiscussionListAdapterSupplier.checkNotNull(itemClickListener, 3);
      // The adapter is built from the activity and card binder supplied by the factory's
      // providers, each null-checked with its argument index.
      adapter = new DiscussionListAdapter(activity, doclistLogger);

      this.fragment = fragment;
    }

    /**
     * Rebuilds the adapter from scratch: a sorted set [A, B(deleted), C] leaves the adapter
     * holding A then C. A call made before onCreateView, or while the fragment is not added, is
     * ignored, and those items are not kept for later.
     */
    public final void setItems(SortedSet<? extends DiscussionThread> discussions) {
      // Nothing is done until the list view exists, and only while the fragment is added.
      if (listView == null || discussions == null || !fragment.isAdded()) {
        return;
      }

      ((ArrayAdapter<DiscussionThread>) adapter).clear();

      Predicate<DiscussionComment> notDeletedPredicate = DiscussionComment.NOT_DELETED_PREDICATE;
      if (discussions == null) {
        throw new NullPointerException();
      }
      if (notDeletedPredicate == null) {
        throw new NullPointerException();
      }

      for (DiscussionThread discussion : new FilteredIterable<>(discussions, notDeletedPredicate)) {
        ((ArrayAdapter<DiscussionThread>) adapter).add(discussion);
      }

      if (listView.getAdapter() == null) {
        // The adapter is attached only on the first successful call; later calls reuse it and only
        // notify.
        listView.setAdapter(adapter);
      }

      if (adapter.aclSupplier == null) {
        // aclSupplier is filled in once and never replaced afterwards.
        adapter.aclSupplier = contextProvider;
      }

      adapter.notifyDataSetChanged();
    }

    /**
     * The state is recorded even before the views exist, but visibility changes only once both
     * stateViews and stateViewMap are set. Every State constant has an entry in the map, so the
     * lookup below always returns a view.
     */
    public final void showState(State state, boolean announce) {
      currentState = state;

      if (stateViews != null && stateViewMap != null) {
        for (View view : stateViews) {
          view.setVisibility(View.GONE);
        }

        View view = stateViewMap.get(currentState);
        view.setVisibility(View.VISIBLE);

        if (announce) {
          View view1 = stateViewMap.get(currentState);
          // String.valueOf turns a null description into the text "null", which is why that string
          // is rejected alongside null or empty.
          String contentDescription = String.valueOf(view1.getContentDescription());
          if (!Strings.isNullOrEmpty(contentDescription)) {
            if (!"null".equals(contentDescription)) {
              Context context = view1.getContext();
              AccessibilityUtils.sendEvent(context, view1, contentDescription, 32);
            }
          }
        }
      }

    }
  }

  public enum State {
    /**
     * Initial state. The fragment has been created but the data is still not available.
     */
    NOT_INITIALIZED,
    /**
     * Indicates that data is being loaded
     */
    LOADING,
    /**
     * Data could not be loaded
     */
    ERROR_LOADING,
    /**
     * There are no comments in the document
     */
    NO_COMMENTS,
    /**
     * There is data available, display it in the UI
     */
    LIST;
  }


}
