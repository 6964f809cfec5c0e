/*
 * Holds the sharing session shared by the presenter and its callbacks: the current entry and etag,
 * the loaded ACL or error, and at most one ACL load task and one save task at a time. Starting a
 * new task cancels the previous one if it is still live. Results are delivered through an executor
 * built on a Handler for the main looper. The observer and listener sets hold their members
 * weakly, so callers must keep their own references.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class SharingState {
    /**
     * loaded true with a null aclData means an error is being shown, and errorMessage may still be
     * null.
     */
    public boolean loaded = false;
    public String errorMessage;
    public EntrySpec entrySpec;
    public PendingTask<?> loadFuture;
    private PendingTask<?> pendingFuture;
    public AclModel pendingAclData;
    public final Context context;
    public final Executor executor;
    @Inject
    public RoleTextProvider aclHelper;
    @Inject
    public Clock clock;
    public AclModel aclData;
    @Inject
    public EntryRepository<EntrySpec> entryStore;
    @Inject
    public AclRepository aclLoader;
    @Inject
    public Tracker tracker;
    /**
     * Backed by a WeakHashMap, so a listener that is not referenced elsewhere can disappear from
     * the set.
     */
    public final Set<SharingWorkflowRegistry.SharingWorkflowObserver> aclListeners = Collections.newSetFromMap(new WeakHashMap<>());
    public final Set<SharingWorkflowManager.SharingWorkflowListener> sharingListeners = Collections.newSetFromMap(new WeakHashMap<>());
    public final Set<DialogDismissCallbacks.DismissListener> aclChangedListeners = Collections.newSetFromMap(new WeakHashMap<>());
    public String etag;

    @Inject
    public SharingState(Context context) {
        Handler handler = new Handler(context.getMainLooper());
        this.context = context;
        this.executor = new HandlerExecutor(handler);
    }

    public final void saveAcl(AclModel aclModel, String str, String str2, long j) {
        if (aclModel == null) {
            throw new NullPointerException();
        }
        // Kept here so getWorkflowCopy can return it while the save runs.
        this.pendingAclData = aclModel;
        PendingTask<?> saveTask = new PendingTask<>(this.aclLoader.saveChanges(aclModel), new SaveAclCallback(this, str2, aclModel, j, str));
        PendingTask<?> previous = this.pendingFuture;
        if (previous != null && !previous.callback.cancelled && !previous.callback.finished) {
            (new Object[1])[0] = previous;
            previous.future.cancel(true);
            previous.callback.cancelled = true;
        }
        this.pendingFuture = saveTask;
        PendingTask<?> started = this.pendingFuture;
        Futures.addCallback(started.future, started.callback, this.executor);
        // Dismiss listeners are told once the save has started, not when it finishes.
        notifyAclChanged();
    }

    private final void notifyAclChanged() {
        for (DialogDismissCallbacks.DismissListener dismissListener : this.aclChangedListeners) {
            dismissListener.onDismissed();
        }
    }

    /**
     * Clears the ACL and marks the state loaded, so the error counts as a load result.
     */
    public final void setError(String str) {
        this.aclData = null;
        this.errorMessage = str;
        this.loaded = true;
        Iterator iterator = ImmutableSet.copyOf(this.aclListeners).iterator();
        while (iterator.hasNext()) {
            ((SharingWorkflowRegistry.SharingWorkflowObserver) iterator.next()).onError(str);
        }
    }

    /**
     * True while either the ACL load or the save is neither cancelled nor finished.
     */
    public final boolean isLoading() {
        if (this.loadFuture != null && !this.loadFuture.callback.cancelled && !this.loadFuture.callback.finished) {
            return true;
        }
        if (this.pendingFuture == null) {
            return false;
        }
        return !this.pendingFuture.callback.cancelled && !this.pendingFuture.callback.finished;
    }
}
