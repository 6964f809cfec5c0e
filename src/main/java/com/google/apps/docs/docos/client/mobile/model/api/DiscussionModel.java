package com.google.apps.docs.docos.client.mobile.model.api;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel.DiscussionModelListener.ChangeType;
import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import unnamed.CommentAuthor;
import unnamed.DiscussionThread;
import unnamed.CommentIdentity;
import unnamed.Reply;
import unnamed.DiscussionsLoadedNotifier;
import unnamed.ChangeNotifier;
import unnamed.Collections2;
import unnamed.HashMultimap;
import unnamed.Multimap;

/**
 * Holds the discussions of a document and notifies registered listeners when
 * they change.
 */
public final class DiscussionModel {
  /**
   * An observer for DiscussionModelEvents.
   */
  public interface DiscussionModelListener {

    /**
     * The change to the discussion data, e.g. resolution state.
     */
    enum ChangeType {
      RESOLVED,
      REOPENED,
      DELETED,
      CREATED,
      ACCEPTED,
      REJECTED,
      OTHER
    }

    void onDiscussionsLoaded(Set<? extends DiscussionThread> discussions);

    void onDiscussionsRemoved(Set<? extends DiscussionThread> discussions);

    /**
     * Invoked when discussions are updated for a change type, with the set of changed discussions
     * and whether the update is the result of a document reload.
     *
     * @param docReloadInProgress if true, the update is the result of a doc reload, rather than a
     * user action
     */
    void onDiscussionChanged(ChangeType changeType, Collection<DiscussionThread> changedDiscussions,
        boolean docReloadInProgress);
  }

  /**
   * Counts replies with isHidden set; update treats a rise in this count as ACCEPTED.
   */
  private static int countAccepted(DiscussionThread d) {
    int i = 0;
    for (Reply r : d.getReplies()) {
      i = r.isHidden() ? i + 1 : i;
    }
    return i;
  }

  /**
   * Counts replies with isRead set; update treats a rise in this count as REJECTED.
   */
  private static int countRejected(DiscussionThread d) {
    int i = 0;
    for (Reply r : d.getReplies()) {
      i = r.isRead() ? i + 1 : i;
    }
    return i;
  }

  /**
   * The listeners that are bound to this model. A given listener listens on a
   * particular executor. An empty set of listeners is no problem. Synchronize
   * on the instance before modifying.
   */
  public final Map<DiscussionModelListener, Executor> listeners =
      new ConcurrentHashMap<DiscussionModelListener, Executor>();

  /**
   * The discussions in this model. Synchronize on the instance before modifying.
   */
  public Set<DiscussionThread> discussions;

  /**
   * The discussions in this model, mapped by their ids. Synchronize on the
   * instance before modifying.
   */
  private Map<CommentIdentity, DiscussionThread> discussionsById =
      new HashMap<CommentIdentity, DiscussionThread>();

  public CommentAuthor delegate;

  /**
   * True if {@link #initialize(Collection)} has been called after construction.
   */
  public boolean initialized = false;

  private void notifyListeners(
      Multimap<ChangeType, DiscussionThread> changes,
      boolean docReloadInProgress,
      Set<DiscussionThread> changedDiscussions) {
    // Tasks are queued while the lock is held; the listeners run on their own executors, so each
    // one may run after later updates.
    synchronized (this) {
      for (Map.Entry<DiscussionModelListener, Executor> e : listeners.entrySet()) {
        e.getValue().execute(new ChangeNotifier(e.getKey(), changedDiscussions, changes,
            docReloadInProgress));
      }
    }
  }

  /**
   * Notify listeners of changes, in a new Runnable posted to the contained
   * executor.
   */
  private void notifyDiscussionsChanged() {
    synchronized (this) {
      for (Map.Entry<DiscussionModelListener, Executor> e : listeners.entrySet()) {
        DiscussionModelListener listener = e.getKey();
        Executor executor = e.getValue();

        executor.execute(new DiscussionsLoadedNotifier(this, listener, discussions));
      }
    }
  }

  /**
   * Returns the discussions in the model that match
   * {@link DiscussionThread#DIRTY_DISCUSSION}, or null if the model is not initialized.
   */
  public final Collection<DiscussionThread> getDiscussions() {
    synchronized (this) {
      // Before initialize this returns null rather than an empty collection, so callers must tell
      // "not loaded" from "no discussions".
      return !initialized ? null : Collections.unmodifiableCollection(new ArrayList<DiscussionThread>(
          Collections2.filter(discussionsById.values(), DiscussionThread.DIRTY_DISCUSSION)));
    }
  }

  /**
   * Returns the discussion with the provided CommentId, if it exists in the
   * Model. Otherwise returns null.
   */
  public final DiscussionThread getDiscussion(CommentIdentity discussionId) {
    synchronized (this) {
      return discussionsById.get(discussionId);
    }
  }

