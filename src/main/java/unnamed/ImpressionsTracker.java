/*
 * Turns tracker calls into impressions logged through a per-session ImpressionLogger. Every
 * logging step runs on one background thread, so tasks run one at a time in the order they are
 * queued; the calling thread only checks arguments and, for timed impressions, reads the start
 * time. Instant impressions go from reportImpression to ErrorImpressionTask. Timed ones need
 * register(token) first and then trackEventFor with the same token, which removes the pending
 * record and queues RecordImpressionTask. trackEvent queues a heartbeat. SessionLoader creates
 * loggers on demand, and SessionEvictionListener ends a logger's session once the cache drops it
 * after an hour without access.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.tracker.Tracker;
import unnamed.CacheBuilder;

import dagger.Lazy;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A tracker implementation which logs impressions to the ROCKET pipeline.
 */
@Singleton
public final class ImpressionsTracker implements Tracker {

    /**
     * SessionLoader reads this each time it creates a logger and copies the value into
     * ClientLogging.debugLogging.
     */
    public static final Flags.FlagReader<Boolean> DEBUG_LOGGING =
            Flags.booleanFlag("tracker.impressions.debug_logging", false).asReader();

    public final int clientId;
    
    /**
     * Each hook sets signature.kind on every envelope the tasks log.
     */
    public final Set<ExecutorHolder> impressionHooks;
    
    /**
     * SessionLoader looks up each session's type here and fails the load with NullPointerException
     * if the type is not mapped.
     */
    public final Map<TrackerSessionType, Integer> sessionTypeIds;

    public final Context context;

    public final GclConfig clientInfo;

    public final Lazy<SyncAccountTracker> accountSupplier;

    /**
     * Memoized, so the package name is checked only the first time get is called.
     */
    public final Supplier<Boolean> editorsPackageCheck;

    /**
     * Shared by all trackers; ends the logger's session whenever a cache entry is removed,
     * including on expiry.
     */
    private static RemovalListener<TrackerSession, ImpressionLogger> removalListener
            = new SessionEvictionListener();

    /**
     * One logger per TrackerSession, dropped one hour after its last access, which ends that
     * session.
     */
    public final LoadingCache<TrackerSession, ImpressionLogger> sessionCache;

    /**
     * Maps a token to a timed record holding its start time; entries expire one day after their
     * last access, and an expired token is later ignored.
     */
    private Cache<Object, LogEvent> pendingImpressions;

    /**
     * A single thread, so heartbeats and impressions are logged in the order they were submitted.
     */
    private ExecutorService executor;

    FlagStore flags;

    @Inject
    public ImpressionsTracker(FlagStore flags, Context context,
            int clientId,
            Map<TrackerSessionType, Integer> sessionTypeIds, Set<ExecutorHolder> impressionHooks,
            GclConfig clientInfo, Lazy<SyncAccountTracker> syncAccountTracker) {
        // Impressions are logged on a single background thread.
        executor = Executors.newSingleThreadExecutor(
                new ThreadFactoryBuilder().setNameFormat("ImpressionsTracker-%d").build());

        // pending impressions registered by register expire after one day
        CacheBuilder cacheBuilder = CacheBuilder.newBuilder()
                .expireAfterAccess(1L, TimeUnit.DAYS);

        // the builder is raw, so this cast is okay
        @SuppressWarnings("unchecked")
        CacheBuilder<Object, LogEvent> typedCacheBuilder = (CacheBuilder<Object, LogEvent>) cacheBuilder;
        pendingImpressions = typedCacheBuilder.build();

        // LoadingCache loads ImpressionLoggers for each session, which maintain
        // the logging sink and protocol buffer to send and build impressions.
        cacheBuilder = CacheBuilder.newBuilder()
                .expireAfterAccess(1L, TimeUnit.HOURS)
                .removalListener(removalListener);

        SessionLoader cacheLoader = new SessionLoader(this);

        // the builder is raw, so this cast is okay
        @SuppressWarnings("unchecked")
        CacheBuilder<TrackerSession, ImpressionLogger> typedCacheLoaderBuilder = (CacheBuilder<TrackerSession, ImpressionLogger>) cacheBuilder;
        sessionCache = typedCacheLoaderBuilder.build(cacheLoader);

        this.flags = flags;
        this.context = context;
        this.clientId = clientId;
        this.sessionTypeIds = sessionTypeIds;
        this.impressionHooks = impressionHooks;
        this.clientInfo = clientInfo;
        this.accountSupplier = syncAccountTracker;
        // Memoized so the package-name check in EditorsPackageCheck runs once.
        this.editorsPackageCheck = Suppliers.memoize(new EditorsPackageCheck(context));
    }

