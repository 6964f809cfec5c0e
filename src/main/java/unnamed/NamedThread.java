/*
 * Thread with a given name whose run simply delegates to Thread.run.
 */
package unnamed;

final class NamedThread extends Thread {
    NamedThread(Runnable runnable, String name) {
        super(runnable, name);
    }

    @Override
    public final void run() {
        super.run();
    }
}
