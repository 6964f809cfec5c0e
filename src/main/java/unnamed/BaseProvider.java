package unnamed;

import android.content.ContentProvider;

/**
 * Content provider whose dependencies live in a holder object, made and injected on first use
 * rather than in onCreate, since a provider starts before the application is set up.
 */
public abstract class BaseProvider extends ContentProvider {
    private Object holder;

    /** Makes the empty holder. */
    protected abstract Object createHolder();

    /** Injects the holder's dependencies. */
    protected abstract void bindHolder(Object holder);

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Gives the holder up front, for a provider whose dependencies are not injected. */
    protected final synchronized void setHolder(Object holder) {
        this.holder = holder;
    }

    /** The injected holder, made on the first call. */
    protected final synchronized Object getHolder() {
        if (holder == null) {
            Object created = createHolder();
            bindHolder(created);
            holder = created;
        }
        return holder;
    }
}