    /**
     * Logs an impression directly as an instant timing impression. The
     * exception is created here so that a failure while logging points back
     * to the caller.
     * 
     * @param session on which to track the impression.
     * @param impression to be logged.
     */
    private final void reportImpression(TrackerSession session, final TrackerEvent impression) {
        if (session == null) {
            throw new NullPointerException();
        }
        if (impression == null) {
            throw new NullPointerException();
        }
        // Created here so its stack trace shows the code that reported the impression; the task
        // throws it only if logging fails.
        final RuntimeException crashCause =
                new RuntimeException(String.format(
                        "Causing crash when the event is actually being logged. Impression: %s; Entry: %s.",
                        impression.getImpressionCode(), impression.getViewCode()));
        executor.execute(new ErrorImpressionTask(this, impression, session, crashCause));
    }

    @Override
    public final void trackEvent(TrackerSession session) {
        if (session == null) {
            throw new NullPointerException();
        }
        // Only the null check happens on the caller's thread; the logger lookup and the heartbeat
        // run on the executor.
        executor.execute(new HeartbeatTask(this, session));
    }

    @Override
    public final void trackEventWithParams(TrackerSession session, TrackerEvent impression) {
        reportImpression(session, impression);
    }

    @Override
    public final void trackEventDelayed(TrackerSession session, TrackerEvent event, long delay,
            TimeUnit unit) {
        // Always throws; delayed events are not supported.
        throw new UnsupportedOperationException("Rocket API does not support arbitrary timing... yet");
    }

    @Override
    public final void trackIntentEvent(
            TrackerSession session, ImpressionDescriptor details, Intent intent) {
        // Events that isTracked rejects are dropped without logging.
        TrackerEvent event = details.buildEvent(intent, null);
        if (isTracked(event)) {
            reportImpression(session, event);
        }
    }

    @Override
    public final void register(Object token) {
        if (token == null) {
            throw new NullPointerException();
        }

        LogEvent loggedImpression = new LogEvent();
        // Read on the caller's thread at registration; this is the start of the timed impression.
        long impressionStart = loggedImpression.clock.read();

        // Record the start time of the pending impression.
        loggedImpression.record.profile = new ProfileMessage();
        loggedImpression.record.profile.range = new ProfileMessage.Range2();
        loggedImpression.record.profile.range.start = impressionStart;

        // Registering the same token again replaces the earlier record and its start time.
        pendingImpressions.put(token, loggedImpression);
    }

    @Override
    public final void trackEventFor(Object token, TrackerSession session,
            TrackerEvent impression) {
        if (token == null) {
            throw new NullPointerException();
        }
        if (session == null) {
            throw new NullPointerException();
        }
        if (impression == null) {
            throw new NullPointerException();
        }
        LogEvent instanceRecord = pendingImpressions.getIfPresent(token);
        // An unknown, expired, unregistered or already-used token is ignored and nothing is
        // logged.
        if (instanceRecord == null) {
            // No pending impression for this token.
            new RuntimeException();
            Object[] data = new Object[1];
            data[0] = token;
            return;
        }
        // Removed before queuing, so one registration yields at most one impression.
        pendingImpressions.invalidate(token);
        executor.execute(new RecordImpressionTask(this, instanceRecord, impression, session));
    }

    @Override
    public final boolean isTracked(TrackerEvent event) {
        int impressionCode = event.getImpressionCode();
        // Example: codes 0 and -3 are not tracked, 1004 is excluded, 1003 is tracked.
        return impressionCode > 0 && impressionCode != 1004;
    }

    @Override
    public final void unregister(Object token) {
        if (token == null) {
            throw new NullPointerException();
        }
        // Drops the pending record, so a later trackEventFor with this token logs nothing.
        pendingImpressions.invalidate(token);
    }

}
