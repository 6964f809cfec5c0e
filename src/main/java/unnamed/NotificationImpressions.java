/*
 * Builds notification analytics events and sends them through the Tracker. A static block prepares
 * one base event per kind. Each on-method extends a base event with modifiers such as the
 * DetailsWriter classes, which fill fields of the event's client details, then logs the event and
 * tracks it with a session. Dismiss and click events take a cached per-account session; settings
 * events get a fresh UI session.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.tracker.Tracker;
import unnamed.CacheBuilder;
import unnamed.LocalCache;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class NotificationImpressions {
    /**
     * Used only to build ResourceIdsImpressionContributor in buildImpression.
     */
    private EntryImpressions clock;
    /**
     * Per-account sessions for dismiss and click events, loaded by TrackerSessionFunction on a
     * miss.
     */
    public final LoadingCache<AccountId, TrackerSession> impressionCache;

    public Tracker tracker;

    public static final TrackerEvent mutedImpression;
    private static TrackerEvent clickedImpression;
    public static final TrackerEvent ackImpression;
    public static final TrackerEvent readImpression;
    public static final TrackerEvent shownImpression;
    public static final TrackerEvent snoozeImpression;
    public static final TrackerEvent expiredImpression;
    public static final TrackerEvent viewedImpression;
    private static TrackerEvent settingsImpression;
    private static TrackerEvent dismissedImpression;

    static {
        // Each base event carries only its impression code; the methods below build on it through
        // a builder seeded with it.
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 2310;
        shownImpression = builder.build();
        TrackerEventBuilder.Builder builder2 = new TrackerEventBuilder.Builder();
        builder2.impressionCode = 2312;
        dismissedImpression = builder2.build();
        TrackerEventBuilder.Builder builder3 = new TrackerEventBuilder.Builder();
        builder3.impressionCode = 2311;
        clickedImpression = builder3.build();
        TrackerEventBuilder.Builder builder4 = new TrackerEventBuilder.Builder();
        builder4.impressionCode = 2400;
        viewedImpression = builder4.build();
        TrackerEventBuilder.Builder builder5 = new TrackerEventBuilder.Builder();
        builder5.impressionCode = 2346;
        settingsImpression = builder5.build();
        TrackerEventBuilder.Builder builder6 = new TrackerEventBuilder.Builder();
        builder6.impressionCode = 2614;
        ackImpression = builder6.build();
        TrackerEventBuilder.Builder builder7 = new TrackerEventBuilder.Builder();
        builder7.impressionCode = 2615;
        snoozeImpression = builder7.build();
        TrackerEventBuilder.Builder builder8 = new TrackerEventBuilder.Builder();
        builder8.impressionCode = 2616;
        mutedImpression = builder8.build();
        TrackerEventBuilder.Builder builder9 = new TrackerEventBuilder.Builder();
        builder9.impressionCode = 2684;
        readImpression = builder9.build();
        TrackerEventBuilder.Builder builder10 = new TrackerEventBuilder.Builder();
        builder10.impressionCode = 2685;
        expiredImpression = builder10.build();
    }

    @Inject
    public NotificationImpressions(Tracker tracker, EntryImpressions clock) {
        // Sessions expire 30 minutes after they are created.
        CacheBuilder builder = new CacheBuilder<>().expireAfterAccess(30L, TimeUnit.MINUTES);
        TrackerSessionFunction loader = new TrackerSessionFunction();
        builder.checkWeightWithWeigher();
        // TrackerSessionFunction creates the session for any account not currently cached.
        this.impressionCache = new LocalCache.LocalLoadingCache<>(builder, loader);
        this.tracker = tracker;
        this.clock = clock;
    }

    /** Translate values to those used in the logging extension. */
    static int typeToCode(NotificationType elementType) {
        // Ordinals 0 to 3 map to codes 1 to 4, so ordinal 2 gives 3; any later constant gives 0
        // instead of failing.
        switch (elementType.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Unlike typeToCode, a null state gives null, and an ordinal past 3 throws
     * IllegalArgumentException instead of defaulting.
     */
    static Integer stateToCode(NotificationState elementType) {
        if (elementType == null) {
            return null;
        }
        switch (elementType.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                break;
        }
        throw new IllegalArgumentException();
    }

    public static void logImpression(String caller, TrackerEvent impression) {
        // A scratch message that the event's modifier fills only so it can be rendered as text.
        EnvelopeMessage message = new EnvelopeMessage();
        impression.getModifier().write(message);
        String messageText = String.valueOf(message);
        // The capacity is exactly the two characters of ": " plus both lengths; String.valueOf
        // turns a null caller into "null".
        String line = new StringBuilder(2 + String.valueOf(caller).length() + String.valueOf(messageText).length()).append(caller).append(": ").append(messageText).toString();
        // Writes at warn level only when LogConfig.level is 5 or lower.
        if (5 >= LogConfig.level) {
            Log.w("NotificationImpressions", line);
        }
    }

    /**
     * Creates ClientDetails, then its notification extension, only where missing, so several
     * writers can each set their own field without wiping another's.
     */
    static void ensureExtension(EnvelopeMessage details) {
        if (details.metadata == null) {
            details.metadata = new ClientDetails();
        }
        if (details.metadata.notificationExtension == null) {
            details.metadata.notificationExtension = new ClientDetails.NotificationExtension();
        }
    }

    public final TrackerEventBuilder.Builder buildImpression(TrackerEvent impression, NotificationType type, NotificationMetadata metadata) {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder(impression);
        // The type's numeric value becomes the event value, with an empty label.
        Long l = (long) type.value;
        builder.label = "";
        builder.value = l;
        // Without metadata no resource-id contributor is added. PayloadUpdater is still added and
        // then writes only the type code.
        if (metadata != null) {
            ResourceIdsImpressionContributor parent = new ResourceIdsImpressionContributor(clock, metadata.getPayloadStrings());
            builder.addModifier(parent);
        }
        PayloadUpdater child = new PayloadUpdater(this, metadata, type);
        builder.addModifier(child);
        return builder;
    }

    public final void onSettingsChanged(AccountId accountId, int value) {
        // Settings events skip impressionCache and build a UI-type session each time.
        TrackerSession trackerSession = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.UI);
        SettingChangeUpdater settingUpdater = new SettingChangeUpdater(value);
        TrackerEvent build = new TrackerEventBuilder.Builder(settingsImpression).addModifier(settingUpdater).build();
        logImpression("onSettingsChanged", build);
        this.tracker.trackEventWithParams(trackerSession, build);
    }

    public final void onNotificationDismissed(AccountId accountId, NotificationType type, NotificationMetadata metadata, Boolean value) {
        // A SERVICE-type session that the loader creates on first use for the account or after the
        // cached one expires.
        TrackerSession session = this.impressionCache.getUnchecked(accountId);
        DismissedUpdater modifer = new DismissedUpdater(this, value);
        TrackerEventBuilder.Builder builder = buildImpression(dismissedImpression, type, metadata);
        TrackerEvent event = builder.addModifier(modifer).build();
        logImpression("onNotificationDismissed", event);
        this.tracker.trackEventWithParams(session, event);
    }

    public final void onNotificationClicked(AccountId accountId, NotificationType type, NotificationMetadata metadata, Integer clickIndex, Integer action, NotificationState state) {
        TrackerSession session = this.impressionCache.getUnchecked(accountId);
        ClickTypeUpdater clickIndexUpdater = new ClickTypeUpdater(this, clickIndex);
        ClickActionUpdater actionIdUpdater = new ClickActionUpdater(action);
        StateUpdater stateUpdater = new StateUpdater(this, state);
        TrackerEventBuilder.Builder builder = buildImpression(clickedImpression, type, metadata);
        builder.addModifier(clickIndexUpdater);
        builder.addModifier(actionIdUpdater);
        // A state whose ordinal is past 3 makes StateUpdater throw once details are written, which
        // logImpression does right after this.
        TrackerEvent event = builder.addModifier(stateUpdater).build();
        logImpression("onNotificationClicked", event);
        this.tracker.trackEventWithParams(session, event);
    }
}
