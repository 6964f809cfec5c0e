/*
 * Dagger module supplying Drive settings: feature-gated silent feedback, a user agent builder
 * tagged Google.Drive, widget launch targets, fixed string and int values, an empty tutorial set
 * and the trash entries filter. The Provide...Factory classes call these static methods and turn a
 * null result into NullPointerException.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.gcorefeaturescommon.SilentFeedback;

import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class DriveModule {
    /**
     * Built once at class load, from the flag name through FeatureConditions.flagOrExperimental.
     */
    private static SimpleFeature SILENT_FEEDBACK_FLAG = FeatureConditions.flagOrExperimental("DRIVE_SILENT_FEEDBACK");

    @Provides
    static SilentFeedback provideSilentFeedback(FeatureCheckerImpl featureCheckerImpl) {
        // Evaluated each time the binding is requested. The result is ENABLED only when the
        // checker reports the flag on, and DISABLED otherwise.
        return featureCheckerImpl.isEnabled(SILENT_FEEDBACK_FLAG) ? SilentFeedback.ENABLED : SilentFeedback.DISABLED;
    }

    public interface DriveModuleBindings {
    }

    @Provides
    static UserAgentBuilder provideUserAgentBuilder(Context context) {
        return new UserAgentBuilder("Google.Drive", context);
    }

    @Provides
    protected static PackageInstallChecker providePackageInstallChecker(PackageInstallChecker packageInstallChecker) {
        return packageInstallChecker;
    }

    @Provides
    static List<WidgetAction> provideWidgetActions() {
        return LaunchTargets.TARGETS;
    }

    @Provides
    static String provideAndroidPrimesFlag() {
        return "DRIVE_ANDROID_PRIMES";
    }

    @Provides
    static int provideSyncInterval() {
        return 102;
    }

    @Provides
    static String provideAppNames() {
        return "drive,photos";
    }

    @Provides
    @ElementsIntoSet
    static Set<TutorialBase> provideTutorials() {
        return Collections.emptySet();
    }

    @Provides
    static EntriesFilter provideEntriesFilter() {
        return DriveEntriesFilter.TRASH;
    }
}
