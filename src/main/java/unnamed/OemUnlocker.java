/*
 * Sends a one-time command to the package that serves the OEM welcome content authority. The
 * constructor reads a JSON list of package-to-command pairs from a string flag into an immutable
 * map; the flag's default holds a single entry. unlockDriveActivator acts only when the feature is
 * enabled and no earlier unlock is recorded in shared preferences. It then looks up the provider
 * package and its command, opens a content URI carrying that command, reports a tracker event, and
 * records success so later calls return early.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.tracker.Tracker;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Unlocks DriveActivator in special situations.
 */
public final class OemUnlocker {

    private FlagStore config;
    private FeatureChecker featureChecker;
    private Tracker tracker;

    /**
     * Maps a package name to its command path and is fixed at construction. Entries parsed before
     * a JsonReadException are kept; if the flag text is not a readable array, the map is empty.
     */
    private Map<String, String> commands;

    @Inject
    OemUnlocker(FlagStore config, FeatureChecker featureChecker, Tracker tracker) {
        this.config = config;
        this.featureChecker = featureChecker;
        this.tracker = tracker;

        // The default flag value is a one-element array holding a record with "package" and "cmd".
        // A JsonReadException while building it is rethrown as IllegalStateException.
        RecordArray jsonArray = new RecordArray();
        AssigneeRecord lg = new AssigneeRecord();
        try {
            lg.put("package", "com.lge.drive.activator");
            lg.put("cmd", "execute_func?func=redeem_result&arg=2");
        } catch (JsonReadException e) {
            throw new IllegalStateException(e);
        }
        jsonArray.values.add(lg);

        // A configured flag value replaces this default; reader.read returns the flag text for the
        // given store.
        Flags.FlagReader reader = Flags.stringFlag("unlockDaCommands", jsonArray.toString()).asReader();

        ImmutableMap.Builder<String, String> builder = new ImmutableMap.Builder<>();
        String commands = (String) reader.read(config);
        try {
            RecordArray array = new RecordArray(commands);
            for (int i = 0; i < array.values.size(); i++) {
                AssigneeRecord command = array.getRecord(i);
                // Each record's "package" and "cmd" values, converted with toString, become a map
                // key and its value.
                builder.put(command.get("package").toString(), command.get("cmd").toString());
            }
        } catch (JsonReadException e) {
            if (5 >= LogConfig.level) {
                Log.w("OemUnlocker", String.format(Locale.US, "failed to build commands from [%s]", commands));
            }
        }

        // The map is built even after a parse failure, so the constructor never fails because of a
        // bad flag value.
        this.commands = builder.build();
    }

    /**
     * Unlocks DriveActivator once for the package providing the OEM welcome service, if a command is known for it.
     */
    public void unlockDriveActivator(Context context) {
        // Each failing check returns without any action: feature disabled, unlock already
        // recorded, no provider package, or no command for that package.
        if (this.featureChecker.isEnabled(CommonFeature.DRIVE_ACTIVATOR_UNLOCK)) {
            SharedPreferences preferences =
                    context.getSharedPreferences("drive_oem_flow_prefs", 0);
            if (!preferences.getBoolean("has_unlocked_drive_activator", false)) {
                // The provider is resolved without signature or offer checks; only a package with
                // a configured command goes further.
                String oemProviderPackage = BuiltInBookshop.getOemProviderPackage(context);
                if (oemProviderPackage != null && this.commands.containsKey(oemProviderPackage)) {
                    String str = this.commands.get(oemProviderPackage);
                    Uri parse = Uri.parse(
                            new StringBuilder(28 + "com.google.android.apps.docs.oem.welcome".length()
                                    + String.valueOf(str).length())
                                    .append("content://")
                                    .append("com.google.android.apps.docs.oem.welcome")
                                    .append("/")
                                    .append(str)
                                    .append("&ts=")
                                    .append(System.currentTimeMillis())
                                    .toString());
                    try {
                        // Opening the stream sends the command to the provider; the returned
                        // stream is closed without being read.
                        InputStream stream = context.getContentResolver().openInputStream(parse);
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                // The command has already been sent; a failed close is ignored.
                            }
                        }
                        // Any Throwable from tracking, errors included, is caught and logged, so
                        // it cannot stop the preference write below.
                        try {
                            TrackerSession forSessionType =
                                    TrackerSession.forSessionType(Tracker.TrackerSessionType.CONTENT_PROVIDER);
                            TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
                            eventBuilder.impressionCode = 2339;
                            this.tracker.trackEventWithParams(
                                    forSessionType,
                                    eventBuilder.build());
                            this.tracker.trackEvent(forSessionType);
                        } catch (Throwable e) {
                            if (5 >= LogConfig.level) {
                                Log.w("OemUnlocker", String.format(Locale.US, "Error tracking DA unblocking"), e);
                            }
                        }
                        // Clears every other key in drive_oem_flow_prefs before setting the flag,
                        // so afterwards the file holds only has_unlocked_drive_activator. apply
                        // writes asynchronously.
                        context.getSharedPreferences("drive_oem_flow_prefs", 0)
                                .edit()
                                .clear()
                                .putBoolean("has_unlocked_drive_activator", true)
                                .apply();
                    } catch (FileNotFoundException e2) {
                        // When the provider cannot open the URI, the flag stays unset, so the next
                        // call tries again.
                        if (5 >= LogConfig.level) {
                            Log.w("OemUnlocker", String.format(Locale.US, "Failed to unblock LG Drive Activator"));
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
