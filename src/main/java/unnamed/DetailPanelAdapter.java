/*
 * RecyclerView adapter with at most one row, whose button opens the add-collaborator dialog for
 * currentEntry. The row appears only while both shouldShow and hasItems are true. hasItems is
 * recomputed from the entry policy's canStar check, the presence of ACL data and network
 * connectivity on connectivity changes, taken from canStar alone on workflow changes, and cleared
 * on errors, each time followed by notifyDataSetChanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Singleton;

public final class DetailPanelAdapter extends MergeableRecyclerAdapter implements NetworkStatusMonitor.ConnectivityListener, SharingWorkflowRegistry.SharingWorkflowObserver {
    public final Activity activity;
    public final Connectivity connectivity;
    public final ConfirmDialogController fileOpener;
    public final ListenerRegistry permissionChecker;
    public final SharingPresenter accountSupplier;
    /**
     * Both start null and are only assigned from outside; they are read by the visibility checks
     * and when the button is clicked.
     */
    public TeamDriveResult currentSpec = null;
    public EntryFields currentEntry = null;
    public boolean shouldShow = true;
    private DefaultEntryActionPolicy entryPredicate;
    private LayoutInflater inflater;
    /**
     * Starts true, so before any callback the row is shown whenever shouldShow is true.
     */
    private boolean hasItems = true;

    @Singleton
    public DetailPanelAdapter(Activity activity, Connectivity connectivity, DefaultEntryActionPolicy entryPredicate, ConfirmDialogController fileOpener, ListenerRegistry permissionChecker, SharingPresenter accountSupplier) {
        this.activity = activity;
        this.connectivity = connectivity;
        this.entryPredicate = entryPredicate;
        this.fileOpener = fileOpener;
        this.inflater = LayoutInflater.from(activity);
        this.permissionChecker = permissionChecker;
        this.accountSupplier = accountSupplier;
        // Stable IDs may only be switched on while no observer is registered, so this is done in
        // the constructor.
        if (hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        setHasStableIds(true);
    }

    @Override
    public final void onConnectivityChanged(Context context) {
        updateHasItems();
        notifyDataSetChanged();
    }

    public final void updateHasItems() {
        boolean showItem = true;
        // Short-circuits: if canStar is false the result is false without touching the network;
        // with canStar true and ACL data present, a null or disconnected active network still
        // gives false.
        if (!this.entryPredicate.canStar(this.currentEntry) || this.accountSupplier.getState().aclData == null) {
            showItem = false;
        } else {
            NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                showItem = false;
            }
        }
        this.hasItems = showItem;
    }

    @Override
    public final int getItemCount() {
        // Example: shouldShow true and hasItems false give a count of 0, so the list shows no row.
        boolean visible = this.shouldShow && this.hasItems;
        return visible ? 1 : 0;
    }

    @Override
    public final long getItemId(int i) {
        // With a single row, position 0 is the only valid one, and its stable ID is fixed at 0L.
        if (i >= 0 && i < getItemCount()) {
            return 0L;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final int getItemViewType(int i) {
        if (i >= 0 && i < getItemCount()) {
            return 0;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The anonymous subclass exists because RecyclerView.ViewHolder is abstract; there is one
        // view type, so i is not consulted.
        return new RecyclerView.ViewHolder(this.inflater.inflate(2130968689, viewGroup, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (i < 0 || i >= getItemCount()) {
            throw new IllegalArgumentException();
        }
        // A new debounced listener is set on each bind and replaces any listener left on a
        // recycled view.
        viewHolder.itemView.findViewById(2131689933).setOnClickListener(new OpenClickListener());
    }

    final class OpenClickListener extends DebouncedViewClickListener {
        private DetailPanelAdapter owner;

        OpenClickListener() {
            super();
            this.owner = DetailPanelAdapter.this;
        }

        @Override
        protected final void onDebouncedClick(View view) {
            // Connectivity is checked again at click time because it can change after binding:
            // offline shows a short toast, while missing ACL data or a permission checker that
            // reports sending makes the click do nothing.
            NetworkInfo activeNetworkInfo = owner.connectivity.connectivityManager.getActiveNetworkInfo();
            int connected = activeNetworkInfo != null && activeNetworkInfo.isConnected() ? 1 : 0;
            if (connected == 0) {
                Toast.makeText(owner.activity, 2131887596, 0).show();
            } else if (owner.accountSupplier.getState().aclData != null && !owner.permissionChecker.isSending()) {
                owner.fileOpener.showAddCollaboratorDialog(owner.currentEntry, null, null, owner.currentSpec);
            }
        }
    }

    @Override
    public final void onWorkflowChanged(AclModel workflow) {
        if (workflow == null) {
            throw new NullPointerException();
        }
        // Only canStar is consulted here, so connectivity and ACL data are not rechecked until the
        // next connectivity change.
        this.hasItems = this.entryPredicate.canStar(this.currentEntry);
        notifyDataSetChanged();
    }

    @Override
    public final void onError(String str) {
        // Any error hides the row until a later connectivity or workflow change recomputes
        // hasItems.
        this.hasItems = false;
        notifyDataSetChanged();
    }
}
