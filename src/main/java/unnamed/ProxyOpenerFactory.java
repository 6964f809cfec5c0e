/*
 * Supplies the shiny manager's opener for DfmContentManager's delegating writer, using the same
 * mode, handler and listener as the legacy opener.
 */
package unnamed;

import android.os.Handler;
import android.os.ParcelFileDescriptor.OnCloseListener;

final class ProxyOpenerFactory implements Supplier {
    private DfmContentManager owner;
    private Handler handler;
    private int mode;
    private OnCloseListener listener;

    ProxyOpenerFactory(DfmContentManager manager, Handler handler, int mode, OnCloseListener onCloseListener) {
        owner = manager;
        this.handler = handler;
        this.mode = mode;
        listener = onCloseListener;
    }


    @Override
    public final Object get() {
        // A null handler marks a getTaskList request. Otherwise openParcelFileDescriptor receives
        // the handler and listener.
        if (handler == null) {
            return owner.shinyContentManager.get().getTaskList(mode);
        }
        return owner.shinyContentManager.get().openParcelFileDescriptor(mode, handler, listener);
    }
}
