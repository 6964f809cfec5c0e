/*
 * Keeps a discussion fragment subscribed to the discussion model and its presenter while it is
 * started, and drops both subscriptions when it stops. onStart registers the listener with the
 * model on the main executor and posts an AddListenerRunnable to the main handler. onStop undoes
 * both, then clears dataController's cache before calling super. onModelChanged stores the latest
 * CommentAuthor, which getDocument returns. updateDiscussions forwards to the abstract
 * refreshDiscussions, which subclasses implement together with getFragmentTag.
 */
package com.google.android.apps.docs.discussion.ui;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Set;

import javax.inject.Inject;

import unnamed.CachedImageLoader;
import unnamed.ContactPhotoLoader;
import unnamed.DiscussionContextListener;
import unnamed.DiscussionStateController;
import unnamed.DiscussionModelBridge;
import unnamed.AddListenerRunnable;
import unnamed.RemoveListenerRunnable;
import unnamed.DiscussionModelListenerImpl;
import unnamed.EntryHelper;
import unnamed.MainThreadUtils;
import unnamed.FilterSet;
import unnamed.CommentAuthor;
import unnamed.DiscussionThread;
import unnamed.Optional;

/**
 * Base class for a Fragment that displays discussion elements for a document.
 */
public abstract class BaseDiscussionFragment extends AbstractDiscussionFragment implements DiscussionContextListener {

  private CommentAuthor discussionContext;

  /**
   * Created once per instance, so onStop removes the same object that onStart added; a fresh
   * listener in either method would leave the old one registered.
   */
  private DiscussionModel.DiscussionModelListener modelListener = new DiscussionModelListenerImpl(this);

  @Inject
  public DiscussionStateController listController;

  @Inject
  public DiscussionModelBridge presenter;

  @Inject
  public DiscussionModel discussionModel;

  @Inject
  public CachedImageLoader dataController;

  @Inject
  public EntryHelper settings;

  @Inject
  public Optional<FilterSet> discussionsProvider;

  @Inject
  public ContactPhotoLoader actionLogger;

  @Override
  public void onStart() {
    super.onStart();
    // Listener callbacks are delivered through the main executor, so model changes reach this
    // fragment on the main thread.
    discussionModel.addListener(MainThreadUtils.mainExecutor, modelListener);

    DiscussionModelBridge presenter = this.presenter;
    // Registration with the presenter is posted rather than run inline, so it happens after
    // onStart returns.
    MainThreadUtils.mainHandler.post(new AddListenerRunnable(presenter, this));
  }

  @Override
  public void onStop() {
    DiscussionModel model = discussionModel;
    DiscussionModel.DiscussionModelListener listener = modelListener;
    // The model's listener collection is changed while holding the model's own monitor, so the
    // removal is serialized with any other code that locks the model.
    synchronized (model) {
      model.listeners.remove(listener);
    }

    DiscussionModelBridge presenter = this.presenter;
    // Posted like the matching add in onStart, so unregistration also runs later on the main
    // thread.
    MainThreadUtils.mainHandler.post(new RemoveListenerRunnable(presenter, this));

    dataController.cache.clear();

    super.onStop();
  }

  @Override
  public void onModelChanged(CommentAuthor discussionContext) {
    // Null until the first callback arrives, so getDocument returns null before then.
    this.discussionContext = discussionContext;
  }

  public final CommentAuthor getDocument() {
    return discussionContext;
  }

  public void updateDiscussions(Set<? extends DiscussionThread> discussions) {
    refreshDiscussions(discussions);
  }

  public abstract void refreshDiscussions(Set<? extends DiscussionThread> discussions);

  public abstract String getFragmentTag();

}
