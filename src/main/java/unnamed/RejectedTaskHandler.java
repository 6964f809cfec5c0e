package unnamed;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Logs the rejection message; the rejected task is dropped, as Primes' work is best effort.
 */
final class RejectedTaskHandler implements RejectedExecutionHandler {
    RejectedTaskHandler() {
    }

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor t) {
        String valueOf = String.valueOf(r);
        StringBuilder sb = new StringBuilder((valueOf.length() + 30));
        sb.append("Service rejected execution of ");
        sb.append(valueOf);
        Log.d("PrimesExecutors", sb.toString());
    }
}
