/*
 * Merges three inherited component roles and adds a callback for a chosen entry.
 */
package unnamed;

public interface EntryActionHandler
        extends SearchComponent, InitializersProvider, BroadcastReceiverInjector {

    void onEntryChosen(EntryChoice entryChoice);
}
