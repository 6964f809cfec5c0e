/*
 * Tracks the entry selected in the document list. setEntrySpec moves the entry-change listener
 * registration to the new spec and starts an async load; onEntryChanged then stores the fresh
 * entry, and updateEntry tells SelectionListeners whether the same entry was refreshed or a
 * different one took its place. Path updates and selection changes cancel the pending
 * EntryMatchTask.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

public final class SelectedEntryTracker implements NavigationPathListener, EntryListenerRegistry.EntryListener {
    public final AsyncTaskRunner entryProvider;
    /**
     * Copy-on-write set: listeners may add or remove themselves during a notification, and the
     * same listener is held once.
     */
    public final CopyOnWriteArraySet<SelectionListener> listeners = new CopyOnWriteArraySet();
    public final NavigationPathHolder navigationPath;
    public EntrySpec entrySpec;
    private EntryRegistryBinding entryWatcher;
    public EntryFields entry;
    /**
     * Cancelled and cleared whenever the path updates or the selected spec changes.
     */
    public EntryMatchTask pendingTask;

    public interface SelectionListener {
        void onEntryRefreshed();

        void onEntryUpdated();
    }

    @Inject
    public SelectedEntryTracker(AsyncTaskRunner asyncTaskRunner, NavigationPathHolder navigationPathHolder, EntryRegistryBinding entryRegistryBinding) {
        this.entryProvider = asyncTaskRunner;
        this.navigationPath = navigationPathHolder;
        this.entryWatcher = entryRegistryBinding;
        // Registers itself with the path holder during construction, so path updates reach this
        // tracker from the start.
        navigationPathHolder.addListener(this);
    }

    /**
     * Compares the old and new entries' specs: equal specs, including both null, fire
     * onEntryRefreshed; otherwise onEntryUpdated. For example, going from an entry to null fires
     * updated, and re-delivering the same entry fires refreshed.
     */
    private final void updateEntry(EntryFields entryFields) {
        EntrySpec entrySpec = null;
        EntrySpec entrySpec2 = this.entry != null ? this.entry.getEntrySpec() : null;
        if (entryFields != null) {
            entrySpec = entryFields.getEntrySpec();
        }
        this.entry = entryFields;
        if (entrySpec2 == entrySpec || (entrySpec2 != null && entrySpec2.equals(entrySpec))) {
            notifyListenersRefreshed();
            return;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((SelectionListener) it.next()).onEntryUpdated();
        }
    }

    public final void notifyListenersRefreshed() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((SelectionListener) it.next()).onEntryRefreshed();
        }
    }

    @Override
    public final void onEntryChanged(EntryFields entryFields) {
        // A null entry throws; changes to entries other than the selected spec are ignored.
        if (entryFields == null) {
            throw new NullPointerException();
        } else if (this.entrySpec != null && this.entrySpec.equals(entryFields.getEntrySpec())) {
            updateEntry(entryFields);
        }
    }

    @Override
    public final void onPathUpdated() {
        if (this.pendingTask != null) {
            this.pendingTask.cancelled = true;
            this.pendingTask = null;
        }
    }

    @Override
    public final void onPathRefreshed() {
    }

    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            // Restores from the bundle key the selection was saved under; a missing key yields
            // null, which clears the selection.
            setEntrySpec((EntrySpec) bundle.getParcelable("entryInformation_entrySpec"));
        }
    }

    /**
     * Equal specs, including both null, do nothing. Otherwise the pending task is cancelled, the
     * listener moves from the old spec to the new one, and a load task is started; a null spec
     * instead clears the entry through updateEntry.
     */
    public final void setEntrySpec(EntrySpec entrySpec) {
        boolean z = true;
        EntrySpec entrySpec2 = this.entrySpec;
        boolean z2 = entrySpec2 == entrySpec || (entrySpec2 != null && entrySpec2.equals(entrySpec));
        if (!z2) {
            if (this.pendingTask != null) {
                this.pendingTask.cancelled = true;
                this.pendingTask = null;
            }
            this.entrySpec = entrySpec;
            if (entrySpec2 != null) {
                this.entryWatcher.entryListenerRegistry.removeListener(entrySpec2, this);
            }
            if (entrySpec != null) {
                EntryRegistryBinding entryRegistryBinding = this.entryWatcher;
                entryRegistryBinding.entryListenerRegistry.addListener(entrySpec, this);
                AsyncTaskRunner asyncTaskRunner = entryRegistryBinding.accountManager;
                EntryListenerTask entryListenerTask = new EntryListenerTask(entrySpec, this, entrySpec);
                // The run flag passed to execute is false when touch exploration is enabled and
                // true otherwise.
                if (AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context)) {
                    z = false;
                }
                asyncTaskRunner.execute(entryListenerTask, z);
                return;
            }
            updateEntry(null);
        }
    }
}
