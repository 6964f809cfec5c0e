/*
 * Shows an alert dialog that the user cannot cancel for an error passed in as a serialized
 * Throwable, and may forward that error to the injected ErrorReporter. createErrorIntent builds
 * the launching intent. onCreate reads its extras and decides whether to report. It then shows
 * either an upgrade prompt, when the flag-stored deployed version is newer than the installed one,
 * or an error message with a report button. injectMembers fills the injected fields from an
 * application subcomponent and keeps that component so getComponent can return it.
 */
package com.google.android.apps.docs.error;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.feature.ClientMode;
import unnamed.Predicates;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.ApplicationComponentProvider;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.DialogBuilder;
import unnamed.ErrorNotificationComponent;
import unnamed.ErrorReportClickListener;
import unnamed.ErrorNotificationDismissListener;
import unnamed.ErrorReporter;
import unnamed.FeatureChecker;
import unnamed.FilteredIterable;
import unnamed.FinishActivityOnClickListener;
import unnamed.Flags;
import unnamed.FlagStore;
import unnamed.LogConfig;
import unnamed.PackageInfoHelper;
import unnamed.DatabaseInstance;
import unnamed.ThrowableUtils;
import unnamed.UpgradeClickListener;

public class ErrorNotificationActivity extends BaseDocActivity implements ComponentHolder {
    /**
     * Defaults to Integer.MIN_VALUE, so while the flag is unset no version code is lower and
     * onCreate never takes the upgrade branch.
     */
    private static Flags.FlagReader<Integer> latestFullyDeployedAppVersionKey = Flags.intFlag("latestFullyDeployedAppVersion", Integer.MIN_VALUE).asReader();
    @Inject
    public DatabaseInstance database;
    @Inject
    public FeatureChecker featureChecker;
    @Inject
    public ErrorReporter errorReporter;
    @Inject
    public UiEventTracker activityTracker;
    @Inject
    public FlagStore flagStore;
    private ErrorNotificationComponent component;
    private AlertDialog dialog;

    public static final class ErrorSentinel extends Throwable {
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }

    @Override
    protected final void injectMembers() {
        // The Application must implement SubcomponentProvider, and its subcomponent must be an
        // ErrorNotificationComponent.Factory2, or these casts throw ClassCastException.
        this.component = ((ErrorNotificationComponent.Factory2) ((SubcomponentProvider) getApplication()).getSubcomponent()).createErrorNotificationComponent(this);
        this.component.inject(this);
    }

