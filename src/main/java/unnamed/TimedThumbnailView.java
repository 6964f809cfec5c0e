package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.view.DocThumbnailView;
import com.google.android.apps.docs.view.FixedSizeImageView;

import java.util.concurrent.TimeUnit;

/**
 * Wraps a ThumbnailImageHolder with load timing. Each load starts a stopwatch, and the next
 * cancel, new request or source callback adds the elapsed milliseconds and one count to a per-key
 * total in a shared TimingContext. ThumbnailViewFactory wraps another creator, building a
 * TimedThumbnailView whose constructor asks that creator for the real holder, together with a
 * listener that reports outcomes through ThumbnailLoadListener. The remaining methods pass
 * straight to the delegate. Recording must happen on the UI thread.
 */
public final class TimedThumbnailView implements ThumbnailImageHolder {
    public final ThumbnailImageHolder delegate;
    private TimingContext timingStats;
    private Stopwatch stopwatch;
    /**
     * Created at field initialization, before the constructor body runs, so it exists when it is
     * combined with the caller's listener.
     */
    private ThumbnailSourceListener listener = new ThumbnailLoadListener(this);

    TimedThumbnailView(TimingContext statsStore, Ticker ticker, ViewParams viewParams) {
        super();
        if (statsStore == null) {
            throw new NullPointerException();
        }
        this.timingStats = statsStore;
        this.stopwatch = new Stopwatch(ticker);
        ThumbnailSourceListener listener = this.listener;
        // This is the creator wrapped by ThumbnailViewFactory, which builds the real holder.
        ThumbnailViewCreator delegate = viewParams.factory.delegate;
        DocThumbnailView pView = viewParams.primaryView;
        DocThumbnailView sView = viewParams.secondaryView;
        boolean animate = viewParams.animate;
        ThumbnailSourceListener listener2 = viewParams.listener;
        // When the caller passed the shared no-op listener, only the timing listener is handed on.
        // Otherwise both are wrapped, so the caller hears each event before timing is recorded.
        boolean valve = listener2 == ThumbnailSourceListener.NoOpListener.INSTANCE;
        if (!valve) {
            boolean noOpListener = listener == ThumbnailSourceListener.NoOpListener.INSTANCE;
            if (noOpListener) {
                listener = listener2;
            } else {
                listener = new ThumbnailSourceListener.CompositeListener(listener2, listener);
            }
        }
        ThumbnailImageHolder view = delegate.createView(pView, sView, animate, listener);
        // A null holder from the wrapped creator fails construction.
        if (view == null) {
            throw new NullPointerException();
        }
        this.delegate = view;
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        delegate.setHighlighted(highlighted);
    }

    @Override
    public final void cancel() {
        // The delegate is cancelled first. CANCELED then receives the time since the last load
        // start, if a measurement is running.
        this.delegate.cancel();
        this.recordTiming("CANCELED");
    }

    @Override
    public final void load(FetchSpec request) {
        // Recording before the restart closes any running measurement under NEW_REQUEST, so a load
        // that is replaced counts there and not under a source name.
        this.recordTiming("NEW_REQUEST");
        this.stopwatch.start();
        // Forwards as loadWithPlaceholder with a null placeholder, not through delegate.load.
        this.delegate.loadWithPlaceholder(request, null);
    }

    @Override
    public final void loadWithPlaceholder(FetchSpec request, Drawable placeholder) {
        this.recordTiming("NEW_REQUEST");
        this.stopwatch.start();
        delegate.loadWithPlaceholder(request, placeholder);
    }

    @Override
    public final boolean hasImage() {
        return this.delegate.hasImage();

    }

    @Override
    public final FixedSizeImageView getPrimaryView() {
        return this.delegate.getPrimaryView();
    }

    @Override
    public final FixedSizeImageView getSecondaryView() {
        return this.delegate.getSecondaryView();
    }

    @Override
    public final boolean isFailed() {
        return this.delegate.isFailed();
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    /**
     * Adds the time since the last start to the total for key, then stops and zeroes the
     * stopwatch. It does nothing when no measurement is running, so only the first outcome after a
     * start is counted.
     */
    final void recordTiming(String key) {
        if (this.stopwatch.isRunning) {
            TimingContext stats = this.timingStats;
            Stopwatch watch = this.stopwatch;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            long elapsedNanos;
            if (watch.isRunning) {
                // While the stopwatch runs, elapsed time is the ticker's current reading minus the
                // start tick, plus any time already accumulated.
                elapsedNanos = watch.ticker.read() - watch.startTick + watch.elapsedNanos;
            } else {
                elapsedNanos = watch.elapsedNanos;
            }

            // The conversion truncates; for example, 2,999,999 ns becomes 2 ms.
            long elapsedMillis = unit.convert(elapsedNanos, TimeUnit.NANOSECONDS);
            boolean onMainThread = MainThreadUtils.isMainThread();
            Thread currentThread = Thread.currentThread();
            Thread mainThread = MainThreadUtils.mainThread;
            // Off the UI thread this throws IllegalStateException naming both threads, before the
            // map is touched.
            if (!onMainThread) {
                throw new IllegalStateException(Preconditions.format("Not on UI thread. Current thread=%s, UI thread=%s",
                        new Object[]{currentThread, mainThread}));
            }
            // Each entry is a pair of total milliseconds and event count, and a missing key starts
            // both at zero.
            Pair pair = stats.timings.get(key);
            long totalMillis;
            if (pair == null) {
                totalMillis = 0L;
            } else {
                totalMillis = (Long) pair.first;
            }

            long count;
            if (pair == null) {
                count = 0L;
            } else {
                count = (Long) pair.second;
            }

            // For example, an entry of (120, 3) plus 30 ms becomes (150, 4).
            stats.timings.put(key, Pair.create(totalMillis + elapsedMillis, count + 1L));
            // Resetting the stopwatch here keeps later events from recording the same interval a
            // second time.
            Stopwatch resetWatch = this.stopwatch;
            resetWatch.elapsedNanos = 0L;
            resetWatch.isRunning = false;
        }
    }

    /**
     * Creator that wraps each holder from its delegate in a TimedThumbnailView, using the system
     * ticker and this factory's TimingContext.
     */
    public static final class ThumbnailViewFactory implements ThumbnailViewCreator {
        public final ThumbnailViewCreator delegate;
        private TimingContext statsStore;

        public ThumbnailViewFactory(TimingContext statsStore, ThumbnailViewCreator delegate) {
            super();
            this.statsStore = statsStore;
            this.delegate = delegate;
        }

        @Override
        public final ThumbnailImageHolder createView(DocThumbnailView primaryView, DocThumbnailView secondaryView, boolean animate, ThumbnailSourceListener listener) {
            return new TimedThumbnailView(this.statsStore, Tickers.SYSTEM, new TimedThumbnailView.ViewParams(this, primaryView, secondaryView, animate, listener));
        }
    }

    /**
     * Bundles the createView arguments with the factory so the TimedThumbnailView constructor can
     * reach the wrapped creator.
     */
    static final class ViewParams {
        public final DocThumbnailView primaryView;
        public final boolean animate;
        public final ThumbnailViewFactory factory;
        public final DocThumbnailView secondaryView;
        public final ThumbnailSourceListener listener;

        ViewParams(ThumbnailViewFactory factory, DocThumbnailView pView, DocThumbnailView sView, boolean animate, ThumbnailSourceListener listener) {
            super();
            this.factory = factory;
            this.primaryView = pView;
            this.secondaryView = sView;
            this.animate = animate;
            this.listener = listener;
        }
    }
}
