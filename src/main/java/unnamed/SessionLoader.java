/*
 * Builds a new ImpressionLogger whenever sessionCache has none for a TrackerSession. The account
 * is the session's own; failing that, Editors UI sessions with apps features enabled use the
 * default sync account. The sink is a local HTTP transport under the performance-test flag, a
 * debug sink for client modes at or after EXPERIMENTAL, and otherwise a network sink tagged with
 * the account name. It then builds the session config (version, session type id, explicit-account
 * flag, build and device info, pipeline source, client settings), creates and starts the logger,
 * and under the logger's lock merges the config into the session info, first checking for
 * conflicting fields when the logger requires it.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.rocket.impressions.Session;

import java.util.NoSuchElementException;

/**
 * Guava cache loader for arbitrary {@code ImpressionLogger}.
 * <p>
 * This loader creates a new {@code ImpressionLogger} for any {@code
 * TrackerSession} which does not yet have this initialized.
 */
final class SessionLoader extends CacheLoader2<TrackerSession, ImpressionLogger> {
    
    private ImpressionsTracker impressionsTracker;

    SessionLoader(ImpressionsTracker tracker) {
        impressionsTracker = tracker;
    }

    private final ImpressionLogger createSession(TrackerSession key) {
        Tracker.TrackerSessionType sessionType = key.sessionType;
        AccountId sessionAccountId = key.accountId.orNull();
        AccountId accountId = null;
        boolean hasExplicitAccount = false;
        if (sessionAccountId != null) {
            accountId = sessionAccountId;
        } else {
            // The same three-part condition is computed again below for useExplicitAccount;
            // changing one test without the other makes the flag disagree with the account lookup.
            if (impressionsTracker.editorsPackageCheck.get()
                    && sessionType == Tracker.TrackerSessionType.UI
                    && !AppsFeaturesPrefs.isAppsFeaturesDisabled(impressionsTracker.context)) {
                // Fill in the default account for Editors UI impressions.
                try {
                    // The first call here creates the SyncAccountTracker through the Lazy; later
                    // loads reuse it.
                    String defaultAccountName = impressionsTracker.accountSupplier.get()
                            .getDefaultAccount().name;
                    if (defaultAccountName != null) {
                        accountId = new AccountId(defaultAccountName);
                    } else {
                        accountId = null;
                    }
                    // Set only on this path, so a session that brings its own account leaves
                    // hasExplicitAccount false.
                    hasExplicitAccount = accountId != null;
                } catch (NoSuchElementException e) {
                    // no default account; log without one
                }
            }
        }
        // Null when no account was found; the network sink then gets a null account name.
        String accountName = accountId != null ? accountId.name : null;
        LogSink logSink;
        // The performance-test flag takes priority over the client mode.
        if (PerformanceFlags.performanceTest.read(this.impressionsTracker.flags)
                .booleanValue()) {
            logSink = new LocalSimpleHttpTransport();
        } else {
            ClientMode clientMode = PackageInfoHelper.getCurrentMode();
            ClientMode realtimeSinkMode = ClientMode.EXPERIMENTAL;
            // compareTo on the enum follows declaration order, so EXPERIMENTAL and any mode
            // declared after it get the debug sink.
            boolean useRealtimeSink = realtimeSinkMode != null
                    && clientMode.compareTo(realtimeSinkMode) >= 0;
            if (useRealtimeSink) {
                logSink = new DebugLogSink();
            } else {
                logSink = new NetworkLogSink(impressionsTracker.context,
                        impressionsTracker.clientId, accountName);
            }
        }

        // A static, process-wide setting, rewritten on every load, so the flag value read by the
        // latest load applies to every session.
        ClientLogging.debugLogging = ImpressionsTracker.DEBUG_LOGGING.read(this.impressionsTracker.flags).booleanValue();

        ImpressionLoggerConfigBuilder sessionConfig = new ImpressionLoggerConfigBuilder();
        sessionConfig.versionName = PackageInfoHelper.getVersionName();
        Integer sessionTypeId = impressionsTracker.sessionTypeIds.get(sessionType);
        // An unmapped type fails the whole load, so no logger is cached for this session.
        if (sessionTypeId == null) {
            throw new NullPointerException(String.format("Unmapped TrackerSessionType %s",
                    sessionType));
        }
        sessionConfig.sessionTypeId = sessionTypeId;
        boolean useExplicitAccount = impressionsTracker.editorsPackageCheck.get()
                && sessionType == Tracker.TrackerSessionType.UI
                && !AppsFeaturesPrefs.isAppsFeaturesDisabled(impressionsTracker.context);
        // For other sessions hasExplicitAccount keeps the builder's default.
        if (useExplicitAccount) {
            sessionConfig.hasExplicitAccount = hasExplicitAccount;
        }

        Context serviceContext = impressionsTracker.context;
        String brandName = android.os.SystemProperties.get("ro.com.google.rlzbrandcode");
        BuildInfo buildInfo = new BuildInfo();
        buildInfo.brandCode = brandName;
        // 2 for a system app, 1 otherwise
        if (PackageInfoHelper.packageInfo != null
                && (PackageInfoHelper.packageInfo.applicationInfo.flags & 0x00000001) != 0) {
            buildInfo.installType = 2;
        } else {
            buildInfo.installType = 1;
        }
        sessionConfig.sessionInfo.buildInfo = buildInfo;
        sessionConfig.sessionInfo.deviceInfo = DeviceCapabilities.getDeviceInfo(serviceContext);

        Pipeline pipeline = new Pipeline();
        ClientMode currentMode = PackageInfoHelper.getCurrentMode();
        // Example: DAILY maps to 2; a mode not listed here leaves pipelineSource unset.
        if (currentMode == ClientMode.RELEASE) {
            pipeline.pipelineSource = 4;
        } else if (currentMode == ClientMode.DOGFOOD) {
            pipeline.pipelineSource = 3;
        } else if (currentMode == ClientMode.DAILY) {
            pipeline.pipelineSource = 2;
        } else if (currentMode == ClientMode.EXPERIMENTAL) {
            pipeline.pipelineSource = 1;
        }
        sessionConfig.sessionInfo.pipeline = pipeline;
        sessionConfig.sessionInfo.settings = impressionsTracker.clientInfo;

        ClockHolder clockHolder = new ClockHolder();
        ImpressionLogger logger = new ImpressionLogger(clockHolder.clock, logSink, new Session(
                clockHolder.clock, sessionConfig), false);
        // The logger starts before the config merge below; the merge runs under the logger's lock.
        logger.start();
        synchronized (logger.lock) {
            Session session = logger.session;
            Message2 update = sessionConfig.sessionInfo;
            if (logger.checkConflicts) {
                // Merging in both orders must give the same message, otherwise
                // the two messages set conflicting fields.
                Message2 current = session.sessionInfo;
                try {
                    int currentSize = current.getSerializedSize();
                    // The computed size is cached so that toByteArray writes exactly the buffer
                    // length allocated next.
                    current.cachedSize = currentSize;
                    byte[] currentBytes = new byte[currentSize];
                    Message2.toByteArray(current, currentBytes, currentBytes.length);
                    int updateSize = update.getSerializedSize();
                    update.cachedSize = updateSize;
                    byte[] updateBytes = new byte[updateSize];
                    Message2.toByteArray(update, updateBytes, updateBytes.length);
                    Class messageClass = current.getClass();
                    // Needs an accessible no-argument constructor; a failure here is rethrown as
                    // RuntimeException.
                    Message2 currentThenUpdate = (Message2) messageClass.newInstance();
                    Message2.mergeFrom(currentThenUpdate, currentBytes, 0, currentBytes.length);
                    Message2.mergeFrom(currentThenUpdate, updateBytes, 0, updateBytes.length);
                    Message2 updateThenCurrent = (Message2) messageClass.newInstance();
                    Message2.mergeFrom(updateThenCurrent, updateBytes, 0, updateBytes.length);
                    Message2.mergeFrom(updateThenCurrent, currentBytes, 0, currentBytes.length);
                    // Example: if both messages set the same scalar field to different values, the
                    // two merge orders keep different values, so this is false and the load fails.
                    boolean consistent = Message2.messagesEqual(currentThenUpdate, updateThenCurrent);
                    String simpleName = messageClass.getSimpleName();
                    if (!consistent) {
                        throw new IllegalStateException(String.format(
                                "%s contain conflicting fields. message1Then2:(%s) message2Then1:(%s)",
                                simpleName, currentThenUpdate, updateThenCurrent));
                    }
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (ParseException2 e) {
                    throw new RuntimeException(e);
                }
            }
            // Runs whether or not the conflict check ran; values from update replace those in the
            // current session info.
            session.sessionInfo = (SessionInfo) Session.merge(session.sessionInfo, update);
        }
        return logger;
    }

    @Override
    public final ImpressionLogger load(TrackerSession session) {
        return createSession(session);
    }

}
