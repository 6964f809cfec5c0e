/*
 * Shows a document's discussions as a sorted list and switches between loading, error, empty and
 * list views. onCreate builds the AllDiscussionsUi helper once from the injected presenter's
 * providers. onCreateView inflates the layout, wires the list, the refresh button and the
 * state-to-view map into that helper, and onStart clears the cache, asks the navigator to refresh
 * and shows the current state without an announcement. updateDiscussions and refreshDiscussions
 * both go through setDiscussions, which sorts the threads, hands them to the helper and picks
 * NO_COMMENTS or LIST. Item selection and release are passed to the inherited listController.
 */
package com.google.android.apps.docs.discussion.ui.all;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;
import unnamed.Iterators;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.inject.Inject;

import unnamed.DiscussionNavigator;
import unnamed.DiscussionSelection;
import unnamed.EnterKeyListener;
import unnamed.DiscussionComparator;
import unnamed.AllDiscussionsPresenter;
import unnamed.FragmentManager2;
import unnamed.DiscussionThread;
import unnamed.DiscussionComment;
import unnamed.Preconditions2;
import unnamed.ImmutableSet;
import unnamed.ImmutableMap;
import unnamed.FragmentInjector;
import unnamed.ComponentUtils;

/**
 * Fragment showing the list of comments for a document.
 */
public class AllDiscussionsFragment extends BaseDiscussionFragment implements AllDiscussionsHandler {
  /**
   * Replaced as a whole on each setDiscussions call; because it is a TreeSet ordered by
   * comparator, threads that compare as equal collapse into one entry.
   */
  public SortedSet<? extends DiscussionThread> sortedDiscussions;

  private Comparator<DiscussionThread> comparator;

  /**
   * NOT_INITIALIZED maps to the same loading view as LOADING until the first discussions arrive.
   */
  public State state = State.NOT_INITIALIZED;

  public AllDiscussionsHandler.AllDiscussionsUi handler;

  @Inject
  public AllDiscussionsPresenter handlerFactory;

  @Inject
  public DiscussionNavigator listLoader;


  public AllDiscussionsFragment() {
    super();
    // The comparator is built here, so it exists before any discussions can be set; setDiscussions
    // relies on it being non-null.
    comparator = new DiscussionComparator(this);

  }

  public static AllDiscussionsFragment findOrCreate(FragmentManager2 fragmentManager) {
    // The lookup tag matches getFragmentTag; when no fragment has that tag, a new, not yet added
    // instance is returned.
    AllDiscussionsFragment fragment = (AllDiscussionsFragment) fragmentManager.findFragmentByTag("AllDiscussionsFragment");

    if (fragment == null) {
      fragment = new AllDiscussionsFragment();
    }

    return fragment;
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
    // handler is created in onCreate, which runs before onCreateView, so it is non-null here.
    AllDiscussionsHandler.AllDiscussionsUi handler = this.handler;
    View view = layoutInflater.inflate(R.layout.all_discussions_list, parent, false);
    handler.listView = (ListView) view.findViewById(android.R.id.list);
    handler.listView.setOnItemClickListener(handler.itemClickListener);
    ListView listView = handler.listView;
    // The Enter key on the list goes to the same item click listener as a tap.
    listView.setOnKeyListener(new EnterKeyListener(listView, handler.itemClickListener));
    View loadingView = view.findViewById(2131689997);
    View emptyView = view.findViewById(2131689998);
    View errorView = view.findViewById(2131689999);
    handler.refreshButton = (ImageView) view.findViewById(2131689996);
    handler.refreshButton.setOnClickListener(handler.refreshClickListener);
    // All four views are collected so that showState can hide every one of them before showing the
    // view for the current state.
    handler.stateViews = ImmutableSet.<View>of(loadingView, errorView, emptyView, handler.listView);

    // Maps each state to the view shown for it.
    State notInitialized = State.NOT_INITIALIZED;
    State loading = State.LOADING;
    State errorLoading = State.ERROR_LOADING;
    State noComments = State.NO_COMMENTS;
    State list = State.LIST;
    ListView listStateView = handler.listView;
    // Each key and view is checked for null before the map is built; NOT_INITIALIZED and LOADING
    // share loadingView.
    Preconditions2.checkEntryNotNull(notInitialized, loadingView);
    Preconditions2.checkEntryNotNull(loading, loadingView);
    Preconditions2.checkEntryNotNull(errorLoading, errorView);
    Preconditions2.checkEntryNotNull(noComments, emptyView);
    Preconditions2.checkEntryNotNull(list, listStateView);
    handler.stateViewMap = ImmutableMap.<State, View>of(
        notInitialized, loadingView,
        loading, loadingView,
        errorLoading, errorView,
        noComments, emptyView,
        list, listStateView);
    return view;
  }

  @Override
  public final void setDiscussionListener(DiscussionSelection discussion) {
    super.listController.showPagerDiscussion(discussion);
  }

  @Override
  public final void updateDiscussions(Set<? extends DiscussionThread> discussions) {
    setDiscussions(discussions, true);
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(FragmentInjector.class, activity).inject(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built only once, so a second onCreate on the same instance keeps the existing helper and its
    // views.
    if (handler == null) {
      AllDiscussionsPresenter presenter = handlerFactory;
      // The numbers 1 to 3 tell checkNotNull which argument was null.
      AllDiscussionsUi handler = new AllDiscussionsUi(
          AllDiscussionsPresenter.checkNotNull(presenter.contextProvider.get(), 1),
          AllDiscussionsPresenter.checkNotNull(presenter.adapterFactoryProvider.get(), 2),
          AllDiscussionsPresenter.checkNotNull(this, 3)
      );
      this.handler = handler;
    }
  }

  @Override
  public final void refreshDiscussions(Set<? extends DiscussionThread> discussions) {
    setDiscussions(discussions, false);
  }

  @Override
  public final String getFragmentTag() {
    return "AllDiscussionsFragment";
  }

  @Override
  public final void onStart() {
    super.onStart();
    // The cache is cleared on start as well as in BaseDiscussionFragment.onStop.
    super.dataController.cache.clear();

    listLoader.refresh();

    AllDiscussionsUi handler = this.handler;
    getResources();

    State state = this.state;
    if (handler.refreshButton != null) {
      handler.refreshButton.requestFocus();
    }
    // announce is false, so showing the restored state on start sends no accessibility event.
    handler.showState(state, false);
  }

  /**
   * isLoading forces showState even when the state has not changed.
   */
  private void setDiscussions(Set<? extends DiscussionThread> discussions, boolean isLoading) {
    if (comparator == null) {
      throw new NullPointerException();
    }
    TreeSet<DiscussionThread> treeSet = new TreeSet<DiscussionThread>(comparator);
    treeSet.addAll(discussions);
    sortedDiscussions = treeSet;
    handler.setItems(sortedDiscussions);
    // indexOf returns -1 when no thread passes the not-deleted predicate; for example, two threads
    // that are both deleted give -1 and therefore NO_COMMENTS.
    int indexOf = Iterators.indexOf(sortedDiscussions.iterator(), DiscussionComment.NOT_DELETED_PREDICATE);
    State state = indexOf == -1 ? State.NO_COMMENTS : State.LIST;
    // updateDiscussions always re-shows and announces, while refreshDiscussions does so only when
    // the state has changed between NO_COMMENTS and LIST.
    if (this.state != state || isLoading) {
      this.state = state;
      handler.showState(state, true);
    }
  }

  @Override
  public final void release() {
    super.listController.requestDiscard();
  }
}
