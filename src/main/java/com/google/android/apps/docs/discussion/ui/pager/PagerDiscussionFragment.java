/*
 * Shows one discussion thread per page in a right-to-left-aware view pager, with a reply editor
 * below it aimed at whichever thread is current. Threads arrive through refreshDiscussions. On the
 * first call it splits them into an open list and a closed list inside a SyncPlan, and on later
 * calls it reconciles that plan. selectItem picks which of the two lists to search for a requested
 * selection, and selectItemInList moves the pager there. switchReplyTarget is the only place
 * selectedItem changes, and it saves unsent reply text per thread. onStart and onStop reset the
 * pending flags, listeners and cached lists, so a selection made while the fragment isn't resumed
 * is only kept in restoredItem until data arrives.
 */
package com.google.android.apps.docs.discussion.ui.pager;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;
import com.google.android.libraries.docs.view.rtl.RtlAwareViewPager;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import unnamed.DiscussionNavigator;
import unnamed.DiscussionSyncer;
import unnamed.FragmentInjector;
import unnamed.DiscussionSelection;
import unnamed.EmptyEditCommentListener;
import unnamed.AlternateCommentHandlerFactory;
import unnamed.PagerItem;
import unnamed.EditCommentHolder;
import unnamed.FragmentReadyListener;
import unnamed.PagerLoadCallback;
import unnamed.PagerAttachCallback;
import unnamed.DetachListener;
import unnamed.ListenerRemovalTask;
import unnamed.DiscussionHelper;
import unnamed.HostActivity;
import unnamed.FragmentManager2;
import unnamed.ComponentUtils;
import unnamed.EntryHelper;
import unnamed.ToastSpec;
import unnamed.MainThreadUtils;
import unnamed.FilterSet;
import unnamed.SortOrders;
import unnamed.SyncPlan;
import unnamed.CommentAuthor;
import unnamed.DiscussionThread;
import unnamed.DiscussionComment;
import unnamed.CommentIdentity;
import unnamed.ObserverRegistry;
import unnamed.Predicate;
import unnamed.ImmutableList;
import unnamed.ImmutableMap;
import unnamed.ImmutableSet;
import unnamed.FilteredIterable;
import unnamed.ArrayUtils2;
import unnamed.RegularImmutableList;

/**
 * Fragment that displays a single discussion, and allows paging through the collection of
 * all discussions in a document.
 */
public class PagerDiscussionFragment extends BaseDiscussionFragment implements PagerDiscussionHandler {

  /**
   * True from each onStart until refreshDiscussions runs. While set, selectItem does not search
   * the partition and does not show its "not found" toast.
   */
  private boolean dataPending = true;
  /**
   * Lets selectItemInList request pager focus once per start: only on its first successful
   * selection.
   */
  private boolean focusPending = true;
  private EditCommentHandler.Callback replyListener;
  /**
   * Null until the first refreshDiscussions after a start. onStop clears it, so the next refresh
   * rebuilds the split instead of reconciling it.
   */
  public SyncPlan discussionPartition;
  /**
   * The list currently backing the pager adapter, either the partition's added or removed list.
   * selectItemInList compares it by reference to decide whether the adapter must be reset.
   */
  private List<DiscussionThread> discussions;
  /**
   * The thread the reply editor currently targets. restoredItem holds a selection that is
   * remembered while it cannot yet be shown.
   */
  public DiscussionSelection selectedItem;
  public DiscussionSelection restoredItem;
  @Inject
  public DiscussionSyncer discussionOptions;
  public PagerDiscussionHandler.PagerViews pagerHandler;
  @Inject
  public DiscussionNavigator optionsStore;
  /**
   * When true and a page change re-selects the current thread, setPageIndex blanks the reply
   * field.
   */
  public boolean editingReply;
  /**
   * Unsent reply text per thread, keyed by DiscussionSelection equality. It is filled when the
   * editor switches away from a thread and handed back to startEdit when the thread is selected
   * again.
   */
  public Map<DiscussionSelection, String> draftReplies;
  private EditCommentFragment replyFragment;
  @Inject
  public ObserverRegistry<EditCommentHandler.Callback> editCommentListeners;
  @Inject
  public DiscussionHelper providerFactory;
  /**
   * Which group of views is visible. It starts at NOT_INITIALIZED and becomes PAGE once a
   * selection is found in a list.
   */
  public PagerDiscussionHandler.State state;

