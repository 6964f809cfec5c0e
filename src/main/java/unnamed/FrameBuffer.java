/*
 * Holds a capacity capped at 10 (25 becomes 10, 4 stays 4), an index starting at 0, status flags,
 * and a pool taken from PageStateRegistry.currentPageInfo().
 */
package unnamed;

public final class FrameBuffer {
    public final FileInfo.PageMetricsBuilder pool;
    public final int capacity;
    public int index = 0;
    public boolean closed;
    public boolean buffering;
    public boolean seeking = false;
    public boolean started = false;

    public FrameBuffer(int capacity) {
        this.capacity = Math.min(capacity, 10);
        this.pool = PageStateRegistry.currentPageInfo();
    }
}
