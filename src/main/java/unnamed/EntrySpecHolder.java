package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Notification that an event has changed an entry.
 */
public final class EntrySpecHolder implements EntryChangeEvent {

  /**
   * The entry affected by the change. The constructor does not check it for null.
   */
  public final EntrySpec entrySpec;

  public EntrySpecHolder(EntrySpec entrySpec) {
    this.entrySpec = entrySpec;
  }

}
