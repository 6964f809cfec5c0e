package unnamed;

/**
 * Measures the time elapsed on a {@link Clock} since this timer was created.
 */
public final class ElapsedTimer implements Clock {

    public Clock ticker;
    public long startNanos;

    public ElapsedTimer(Clock ticker) {
        this.ticker = ticker;
        // The first reading becomes the zero point for every later read().
        this.startNanos = ticker.read();
    }

    @Override
    public final long read() {
        return ticker.read() - startNanos;
    }

    @Override
    public final String toString() {
        long nanos = ticker.read() - startNanos;
        return "" + nanos + " ms";
    }
}
