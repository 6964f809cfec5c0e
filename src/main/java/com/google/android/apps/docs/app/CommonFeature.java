package com.google.android.apps.docs.app;

import com.google.android.apps.docs.feature.ClientMode;

import java.util.concurrent.TimeUnit;

import unnamed.BooleanFeature;
import unnamed.Duration;
import unnamed.AccountFeature;
import unnamed.FeatureConditions;
import unnamed.Flags;
import unnamed.SimpleFeature;

/**
 * The app-wide features, each a static field that the flags page lists (see RetrieveFlagsTask).
 * A released feature is on unless its flag is set to false; a debug feature is on in daily and
 * experimental builds, or when its flag is set to true. Short names are kept as their callers
 * spell them.
 */
public final class CommonFeature {
    public static final SimpleFeature TEAM_DRIVES = released("teamDrives");
    public static final SimpleFeature PARANOID_CHECKS = debug("paranoidChecks");
    public static final SimpleFeature X = released("feature_X");
    public static final SimpleFeature LONG_CLICK_FOR_MORE_ACTIONS = released("longClickForMoreActions");
    public static final SimpleFeature ENABLE_REMOVE_SELECTION = released("enableRemoveSelection");
    public static final SimpleFeature HATS_FORCE_SURVEY = debug("hatsForceSurvey");
    public static final SimpleFeature EDITORS_OFFICE_FILE_INTEGRATION = released("editorsOfficeFileIntegration");
    public static final SimpleFeature V = released("feature_V");
    public static final SimpleFeature FAST_SCROLLER_ALWAYS_VISIBLE = debug("fastScrollerAlwaysVisible");
    public static final SimpleFeature CROSS_APP_STATE_PROVIDER_THROW_EXCEPTIONS = debug("crossAppStateProviderThrowExceptions");
    public static final SimpleFeature ASYNC_DOWNLOAD = released("asyncDownload");
    public static final SimpleFeature SYNC_NOTIFICATION_TASKS = released("syncNotificationTasks");
    public static final SimpleFeature OFFLINE_SELECTION = released("offlineSelection");
    public static final SimpleFeature PRIMES_MEMORY_MONITOR = debug("primesMemoryMonitor");
    public static final SimpleFeature WARM_WELCOME_SUPPRESSED_ON_STARTUP = debug("warmWelcomeSuppressedOnStartup");
    public static final SimpleFeature SELECTION_FEATURE = released("selectionFeature");
    public static final SimpleFeature MEMORY_RECORDING = debug("memoryRecording");
    public static final SimpleFeature INCLUDE_TEAM_DRIVES = released("includeTeamDrives");
    public static final SimpleFeature TEAM_DRIVE_SYNC = released("teamDriveSync");
    public static final SimpleFeature CURSOR_DEBUG_LOGGING = debug("cursorDebugLogging");
    public static final SimpleFeature H = released("feature_H");
    public static final SimpleFeature W = released("feature_W");
    public static final SimpleFeature x = released("feature_x");
    public static final SimpleFeature t = released("feature_t");
    public static final SimpleFeature OFFLINE_AVAILABILITY = released("offlineAvailability");
    public static final SimpleFeature ZERO_STATE_SEARCH = released("zeroStateSearch");
    public static final SimpleFeature SHARED_WITH_ME = released("sharedWithMe");
    public static final SimpleFeature PHONESKY_REDIRECT_AFTER_INSTALL = released("phoneskyRedirectAfterInstall");
    public static final SimpleFeature OFFLINE_ERROR_DIALOG = released("offlineErrorDialog");
    public static final SimpleFeature THUMBNAIL_CACHE_TRIM_MEMORY = released("thumbnailCacheTrimMemory");
    public static final SimpleFeature COMMENTS = released("comments");
    public static final SimpleFeature ai = released("feature_ai");
    public static final SimpleFeature DATABASE_DUMP = debug("databaseDump");
    public static final SimpleFeature DATABASE_DUMP_OVERRIDE = debug("databaseDumpOverride");
    public static final SimpleFeature GUNS_NOTIFICATIONS = released("gunsNotifications");
    public static final SimpleFeature NOTIFICATIONS = released("notifications");
    public static final SimpleFeature DEPRECATED_API_WARNINGS = debug("deprecatedApiWarnings");
    public static final SimpleFeature FILTER_PENDING_FOLDERS = released("filterPendingFolders");
    public static final SimpleFeature SYNC_STATS_LOGGING = debug("syncStatsLogging");
    public static final SimpleFeature STORAGE_BACKEND = released("storageBackend");
    public static final SimpleFeature SEND_MULTIPLE = released("sendMultiple");
    public static final SimpleFeature N = released("feature_N");
    public static final SimpleFeature DOCLIST_SYNC_FREQUENTLY_WHEN_ACTIVE = released("doclistSyncFrequentlyWhenActive");
    public static final SimpleFeature RECENT_ACTIVITY_SHOW_UNSUPPORTED = debug("recentActivityShowUnsupported");
    public static final SimpleFeature REJECT_UNKNOWN_SIZE_UPLOADS = released("rejectUnknownSizeUploads");
    public static final SimpleFeature PRIMES_LOGGING = debug("primesLogging");
    public static final SimpleFeature STREAMING_DECRYPTION = released("streamingDecryption");
    public static final SimpleFeature C = released("feature_C");
    public static final SimpleFeature REPORT_AUTHENTICATION_FAILURES = released("reportAuthenticationFailures");
    public static final SimpleFeature SHOW_SHARED_DRIVES_ITEM = released("showSharedDrivesItem");
    public static final SimpleFeature GENOA_SYNC = released("genoaSync");
    public static final SimpleFeature GENOA_SUPPORT = released("genoaSupport");
    public static final SimpleFeature PRINT_V2 = released("printV2");
    public static final SimpleFeature SYNC_STATUS_BADGES = released("syncStatusBadges");
    public static final SimpleFeature SHORTCUTS = released("shortcuts");
    public static final SimpleFeature INCLUDE_TEAM_DRIVE_ITEMS = released("includeTeamDriveItems");
    public static final SimpleFeature SYNC_TEAM_DRIVES = released("syncTeamDrives");
    public static final SimpleFeature REPORT_ABUSE = released("reportAbuse");
    public static final SimpleFeature REPORT_ABUSE_COMMON = released("reportAbuseCommon");
    public static final SimpleFeature HAPPINESS_SURVEY = released("happinessSurvey");
    public static final SimpleFeature HATS_SURVEY = released("hatsSurvey");
    public static final SimpleFeature DRIVE_ACTIVATOR_UNLOCK = released("driveActivatorUnlock");
    public static final SimpleFeature am = released("feature_am");
    public static final SimpleFeature PRIMES_TRACING = debug("primesTracing");
    public static final SimpleFeature PRIMES_NETWORK = debug("primesNetwork");
    public static final SimpleFeature PRIMES_PACKAGE_METRIC = debug("primesPackageMetric");
    public static final SimpleFeature CHOOSER_TRACKING = released("chooserTracking");
    public static final SimpleFeature DETAILED_NATIVE_APP_NAMES = released("detailedNativeAppNames");
    public static final SimpleFeature TRUSTED_APPS = released("trustedApps");
    public static final SimpleFeature OFFLINE_SYNC_SHOW_UPLOAD_NOTIFICATIONS = released("offlineSyncShowUploadNotifications");
    public static final SimpleFeature OFFLINE_SYNC_SHOW_IMPLICIT_DOWNLOAD_NOTIFICATIONS = released("offlineSyncShowImplicitDownloadNotifications");
    public static final SimpleFeature DEBUG_PROPAGATE_PRINT_CRASHES = debug("debugPropagatePrintCrashes");
    public static final SimpleFeature P = debug("feature_P");
    public static final SimpleFeature Q = released("feature_Q");
    public static final SimpleFeature R = released("feature_R");
    public static final SimpleFeature S = released("feature_S");
    public static final SimpleFeature ROLE_CHANGE_CONFIRMATION = released("roleChangeConfirmation");
    public static final SimpleFeature FIXED_THUMBNAIL_CACHE_SIZE = released("fixedThumbnailCacheSize");
    public static final SimpleFeature GLIDE_THUMBNAILS = released("glideThumbnails");
    public static final SimpleFeature ANALYTICS_TRACKING = released("analyticsTracking");