  public PagerDiscussionFragment() {
    this.state = PagerDiscussionHandler.State.NOT_INITIALIZED;
    this.draftReplies = new HashMap();
  }

  /**
   * Returns the fragment already registered under this tag, otherwise a new instance that is not
   * attached; the caller must add it.
   */
  public static PagerDiscussionFragment findOrCreateFragment(FragmentManager2 manager) {
    PagerDiscussionFragment fragment = (PagerDiscussionFragment)manager.findFragmentByTag("PagerDiscussionFragment");
    if(fragment == null) {
      fragment = new PagerDiscussionFragment();
    }
    return fragment;
  }

  /**
   * Retargets the reply editor to item, then records item and restoredItem. When item is null or
   * no reply fragment exists, only the two fields change. Callers use that to park a selection in
   * restoredItem until it can be shown.
   */
  private final void switchReplyTarget(DiscussionSelection item, DiscussionSelection restoredItem) {
    if(item != null && this.replyFragment != null) {
      // Only when moving to a different thread: the old thread's text is stashed, then the field
      // is blanked so it doesn't appear under the new thread.
      if(this.selectedItem != null && !this.selectedItem.equals(item)) {
        EditText replyTextField = this.getReplyTextField();
        if(replyTextField != null && this.selectedItem != null) {
          DiscussionSelection selectedItem = this.selectedItem;
          String content = replyTextField.getText().toString();
          draftReplies.put(selectedItem, content);
        }

        replyTextField = this.getReplyTextField();
        if(replyTextField != null) {
          replyTextField.setText("");
        }
      }

      EditText replyTextField = this.getReplyTextField();
      if(replyTextField != null) {
        // The hint depends on whether the selected thread is opened.
        if(!item.isOpened) {
          replyTextField.setHint(2131886590);
        } else {
          replyTextField.setHint(2131886588);
        }
      }

      EditCommentFragment replyFragment = this.replyFragment;
      String hint = "";
      EditCommentHandler.Action action = EditCommentHandler.Action.REPLY;
      String draftText = this.draftReplies.get(item);
      // Starts a REPLY edit with an empty hint and any saved draft; the draft is null when none
      // was stored for this item.
      replyFragment.startEdit(item, hint, action, draftText);
      // Posted to the main handler, so it runs after the current message finishes rather than
      // inside this call.
      MainThreadUtils.mainHandler.post(new ListenerRemovalTask(this, item));
    }

    this.selectedItem = item;
    this.restoredItem = restoredItem;
  }

