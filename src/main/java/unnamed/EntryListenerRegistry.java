package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A registry of weakly held {@link DocEntry} listeners, keyed by {@link EntrySpec}.
 */
@Singleton
public final class EntryListenerRegistry {

  /**
   * A listener that will be invoked when an entry's state changes.
   */
  public interface EntryListener {

    /**
     * Invoked when the given entry has changed.
     */
    void onEntryChanged(EntryFields entry);
  }

  /**
   * Concurrent hash map to hold entry change listeners.
   */
  private Map<EntrySpec, List<ListenerReference>> entryListeners =
      new ConcurrentHashMap<EntrySpec, List<ListenerReference>>();

  /**
   * Listener references are enqueued here once their listener is garbage collected.
   */
  private ReferenceQueue<EntryListener> listenerQueue = new ReferenceQueue<EntryListener>();

  @Inject
  public EntryListenerRegistry() {}

  /**
   * Evict the dead weak references from the reference queue.
   */
  private void evictCollectedReferences() {
    // Evict at most 2 leaked references
    for (int i = 0; i < 2; i++) {
      // At most two collected references are handled per call, which keeps each addListener cheap;
      // the rest wait for later calls.
      ListenerReference polled = (ListenerReference) listenerQueue.poll();
      if (polled == null) {
        return;
      }

      List<ListenerReference> entrySpecListeners = entryListeners.get(polled.entrySpec);
      if (entrySpecListeners != null) {
        for (Iterator<ListenerReference> iterator = entrySpecListeners.iterator();
             iterator.hasNext();) {
          ListenerReference ref = iterator.next();
          // Clears every dead reference in that list, not only the polled one.
          if (ref.get() == null) {
            iterator.remove();
          }
        }
        // Drops empty lists so the map does not keep specs with no listeners.
        if (entrySpecListeners.isEmpty()) {
          entryListeners.remove(polled.entrySpec);
        }
      }
    }
  }

  /**
   * Adds a listener to be notified about changes to a particular {@link EntrySpec}.
   */
  public void addListener(EntrySpec entrySpec, EntryListener listener) {
    // The get-then-put is not atomic, and the ArrayList is not synchronized, so concurrent adds
    // for one spec can lose a listener.
    List<ListenerReference> entrySpecListeners = entryListeners.get(entrySpec);
    if (entrySpecListeners == null) {
      entrySpecListeners = new ArrayList<ListenerReference>();
      entryListeners.put(entrySpec, entrySpecListeners);
    }
    // Add a new listener reference to the list associated with this entry
    entrySpecListeners.add(new ListenerReference(entrySpec, listener, listenerQueue));
    // Evict any leaked references
    evictCollectedReferences();
  }

  /**
   * Notify listeners, on the main thread, that the given entries have changed.
   */
  public void notifyEntriesChanged(List<DocEntry> entries) {
    // Each entry gets its own post; notification happens later, on the main thread.
    for (DocEntry entry : entries) {
      // Post a notification to the listeners registered for this entry's spec
      List<ListenerReference> entrySpecListeners = entryListeners.get(entry.getEntrySpec());
      if (entrySpecListeners != null) {
        MainThreadUtils.mainHandler.post(new ListenerNotifier(entry, entrySpecListeners));
      }
    }
  }

  /**
   * Removes a previously added listener. Returns whether the listener was found and removed.
   */
  public boolean removeListener(EntrySpec entrySpec, EntryListener listener) {
    // Only the first matching listener is removed; a listener added twice stays registered once.
    List<ListenerReference> entrySpecListeners = entryListeners.get(entrySpec);
    if (entrySpecListeners != null) {
      for (Iterator<ListenerReference> iterator = entrySpecListeners.iterator();
           iterator.hasNext();) {
        if (listener.equals(iterator.next().get())) {
          iterator.remove();
          if (entrySpecListeners.isEmpty()) {
            entryListeners.remove(entrySpec);
          }
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Weak reference for an EntryListener. Retains the entry spec for the listener.
   */
  static final class ListenerReference extends WeakReference<EntryListener> {

    /**
     * Kept so a collected reference can still find its list in the map.
     */
    public final EntrySpec entrySpec;

    public ListenerReference(EntrySpec entrySpec, EntryListener listener,
                             ReferenceQueue<EntryListener> listenerQueue) {
      // Registering with the queue lets the registry learn when the listener is collected.
      super(listener, listenerQueue);
      if (entrySpec == null) {
        throw new NullPointerException();
      }
      this.entrySpec = entrySpec;
    }
  }

  /**
   * Runs on the main thread and notifies one entry's listeners.
   */
  static final class ListenerNotifier implements Runnable {
    private DocEntry entry;
    private List<ListenerReference> listeners;

    public ListenerNotifier(DocEntry entry, List<ListenerReference> listeners) {
      if (entry == null) {
        throw new NullPointerException();
      }
      this.entry = entry;
      if (listeners == null) {
        throw new NullPointerException();
      }
      this.listeners = listeners;
    }

    @Override
    public void run() {
      // Copy the listener list to an immutable snapshot
      ImmutableList<ListenerReference> immutableSnapshot = ImmutableList.copyOf(listeners);

      // Notify the snapshot's listeners that are still alive of the change to the entry
      for (ListenerReference ref : immutableSnapshot) {
        EntryListener listener = ref.get();
        // Listeners collected after the post are skipped.
        if (listener != null) {
          listener.onEntryChanged(entry);
        }
      }
    }
  }
}
