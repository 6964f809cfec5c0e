/*
 * Holds the background executor and the optional provider used to load help cards off the main
 * thread.
 */
package unnamed;

import unnamed.MoreExecutors;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class CommonFlowSupplier {
    public final ListenableExecutor executor;
    public final Optional<HelpCardProvider> helpCardProvider;

    @Inject
    public CommonFlowSupplier(Optional<HelpCardProvider> optional) {
        // There is only one core thread, so load requests run one at a time in submission order.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, new PrioritizedThreadFactory("CommonFlowHelpCardSupplier", 5));
        scheduledThreadPoolExecutor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
        // Because core timeout is allowed, the single thread exits after 60 seconds idle and a new
        // one starts on the next submit.
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        // A plain ScheduledThreadPoolExecutor is wrapped in a decorator so that submit returns
        // listenable futures.
        ListeningExecutor listeningExecutor = scheduledThreadPoolExecutor instanceof ListeningExecutor ? (ListeningExecutor) scheduledThreadPoolExecutor : new MoreExecutors.ScheduledListeningDecorator(scheduledThreadPoolExecutor);
        this.executor = listeningExecutor;
        this.helpCardProvider = optional;
    }
}