  /**
   * Searches discussions in order and stops at the first thread matching item's commentId or,
   * failing that, its anchorId. For example, an item with a null commentId and anchorId "a"
   * matches the first thread anchored at "a". Returns false, changing nothing, when the list is
   * null or has no match.
   */
  private final boolean selectItemInList(List<DiscussionThread> discussions, DiscussionSelection item) {
    if(discussions != null) {
      int index1 = 0;
      DiscussionThread d;

      while(true) {
        if(index1 >= discussions.size()) {
          return false;
        }

        d = discussions.get(index1);
        CommentIdentity identity = d.getId();
        boolean sameId;
        if(item.commentId != null) {
          sameId = item.commentId.equals(identity);
        } else {
          sameId = false;
        }

        if(sameId) {
          break;
        }

        String anchorId1 = d.getAnchorId();
        boolean sameAnchorId;
        if(item.anchorId != null) {
          sameAnchorId = item.anchorId.equals(anchorId1);
        } else {
          sameAnchorId = false;
        }

        if(sameAnchorId) {
          break;
        }

        ++index1;
      }

      // A different list object means the adapter's data changed, so it is notified before the
      // pager moves. sameList becomes false and is passed as the second argument to
      // setCurrentItemLogical.
      boolean sameList = true;
      if(this.discussions != discussions) {
        this.discussions = discussions;
        this.pagerHandler.discussionCache.notifyDataSetChanged();
        sameList = false;
      }

      // A selection found only by anchor is rebuilt from the matched thread so that it carries a
      // commentId.
      if(item.commentId == null) {
        item = new DiscussionSelection(this.discussions.get(index1));
      }

      // Runs before switchReplyTarget because showSelectionMessage compares against the previous
      // selectedItem.
      this.showSelectionMessage(new DiscussionSelection(d));
      this.switchReplyTarget(item, (DiscussionSelection)null);
      PagerDiscussionHandler.PagerViews pagerHandler = this.pagerHandler;
      if(index1 != -1) {
        pagerHandler.viewPager.setCurrentItemLogical(index1, sameList);
      }

      pagerHandler.updatePageIndicator(index1);
      // showState is called only on an actual state change.
      PagerDiscussionHandler.State pageState = PagerDiscussionHandler.State.PAGE;
      if(this.state != pageState) {
        this.state = pageState;
        this.pagerHandler.showState(pageState);
      }

      // Focus is requested once, then the flag is cleared until the next onStart.
      if(this.focusPending) {
        this.pagerHandler.viewPager.requestFocus();
        this.focusPending = false;
      }

      return true;
    }

    return false;
  }

  /**
   * Posts message 0 to the settings handler. If the list controller already has the item selected,
   * the message carries a null payload. Otherwise, when the item differs from the current
   * selection, options are enabled, and the thread is missing or has no suggestion, the message
   * carries a ToastSpec built from the configured string resource.
   */
  private final void showSelectionMessage(DiscussionSelection item) {
    if(super.listController.isSelected(item)) {
      EntryHelper errorHandler = super.settings;
      errorHandler.handler.sendMessage(errorHandler.handler.obtainMessage(0, (Object)null));
    } else if(!item.equals(this.selectedItem)) {
      if(this.discussionOptions.enabled) {
        DiscussionThread discussion = super.discussionModel.getDiscussion(item.commentId);
        if((discussion == null || !discussion.hasSuggestion())) {
          EntryHelper errorHandler = super.settings;
          String message = this.getResources().getString(this.discussionOptions.containerId.intValue());
          int gravity = 17;
          ToastSpec envelope = new ToastSpec(message, gravity);
          errorHandler.handler.sendMessage(errorHandler.handler.obtainMessage(0, envelope));
        }
      }
    }
  }

  @Override
  public final List<DiscussionThread> getDiscussions() {
    return this.discussions;
  }

  /**
   * Picks a neighbour of the current page: the next one if there is one, else the previous one.
   * For example, with three threads and current index 2 it returns index 1; with one thread it
   * returns null.
   */
  @Override
  public final DiscussionSelection getComponent() {
    int currentIndex = this.pagerHandler.getCurrentPage().first.intValue();
    DiscussionSelection item = null;
    if(currentIndex + 1 < this.discussions.size()) {
      item = new DiscussionSelection(this.discussions.get(currentIndex + 1));
    } else if(currentIndex > 0) {
      item = new DiscussionSelection(this.discussions.get(currentIndex - 1));
    }

    return item;
  }

  /**
   * Null until the reply fragment exists and has created its view.
   */
  public final EditText getReplyTextField() {
    return this.replyFragment != null && ((Fragment)this.replyFragment).mView != null?(EditText)((Fragment)this.replyFragment).mView.findViewById(2131690007):null;
  }