    /**
     * Builds an explicit intent for this activity that carries the Throwable under "stack_trace",
     * which onCreate reads back. NEW_TASK allows it to be started from a context that is not an
     * activity.
     */
    public static Intent createErrorIntent(Context context, Throwable stacktrace) {
        Bundle extras = new Bundle();
        extras.putSerializable("stack_trace", stacktrace);
        Intent intent = new Intent("android.intent.action.BUG_REPORT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, ErrorNotificationActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Ids of zero or less, such as the -1 default from onCreate, use ouch_please_report formatted
     * with the app name. An id that fails to resolve falls back to the same text. The chosen text
     * is also logged.
     */
    private final String getErrorMessage(int errorMessageResourceId) {
        String message;
        if (errorMessageResourceId <= 0) {
            message = getResources().getString(R.string.ouch_please_report, new Object[]{getAppName()});
            // 6 is the value of Log.ERROR, so the message is logged only when LogConfig.level
            // allows error output.
            if (6 >= LogConfig.level) {
                Log.e("ErrorNotificationActivity", message);
            }
        } else {
            try {
                message = getString(errorMessageResourceId);
                if (6 >= LogConfig.level) {
                    Log.e("ErrorNotificationActivity", message);
                }
            } catch (Resources.NotFoundException e) {
                if (6 >= LogConfig.level) {
                    Log.e("ErrorNotificationActivity", "There was a problem with the error message in our intent, defaulting to ouch_please_report.", e);
                }
                message = getResources().getString(R.string.ouch_please_report, new Object[]{getAppName()});
            }
        }
        return message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dialog title unless the database dump variant is shown
        int title = 2131887282;
        super.onCreate(savedInstanceState);
        addListener(new UiEventTracker.SessionStartListener(this.activityTracker, 13, null, true));
        AlertDialog.Builder builder = new DialogBuilder(this);
        builder.setIconAttribute(16843605).setCancelable(false).setNegativeButton(R.string.exit_button_text, new FinishActivityOnClickListener(this));
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so an intent with no extras ends in a
        // NullPointerException here.
        Throwable stacktrace = (Throwable) intent.getExtras().getSerializable("stack_trace");
        if (stacktrace == null) {
            // Substitutes a BadParcelableException so the report and dialog steps below always
            // have a Throwable.
            stacktrace = new BadParcelableException("Missing stacktrace: check logs");
        }
        Map<String, String> serializedExtras = (Map) intent.getExtras().getSerializable("serializedExtras");
        boolean knockbackOnError = true;
        if (stacktrace != null) {
            // Walks the throwable and its causes, keeping only UnsatisfiedLinkError instances. The
            // emptiness check avoids iterating when the filtered result is a Collection.
            List<Throwable> allAncestors = ThrowableUtils.getCausalChain(stacktrace);
            if (allAncestors == null) {
                throw new NullPointerException();
            }
            Predicates.InstanceOfPredicate filteredClass = new Predicates.InstanceOfPredicate(UnsatisfiedLinkError.class);
            if (allAncestors == null) {
                throw new NullPointerException();
            }
            Iterable filteredAncestors = new FilteredIterable(allAncestors, filteredClass);
            boolean isEmpty = filteredAncestors instanceof Collection ? ((Collection) filteredAncestors).isEmpty() : !filteredAncestors.iterator().hasNext();
            // Native link errors are only reported for installs from the Play Store
            if (!isEmpty) {
                // Example: a chain holding an UnsatisfiedLinkError, from an install whose
                // installer is not com.android.vending, leaves knockbackOnError false, so nothing
                // reaches errorReporter.
                knockbackOnError = "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()));
            }
        }
        if (knockbackOnError) {
            this.errorReporter.report(stacktrace, serializedExtras);
        }
        // Example: with the flag at 500 and an installed version code of 480, the dialog offers an
        // upgrade instead of a report button. The reporting decision above does not depend on
        // which dialog is shown.
        int versionCode = PackageInfoHelper.getVersionCode();
        int latestVersion = latestFullyDeployedAppVersionKey.read(this.flagStore).intValue();
        if (latestVersion > versionCode) {
            if (6 >= LogConfig.level) {
                Object[] objArr = new Object[2];
                objArr[0] = latestVersion;
                objArr[1] = versionCode;
                Log.e("ErrorNotificationActivity", String.format(Locale.US, "LatestAppVersion %s is newer than current version %s; recommending update.", objArr));
            }
            builder.setTitle(title).setMessage(getResources().getString(R.string.upgrade_needed_body, new Object[]{getAppName()})).setPositiveButton(R.string.button_upgrade, new UpgradeClickListener(this));
        } else {
            int errorMessageResourceId = intent.getIntExtra("notification_message", -1);
            // The dump variant needs both the dumpDatabase extra and one of the two dump features,
            // and it replaces both message and title.
            boolean dumpDatabase = intent.getBooleanExtra("dumpDatabase", false) && this.featureChecker != null
                    && (this.featureChecker.isEnabled(CommonFeature.DATABASE_DUMP) || this.featureChecker.isEnabled(CommonFeature.DATABASE_DUMP_OVERRIDE));
            if (dumpDatabase) {
                errorMessageResourceId = R.string.not_synced;
                title = R.string.not_synced_title;
            }
            builder.setTitle(title).setMessage(getErrorMessage(errorMessageResourceId)).setPositiveButton(R.string.error_report_button_text, new ErrorReportClickListener(this, dumpDatabase, serializedExtras, stacktrace));
        }
        this.dialog = builder.create();
        // Dismissal goes to ErrorNotificationDismissListener. The dialog was built non-cancelable,
        // so back presses do not dismiss it on their own.
        this.dialog.setOnDismissListener(new ErrorNotificationDismissListener(this));
        this.dialog.getWindow().setFlags(131072, 131072);
        this.dialog.show();
    }

    private final String getAppName() {
        // Uses the label resource when one is set, otherwise the application info's
        // nonLocalizedLabel.
        return getApplicationInfo().labelRes <= 0 ? getApplicationInfo().nonLocalizedLabel.toString() : getResources().getString(getApplicationInfo().labelRes);
    }

    /**
     * equals is called on the constant, so a null current mode also counts as not experimental.
     */
    public static boolean isNotExperimental() {
        return !ClientMode.EXPERIMENTAL.equals(PackageInfoHelper.getCurrentMode());
    }
}
