/*
 * Callback contract for when an entry is added or removed.
 */
package unnamed;

public interface EntryListener {
  void onEntryAdded(AbstractEntry entry);

  void onEntryRemoved(AbstractEntry entry);
}
