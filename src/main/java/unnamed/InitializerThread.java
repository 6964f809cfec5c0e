/*
 * Runs the given Supplier's get on its own named thread and discards the result.
 */
package unnamed;

final class InitializerThread extends Thread {
    private Supplier initializer;

    InitializerThread(String name, Supplier initializer) {
        super(name);
        this.initializer = initializer;
    }

    @Override
    public final void run() {
        this.initializer.get();
    }
}
