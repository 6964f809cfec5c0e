/*
 * Runs doInBackground on a worker thread and hands the result to a Handler on the main looper.
 * That handler calls onPostExecute or onCancelled on the main thread and then sets status to 3.
 * The worker Callable is wrapped in a per-instance FutureTask, while every task shares one static
 * pool and one lazily created handler, reached through getHandler. taskInvoked records whether
 * call has started, so postResultIfNotInvoked can still deliver a result through the same message
 * path when call never ran.
 */
package unnamed;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class ModernAsyncTask<Params, Progress, Result> {

    private static ThreadFactory threadFactory = new ModernAsyncTaskThreadFactory();
    public static final Executor THREAD_POOL_EXECUTOR;
    /**
     * Holds at most 10 waiting tasks. The pool keeps 5 threads until 10 tasks are queued and only
     * then grows toward 128. With 128 threads busy and the queue full, execute is rejected with
     * RejectedExecutionException under the default policy.
     */
    private static BlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue(10);
    private static InternalHandler handler;
    private static volatile Executor defaultExecutor;
    public final WorkerCallable<Params, Result> worker = new WorkerCallable(this);
    public final FutureTask<Result> future = new WorkerFutureTask(this, this.worker);
    /**
     * Starts at 1. The handler sets it to 3 once onPostExecute or onCancelled has run.
     */
    public volatile int status = 1;
    /**
     * Set by the worker when doInBackground throws. The handler reads it to route the result to
     * onCancelled instead of onPostExecute.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicBoolean taskInvoked = new AtomicBoolean();

    static final class WorkerCallable<Params, Result> implements Callable<Result> {
        private ModernAsyncTask task;

        WorkerCallable(ModernAsyncTask modernAsyncTask) {
            this.task = modernAsyncTask;
        }

        @Override
        public final Result call() {
            this.task.taskInvoked.set(true);
            Object obj = null;
            try {
                // Priority 10 is THREAD_PRIORITY_BACKGROUND in android.os.Process, which keeps
                // this work below UI threads.
                Process.setThreadPriority(10);
                obj = this.task.doInBackground();
                Binder.flushPendingCommands();
            } catch (Throwable tr) {
                this.task.cancelled.set(true);
                throw tr;
            } finally {
                // The finally block posts on success and failure alike, so each call sends exactly
                // one what-1 message. After a throw obj is still null, so onCancelled receives
                // null.
                ModernAsyncTask modernAsyncTask = this.task;
                ModernAsyncTask.getHandler().obtainMessage(1, new TaskResult(modernAsyncTask, obj)).sendToTarget();
            }
            return (Result) obj;
        }
    }

    static final class InternalHandler extends Handler {
        public InternalHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(Message message) {
            TaskResult taskResult = (TaskResult) message.obj;
            // What 1 carries a finished result. What 2 only calls the empty static
            // onProgressUpdate, and any other code is ignored.
            switch (message.what) {
                case 1:
                    ModernAsyncTask modernAsyncTask = taskResult.task;
                    Object obj = taskResult.data[0];
                    if (modernAsyncTask.cancelled.get()) {
                        modernAsyncTask.onCancelled(obj);
                    } else {
                        modernAsyncTask.onPostExecute(obj);
                    }
                    modernAsyncTask.status = 3;
                    return;
                case 2:
                    ModernAsyncTask.onProgressUpdate();
                    return;
                default:
                    return;
            }
        }
    }

    static final class TaskResult<Data> {
        public final ModernAsyncTask task;
        public final Data[] data;

        TaskResult(ModernAsyncTask modernAsyncTask, Data... dataArr) {
            this.task = modernAsyncTask;
            this.data = dataArr;
        }
    }

    protected abstract Result doInBackground();

    protected static void onProgressUpdate() {
    }

    static {
        // Threads above the 5 core threads end after 1 second idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, poolWorkQueue, threadFactory);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
        defaultExecutor = threadPoolExecutor;
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    static Handler getHandler() {
        Handler handler;
        // The class lock ensures only one handler is created even if several workers finish at
        // once.
        synchronized (ModernAsyncTask.class) {
            if (ModernAsyncTask.handler == null) {
                ModernAsyncTask.handler = new InternalHandler();
            }
            handler = ModernAsyncTask.handler;
        }
        return handler;
    }

    final void postResultIfNotInvoked(Result result) {
        if (!this.taskInvoked.get()) {
            getHandler().obtainMessage(1, new TaskResult(this, result)).sendToTarget();
        }
    }
}
