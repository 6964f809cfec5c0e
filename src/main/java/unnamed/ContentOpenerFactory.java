/*
 * Supplies a legacy DfmContentBuilder opener for the delegating writer. It is built on each get()
 * from the manager's file manager, kind resolver and tracker, plus the captured mode, handler and
 * close listener.
 */
package unnamed;

import android.os.Handler;
import android.os.ParcelFileDescriptor.OnCloseListener;

final class ContentOpenerFactory implements Supplier {
    private DfmContentManager owner;
    private int mode;
    private Handler handler;
    private OnCloseListener listener;

    ContentOpenerFactory(DfmContentManager manager, int mode, Handler handler, OnCloseListener onCloseListener) {
        owner = manager;
        this.mode = mode;
        this.handler = handler;
        listener = onCloseListener;
    }


    @Override
    public final Object get() {
        // Reads the manager's public fields at call time.
        return new DfmContentBuilder(owner.fileManager, owner.contentKindDetector, owner.tracker, mode, handler, listener);
    }
}
