/*
 * Logs one account's client flag values to the tracker, at most once for each time the account is
 * queued. run() claims the account from the owner's pending set, resolves a fixed list of flag
 * names into a typed ClientFlags object and a raw name-to-string map, and sends them together as
 * one event. It then sends one "flagLoaded" event per name from the store-supplied set plus the
 * static name list. Finally it saves the updater's current reading under the account's last-logged
 * key, which InitialSyncTask compares against to decide when to queue the account again.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.google.android.apps.docs.tracker.Tracker;
import unnamed.Functions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class FlagSyncTask implements Runnable {
    /**
     * Account whose flags are logged; when it holds no account, every store lookup receives null
     * instead of an id.
     */
    private Optional currAccount;
    /**
     * Source of the pending set, flag store, tracker, context and updater that run() reads.
     */
    private FlagsLogger owner;

    FlagSyncTask(FlagsLogger flagsLogger, Optional account) {
        this.owner = flagsLogger;
        this.currAccount = account;
    }

    @Override
    public final void run() {
        FlagsLogger flagsLogger = this.owner;
        // remove() succeeds for only one task per queued account, so duplicate tasks for the same
        // account do nothing after the first runs.
        if (flagsLogger.pendingAccounts.remove(this.currAccount)) {
            Object[] args = new Object[]{this.currAccount};
            // One service-type session is shared by the summary event and every per-flag event
            // sent below.
            TrackerSession session = new TrackerSession(this.currAccount, Tracker.TrackerSessionType.SERVICE);
            FlagStore flagStore = flagsLogger.settings;
            AccountId acc = (AccountId) this.currAccount.orNull();
            ClientDetails.ClientFlags clientFlags = new ClientDetails.ClientFlags();
            Map flagValues = new HashMap();
            // Each lookup uses the identity function and a null default, so null means the flag is
            // unset; then neither the map nor the typed field is touched. Boolean flags use
            // Boolean.parseBoolean, which gives true only for "true" in any letter case, so a
            // value of "yes" or "1" becomes false in clientFlags while the raw map keeps the
            // original string.
            String str = (String) flagStore.resolveValue(acc, "DETAIL_PANEL_FOLDER_THUMBNAIL_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str != null) {
                flagValues.put("DETAIL_PANEL_FOLDER_THUMBNAIL_v2", str);
                clientFlags.detailPanelFolderThumbnail = Boolean.parseBoolean(str);
            }
            String str2 = (String) flagStore.resolveValue(acc, "SHARED_WITH_ME_AVATAR_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str2 != null) {
                flagValues.put("SHARED_WITH_ME_AVATAR_v2", str2);
                clientFlags.sharedWithMeAvatar = Boolean.parseBoolean(str2);
            }
            String str3 = (String) flagStore.resolveValue(acc, "genoaAppAuthorizationEnabled_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str3 != null) {
                flagValues.put("genoaAppAuthorizationEnabled_v2", str3);
                clientFlags.genoaAppAuthorizationEnabled = Boolean.parseBoolean(str3);
            }
            String str4 = (String) flagStore.resolveValue(acc, "genoaEntryCreationEnabled_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str4 != null) {
                flagValues.put("genoaEntryCreationEnabled_v2", str4);
                clientFlags.genoaEntryCreationEnabled = Boolean.parseBoolean(str4);
            }
            String str5 = (String) flagStore.resolveValue(acc, "genoaUploadEnabled_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str5 != null) {
                flagValues.put("genoaUploadEnabled_v2", str5);
                clientFlags.genoaUploadEnabled = Boolean.parseBoolean(str5);
            }
            String str6 = (String) flagStore.resolveValue(acc, "multiDownload_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str6 != null) {
                flagValues.put("multiDownload_v2", str6);
                clientFlags.multiDownload = Boolean.parseBoolean(str6);
            }
            String str7 = (String) flagStore.resolveValue(acc, "BULK_SEND_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str7 != null) {
                flagValues.put("BULK_SEND_v2", str7);
                clientFlags.bulkSend = Boolean.parseBoolean(str7);
            }
            String str8 = (String) flagStore.resolveValue(acc, "REPORT_ABUSE_CASE_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str8 != null) {
                flagValues.put("REPORT_ABUSE_CASE_v2", str8);
                clientFlags.reportAbuseCase = Boolean.parseBoolean(str8);
            }
            String str9 = (String) flagStore.resolveValue(acc, "HAPPINESS_SURVEY_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str9 != null) {
                flagValues.put("HAPPINESS_SURVEY_v2", str9);
                clientFlags.happinessSurvey = Boolean.parseBoolean(str9);
            }
            String str10 = (String) flagStore.resolveValue(acc, "APPS_NOTIFY_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str10 != null) {
                flagValues.put("APPS_NOTIFY_v2", str10);
                clientFlags.appsNotify = Boolean.parseBoolean(str10);
            }
            String str11 = (String) flagStore.resolveValue(acc, "PREDICTION_SEARCH_SUGGESTIONS_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str11 != null) {
                flagValues.put("PREDICTION_SEARCH_SUGGESTIONS_v2", str11);
                clientFlags.predictionSearchSuggestions = Boolean.parseBoolean(str11);
            }
            String str12 = (String) flagStore.resolveValue(acc, "GLIDE_THUMBNAILS_v2", Functions.IdentityFunction.INSTANCE, null);
            if (str12 != null) {
                flagValues.put("GLIDE_THUMBNAILS_v2", str12);
                clientFlags.glideThumbnails = Boolean.parseBoolean(str12);
            }
            // Kept as the raw string; no parsing is done for this flag.
            String str13 = (String) flagStore.resolveValue(acc, "minTimeBetweenFlagSync", Functions.IdentityFunction.INSTANCE, null);
            if (str13 != null) {
                flagValues.put("minTimeBetweenFlagSync", str13);
                clientFlags.minTimeBetweenFlagSync = str13;
            }
            String str14 = (String) flagStore.resolveValue(acc, "tokenPeriodMillis", Functions.IdentityFunction.INSTANCE, null);
            if (str14 != null) {
                flagValues.put("tokenPeriodMillis", str14);
                // A null from Longs.tryParse counts as unparseable. A parsed value is kept only if
                // casting it to int and back gives the same long: 3000000000 casts to -1294967296,
                // which differs, so vl is null and tokenPeriodMillis keeps its prior value, while
                // 60000 passes unchanged.
                Long parse = Longs.tryParse(str14);
                Integer vl = (parse == null || ((long) parse.intValue()) != parse.longValue()) ? null : Integer.valueOf(parse.intValue());
                if (vl != null) {
                    clientFlags.tokenPeriodMillis = vl;
                }
            }
            String str15 = (String) flagStore.resolveValue(acc, "tracker.analytics.SampleRatePercent", Functions.IdentityFunction.INSTANCE, null);
            if (str15 != null) {
                flagValues.put("tracker.analytics.SampleRatePercent", str15);
                // Same parse and int-range check as for tokenPeriodMillis.
                Long parse2 = Longs.tryParse(str15);
                Integer vl2 = (parse2 == null || ((long) parse2.intValue()) != parse2.longValue()) ? null : Integer.valueOf(parse2.intValue());
                if (vl2 != null) {
                    clientFlags.trackerSampleRatePercent = vl2;
                }
            }
            String str16 = (String) flagStore.resolveValue(acc, "analyticsSampleRatePercent", Functions.IdentityFunction.INSTANCE, null);
            if (str16 != null) {
                flagValues.put("analyticsSampleRatePercent", str16);
                // Same parse and int-range check again; an out-of-range or non-numeric value
                // leaves the field unset.
                Long parse3 = Longs.tryParse(str16);
                Integer vl3 = (parse3 == null || ((long) parse3.intValue()) != parse3.longValue()) ? null : Integer.valueOf(parse3.intValue());
                if (vl3 != null) {
                    clientFlags.analyticsSampleRatePercent = vl3;
                }
            }
            String str17 = (String) flagStore.resolveValue(acc, "syncMetadataPlayServicesEnabled", Functions.IdentityFunction.INSTANCE, null);
            if (str17 != null) {
                flagValues.put("syncMetadataPlayServicesEnabled", str17);
                clientFlags.syncMetadataPlayServicesEnabled = Boolean.parseBoolean(str17);
            }
            String str18 = (String) flagStore.resolveValue(acc, "genoaSharingEnabled", Functions.IdentityFunction.INSTANCE, null);
            if (str18 != null) {
                flagValues.put("genoaSharingEnabled", str18);
                clientFlags.genoaSharingEnabled = Boolean.parseBoolean(str18);
            }
            String str19 = (String) flagStore.resolveValue(acc, "tutorials", Functions.IdentityFunction.INSTANCE, null);
            if (str19 != null) {
                flagValues.put("tutorials", str19);
                clientFlags.tutorials = Boolean.parseBoolean(str19);
            }
            String str20 = (String) flagStore.resolveValue(acc, "tutorials.upload", Functions.IdentityFunction.INSTANCE, null);
            if (str20 != null) {
                flagValues.put("tutorials.upload", str20);
                clientFlags.tutorialsUpload = Boolean.parseBoolean(str20);
            }
            String str21 = (String) flagStore.resolveValue(acc, "X-warmwelcome.replace_with_tutorials", Functions.IdentityFunction.INSTANCE, null);
            if (str21 != null) {
                flagValues.put("X-warmwelcome.replace_with_tutorials", str21);
                // Stored as the raw string, like minTimeBetweenFlagSync.
                clientFlags.warmWelcomeReplaceWithTutorials = str21;
            }
            String str22 = (String) flagStore.resolveValue(acc, "disableFeaturesList", Functions.IdentityFunction.INSTANCE, null);
            if (str22 != null) {
                flagValues.put("disableFeaturesList", str22);
                // Also stored unparsed.
                clientFlags.disableFeaturesList = str22;
            }
            // Pairs the typed flags with the raw map; FlagsDetailsWriter copies only the typed
            // half into the envelope metadata.
            BatchEntry endpoint = new BatchEntry(clientFlags, flagValues);
            Tracker tracker = flagsLogger.tracker;
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            // One event with impression code 1955 carries the typed flags through its details
            // writer.
            builder.impressionCode = 1955;
            tracker.trackEventWithParams(session, builder.addModifier(new FlagsDetailsWriter(endpoint)).build());
            ImmutableSet.Builder<String> flagNamesBuilder = new ImmutableSet.Builder<>();
            // The names to log are combined from the store's flag supplier for this account and
            // the static flagNames list.
            flagNamesBuilder.addAll(flagsLogger.settings.getFlagValue(FlagsLogger.flagsSupplier, (AccountId) this.currAccount.orNull()));
            Iterator it = ((ImmutableSet.Builder) flagNamesBuilder.addAll(FlagsLogger.flagNames)).build().iterator();
            while (it.hasNext()) {
                String flagName = (String) it.next();
                // An unset flag yields null here, so the label reads e.g. "tutorials = null"
                // because String.valueOf turns null into "null". The builder capacity of 3 plus
                // both lengths covers the " = " separator.
                String flagValue = (String) flagsLogger.settings.resolveValue((AccountId) this.currAccount.orNull(), flagName, Functions.IdentityFunction.INSTANCE, null);
                Tracker tracker2 = flagsLogger.tracker;
                TrackerEventBuilder.Builder builder3 = new TrackerEventBuilder.Builder();
                builder3.action = "flagLoaded";
                builder3.label = new StringBuilder(3 + String.valueOf(flagName).length() + String.valueOf(flagValue).length()).append(flagName).append(" = ").append(flagValue).toString();
                builder3.category = "clientFlags";
                tracker2.trackEventWithParams(session, builder3.build());
            }
            // commit() writes synchronously before run() returns, so a later startup check reads
            // the new time. Nothing is saved when the account was not pending.
            PreferenceManager.getDefaultSharedPreferences(flagsLogger.context).edit().putLong(FlagsLogger.getLastLoggedKey((AccountId) this.currAccount.orNull()), flagsLogger.flagsUpdater.read()).commit();
        }
    }
}
