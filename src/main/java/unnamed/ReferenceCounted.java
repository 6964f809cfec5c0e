package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ReferenceCounted is a generic reference that manages a reference count for
 * deterministic finalization of the underlying resource. Multiple references
 * (implicitly reference counted) to the ReferenceCounted itself can be acquired
 * once the ReferenceCounted is created by calling the copy constructor.
 */
public final class ReferenceCounted<T> implements Closeable {

    /**
     * An interface used to release the underlying referenced resource.
     */
    public interface Releaser<T> { void release(T value); }

    /**
     * Shared by every copy of one reference. The count starts at 1 for the reference that created
     * it.
     */
    public static final class SharedState<T> {

        /** The reference count management. */
        public final AtomicLong refCount = new AtomicLong(1L);

        /** Reference to resources */
        public final T value;

        /**
         * The getAndSet(null) calls below ensure the release task runs at most once across
         * threads.
         */
        public final AtomicReference<Runnable> onRelease;

        public SharedState(T value, Releaser<? super T> releaser) {
            // A null value or releaser is rejected before any release task exists.
            if (value == null) {
                throw new NullPointerException();
            }
            this.value = value;
            if (releaser == null) {
                throw new NullPointerException();
            }
            this.onRelease = new AtomicReference<>(new SharedStateReleaseTask(releaser, value));
        }

        /**
         * Increments the count only while it is positive. A failed compareAndSet rereads the count
         * and retries.
         */
        public final boolean retain() {
            long count;
            while (true) {
                count = refCount.get();

                // stop once the count is no longer positive
                if (count <= 0) {
                    break;
                }

                // increment normally
                if (refCount.compareAndSet(count, count + 1)) {
                    return true;
                }
            }

            if (count != 0) {
                return true;
            }

            // already destroyed: clear handler
            Runnable handler = onRelease.getAndSet(null);
            if (handler != null) {
                handler.run();
            }

            return false;
        }
    }

    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final SharedState<? extends T> sharedState;

    /**
     * Get a new reference created by copying the existing reference multiple times.
     *
     * @param orig   the original reference
     * @param count  copy count
     * @return       an immutable list of the copies
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ImmutableList<ReferenceCounted<T>> createCopies(final ReferenceCounted<? extends T> orig, int count) {
        // The count must be at least 1.
        if (!(count > 0)) {
            throw new IllegalArgumentException();
        }

        final ImmutableList.Builder<ReferenceCounted<T>> results = new ImmutableList.Builder<>();

        for (int i = 0; i < count; ++i) {
            // Each copy retains the shared state, so each copy must be closed on its own.
            results.add(new ReferenceCounted<>(orig));
        }

        // build the list directly from the builder's contents
        results.forceCopy = true;
        Object[] contents = results.contents;
        int size = results.size;
        ImmutableList list;
        if (size == 0) {
            list = RegularImmutableList.EMPTY;
        } else {
            list = new RegularImmutableList<>(contents, size);
        }
        return list;
    }

    /**
     * Wraps a value that needs no release (e.g. a file that stays in a cache) and returns count
     * references to it; the wrapping reference itself is closed, so only the copies keep it.
     */
    public static <T> ImmutableList<ReferenceCounted<T>> ofCopies(final T value, int count) {
        ReferenceCounted<T> ref = new ReferenceCounted<T>(value, new Releaser<T>() {
            @Override
            public void release(T released) {
            }
        });
        try {
            return createCopies(ref, count);
        } finally {
            ref.close();
        }
    }

    public ReferenceCounted(final T referent, final Releaser<? super T> releaser) {
        this.sharedState = new SharedState<T>(referent, releaser);
    }

    /**
     * Get a new reference to the underlying referenced resource.
     *
     * @param ref the original reference.
     */
    public ReferenceCounted(final ReferenceCounted<? extends T> ref) {
        this.sharedState = ref.sharedState;
        // If retain fails, the new reference starts closed, so closing it never decrements the
        // count again.
        closed.set(sharedState.retain() ? false : true);
    }

    /**
     * Dereference the underlying referenced resource; the resource is released
     * once its last reference is closed.
     */
    @Override
    public final void close() {
        // compareAndSet makes close take effect once per reference; later calls do nothing.
        if (closed.compareAndSet(false, true)) {
            if (!(sharedState.refCount.get() >= 0)) {
                throw new IllegalStateException();
            }

            // Only the close that brings the count to zero runs the release task.
            if (sharedState.refCount.decrementAndGet() == 0) {
                final Runnable handler = sharedState.onRelease.getAndSet(null);
                if (handler != null) {
                    handler.run();
                }
            }
        }
    }

    /**
     * Warns when this reference was never closed.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected final void finalize() {
        try {
            // This only logs; it never releases the resource.
            if (!closed.get()) {
                Log.w("CloseableReference", "CloseableReference was not released.");
            }
        } catch (Exception e) {
            Log.e("CloseableReference", "An error occured in finalizer.", e);
        }
    }
}
