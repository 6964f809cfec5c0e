/*
 * Supplies InitThread instances named Primes-init, always non-daemon, since a new thread otherwise
 * inherits daemon status from the thread that creates it.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

final class InitThreadFactory implements ThreadFactory {
    public final PrimesController controller;

    InitThreadFactory(PrimesController controller) {
        this.controller = controller;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new InitThread(this, runnable, "Primes-init");
        boolean daemon = thread.isDaemon();
        if (daemon) {
            thread.setDaemon(false);
        }

        return thread;
    }
}
