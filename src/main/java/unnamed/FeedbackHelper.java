/*
 * Sends crash reports, plain feedback and silent crash reports through FeedbackSender clients, and
 * opens the help screen with an error report and an overflow menu attached. Crash reports and
 * plain feedback go through sendFeedback. That method connects a new client, adds a screenshot
 * when the context is an Activity, merges the bundle extras and sends. A result callback then
 * disconnects the client. Crash reports and the help screen also attach the persistent log unless
 * a flag turns that off. Silent reports are sent only when silent feedback is ENABLED, and their
 * options come from FeedbackOptionsBuilder.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.gcorefeaturescommon.SilentFeedback;
import com.google.android.apps.docs.help.HelpMenuTrampolineActivity;
import com.google.android.apps.docs.help.ReportAbuseActivity;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.FileTeleporter;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.internal.common.OverflowMenuItem;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;

import java.io.IOException;

import javax.inject.Inject;

public final class FeedbackHelper implements FeedbackReporter {
    /**
     * Each predicate matches only when its flag reads true. With the default of false, the
     * whitelist and the persistent log stay in use.
     */
    private static Flags.FlagPredicate<Boolean> WHITELIST_DISABLED = Flags.booleanFlag("feedback.crashes.disableWhitelist", false).equalsValue(true);
    private static Flags.FlagPredicate<Boolean> PERSISTENT_LOG_DISABLED = Flags.booleanFlag("feedback.crashes.disablePersistentLog", false).equalsValue(true);
    private FlagStore flagStore;
    private SilentFeedback silentFeedback;
    private OfflineStorage persistentLogProvider;
    /**
     * May be null. In that case showHelp adds no overflow menu items.
     */
    private TrampolineResult trampoline;

    @Inject
    public FeedbackHelper(SilentFeedback silentFeedback, TrampolineResult trampoline, FlagStore flagStore, OfflineStorage persistentLogProvider) {
        this.silentFeedback = silentFeedback;
        this.trampoline = trampoline;
        this.flagStore = flagStore;
        this.persistentLogProvider = persistentLogProvider;
    }

    /**
     * Returns the first enabled account whose name equals accountId.name, or null when none
     * matches. accountId must not be null, because its name is read for every account.
     */
    private static Account findAccount(AccountId accountId, Context context) {
        Account[] enabledAccounts = AccountsCentral.getEnabledAccounts(context);
        for (Account account : enabledAccounts) {
            if (accountId.name.equals(account.name)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Reads the log bytes on the storage's executor and blocks until they arrive. Null bytes
     * attach nothing. Otherwise the bytes are added as a text file named persistent_log.
     */
    private final void attachPersistentLog(FeedbackOptions.Builder options) {
        if (!PERSISTENT_LOG_DISABLED.matches(this.flagStore)) {
            try {
                // Keeps the IOException handler reachable for the compiler.
                if (false) {
                    throw (IOException) null;
                }
                OfflineStorage offlineStorage = this.persistentLogProvider;
                byte[] logBytes = (byte[]) FutureUtils.getUnchecked(offlineStorage.executor.submit(new PersistentLogReader(offlineStorage)));
                if (logBytes != null) {
                    options.e.add(new FileTeleporter(logBytes, "text", "persistent_log"));
                }
            } catch (IOException e) {
                // Logs only when the configured level is at most 6, which is the value of
                // android.util.Log.ERROR.
                if (6 >= LogConfig.level) {
                    Log.e("FeedbackHelperImpl", "unable to convert persistent log to byte array for export", e);
                }
            }
        }
    }

    @Override
    public final void reportCrash(Context context, Throwable throwable, Bundle bundle) {
        // Non-silent crash options carry the full stack trace and the exception message. They are
        // null for a null throwable or an empty stack trace, so a plain builder is used in that
        // case.
        FeedbackOptions.Builder crashOptions = FeedbackOptionsBuilder.buildCrashOptions(throwable, false, true);
        if (crashOptions == null) {
            crashOptions = new FeedbackOptions.Builder();
        }
        attachPersistentLog(crashOptions);
        sendFeedback(context, crashOptions, bundle);
    }

    @Override
    public final void reportFeedback(Context context, Bundle bundle) {
        // Plain feedback has no crash data and no persistent log. Only the screenshot and the
        // bundle extras added by sendFeedback go with it.
        sendFeedback(context, new FeedbackOptions.Builder(), bundle);
    }

    @Override
    public final void reportSilentCrash(Context context, Throwable throwable, Bundle bundle, String crashType) {
        boolean useWhitelist = true;
        boolean enabled;
        // Any value other than ENABLED drops the report without contacting anything.
        if (this.silentFeedback == SilentFeedback.ENABLED) {
            enabled = true;
        } else {
            enabled = false;
        }
        if (enabled) {
            try {
                // The stack-trace whitelist is used unless the disableWhitelist flag reads true.
                if (WHITELIST_DISABLED.matches(this.flagStore)) {
                    useWhitelist = false;
                }
                FeedbackOptions options = FeedbackOptionsBuilder.buildFeedbackOptions(throwable, bundle, context.getPackageName(), crashType, useWhitelist);
                // Each silent report connects its own client. SilentFeedbackResultCallback
                // disconnects it once the send result arrives.
                GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(FeedbackSender.api).build();
                client.connect();
                FeedbackSender.sendSilent(client, options).setResultCallback(new SilentFeedbackResultCallback(client));
            } catch (Exception e) {
                // Silent reports are best effort.
            }
        }
    }

    @Override
    public final void showHelp(Activity activity, AccountId accountId, String helpCenterId, Uri fallbackUri, Bundle bundle, boolean offlineFlag) {
        String fallbackUriText = String.valueOf(fallbackUri);
        String bundleText = String.valueOf(bundle);
        StringBuilder sb = new StringBuilder(55 + String.valueOf(helpCenterId).length() + String.valueOf(fallbackUriText).length() + String.valueOf(bundleText).length());
        sb.append("in showHelp, helpCentreId=");
        sb.append(helpCenterId);
        sb.append(" fallbackUri=");
        sb.append(fallbackUriText);
        sb.append(" feedbackBundle=");
        sb.append(bundleText);
        // The help report gets the same screenshot, bundle extras and persistent log as a crash
        // report, but no crash details.
        FeedbackOptions.Builder optionsBuilder = new FeedbackOptions.Builder();
        optionsBuilder.a = captureScreenshot(activity);
        if (bundle != null) {
            optionsBuilder.b.putAll(bundle);
        }
        attachPersistentLog(optionsBuilder);
        FeedbackOptions options = optionsBuilder.build();
        GoogleHelp googleHelp = new GoogleHelp(helpCenterId);
        googleHelp.e = FeedbackClient.buildErrorReport(options, activity.getCacheDir());
        googleHelp.e.p = "GoogleHelp";
        ThemeSettings themeSettings = new ThemeSettings();
        themeSettings.a = 0;
        // The app_actionbar_bg colour is resolved from the activity's resources and stored in the
        // theme settings.
        themeSettings.b = activity.getResources().getColor(R.color.app_actionbar_bg);
        googleHelp.d = themeSettings;
        Account account;
        // The help account stays unset when accountId is null or when no enabled account has that
        // name.
        if (accountId == null) {
            account = null;
        } else {
            account = findAccount(accountId, activity);
        }
        if (account != null) {
            googleHelp.a = account;
        }
        if (fallbackUri != null) {
            googleHelp.b = fallbackUri;
        }
        // Items are added in a fixed order: report abuse, help center, terms, licenses, offline
        // sharing, support. Report abuse and offline sharing each need an accountId and passing
        // feature checks. With a null accountId, for example, the menu has exactly four items:
        // help center, terms, licenses and support.
        if (this.trampoline != null) {
            TrampolineResult trampolineResult = this.trampoline;
            TrampolineResult.Result helpCenterItem = new TrampolineResult.Result(R.id.action_launch_help_center, R.string.action_launch_help_center, HelpMenuTrampolineActivity.helpCenterIntent(activity, accountId));
            // The path of the terms link includes the value of LocaleUrlEncoder.encodedLocale().
            TrampolineResult.Result termsItem = new TrampolineResult.Result(R.id.action_open_terms, R.string.action_open_terms, new Intent("android.intent.action.VIEW", Uri.parse(String.format("https://www.google.com/intl/%s/policies/terms/", LocaleUrlEncoder.encodedLocale()))));
            TrampolineResult.Result licensesItem = new TrampolineResult.Result(R.id.action_launch_licenses_page, R.string.action_launch_licenses_page, new Intent(activity, LicenseMenuActivity.class));
            TrampolineResult.Result supportItem = new TrampolineResult.Result(R.id.action_launch_support_page, R.string.action_launch_support_page, HelpMenuTrampolineActivity.supportPageIntent(activity));
            ImmutableList.Builder items = new ImmutableList.Builder<>();
            if (accountId != null && trampolineResult.helper.isEnabled(CommonFeature.REPORT_ABUSE) && trampolineResult.helper.isEnabled(CommonFeature.REPORT_ABUSE_COMMON)) {
                items.add(new TrampolineResult.Result(R.id.action_report_abuse, R.string.action_report_abuse, ReportAbuseActivity.createIntent(activity, accountId)));
            }
            items.add(helpCenterItem);
            items.add(termsItem);
            items.add(licensesItem);
            if (accountId != null && trampolineResult.helper.isEnabled(FeatureConditions.NOT_EDITOR_APP)) {
                items.add(new TrampolineResult.Result(R.id.action_view_offline_sharing, R.string.action_view_offline_sharing, HelpMenuTrampolineActivity.offlineSharingIntent(activity, accountId, offlineFlag)));
            }
            items.add(supportItem);
            // Four items are added unconditionally, so the list holds four to six items and the
            // EMPTY branch is not taken here.
            items.forceCopy = true;
            Object[] contents = items.contents;
            int itemCount = items.size;
            ImmutableList itemList;
            if (itemCount == 0) {
                itemList = RegularImmutableList.EMPTY;
            } else {
                itemList = new RegularImmutableList<>(contents, itemCount);
            }
            int size = itemList.size();
            int i = 0;
            while (i < size) {
                Object element = itemList.get(i);
                i++;
                TrampolineResult.Result item = (TrampolineResult.Result) element;
                // Each item's resultCode becomes the menu item id, its requestCode is resolved
                // with getString to give the title, and its data intent is passed on.
                googleHelp.c.add(new OverflowMenuItem(item.resultCode, activity.getString(item.requestCode), item.data));
            }
        }
        Intent helpIntent = new Intent("com.google.android.gms.googlehelp.HELP").setPackage("com.google.android.gms").putExtra("EXTRA_GOOGLE_HELP", googleHelp);
        HelpLauncher launcher = new HelpLauncher(activity);
        if (!helpIntent.getAction().equals("com.google.android.gms.googlehelp.HELP") || !helpIntent.hasExtra("EXTRA_GOOGLE_HELP")) {
            throw new IllegalArgumentException("The intent you are trying to launch is not GoogleHelp intent! This class only supports GoogleHelp intents.");
        }
        // An availability of 0 means Play services can be used. Any other code goes to
        // showUnavailable with the help intent, and nothing is launched.
        int availability = GoogleApiAvailabilityLight.isGooglePlayServicesAvailable(launcher.activity);
        if (availability == 0) {
            GoogleHelp launchedHelp = (GoogleHelp) helpIntent.getParcelableExtra("EXTRA_GOOGLE_HELP");
            // The version code is set on the extra read back from the intent, and the extra is put
            // back so the launched intent carries the code. The launch itself runs on the
            // launcher's executor.
            launchedHelp.g = ClientVersion.CODE;
            helpIntent.putExtra("EXTRA_GOOGLE_HELP", launchedHelp);
            launcher.executor.execute(new HelpLaunchTask(launcher, helpIntent));
            return;
        }
        launcher.showUnavailable(availability, helpIntent);
    }

    // Halves the screenshot until it is below 800000 bytes.
    private static Bitmap captureScreenshot(Activity activity) {
        Bitmap bitmap = GoogleHelp.getScreenshot(activity);
        // Each pass halves the width and the height, which cuts the byte count to about a quarter.
        // At 4 bytes per pixel, a 1080x1920 capture (8294400 bytes) becomes 540x960 (2073600
        // bytes), then 270x480 (518400 bytes), and the loop stops there. A null screenshot is
        // returned unchanged.
        if (bitmap != null && bitmap.getByteCount() >= 800000) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            while (bitmap.getByteCount() >= 800000) {
                width >>= 1;
                height >>= 1;
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        }
        return bitmap;
    }

    /**
     * Callers attach the persistent log themselves before calling this, if they want it.
     * FeedbackResultCallback disconnects the new client when the result arrives.
     */
    private static void sendFeedback(Context context, FeedbackOptions.Builder options, Bundle bundle) {
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(FeedbackSender.api).build();
        client.connect();
        // Only an Activity can supply a screenshot. Other contexts send without one.
        if (context instanceof Activity) {
            options.a = captureScreenshot((Activity) context);
        }
        if (bundle != null) {
            options.b.putAll(bundle);
        }
        FeedbackSender.send(client, options.build()).setResultCallback(new FeedbackResultCallback(client));
    }
}