  /**
   * Inflates the pager layout, wires the pager, buttons and listeners, and maps each State to the
   * views it shows, with allViews as the full set. It then finds or creates the reply fragment and
   * adds it to its container. replyListener is created only here, so onStart registers it only
   * after a view exists.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PagerDiscussionHandler.PagerViews pager = this.pagerHandler;
    pager.rootView = inflater.inflate(2130968717, container, false);
    pager.loadingView = pager.rootView.findViewById(2131690020);
    pager.errorView = pager.rootView.findViewById(2131689999);
    pager.viewPager = (RtlAwareViewPager)pager.rootView.findViewById(2131690019);
    pager.viewPager.setRTLAdapter(pager.discussionCache);
    pager.viewPager.setPageMarginDrawable(2131492973);
    pager.viewPager.setPageMargin(inflater.getContext().getResources().getDimensionPixelSize(2131558577));
    // Keeps one page on each side of the current page alive.
    pager.viewPager.setOffscreenPageLimit(1);
    pager.viewPager.pageListeners.add(pager.pageChangeListener);
    pager.headerText = (TextView)pager.rootView.findViewById(2131690026);
    pager.previousButton = pager.rootView.findViewById(2131690024);
    pager.nextButton = pager.rootView.findViewById(2131690025);
    pager.previousButton.setOnClickListener(pager.clickListener);
    pager.nextButton.setOnClickListener(pager.clickListener);
    pager.allViews = ImmutableSet.construct(4, pager.loadingView, pager.errorView, pager.viewPager, pager.headerText);
    // Views shown for each state of the pager.
    Object[] notInitializedViews = {pager.loadingView, pager.headerText};
    for(int i = 0; i < 2; ++i) {
      ArrayUtils2.checkElementNotNull(notInitializedViews[i], i);
    }
    RegularImmutableList notInitializedList = new RegularImmutableList(notInitializedViews, 2);
    Object[] loadingViews = {pager.loadingView, pager.headerText};
    for(int i = 0; i < 2; ++i) {
      ArrayUtils2.checkElementNotNull(loadingViews[i], i);
    }
    RegularImmutableList loadingList = new RegularImmutableList(loadingViews, 2);
    Object[] errorViews = {pager.errorView};
    for(int i = 0; i <= 0; ++i) {
      ArrayUtils2.checkElementNotNull(errorViews[0], 0);
    }
    RegularImmutableList errorList = new RegularImmutableList(errorViews, 1);
    Object[] pageViews = {pager.headerText, pager.viewPager};
    for(int i = 0; i < 2; ++i) {
      ArrayUtils2.checkElementNotNull(pageViews[i], i);
    }
    pager.viewsByState = ImmutableMap.of(PagerDiscussionHandler.State.NOT_INITIALIZED, notInitializedList, PagerDiscussionHandler.State.LOADING, loadingList, PagerDiscussionHandler.State.ERROR_LOADING, errorList, PagerDiscussionHandler.State.PAGE, new RegularImmutableList(pageViews, 2));
    View rootView = pager.rootView;
    FragmentManager2 fm = ((Fragment)this).getFragmentManager();
    // Looking the reply fragment up by tag first reuses an instance the fragment manager already
    // holds instead of adding a duplicate.
    if(this.replyFragment == null) {
      EditCommentFragment replyFragment = (EditCommentFragment)fm.findFragmentByTag("EditCommentFragmentReply");
      if(replyFragment == null) {
        EmptyEditCommentListener saveInstanceDelegate = new EmptyEditCommentListener();
        AlternateCommentHandlerFactory createViewManagerDelegate = new AlternateCommentHandlerFactory();
        Bundle arguments = new Bundle();
        arguments.putString("FragmentTagKey", "EditCommentFragmentReply");
        arguments.putSerializable("SaveInstanceDelegateKey", saveInstanceDelegate);
        arguments.putSerializable("CreateViewManagerDelegateKey", createViewManagerDelegate);
        replyFragment = new EditCommentFragment();
        ((Fragment)replyFragment).setArguments(arguments);
      }

      this.replyFragment = replyFragment;
    }

    String fragmentTag = ((BaseDiscussionFragment)this.replyFragment).getFragmentTag();
    boolean isAdded;
    // Mirrors Fragment.isAdded: a host is present and the fragment is marked added.
    if(((Fragment)this.replyFragment).mHost != null && ((Fragment)this.replyFragment).mAdded) {
      isAdded = true;
    } else {
      isAdded = false;
    }

    if(!isAdded) {
      fm.beginTransaction().add(2131690021, this.replyFragment, fragmentTag).getIndex();
    }

    this.replyListener = new PagerDiscussionFragment.EditCallback();
    return rootView;
  }

  /**
   * When not resumed, only parks the item as restoredItem. Otherwise it searches the partition's
   * added and removed lists in an order chosen from the item's keys. If neither list holds the
   * item, it stays parked and the page indicator is cleared.
   */
  public final void selectItem(DiscussionSelection item) {
    if(item != null) {
      if(!((AbstractDiscussionFragment)this).resumed) {
        this.switchReplyTarget((DiscussionSelection)null, item);
        return;
      }

      Object[] console = new Object[]{item};
      if(!this.dataPending && this.discussionPartition != null) {
        CommentIdentity userModel = item.commentId;
        // removed is searched first when the id is not in leftKeys and the item is opened or its
        // id is in rightKeys; otherwise added is searched first. For example, an id in leftKeys
        // searches added, then removed.
        List list = !Collections.unmodifiableSet(this.discussionPartition.leftKeys).contains(userModel) && (item.isOpened || Collections.unmodifiableSet(this.discussionPartition.rightKeys).contains(userModel))?this.discussionPartition.removed:this.discussionPartition.added;
        if(this.selectItemInList(list, item)) {
          return;
        }

        list = !Collections.unmodifiableSet(this.discussionPartition.leftKeys).contains(userModel) && (item.isOpened || Collections.unmodifiableSet(this.discussionPartition.rightKeys).contains(userModel))?this.discussionPartition.added:this.discussionPartition.removed;
        if(this.selectItemInList(list, item)) {
          return;
        }
      }

      this.switchReplyTarget((DiscussionSelection)null, item);
      this.pagerHandler.updatePageIndicator(-1);
      // Only after data has loaded is a miss treated as final. The toast is shown only while
      // mState is at least 5, and both this fragment's selection and the list controller's
      // selection are dropped.
      if(!this.dataPending && this.discussionOptions.enabled) {
        if(((Fragment)this).mState >= 5) {
          EntryHelper settings = super.settings;
          String discussion = this.getResources().getString(2131886567);
          ToastSpec msg = new ToastSpec(discussion, 17);
          settings.handler.sendMessage(settings.handler.obtainMessage(0, msg));
        }

        this.switchReplyTarget((DiscussionSelection)null, (DiscussionSelection)null);
        super.listController.clearSelection();
      }
    }
  }

