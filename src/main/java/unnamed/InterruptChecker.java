/*
 * Lets long-running work stop at a cancellation point. It throws ExecutionInterruptedException,
 * with the thread's name in the message, when the current thread is an InterruptibleThread whose
 * canceled flag is set, or when InterruptUtils reports it interrupted.
 */
package unnamed;

public final class InterruptChecker {
    public static void checkInterrupted() throws ExecutionInterruptedException {
        Thread currentThread = Thread.currentThread();
        boolean canceled = false;
        if (currentThread instanceof InterruptibleThread) {
            canceled = ((InterruptibleThread) currentThread).canceled.get();
        }
        boolean isCurrentThreadInterrupted = InterruptUtils.isCurrentInterrupted();
        if (canceled || isCurrentThreadInterrupted) {
            throw new ExecutionInterruptedException(String.valueOf(currentThread.getName()).concat(" interrupted"));
        }
    }
}
