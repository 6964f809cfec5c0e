/*
 * Wraps a selection model so that one underlying model and one owner EntrySpec are kept per
 * account in a shared map. It also keeps the entry listener registry in step with the selection:
 * items present at construction, or selected through setItemSelected or toggleAll, get this object
 * registered for their EntrySpec, and deselection or clearing removes it. When a listened entry
 * changes, onEntryChanged either drops the entry from the selection or refreshes the stored item.
 * Multi-step changes run between exitSelectionMode and enterSelectionMode on the delegate, with
 * enterSelectionMode in a finally block. Most other interface methods forward straight to the
 * delegate, casting ItemKey to SelectionItem.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.ItemKey;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionModel;
import com.google.android.apps.docs.doclist.selection.SelectionModelListener;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Collection;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Selection model that is kept per account and listens for changes to the selected entries,
 * so that each SelectionItem refers to the current entry. Items that leave the selection are
 * no longer listened to.
 */
public final class CachedSelectionModel
        implements EntryListenerRegistry.EntryListener, SelectionModel {
    /**
     * Read only when a new delegate is created for an account. Its value, 1000 unless the flag
     * store holds another, is passed to that delegate's setMode.
     */
    private static Flags.FlagReader<Integer> maxAllowedSelectedItems =
            Flags.intFlag("maxAllowedSelectedItems", 1000).asReader();

    /**
     * Shared with every other instance built for the same account, since it is either taken from
     * the session map or stored in it.
     */
    public final SelectionModel<EntrySpec, SelectionItem> delegate;
    private EntryRegistryBinding entryStore;
    public final Broadcaster eventBus;
    /**
     * The EntrySpec the repository gives for the account; updateSelected and setItemSelected
     * refuse to select an item with this spec.
     */
    private EntrySpec ownerSpec;

    /**
     * Pairs an account's delegate model with its owner spec, so later instances for that account
     * reuse both.
     */
    static final class SelectionSession {
        public final SelectionModel<EntrySpec, SelectionItem> model;
        public final EntrySpec spec;

        SelectionSession(SelectionModel<EntrySpec, SelectionItem> model, EntrySpec spec) {
            this.model = model;
            this.spec = spec;
        }
    }

    /**
     * Account-keyed map of sessions; it is a plain HashMap with no synchronization of its own.
     */
    @Singleton
    public static final class SelectionSessionMap extends HashMap<AccountId, SelectionSession> {
        @Inject
        SelectionSessionMap() {}
    }

    /**
     * Unregisters this object from the entry listener registry for each item's EntrySpec. It does
     * not change the selection itself.
     */
    private final void notifyDeselected(Collection<SelectionItem> collection) {
        for (SelectionItem selectionItem : collection) {
            EntryRegistryBinding entryRegistryBinding = this.entryStore;
            EntrySpec entrySpec = selectionItem.entrySpec;
            entryRegistryBinding.entryListenerRegistry.removeListener(entrySpec, this);
        }
    }

    /**
     * Registers this object for each item's EntrySpec, so onEntryChanged fires when any of those
     * entries change.
     */
    private final void notifySelected(Collection<SelectionItem> collection) {
        for (SelectionItem selectionItem : collection) {
            EntryRegistryBinding entryRegistryBinding = this.entryStore;
            EntrySpec entrySpec = selectionItem.entrySpec;
            entryRegistryBinding.entryListenerRegistry.addListener(entrySpec, this);
        }
    }

    @Inject
    CachedSelectionModel(Provider<AccountId> accountIdProvider, SelectionSessionMap sessionMap,
                         EntryRegistryBinding entryRegistryBinding, Broadcaster eventBus,
                         FlagStore flagStore, EntryRepository<EntrySpec> entryRepository) {
        AccountId currentAccountId = accountIdProvider.get();
        EntrySpec spec;
        // A null result means the account has no session yet, so a new delegate is built and
        // stored. Otherwise the stored delegate and spec are reused unchanged.
        SelectionSession session = sessionMap.get(currentAccountId);
        if (session == null) {
            this.delegate = new DocListSelectionModel<>();
            this.delegate.setMode(maxAllowedSelectedItems.read(flagStore).intValue());
            spec = entryRepository.toEntrySpec(currentAccountId);
            sessionMap.put(currentAccountId, new SelectionSession(delegate, spec));
        } else {
            delegate = session.model;
            spec = session.spec;
        }

        this.entryStore = entryRegistryBinding;
        this.ownerSpec = spec;
        this.eventBus = eventBus;

        // Items already held by the delegate are registered for this instance, since it is a new
        // listener object.
        notifySelected(getItems());
    }

    @Override
    public void onEntryChanged(EntryFields entry) {
        // A fresh item built from the entry serves only as the lookup key. findItem returns the
        // instance held by the delegate, or null.
        SelectionItem oldItem = new SelectionItem(entry);
        SelectionItem selectionItem = delegate.findItem(oldItem);
        // An entry the delegate no longer holds just stops being listened to; the selection does
        // not change.
        if (selectionItem == null) {
            EntryRegistryBinding entryRegistryBinding = this.entryStore;
            EntrySpec entrySpec = entry.getEntrySpec();
            entryRegistryBinding.entryListenerRegistry.removeListener(entrySpec, this);
        } else if (entry.isSharedWithMe()) {
            // Deselect and unregister
            EntryRegistryBinding entryRegistryBinding = this.entryStore;
            EntrySpec entrySpec = entry.getEntrySpec();
            entryRegistryBinding.entryListenerRegistry.removeListener(entrySpec, this);
            delegate.setItemSelected(selectionItem, false);
        } else if (selectionItem.canDelete != entry.isReadOnly() && (delegate.getSelectedCount() != 1 || !entry.isPublic())) {
            // Deselect and unregister
            delegate.setItemSelected(selectionItem, false);
            EntryRegistryBinding entryRegistryBinding = this.entryStore;
            EntrySpec entrySpec = entry.getEntrySpec();
            entryRegistryBinding.entryListenerRegistry.removeListener(entrySpec, this);
        } else {
            if (entry == null) {
                throw new NullPointerException();
            }
            // The stored instance is updated in place, so the delegate's own item gets the new
            // entry and the canDelete value taken from isReadOnly.
            selectionItem.entry = entry;
            selectionItem.canDelete = entry.isReadOnly();
            // A selected item is deselected and then selected again, so the delegate goes through
            // a removal and an addition of the updated item. enterSelectionMode runs even if
            // either call throws.
            if (delegate.isSelected(selectionItem)) {
                delegate.exitSelectionMode();
                try {
                    delegate.setItemSelected(selectionItem, false);
                    delegate.setItemSelected(selectionItem, true);
                } finally {
                    enterSelectionMode();
                }
            }
        }
    }

    public boolean updateSelected(SelectionItem item, boolean selected) {
        // Selecting the owner spec returns true without touching the delegate. Deselecting it, or
        // any other change, goes to the delegate's select, and that result is returned.
        if (item.entrySpec.equals(this.ownerSpec) && selected) {
            return true;
        }
        return delegate.select(item, selected);
    }

    public void setItemSelected(SelectionItem item, boolean selected) {
        // Selecting the owner spec is a no-op. Every other call is bracketed by exitSelectionMode
        // here and enterSelectionMode in the finally block.
        if (!item.entrySpec.equals(this.ownerSpec) || !selected) {
            delegate.exitSelectionMode();
        } else {
            return;
        }

        try {
            // On deselection the listener is removed before the delegate changes, so it is gone
            // even if the delegate call throws.
            if (!selected) {
                EntryRegistryBinding entryRegistryBinding = this.entryStore;
                EntrySpec entrySpec = item.entrySpec;
                entryRegistryBinding.entryListenerRegistry.removeListener(entrySpec, this);
            }

            this.delegate.setItemSelected(item, selected);
            // The listener is added only if the delegate reports the item selected after the call,
            // so a selection the delegate does not accept leaves no registration.
            if (this.delegate.isSelected(item)) {
                EntryRegistryBinding entryRegistryBinding = this.entryStore;
                EntrySpec entrySpec = item.entrySpec;
                entryRegistryBinding.entryListenerRegistry.addListener(entrySpec, this);
            }
        } finally {
            this.delegate.enterSelectionMode();
        }
    }

    @Override
    public void setMode(int mode) {
        delegate.setMode(mode);
    }

    @Override
    public int getSelectedCount() {
        return delegate.getSelectedCount();
    }

    @Override
    public boolean isSelected(ItemKey itemKey) {
        return delegate.isSelected((SelectionItem) itemKey);
    }

    @Override
    public boolean isSelectionMode() {
        return delegate.isSelectionMode();
    }

    @Override
    public ImmutableList<SelectionItem> getItems() {
        return delegate.getItems();
    }

    @Override
    public boolean isAllTrashed() {
        return delegate.isAllTrashed();
    }

    @Override
    public void enterSelectionMode() {
        delegate.enterSelectionMode();
    }

    @Override
    public boolean select(ItemKey itemKey, boolean selected) {
        return updateSelected((SelectionItem) itemKey, selected);
    }

    @Override
    public void setItemSelected(ItemKey itemKey, boolean selected) {
        setItemSelected((SelectionItem) itemKey, selected);
    }

    @Override
    public void exitSelectionMode() {
        delegate.exitSelectionMode();
    }

    @Override
    public void clear() {
        // All current items are unregistered before the delegate is cleared, because getItems is
        // read while those items are still present.
        delegate.exitSelectionMode();
        try {
            notifyDeselected(delegate.getItems());
            delegate.clear();
        } finally {
            delegate.enterSelectionMode();
        }
    }

    @Override
    public Mode getMode() {
        return delegate.getMode();
    }

    @Override
    public int getUntrashedCount() {
        return delegate.getUntrashedCount();
    }

    @Override
    public int getTrashedCount() {
        return delegate.getTrashedCount();
    }

    @Override
    public void addListener(SelectionModelListener selectionModelListener) {
        delegate.addListener(selectionModelListener);
    }

    @Override
    public void toggleAll() {
        // Unregistering the old items, toggling, then registering the result leaves listeners on
        // the items getItems returns after the toggle.
        delegate.exitSelectionMode();
        try {
            notifyDeselected(delegate.getItems());
            delegate.toggleAll();
            notifySelected(delegate.getItems());
        } finally {
            delegate.enterSelectionMode();
        }
    }

    @Override
    public void setSelectionEnabled(boolean enabled) {
        delegate.setSelectionEnabled(enabled);
    }

    @Override
    public ItemKey findItem(ItemKey itemKey) {
        return delegate.findItem((SelectionItem) itemKey);
    }

    /**
     * Instance field initializers run before the constructor body. This subscriber is therefore
     * built from this before delegate and the other fields are assigned.
     */
    public final Broadcaster.Subscriber eventBusListener = new Broadcaster.Subscriber(this);
}