  /**
   * Gives the page the non-deleted thread whose id equals the page spec's commentId. Nothing
   * happens before the model is initialized. The loop does not stop at a match, so if several
   * threads match, the last one is used.
   */
  @Override
  public final void showDiscussion(PagerItem page) {
    DiscussionModel model = super.discussionModel;
    Set set;
    if(!model.initialized) {
      set = null;
    } else {
      set = model.discussions;
    }

    if(set != null) {
      Predicate filter = DiscussionComment.NOT_DELETED_PREDICATE;
      if(set == null) {
        throw new NullPointerException();
      }
      if(filter == null) {
        throw new NullPointerException();
      }

      for(DiscussionThread discussion : (Iterable<DiscussionThread>)new FilteredIterable(set, filter)) {
        CommentIdentity identity = discussion.getId();
        if(identity != null && identity.equals(page.spec.commentId)) {
          page.setDiscussion(discussion);
        }
      }
    }
  }

  /**
   * Pushes the model's current thread set to the pager only while resumed and after the model is
   * initialized.
   */
  @Override
  public final void onModelChanged(CommentAuthor update) {
    super.onModelChanged(update);
    DiscussionModel model = super.discussionModel;
    Set set;
    if(!model.initialized) {
      set = null;
    } else {
      set = model.discussions;
    }

    if(((AbstractDiscussionFragment)this).resumed && set != null) {
      this.pagerHandler.updateDiscussions(set);
    }
  }