  /**
   * Unregisters a listener.
   */
  public final void removeListener(DiscussionModelListener listener) {
    synchronized (this) {
      listeners.remove(listener);
    }
  }

  /**
   * Initialize the model with a collection of discussions.
   */
  public final void initialize(Collection<? extends DiscussionThread> discussions2) {
    synchronized (this) {
      // Earlier contents are discarded; if several inputs share an id, the last one wins.
      discussionsById.clear();
      for (DiscussionThread d : discussions2) {
        discussionsById.put(d.getId(), d);
      }
      Iterable<DiscussionThread> values = discussionsById.values();
      HashSet<DiscussionThread> set;
      if (values instanceof Collection) {
        set = new HashSet<DiscussionThread>((Collection<DiscussionThread>) values);
      } else {
        Iterator<DiscussionThread> iterator = values.iterator();
        set = new HashSet<DiscussionThread>();
        Iterators.addAll(set, iterator);
      }
      discussions = Collections.unmodifiableSet(set);
      // initialized is set before listeners are notified, so any reads they make see the loaded
      // data.
      initialized = true;
      notifyDiscussionsChanged();
    }
  }

  /**
   * Updates the model with a collection of (changed or new) discussions.
   *
   * @param discussions updated discussions to merge into the current model
   * @param callbacks a collection of callbacks to run after the update
   * @param docReloadInProgress whether the update is the result of a doc reload, rather than a user
   * action
   */
  public final void update(
      Collection<? extends DiscussionThread> discussions,
      Collection<? extends Runnable> callbacks,
      boolean docReloadInProgress) {
    synchronized (this) {
      // update merges into existing state, so it needs initialize to have run first.
      if (!initialized) {
        throw new IllegalStateException(String.valueOf("not initialized"));
      }

      Multimap<ChangeType, DiscussionThread> changes =
          new HashMultimap<ChangeType, DiscussionThread>();

      // An empty update changes nothing and notifies no one, but callbacks still run.
      boolean shouldNotifyListeners = discussions.size() > 0;
      if (shouldNotifyListeners) {
        for (DiscussionThread d : discussions) {
          if (!this.discussionsById.containsKey(d.getId())) {
            changes.put(ChangeType.CREATED, d);
          } else {
            DiscussionThread oldDiscussion = this.discussionsById.get(d.getId());
            // Only the first matching rule decides the change type, so a discussion resolved in
            // the same update as a new accept is reported only as RESOLVED.
            if (oldDiscussion.isResolved() != d.isResolved()) {
              changes.put(
                  d.isResolved() ? ChangeType.RESOLVED : ChangeType.REOPENED,
                  d);
            } else if (countAccepted(d) > countAccepted(oldDiscussion)) {
              changes.put(ChangeType.ACCEPTED, d);
            } else if (countRejected(d) > countRejected(oldDiscussion)) {
              changes.put(ChangeType.REJECTED, d);
            } else if (oldDiscussion.isDeleted() != d.isDeleted()) {
              changes.put(
                  d.isDeleted() ? ChangeType.DELETED : ChangeType.CREATED,
                  d);
            } else {
              changes.put(ChangeType.OTHER, d);
            }
          }

          this.discussionsById.put(d.getId(), d);
        }
        Iterable<DiscussionThread> values = discussionsById.values();
        HashSet<DiscussionThread> set;
        if (values instanceof Collection) {
          set = new HashSet<DiscussionThread>((Collection<DiscussionThread>) values);
        } else {
          Iterator<DiscussionThread> iterator = values.iterator();
          set = new HashSet<DiscussionThread>();
          Iterators.addAll(set, iterator);
        }
        this.discussions = Collections.unmodifiableSet(set);
      }

      if (shouldNotifyListeners) {
        // Listeners receive a copy of the incoming discussions, so later changes to the caller's
        // collection do not reach them.
        notifyListeners(changes, docReloadInProgress, new HashSet<DiscussionThread>(discussions));
      }

      // Callbacks run on the calling thread while the model lock is held, after notifications are
      // only queued on the executors.
      if (callbacks != null) {
        for (Runnable callback : callbacks) {
          callback.run();
        }
      }
    }
  }

  /**
   * Registers a listener that is notified on the given executor.
   */
  public final void addListener(Executor executor, DiscussionModelListener listener) {
    synchronized (this) {
      if (listener == null) {
        throw new NullPointerException(String.valueOf("listener"));
      }
      if (executor == null) {
        throw new NullPointerException(String.valueOf("executor"));
      }
      listeners.put(listener, executor);

      // This read happens under the lock, so the listener gets a snapshot consistent with any
      // concurrent initialize.
      Set<DiscussionThread> handle = !initialized ? null : discussions;

      if (handle != null) {
        executor.execute(new DiscussionsLoadedNotifier(this, listener, handle));
      }
    }
  }

}
