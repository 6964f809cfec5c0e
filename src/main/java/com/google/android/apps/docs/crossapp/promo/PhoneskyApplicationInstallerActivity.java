package com.google.android.apps.docs.crossapp.promo;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountsCentral;
import unnamed.UiEventTracker;
import unnamed.AppInstallNotifier;
import unnamed.BaseDocActivity;
import unnamed.SubcomponentProvider;
import unnamed.DialogBuilder;
import unnamed.FeatureChecker;
import unnamed.InstallerRetryTask;
import unnamed.LogConfig;
import unnamed.PhoneskyCancelListener;
import unnamed.PhoneskyDismissListener;

/**
 * An activity which installs a list of Android packages.
 */
public class PhoneskyApplicationInstallerActivity extends BaseDocActivity {

  /**
   * Each package-added broadcast is handed to the main handler so the installed check runs on the
   * UI thread.
   */
  public final class PackageAddedReceiver extends BroadcastReceiver {
    public final PhoneskyApplicationInstallerActivity activity = PhoneskyApplicationInstallerActivity.this;

    PackageAddedReceiver() {}

    @Override
    public final void onReceive(Context context, Intent intent) {
      if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
        // For the package scheme the specific part of the data URI is the package name.
        String packageName = intent.getData().getSchemeSpecificPart();
        handler.post(new InstallerRetryTask(this, packageName));
      }
    }
  }

  /**
   * Stages of the installation process. The ordinals are used as activity request codes.
   */
  enum InstallationStage {
    /** Waiting for the market to handle an installation request. */
    REQUESTING_INSTALL,
    /** Waiting for the requested packages to be installed. */
    INSTALLING,
    /** All packages are installed. */
    FORWARDING;
  }

  /** Extra parameter storing the forwarding intent for this activity. */
  private static final String FORWARDING_INTENT = "forwardingIntent";

  /** Extra parameter storing the names of the packages to install. */
  private static final String INSTALL_PACKAGES = "installPackages";

  /**
   * Extra parameter storing whether we should prompt for updates if the indicated packages are
   * already installed.
   */
  private static final String ALLOW_UPDATE = "allowUpdate";

  /**
   * Saved and restored across recreation so onResume and onActivityResult know which step is in
   * progress.
   */
  private InstallationStage stage;
  public String[] packageNames;

  /**
   * Intent issued after package installation is completed.
   *
   * <p> Can be {@code null} if the default behavior of this activity (setting
   * RESULT_OK) is desired.
   */
  private Intent forwardingIntent;
  private AccountId account2;
  private EntrySpec entrySpec;

  /**
   * Index of the package whose installation was last requested.
   */
  private int pendingPackageIndex;

  private ProgressDialog installingDialog;
  private ProgressDialog requestingDialog;
  private PackageAddedReceiver packageAddedReceiver;
  /**
   * Created on the thread that builds the activity, which is the main thread.
   */
  public final Handler handler = new Handler();
  @Inject public AppInstallNotifier installer;
  @Inject public Connectivity connectivity;
  @Inject public FeatureChecker features;
  @Inject public UiEventTracker eventLogger;
  private boolean allowUpdate;

  @Override
  protected final void injectMembers() {
    Application app = getApplication();
    ActivityInjector activityInjector =
        ((InjectorProvider) ((SubcomponentProvider) app).getSubcomponent()).createInstallerActivityInjector(this);
    activityInjector.inject(this);
  }

  /**
   * Returns an {@link Intent} which will install the application if it isn't present, or if
   * {@code allowUpdate = true} prompts the user for an update (or installation if the application
   * is absent).
   *
   * <p> The intent carries no forwarding intent, so the result code of this activity will be set
   * to RESULT_OK prior to finishing.
   */
  public static Intent createIntent(Context context, String installPackage,
      EntrySpec entrySpec, boolean allowUpdate) {
    if (context == null) {
      throw new NullPointerException();
    }
    if (installPackage == null) {
      throw new NullPointerException();
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setClass(context, PhoneskyApplicationInstallerActivity.class);
    intent.putExtra(INSTALL_PACKAGES, new String[]{installPackage});
    // An explicit null extra means the activity finishes with RESULT_OK instead of forwarding.
    intent.putExtra(FORWARDING_INTENT, (Parcelable) null);
    intent.putExtra(ALLOW_UPDATE, allowUpdate);
    intent.putExtra("entrySpec.v2", entrySpec);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Records the session start for this activity with the event logger.
    listeners.addListener(new UiEventTracker.SessionStartListener(eventLogger, 19, null, true));

    Intent intent = getIntent();
    this.packageNames = intent.getStringArrayExtra(INSTALL_PACKAGES);
    this.forwardingIntent = intent.getParcelableExtra(FORWARDING_INTENT);
    String accountName = intent.getStringExtra("accountName");
    this.account2 = accountName == null ? null : new AccountId(accountName);
    this.entrySpec = intent.getParcelableExtra("entrySpec.v2");
    this.allowUpdate = intent.getBooleanExtra(ALLOW_UPDATE, false);

    // If we weren't passed an account, try to use a @google.com account.
    if (account2 == null) {
      Account account3Internal = null;
      // Without a passed account, the first enabled account ending in @google.com is preferred,
      // otherwise the first enabled account; with none the activity cancels.
      Account[] accounts = AccountsCentral.getEnabledAccounts(this);
      if (accounts.length != 0) {
        for (Account acct: accounts) {
          // Locale.US keeps the lowercase comparison independent of the device locale.
          if (acct.name.toLowerCase(Locale.US).endsWith("@google.com")) {
            account3Internal = acct;
            break;
          }
        }
        // If there are no @google.com accounts, just use the first one in the list.
        if (account3Internal == null) {
          account3Internal = accounts[0];
        }
      }
      account2 =
          account3Internal == null || account3Internal.name == null
              ? null
              : new AccountId(account3Internal.name);
      if (account2 == null) {
        setResult(RESULT_CANCELED);
        finish();
        return;
      }
    }

    // On recreation the pending request is still outstanding, so only the state is restored and no
    // new install is started.
    if (savedInstanceState != null) {
      this.stage = (InstallationStage) savedInstanceState.getSerializable("currentStage");
      this.pendingPackageIndex = savedInstanceState.getInt("pendingPackageIndex");
    } else {
      // Begin installing all packages.
      installPackagesFrom(0);
    }
  }

  /**
   * Starts the installation process for the applications starting with position {@code
   * begin}. Will not start installations that are already present (unless updates have been
   * explicitly requested).
   *
   * <p> Note, this method will return before the installation is complete.
   */
  private void installPackagesFrom(int startIndex) {
    // Walks packages in order and stops at the first one needing the store; the store result
    // resumes the walk at pendingPackageIndex + 1.
    int packageIndex = startIndex;
    while (packageIndex < packageNames.length) {
      String packageName = packageNames[packageIndex];
      if (allowUpdate || !isPackageInstalled(this, packageName)) {
        // Prompt user to install it, then wait for their response.
        NetworkInfo activeNetworkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
        // Without a connection the store cannot install, so an error dialog is shown and nothing
        // is requested.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
          showErrorDialog(R.string.package_install_error_title,
              R.string.package_install_error_no_connection);
          return;
        }
        // Registered before launching the store so the notifier knows which package and entry the
        // install belongs to.
        installer.setPending(packageName, entrySpec);
        stage = InstallationStage.REQUESTING_INSTALL;
        this.pendingPackageIndex = packageIndex;
        requestingDialog =
            ProgressDialog.show(
                new ContextThemeWrapper(this, R.style.Drive_Widget_ModalProgress),
                "",
                getString(R.string.package_install_requesting_progress_message),
                true);
        Intent intent = new Intent("com.android.vending.billing.PURCHASE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.android.vending");
        intent.putExtra("authAccount", account2.name);
        intent.putExtra("backend", 3);
        intent.putExtra("document_type", 1);
        intent.putExtra("full_docid", packageName);
        intent.putExtra("backend_docid", packageName);
        intent.putExtra("offer_type", 1);
        // When the direct purchase intent has no handler, the store details page is tried; when
        // neither resolves, an error is shown.
        if (getPackageManager().resolveActivity(intent, 0) == null) {
          // Fall back to the store's details page for the package.
          intent = new Intent(Intent.ACTION_VIEW);
          // Both placeholders take the package name; with package "a.b" the URI ends in
          // id=a.b&rdid=a.b&rdot=1.
          intent.setData(Uri.parse(String.format(Locale.ENGLISH,
              "https://play.google.com/store/apps/details?id=%1$s&rdid=%1$s&rdot=%2$d",
              packageName, 1)));
          intent.setPackage("com.android.vending");
          intent.putExtra("use_direct_purchase", true);
        }
        if (getPackageManager().resolveActivity(intent, 0) == null) {
          intent = null;
        }
        if (intent == null) {
          String msg = "Failed to create intent for installing package: " + packageName;
          if (Log.ERROR >= LogConfig.level) {
            Log.e("ApplicationInstallerActivity", msg);
          }
          showErrorDialog(R.string.package_install_create_error_title,
              R.string.package_install_create_error_message);
          return;
        }
        // Show market installer, and wait for a result.
        startActivityForResult(intent, stage.ordinal());
        return;
      }
      packageIndex++;
    }
    // All packages are installed; finish or forward to the destination activity.
    if (!features.isEnabled(CommonFeature.PHONESKY_REDIRECT_AFTER_INSTALL)
        || forwardingIntent == null) {
      Toast.makeText(this, R.string.installation_completed_message, Toast.LENGTH_LONG).show();
      setResult(android.app.Activity.RESULT_OK);
      finish();
    } else {
      stage = InstallationStage.INSTALLING;
      // While paused nothing is registered; onResume registers the receiver and shows the dialog
      // instead.
      if (!paused) {
        if (packageAddedReceiver != null) {
          throw new IllegalStateException();
        }
        packageAddedReceiver = new PackageAddedReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(packageAddedReceiver, filter);
        installingDialog =
            ProgressDialog.show(
                new ContextThemeWrapper(this, R.style.Drive_Widget_ModalProgress),
                "",
                getString(R.string.package_install_progress_message),
                true);
        installingDialog.setCancelable(true);
        installingDialog.setOnCancelListener(
            new PhoneskyCancelListener(this));
      }
      // Checked immediately since every package may already be present, in which case no broadcast
      // would arrive.
      forwardIfAllInstalled();
    }
  }

  /**
   * Returns true only when every listed package is installed; it then stops listening and either
   * forwards or finishes with RESULT_OK.
   */
  public final boolean forwardIfAllInstalled() {
    for (String packageName : packageNames) {
      if (!isPackageInstalled(PhoneskyApplicationInstallerActivity.this, packageName)) {
        return false;
      }
    }
    unregisterPackageReceiver();
    stage = InstallationStage.FORWARDING;
    if (forwardingIntent != null) {
      startActivityForResult(forwardingIntent, stage.ordinal());
    } else {
      setResult(RESULT_OK);
      finish();
    }
    return true;
  }

  private void showErrorDialog(int title, int message) {
    AlertDialog dialog =
        new DialogBuilder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.close, null)
            .create();
    dialog.setOnDismissListener(new PhoneskyDismissListener(this));
    dialog.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == InstallationStage.FORWARDING.ordinal()) {
      // If we are forwarding, we just bubble up whatever result was received.
      setResult(resultCode, data);
      finish();
    } else if (requestCode == InstallationStage.REQUESTING_INSTALL.ordinal()) {
      // A failed or cancelled store result still counts as success when the pending package ended
      // up installed.
      boolean success = resultCode == RESULT_OK;
      if (!success) {
        if (stage != InstallationStage.REQUESTING_INSTALL) {
          throw new IllegalStateException();
        }
        // The request failed or was cancelled; carry on anyway if the package is installed.
        String appPackage = packageNames[pendingPackageIndex];
        if (isPackageInstalled(PhoneskyApplicationInstallerActivity.this, appPackage)) {
          success = true;
        }
      }
      if (success) {
        if (requestingDialog != null) {
          requestingDialog.dismiss();
        }
        // Continue with the remaining packages.
        installPackagesFrom(pendingPackageIndex + 1);
      } else {
        setResult(resultCode, data);
        finish();
      }
    } else {
      String msg = "Unexpected request code: " + requestCode;
      if (Log.ERROR >= LogConfig.level) {
        Log.e("ApplicationInstallerActivity", msg);
      }
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("currentStage", stage);
    // Stored as a Serializable Integer, which getInt in onCreate reads back as an int.
    outState.putSerializable("pendingPackageIndex", pendingPackageIndex);
  }

  /**
   * Any installed version counts; NameNotFoundException is the only signal of absence.
   */
  private static boolean isPackageInstalled(Context context, String packageName) {
    PackageManager manager = context.getPackageManager();
    try {
      manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
    } catch (NameNotFoundException e) {
      return false;
    }
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The receiver is removed in onPause, so it and the progress dialog are set up again on each
    // resume while installing.
    if (stage == InstallationStage.INSTALLING) {
      stage = InstallationStage.INSTALLING;
      if (!paused) {
        if (packageAddedReceiver != null) {
          throw new IllegalStateException();
        }
        packageAddedReceiver = new PackageAddedReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(packageAddedReceiver, filter);
        installingDialog =
            ProgressDialog.show(
                new ContextThemeWrapper(this, R.style.Drive_Widget_ModalProgress),
                "",
                getString(R.string.package_install_progress_message),
                true);
        installingDialog.setCancelable(true);
        installingDialog.setOnCancelListener(
            new PhoneskyCancelListener(this));
      }
      forwardIfAllInstalled();
    }
  }

  @Override
  public void onPause() {
    // Unregistering before pausing keeps broadcasts from reaching the activity while it is in the
    // background.
    unregisterPackageReceiver();
    super.onPause();
  }

  /**
   * The dialog only exists together with the receiver, so both are torn down together; calling
   * this twice is harmless.
   */
  private void unregisterPackageReceiver() {
    if (packageAddedReceiver != null) {
      installingDialog.dismiss();
      installingDialog = null;
      unregisterReceiver(packageAddedReceiver);
    }
    packageAddedReceiver = null;
  }

  /** Interface class for component injection into this class. */
  public static interface ActivityInjector {
    public void inject(PhoneskyApplicationInstallerActivity activity);
  }

  /** Provides an {@link ActivityInjector} for an activity. */
  public static interface InjectorProvider {
    public ActivityInjector createInstallerActivityInjector(Activity activity);
  }
}