  /**
   * While resumed, retargets the reply editor to the thread at position. When that is already the
   * selected thread and a reply is being edited, the field is blanked first. Because the item is
   * unchanged, switchReplyTarget does not stash that text, and startEdit receives any draft stored
   * earlier.
   */
  @Override
  public final void setPageIndex(int position) {
    if(((AbstractDiscussionFragment)this).resumed) {
      DiscussionSelection item = new DiscussionSelection(this.discussions.get(position));
      if(item.equals(this.selectedItem) && this.editingReply && ((AbstractDiscussionFragment)this).resumed) {
        EditText replyTextField = this.getReplyTextField();
        if(replyTextField != null) {
          replyTextField.setText("");
        }
      }

      this.showSelectionMessage(item);
      this.switchReplyTarget(item, (DiscussionSelection)null);
    }
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(FragmentInjector.class, activity).inject(this);
  }

  @Override
  public final void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // PagerViews takes the provided adapter source and this fragment as its handler. Both are
    // checked non-null with argument indexes 1 and 2.
    this.pagerHandler = new PagerDiscussionHandler.PagerViews(DiscussionHelper.checkNotNull(this.providerFactory.provider.get(), 1), DiscussionHelper.checkNotNull(this, 2));
    DiscussionSelection item = DiscussionSelection.fromBundle(savedState);
    if(item != null) {
      this.restoredItem = item;
    }

