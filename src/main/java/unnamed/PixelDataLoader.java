/*
 * A caching loader for reference-counted pixel data that releases each value passed to onValue by
 * closing it.
 */
package unnamed;

public final class PixelDataLoader extends CachingLoader {
    public PixelDataLoader(KeyedLoader keyedLoader, TaskSubmitter taskSubmitter) {
        super(keyedLoader, taskSubmitter);
    }

    public final void onValue(Object value) {
        ReferenceCounted referenceCounted = (ReferenceCounted) value;
        referenceCounted.close();
    }
}
