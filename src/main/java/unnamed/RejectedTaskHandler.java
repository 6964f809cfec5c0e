package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Builds the rejection message but does not log it or throw, so a rejected task is silently
 * dropped.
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
    }
}