    // FragmentReadyListener runs at once with the controller's state when no callbacks are
    // pending; otherwise it is queued behind them.
    DiscussionSyncer pager = ((AbstractDiscussionFragment)this).discussionController;
    DiscussionSyncer.SyncCallback task = new FragmentReadyListener(this);
    if(pager.pendingCallbacks == null) {
      task.onStateReady(pager.state);
    } else {
      pager.pendingCallbacks.add(task);
    }
  }

  /**
   * On the first call after a start, builds the partition from scratch. Later calls reconcile the
   * existing one. Either way it then updates the pager, clears dataPending and, if something
   * changed while resumed, re-applies the current or restored selection once the host is
   * available.
   */
  @Override
  public final void refreshDiscussions(Set<? extends DiscussionThread> discussions) {
    if(this.discussionPartition == null) {
      SyncPlan newPartition;
      if(super.discussionsProvider.isPresent()) {
        newPartition = new SyncPlan(super.discussionsProvider.get());
      } else {
        newPartition = new SyncPlan();
      }

      this.discussionPartition = newPartition;
      SyncPlan partition = this.discussionPartition;
      // Sort the discussions into the open and closed groups.
      List anchorOrder = Collections.emptyList();
      List openList = new ArrayList();
      List closedList = new ArrayList();
      Map openByAnchor = new HashMap();
      Map closedByAnchor = new HashMap();
      partition.leftKeys = new LinkedHashSet();
      partition.rightKeys = new LinkedHashSet();
      // The TreeSet orders threads by SortOrders.ordering and keeps one of any threads that
      // comparator ranks equal.
      Set sorted = new TreeSet(SortOrders.ordering);
      sorted.addAll(discussions);
      Predicate filter = DiscussionComment.NOT_DELETED_PREDICATE;
      if(filter == null) {
        throw new NullPointerException();
      }

      // An unresolved thread is open when it has no suggestion, or when a source is present whose
      // names contain its suggestion id. Everything else is closed. For example, an unresolved
      // thread with suggestion "s1" and no source is closed.
      for(DiscussionThread discussion : (Iterable<DiscussionThread>)new FilteredIterable(sorted, filter)) {
        String anchorId = discussion.getAnchorId();
        // Threads anchored to an id in anchorOrder are held per anchor, with later threads
        // overwriting earlier ones. They are appended after the main pass.
        if(anchorId != null && anchorOrder.contains(anchorId)) {
          if(!discussion.isResolved()) {
            if(!discussion.hasSuggestion()) {
              openByAnchor.put(anchorId, discussion);
              continue;
            }

            if(partition.source.isPresent()) {
              FilterSet acl = partition.source.get();
              if(!discussion.hasSuggestion()) {
                throw new IllegalArgumentException();
              }

              if(acl.names.contains(discussion.getSuggestionId())) {
                openByAnchor.put(anchorId, discussion);
                continue;
              }
            }
          }

          closedByAnchor.put(anchorId, discussion);
          continue;
        }

        if(!discussion.isResolved()) {
          if(!discussion.hasSuggestion()) {
            openList.add(discussion);
            partition.leftKeys.add(discussion.getId());
            continue;
          }

          if(partition.source.isPresent()) {
            FilterSet acl = partition.source.get();
            if(!discussion.hasSuggestion()) {
              throw new IllegalArgumentException();
            }

            if(acl.names.contains(discussion.getSuggestionId())) {
              openList.add(discussion);
              partition.leftKeys.add(discussion.getId());
              continue;
            }
          }
        }

        closedList.add(discussion);
        partition.rightKeys.add(discussion.getId());
      }

      // Appends at most one open and one closed thread per anchor, in anchorOrder order, skipping
      // threads already listed.
      for(String anchorId : (List<String>)anchorOrder) {
        DiscussionThread openDiscussion = (DiscussionThread)openByAnchor.get(anchorId);
        if(openDiscussion != null && !openList.contains(openDiscussion)) {
          openList.add(openDiscussion);
          partition.leftKeys.add(openDiscussion.getId());
        }

        DiscussionThread closedDiscussion = (DiscussionThread)closedByAnchor.get(anchorId);
        if(closedDiscussion != null && !closedList.contains(closedDiscussion)) {
          closedList.add(closedDiscussion);
          partition.rightKeys.add(closedDiscussion.getId());
        }
      }

      // added holds the open threads and removed the closed ones. leftKeys and rightKeys hold
      // their ids for selectItem.
      partition.added = ImmutableList.copyOf(openList);
      partition.removed = ImmutableList.copyOf(closedList);
    } else {
      this.discussionPartition.reconcile(discussions);
    }

    boolean changed = this.pagerHandler.updateDiscussions(discussions);
    this.dataPending = false;
    if(changed && ((AbstractDiscussionFragment)this).resumed) {
      if(this.selectedItem != null) {
        // The selection is parked in restoredItem, and PagerLoadCallback reselects it when the
        // host is available.
        this.switchReplyTarget((DiscussionSelection)null, this.selectedItem);
        AbstractDiscussionFragment.PendingAction loadCallback = new PagerLoadCallback(this);
        this.runWhenAvailable(loadCallback, true);
      } else if(this.restoredItem != null) {
        this.switchReplyTarget((DiscussionSelection)null, this.restoredItem);
        AbstractDiscussionFragment.PendingAction runnable = new PagerLoadCallback(this);
        this.runWhenAvailable(runnable, true);
      }
    }

  }

  /**
   * The toast is sent only while mState is at least 5.
   */
  @Override
  public final void showMessage(int resId) {
    if(((Fragment)this).mState >= 5) {
      EntryHelper settings = super.settings;
      String discussion = this.getResources().getString(resId);
      ToastSpec msg = new ToastSpec(discussion, 17);
      settings.handler.sendMessage(settings.handler.obtainMessage(0, msg));
    }
  }

  /**
   * Parks the current selection as restoredItem so the next start can reselect it. It drops the
   * lists so the next refresh rebuilds the partition, notifies the adapter of the emptied data,
   * queues DetachListener and unregisters the reply listener.
   */
  @Override
  public final void onStop() {
    DiscussionSelection current;
    if(this.selectedItem != null) {
      current = this.selectedItem;
    } else {
      current = this.restoredItem;
    }

    this.switchReplyTarget((DiscussionSelection)null, current);
    this.discussions = null;
    this.discussionPartition = null;
    this.pagerHandler.discussionCache.notifyDataSetChanged();
    AbstractDiscussionFragment.PendingAction detachListener = new DetachListener(this);
    this.runWhenAvailable(detachListener, true);
    if(this.replyListener != null) {
      this.editCommentListeners.unregister(this.replyListener);
    }

    super.onStop();
  }

  @Override
  public final void onSaveInstanceState(Bundle savedState) {
    // Saves the selected thread, or the parked one if nothing is selected, so onCreate can restore
    // it from the bundle.
    super.onSaveInstanceState(savedState);
    DiscussionSelection current;
    if(this.selectedItem != null) {
      current = this.selectedItem;
    } else {
      current = this.restoredItem;
    }

    DiscussionSelection.toBundle(savedState, current);
  }

  @Override
  public final String getFragmentTag() {
    return "PagerDiscussionFragment";
  }

  /**
   * Resets the pending flags so the next refresh and selection behave as on first load. It then
   * applies the tiled page background and re-shows the current state's views, queues
   * PagerAttachCallback and registers the reply listener.
   */
  @Override
  public final void onStart() {
    super.onStart();
    this.dataPending = true;
    this.focusPending = true;
    PagerDiscussionHandler.PagerViews views = this.pagerHandler;
    Resources resources = this.getResources();
    PagerDiscussionHandler.State newState = this.state;
    View rootView = views.rootView;
    if(rootView != null) {
      View pageBackground = rootView.findViewById(2131690018);
      if(pageBackground != null) {
        Drawable pageBackground1 = resources.getDrawable(2130837669);
        ((BitmapDrawable)pageBackground1).setTileModeX(Shader.TileMode.REPEAT);
        pageBackground.setBackgroundDrawable(pageBackground1);
      }
    }

    views.discussionCache.defaultViewId = 2131690008;
    views.showState(newState);
    AbstractDiscussionFragment.PendingAction attachCallback = new PagerAttachCallback(this);
    this.runWhenAvailable(attachCallback, true);
    if(this.replyListener != null) {
      this.editCommentListeners.register(this.replyListener);
    }

  }

  /**
   * Selects the thread one page before the current one. It does nothing on the first page or when
   * no list is loaded.
   */
  @Override
  public final void refresh() {
    if(this.discussions != null) {
      int currentIndex = this.pagerHandler.getCurrentPage().first.intValue();
      if(currentIndex > 0) {
        DiscussionSelection item = new DiscussionSelection(this.discussions.get(currentIndex - 1));
        this.selectItem(item);
      }
    }

  }

  /**
   * Selects the thread one page after the current one. It does nothing on the last page or when no
   * list is loaded.
   */
  @Override
  public final void hideDiscussions() {
    if(this.discussions != null) {
      int index = this.pagerHandler.getCurrentPage().first.intValue();
      if(index + 1 < this.discussions.size()) {
        DiscussionSelection item = new DiscussionSelection(this.discussions.get(index + 1));
        this.selectItem(item);
      }

    }
  }

  /**
   * True only when a host activity exists, its fragment manager is non-null, and the fragment is
   * added.
   */
  @Override
  public final boolean isAttached() {
    HostActivity activity;
    if(((Fragment)this).mHost == null) {
      activity = null;
    } else {
      activity = (HostActivity)((Fragment)this).mHost.activity;
    }

    if(activity != null) {
      HostActivity hostActivity;
      if(((Fragment)this).mHost == null) {
        hostActivity = null;
      } else {
        hostActivity = (HostActivity)((Fragment)this).mHost.activity;
      }

      if(hostActivity.fragments.host.fragmentManager != null) {
        return super.isAdded();
      }
    }

    return false;
  }


  /**
   * Forwards a finished reply edit to the edit holder of the page currently shown, when there is a
   * page and its holder has a callback.
   */
  final class EditCallback implements EditCommentHandler.Callback {

    private PagerDiscussionFragment fragment;

    EditCallback() {
       fragment = PagerDiscussionFragment.this;
    }

    @Override
    public final void onComplete() {
      PagerItem page = fragment.pagerHandler.getCurrentPage().second;
      if(page != null) {
        EditCommentHolder holder = page.editHolder;
        if(holder.editCommentCallback != null) {
          holder.editCommentCallback.onComplete();
        }

      }
    }
  }
}
