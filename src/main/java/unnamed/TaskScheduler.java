/*
 * A process-wide scheduler with two single-thread executors. The default one runs at normal
 * priority; the low-priority one makes its tasks wait on the ready condition before they run. When
 * the scheduler is built on a thread with a looper, ready starts closed and a runnable posted to
 * that looper opens it after three seconds. resetReadyDelay closes the condition again and pushes
 * the opening out to twelve seconds. Both executors use a discard policy for rejected tasks and
 * are wrapped to return listenable futures.
 */
package unnamed;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;

import unnamed.MoreExecutors;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    /**
     * Built during class initialization, so the looper check in the constructor sees whichever
     * thread first touches this class.
     */
    public static final TaskScheduler INSTANCE = new TaskScheduler();
    public final ListenableExecutor defaultExecutor;
    public final ListenableExecutor lowPriorityExecutor;
    public final ConditionVariable ready;
    public final Runnable openRunnable;
    public Handler mainHandler;
    /**
     * Set once resetReadyDelay runs on a scheduler that has a main handler; nothing here clears
     * it.
     */
    public boolean isDelayed;
    private LinkedBlockingQueue<Runnable> defaultQueue;
    private LinkedBlockingQueue<Runnable> lowPriorityQueue;

    static final class PriorityThreadFactory implements ThreadFactory {
        private String namePrefix;
        private int priority;
        /**
         * Counts the threads this factory has made, starting at 0, so that each thread gets a
         * numbered name.
         */
        private int threadCount;

        PriorityThreadFactory(int priority, String namePrefix) {
            this.threadCount = 0;
            this.priority = priority;
            this.namePrefix = namePrefix;
        }

        public final Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setPriority(this.priority);
            String valueOf = String.valueOf(this.namePrefix);
            int i = this.threadCount;
            this.threadCount = i + 1;
            // The first thread of the default pool is named TaskScheduler0 and the next
            // TaskScheduler1; the extra 11 only sizes the builder for the digits.
            thread.setName(new StringBuilder(String.valueOf(valueOf).length() + 11).append(valueOf).append(i).toString());
            return thread;
        }
    }

    private TaskScheduler() {
        this.openRunnable = new ConditionOpener(this);
        this.defaultQueue = new LinkedBlockingQueue();
        this.lowPriorityQueue = new LinkedBlockingQueue();
        this.isDelayed = false;
        this.ready = new ConditionVariable();
        // Priority 5 is the normal Java thread priority; the low-priority pool below uses 1, the
        // minimum.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 120, TimeUnit.SECONDS, this.defaultQueue, new PriorityThreadFactory(5, "TaskScheduler"), new ThreadPoolExecutor.DiscardPolicy());
        // Lets even the single core thread exit after 120 idle seconds, so an idle scheduler holds
        // no thread.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.defaultExecutor = MoreExecutors.listeningDecorator(threadPoolExecutor);
        this.lowPriorityExecutor = MoreExecutors.listeningDecorator(new GatedThreadPoolExecutor(this, TimeUnit.SECONDS, this.lowPriorityQueue, new PriorityThreadFactory(1, "TaskSchedulerLowPriority"), new ThreadPoolExecutor.DiscardPolicy()));
        // Without a looper no delayed open can be posted, so the condition opens at once and
        // low-priority tasks run without waiting.
        if (Looper.myLooper() == null) {
            this.ready.open();
            return;
        }
        // Low-priority work waits until the delayed open runs on this looper.
        this.ready.close();
        this.mainHandler = new Handler(Looper.myLooper());
        // postDelayed returns false when the looper is quitting; opening right away then keeps
        // low-priority work from blocking with no open scheduled.
        if (!this.mainHandler.postDelayed(this.openRunnable, 3000)) {
            this.openRunnable.run();
        }
    }

    /**
     * Has an effect only when the scheduler was built on a looper thread; otherwise the condition
     * stays open.
     */
    public final void resetReadyDelay() {
        if (this.mainHandler != null) {
            this.isDelayed = true;
            this.ready.close();
            // Removing the pending open first stops an earlier scheduled open from firing before
            // the new twelve-second delay ends.
            this.mainHandler.removeCallbacks(this.openRunnable);
            if (!this.mainHandler.postDelayed(this.openRunnable, 12000)) {
                this.openRunnable.run();
            }
        }
    }
}