    /**
     * Shown per account: an account-level flag named after the feature, on by default.
     */
    public static final AccountFeature SHOW_MY_DRIVE_ITEM = new BooleanFeature("showMyDriveItem", ClientMode.RELEASE, true);

    /**
     * The shortest time between two re-queries of the doc list.
     */
    public static final Flags.ValueFlag<Duration> REQUERY_RATE_LIMIT = Flags.durationFlag("requeryRateLimit", 1L, TimeUnit.SECONDS).asValueFlag();
    /**
     * How many more feeds a sync-more started by scrolling fetches.
     */
    public static final Flags.ValueFlag<Integer> IMPLICIT_SYNC_MORE_FEEDS = Flags.intFlag("implicitSyncMoreFeeds", 1).asValueFlag();
    /**
     * The time limit of one sync-more, in milliseconds.
     */
    public static final Flags.ValueFlag<Integer> SYNC_MORE_TIMEOUT = Flags.intFlag("syncMoreTimeoutMs", 30000).asValueFlag();

    private CommonFeature() {
    }

    private static SimpleFeature released(String name) {
        return FeatureConditions.not(FeatureConditions.flaggedOff(name));
    }

    private static SimpleFeature debug(String name) {
        return FeatureConditions.dailyOrFlagged(name);
    }
}
