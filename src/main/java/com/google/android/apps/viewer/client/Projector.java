package com.google.android.apps.viewer.client;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import unnamed.FileFlagType;
import unnamed.FileInfoSource;
import unnamed.FileRecord;
import unnamed.IntentExtras;

/**
 * Helper methods for working with the Projector API.
 *
 * <p>Composes and parses the custom Intent data like the FileInfoSource and
 *    other launch extras.</p>
 */
public abstract class Projector {

    public enum Experiment implements FileFlagType.BitFlag {
        // Please add experiment in order and don't remove old experiments.
    	GPAPER_SPREADSHEETS,
        DISCUSSIONS,
        COMMENT_ANCHORS;

        private static final Experiment[] experimentsByIndex = { GPAPER_SPREADSHEETS, DISCUSSIONS,
                COMMENT_ANCHORS };
    }

    /** A declared projector target. */
    public static class Target2 {
        public final String packageName;

        public Target2(String packageName) {
            if (packageName == null) {
                throw new NullPointerException();
            }
            this.packageName = packageName;
        }

        @Override
        public String toString() {
            return String.format("PicoTarget @%s ", packageName);
        }

        public final boolean isAvailable(PackageManager pm, Intent intent) {
            PackageInfo target = findPackageInfo(pm);
            if (target == null) {
                String.format("%s not available on this device.", this);
                return false;
            }
            if (!canResolve(pm, intent)) {
                String.format("%s doesn't accept Intent %s", this,
                        "android.intent.action.QUICK_VIEW");
                return false;
            }
            return true;
        }

