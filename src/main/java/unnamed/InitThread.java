/*
 * Thread made by InitThreadFactory; it resets itself to Android's default priority, 0, before
 * running its task.
 */
package unnamed;

final class InitThread extends Thread {
    private InitThreadFactory factory;

    InitThread(InitThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.factory = factory;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(0);
        super.run();
    }
}
