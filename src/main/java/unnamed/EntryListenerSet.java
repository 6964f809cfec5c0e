/*
 * Forwards each add or remove notification to every listener in an injected set, in the set's
 * iteration order; a listener that throws stops delivery to those after it.
 */
package unnamed;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Forwards each notification to all listeners in the set.
 */
@Singleton
public final class EntryListenerSet implements EntryListener {

  private Set<EntryListener> listeners;

  @Inject
  EntryListenerSet(Set<EntryListener> listeners) {
    // The injected set is kept by reference rather than copied here.
    this.listeners = listeners;
  }

  @Override
  public void onEntryAdded(AbstractEntry entry) {
    for (EntryListener listener : listeners) {
      listener.onEntryAdded(entry);
    }
  }

  @Override
  public void onEntryRemoved(AbstractEntry entry) {
    for (EntryListener listener : listeners) {
      listener.onEntryRemoved(entry);
    }
  }
}
