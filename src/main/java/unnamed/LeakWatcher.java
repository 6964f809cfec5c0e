/*
 * Does nothing until start is called. Each watch after that creates a phantom reference on the
 * watcher thread's queue and links it after the thread's head node. The thread is created and
 * started lazily on the first watch and receives the current tracker at that moment. stop
 * interrupts the thread and drops it, so a later start followed by watch creates a new one.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * While enabled, registers watched objects as phantom references with a watcher thread.
 */
public final class LeakWatcher {
    public ReferenceWatcher thread;
    public boolean enabled = false;
    public StatsReporter tracker;

    public LeakWatcher() {
        this((byte) 0);
    }

    private LeakWatcher(byte marker) {
        new ReferenceWatcher.Callback();
    }

    public final void start() {
        synchronized (this) {
            enabled = true;
        }
    }

    /**
     * While the watcher is disabled, the call returns without checking its arguments. The head
     * node is locked separately because the list it anchors is also reachable from the watcher
     * thread.
     */
    public final void watch(Object object, String name) {
        synchronized (this) {
            if (enabled) {
                if (thread == null) {
                    thread = new ReferenceWatcher(new ReferenceQueue<Object>(), new ReferenceWatcher.Options(), tracker);
                    thread.start();
                }
                ReferenceWatcher watcher = thread;
                if (name == null) {
                    throw new NullPointerException();
                }
                if (object == null) {
                    throw new NullPointerException();
                }
                CleanupRef ref = new CleanupRef(object, name, watcher.queue);
                synchronized (watcher.head) {
                    ref.insertAfter(watcher.head);
                }
            }
        }
    }

    /**
     * Has no effect unless the watcher is enabled. Setting thread to null makes the next watch
     * after a restart spawn a fresh thread.
     */
    public final void stop() {
        synchronized (this) {
            if (enabled) {
                enabled = false;
                if (thread != null) {
                    thread.interrupt();
                    thread = null;
                }
            }
        }
    }
}
