/*
 * Wraps a data fetcher so that one matching failure leads to a second attempt with a fetcher built
 * by the factory. loadData must run first, since it stores the priority and caller callback that
 * the retry path reads. cancel sets a flag that stops any further retry.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public final class RetryingDataFetcher<T> implements DataFetcher<T> {

    public DataCallback<? super T> callback;

    private DataCallback<? super T> internalCallback;
    /**
     * Decides which failures trigger a retry.
     */
    public final Predicate<Exception> exceptions;

    private DataFetcher<T> delegate;
    /**
     * Read only on the retry path; unlike the fetcher and predicate, it is not null-checked here.
     */
    public final Factory2<T> factory;
    public boolean cancelled;
    public boolean retried;
    public Priority priority;

    public interface Factory2<T> {
        LoaderRegistry.LoadData<T> create();
    }

    public RetryingDataFetcher(DataFetcher<T> dataFetcher, Predicate<Exception> predicate, Factory2<T> factory) {
        this.internalCallback = new RetryCallback(this);
        if (dataFetcher == null) {
            throw new NullPointerException();
        }
        this.delegate = dataFetcher;
        if (predicate == null) {
            throw new NullPointerException();
        }
        this.exceptions = predicate;
        this.factory = factory;
    }

    @Override
    public final void loadData(Priority priority, DataCallback<? super T> callback) {
        // Priority and callback are kept so that RetryCallback can restart a fetch and report to
        // the same caller.
        this.priority = priority;
        this.callback = callback;
        this.delegate.loadData(priority, this.internalCallback);
    }

    @Override
    public final Class<T> getDataClass() {
        return this.delegate.getDataClass();
    }

    @Override
    public final DataSource getDataSource() {
        return this.delegate.getDataSource();
    }

    /**
     * Cleanup and cancel reach only the first fetcher, not one built for a retry.
     */
    @Override
    public final void cleanup() {
        this.delegate.cleanup();
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        this.delegate.cancel();
    }
}