        private final PackageInfo findPackageInfo(PackageManager pm) {
            try {
                return pm.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    /** Target for the development Viewer package. */
    public static final class DevTarget extends Target2 {
        public DevTarget() {
            super("com.google.android.apps.viewer");
        }

        @Override
        public final String toString() {
            return String.format("PicoDev @%s ", packageName);
        }
    }

    public final class Launcher {
        public final FileInfoSource client;
        public final Intent intent;

        public Launcher(Intent launchIntent, FileInfoSource source) {
            this.intent = launchIntent;
            this.client = source;
        }

        @Override
        public final String toString() {
            return "Launcher for " + Projector.this.toString();
        }
    }

    /**
     * Creates a remote projector on behalf of {@code package_name} for the given target.
     */
    public static Projector create(String package_name, Target2 target) {
        return new RemoteProjector(package_name, target);
    }

    /** A projector whose instance methods are not available; only its static helper is used. */
    public static final class Stub extends Projector {

        Stub(Target2 target) {
            super(target);
        }

        public static FileInfoSource getSource(Intent in) {
            return (FileInfoSource) in.getParcelableExtra("source");
        }

        @Override
        public final void handleIntent(Intent intent, FileInfoSource client) {
            // Not available for this projector.
            throw new NoSuchMethodError();
        }

        @Override
        public final String toString() {
            throw new NoSuchMethodError();
        }
    }

    public final Target2 target;

    Projector(Target2 target) {
        if (target == null) {
            throw new NullPointerException();
        }
        this.target = target;
        "Creating Projector for ".concat(String.valueOf(target));
    }

    /**
     * Unique/Empty URI to resolve (the fallback case).
     */
    private static Uri placeholderUri = Uri.parse("projector-id://resolve-placeholder");

    @SuppressWarnings("unused")
    public static final class Marker {
    }

    private static final String TAG = "Projector";

    /**
     * Checks if this Intent has the launcher extra set to "local".
     */
    public static boolean isLocal(Intent intent) {
        return "local".equals(IntentExtras.getStringExtraSafe(intent, "launcher"));
    }

    /**
     * Checks if the given experiment's bit is set in the enabled experiments mask.
     */
    public static boolean isExperimentEnabled(Intent intent, Experiment experiment) {
        return (intent.getLongExtra("enableExperiments", 0L)
                & (1L << experiment.ordinal())) != 0L;
    }

    /**
     * Checks if the intent, pointed at the placeholder URI, resolves to an activity.
     */
    static boolean canResolve(PackageManager pm, Intent intent) {
        intent.setData(placeholderUri);
        if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            Log.e(TAG, "Projector not available on this device " + intent.getPackage());
            return false;
        }
        return true;
    }

    /**
     * Checks if this Intent has the launcher extra set to "remote".
     */
    public static boolean isRemote(Intent intent) {
        return "remote".equals(IntentExtras.getStringExtraSafe(intent, "launcher"));
    }

    /**
     * Parses the INDEX intent extra if set.
     *
     * @see android.content.Intent#EXTRA_INDEX
     */
    public static int getIndex(Intent intent) {
        return IntentExtras.getIntExtraSafe(intent, Intent.EXTRA_INDEX);
    }

    /**
     * Parses the count intent extra if set.
     */
    public static int getCount(Intent intent) {
        return IntentExtras.getIntExtraSafe(intent, "count");
    }

    public static Intent getStartupIntent(Intent intent) {
        return (Intent) IntentExtras.getParcelableExtraSafe(intent, "startupIntent");
    }

    public static FileRecord getFirstFile(Intent intent) {
        return FileRecord.fromBundle((Bundle) IntentExtras.getParcelableExtraSafe(intent,
                "firstFile"));
    }

    /**
     * The SystemClock.elapsedRealtime() when this Views trigger happened, defaulting to now.
     */
    public static long getTriggerPreviewTimeMs(Intent intent) {
        return IntentExtras.getLongExtraSafe(intent, "triggerPreviewTimeMs",
                SystemClock.elapsedRealtime());
    }

    public static String getCurrentAccountId(Intent intent) {
        return IntentExtras.getStringExtraSafe(intent, "currentAccountId");
    }

    public abstract void handleIntent(Intent intent, FileInfoSource client);

    @Override
    public String toString() {
        return String.format("Projector for %s", target);
    }


    /**
     * A remoted view controlled by a proxy manager in the same package as the caller.
     */
    public static final class RemoteProjector extends Projector {

        private String packageName;

        /**
         * @param packageName Name of the package owning this request.
         * @param target The projector target.
         */
        RemoteProjector(String packageName, Target2 target) {
            super(target);
            this.packageName = packageName;

            // Install a caller validator for the target package.
            ProjectorClientService.callerValidator =
                    new ProjectorClientService.CallerValidator(target.packageName);
        }

        public static String getPackage(Intent intent) {
            return IntentExtras
                    .getStringExtraSafe(intent, "package");
        }

        public static void installTargetPackage(Intent intent) {
            String pkg = IntentExtras
                    .getStringExtraSafe(intent, "target_package");
            if (pkg != null) {
                ProjectorClientService.callerValidator = new ProjectorClientService.CallerValidator(
                        pkg);
            }
        }

        /** Retrieves the opaque state bundle set by the client. */
        public static Bundle getState(Intent intent) {
            return (Bundle) IntentExtras.getParcelableExtraSafe(intent, "state");
        }

        /**
         * Gets the source from callback state data, it MUST be set by the intent's producer.
         */
        public static FileInfoSource getSourceState(Intent intent) {
            Bundle state = (Bundle) IntentExtras.getParcelableExtraSafe(intent, "state");
            if (state == null) {
                throw new IllegalStateException("Missing client state.");
            }
            try {
                Object client = state.getParcelable("source");
                if (client instanceof FileInfoSource) {
                    return (FileInfoSource) client;
                }
                String error;
                if (client == null) {
                    error = "No client state payload";
                } else {
                    String typeName = client.getClass().toString();
                    error = new StringBuilder(27 + String.valueOf(typeName).length())
                            .append("Wrong client state payload ").append(typeName).toString();
                }
                throw new IllegalStateException(error);
            } catch (BadParcelableException e) {
                String value = String.valueOf(e);
                throw new IllegalStateException(
                        new StringBuilder(25 + String.valueOf(value).length())
                                .append("Bad client state payload ").append(value).toString());
            }
        }

        @Override
        public final void handleIntent(Intent intent, FileInfoSource client) {
            intent.putExtra("launcher", "remote");
            intent.putExtra("package", packageName);

            // Also set the target package for this intent.
            String targetPackage = target.packageName;
            intent.putExtra("target_package", targetPackage);

            Bundle state = new Bundle();
            intent.putExtra("state", state);
            state.putParcelable("source", (Parcelable) client);
        }

        @Override
        public final String toString() {
            return "Remote" + super.toString();
        }
    }

}
