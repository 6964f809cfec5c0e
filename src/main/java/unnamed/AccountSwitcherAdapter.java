/*
 * Presents a single list whose position 0 is the navigation view and whose later positions come
 * from an inner adapter: the account list while accounts are shown, otherwise the adapter set
 * through setInnerAdapter, which starts as an EmptyAdapter. Positions shift by one in each
 * direction, and inner view types are renumbered from 1 so type 0 stays reserved for the
 * navigation view. A nested observer is registered only on the current inner adapter and
 * re-announces its changes with the shift, keeping the cached itemCount equal to the inner count.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

/**
 * Adapter that shows the navigation view as its first item, followed by the items of either
 * the account list or the inner adapter.
 */
public final class AccountSwitcherAdapter extends AccountSwitcherContract.AccountSwitcherBaseAdapter {

    public final AccountListAdapter accountListAdapter;

    private SelectedAccountNavigationView navigationView;

    /**
     * The adapter shown when accounts are hidden; it starts empty and setInnerAdapter replaces it.
     */
    private RecyclerView.Adapter<?> emptyAdapter = new EmptyAdapter();

    public RecyclerView.Adapter<?> currentAdapter = emptyAdapter;

    /**
     * Cached size of the current inner adapter; getItemCount adds 1 for the navigation view, so
     * this must be kept in step on every swap and change.
     */
    public int itemCount = 0;

    private BiMap<Integer, Integer> expandedTypeMap;

    private BiMap<Integer, Integer> collapsedTypeMap;

    /**
     * Points at expandedTypeMap while the account list shows and at collapsedTypeMap otherwise, so
     * the two modes keep separate mappings.
     */
    private BiMap<Integer, Integer> activeTypeMap;

    /**
     * Shared by both maps and never reset, even when collapsedTypeMap is cleared, so an outer type
     * id is never handed out twice.
     */
    private int nextViewType = 1;

    private AdapterDataObserver dataObserver;

    static final class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent,
                int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(
                RecyclerView.ViewHolder holder,
                int position) {}

        @Override
        public int getItemCount() {
            return 0;
        }
    }

    /**
     * Forwards changes of the current adapter, shifted by the navigation view's position.
     */
    final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        private AccountSwitcherAdapter owner;

        AdapterDataObserver() {
            super();
            this.owner = AccountSwitcherAdapter.this;
        }

        @Override
        public void onChanged() {
            // Announces a full swap: with 3 cached items and 5 now in the inner adapter it removes
            // positions 1 to 3, inserts 5 at position 1, then caches 5.
            owner.mObservable.notifyItemRangeRemoved(1, owner.itemCount);
            owner.mObservable.notifyItemRangeInserted(1, owner.currentAdapter.getItemCount());
            owner.itemCount = owner.currentAdapter.getItemCount();
        }

        @Override
        public void onItemRangeChanged(int position, int count) {
            owner.mObservable.notifyItemRangeChanged(position + 1, count, null);
        }

        @Override
        public void onItemRangeChanged(int position, int count, Object payload) {
            owner.mObservable.notifyItemRangeChanged(position + 1, count, payload);
        }

        /**
         * Inserts and removals adjust itemCount so getItemCount() keeps matching the inner adapter.
         */
        @Override
        public void onItemRangeInserted(int position, int itemCount) {
            owner.mObservable.notifyItemRangeInserted(position + 1, itemCount);
            owner.itemCount += itemCount;
        }

        @Override
        public void onItemRangeRemoved(int position, int itemCount) {
            owner.mObservable.notifyItemRangeRemoved(position + 1, itemCount);
            owner.itemCount -= itemCount;
        }
    }

    public AccountSwitcherAdapter(
            AccountDataSource avatarManager,
            SelectedAccountNavigationView navigationView,
            Context context) {
        expandedTypeMap = HashBiMap.create();
        collapsedTypeMap = HashBiMap.create();
        activeTypeMap = collapsedTypeMap;
        dataObserver = new AdapterDataObserver();
        this.navigationView = navigationView;
        accountListAdapter = new AccountListAdapter(context, avatarManager);
        // Registers on the initial EmptyAdapter so the first swap in setShowAccounts unregisters
        // an observer that is actually registered.
        currentAdapter.mObservable.registerObserver(dataObserver);
    }

    @Override
    public int getItemCount() {
        return 1 + itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(navigationView) {};
        }
        // Translates back to the inner type: if inner type 7 was mapped to 1, a request for 1
        // creates the inner adapter's holder for 7.
        viewType = activeTypeMap.inverse().get(viewType);
        return (RecyclerView.ViewHolder) currentAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setInnerAdapter(RecyclerView.Adapter<?> adapter) {
        boolean empty = currentAdapter == emptyAdapter;
        emptyAdapter = adapter;
        // Reset any cached view types
        collapsedTypeMap.clear();
        if (empty) {
            // Swaps the new adapter in right away when collapsed mode is showing; otherwise it
            // appears the next time accounts are hidden.
            setShowAccounts(false);
        }
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        if (position == 0) {
            return;
        }
        ((RecyclerView.Adapter) currentAdapter)
                .onBindViewHolder(holder, (position - 1));
    }

    public void setShowAccounts(boolean showAccounts) {
        RecyclerView.Adapter<?> newAdapter = showAccounts ? accountListAdapter : emptyAdapter;
        if (newAdapter != currentAdapter) {
            currentAdapter.mObservable.unregisterObserver(dataObserver);
            int count = currentAdapter.getItemCount();
            // The old rows are removed before the new ones are inserted, and the observer moves
            // before currentAdapter changes so later inner notifications reach the list.
            mObservable.notifyItemRangeRemoved(1, count);
            count = newAdapter.getItemCount();
            mObservable.notifyItemRangeInserted(1, count);
            newAdapter.mObservable.registerObserver(dataObserver);
            currentAdapter = newAdapter;
            itemCount = currentAdapter.getItemCount();
            activeTypeMap = showAccounts ? expandedTypeMap : collapsedTypeMap;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Inner types get outer ids on first sight: inner types 7 then 3 become 1 and 2 in the
        // active map, and later lookups reuse them.
        position = currentAdapter.getItemViewType(position - 1);
        if (!activeTypeMap.containsKey(position)) {
            activeTypeMap.put(position, nextViewType++);
        }
        return activeTypeMap.get(position);
    }

    public interface OnAddAccountListener {
        void openAddAccountSettings();
    }

    public interface OnSyncSettingsListener {
        void openSyncSettings();
    }
}
