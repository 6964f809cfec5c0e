/*
 * Serializes edits to one entry's content properties behind a lock owned by the calling thread. A
 * caller runs acquire with an entry spec, may then fetch the editable overlay and set a commit
 * time, then calls commit and finally release. Every step but acquire throws IllegalStateException
 * unless the calling thread holds the lock, and the editing steps also throw once commit has run.
 * The overlay is seeded lazily from repository fields whose keys start with "content_", and commit
 * writes only its overrides and the commit time through the database helper.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContentEntryEditor {
    /**
     * Held from acquire to release; acquire rejects a second lock by the same thread even though
     * the lock type would allow it, so each holder locks it exactly once.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public EntrySpec entrySpec;
    private EntryRepository<EntrySpec> store;
    private ContentResolverHelper database;
    private OverlayStringMap pendingEdits;
    /**
     * Null means setCommitTime was not called; Absent means it was called with null, and commit
     * still passes that on as a null time.
     */
    private Optional<Long> commitTime;
    /**
     * Reset only by acquire, so a second commit within the same lock hold throws.
     */
    private boolean committed;

    @Inject
    protected ContentEntryEditor(EntryRepository<EntrySpec> store, ContentResolverHelper shinyDatabase) {
        this.store = store;
        this.database = shinyDatabase;
    }

    /**
     * Keeps only fields whose key starts with "content_", e.g. {content_type=x, title=y} yields
     * {content_type=x}.
     */
    private final ImmutableMap<String, String> collectContentProperties() {
        ImmutableMap.Builder immutableMapBuilder = new ImmutableMap.Builder<>();
        Iterator iterator = this.store.getFieldMap(this.entrySpec).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((String) entry.getKey()).startsWith("content_")) {
                immutableMapBuilder.put(entry);
            }
        }
        return immutableMapBuilder.build();
    }

    /**
     * Clears per-entry state before unlocking so the next holder starts empty; committed is left
     * for acquire to reset.
     */
    void release() {
        boolean held = true;
        if (!this.lock.isHeldByCurrentThread()) {
            held = false;
        }
        if (held) {
            this.entrySpec = null;
            this.pendingEdits = null;
            this.commitTime = null;
            this.lock.unlock();
            return;
        }
        throw new IllegalStateException(String.valueOf("Not holding the lock"));
    }

    /**
     * A null spec throws before the lock is touched; lock() blocks while another thread holds it.
     */
    void acquire(EntrySpec entrySpec) throws EntryException {
        boolean notHeld = true;
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        if (this.lock.isHeldByCurrentThread()) {
            notHeld = false;
        }
        if (notHeld) {
            this.lock.lock();
            this.committed = false;
            this.entrySpec = entrySpec;
            this.commitTime = null;
            return;
        }
        throw new IllegalStateException(String.valueOf("Already holding the lock"));
    }

    final void setCommitTime(Long time) {
        boolean held = true;
        if (!this.lock.isHeldByCurrentThread()) {
            held = false;
        }
        if (held) {
            boolean notCommitted = !this.committed;
            if (notCommitted) {
                Optional value;
                if (time == null) {
                    value = Absent.INSTANCE;
                } else {
                    value = new PresentOptional<>(time);
                }
                this.commitTime = value;
                return;
            }
            throw new IllegalStateException(String.valueOf("Already marked committed"));
        }
        throw new IllegalStateException(String.valueOf("Not holding the lock"));
    }

    void commit() {
        boolean held = true;
        if (!this.lock.isHeldByCurrentThread()) {
            held = false;
        }
        if (held) {
            boolean notCommitted = !this.committed;
            if (notCommitted) {
                // Skips the database write when no overlay was created or it has no overrides.
                if (this.pendingEdits != null && !this.pendingEdits.overrides.isEmpty()) {
                    ContentResolverHelper shinyDatabase = this.database;
                    EntrySpec entrySpec = this.entrySpec;
                    EntryChanges build = this.pendingEdits.build();
                    shinyDatabase.operationHelper.applyChanges(entrySpec, build);
                }
                // Stays null unless setCommitTime ran, so the storage-size call happens only after
                // that call.
                if (this.commitTime != null) {
                    ContentResolverHelper shinyDatabase2 = this.database;
                    EntrySpec entrySpec2 = this.entrySpec;
                    Long time = this.commitTime.orNull();
                    shinyDatabase2.operationHelper.setStorageSize(entrySpec2, time);
                }
                this.committed = true;
                return;
            }
            throw new IllegalStateException(String.valueOf("Already committed"));
        }
        throw new IllegalStateException(String.valueOf("Not holding the lock"));
    }

    final OverlayStringMap getOrCreateEditor() {
        boolean held = true;
        if (!this.lock.isHeldByCurrentThread()) {
            held = false;
        }
        if (held) {
            boolean notCommitted = !this.committed;
            if (notCommitted) {
                if (this.pendingEdits == null) {
                    // Built once per lock hold from the current content properties and reused
                    // until release clears it.
                    this.pendingEdits = new OverlayStringMap(collectContentProperties());
                }
                return this.pendingEdits;
            }
            throw new IllegalStateException(String.valueOf("Already marked committed"));
        }
        throw new IllegalStateException(String.valueOf("Not holding the lock"));
    }
}
