package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app store (package com.android.vending) on the test device: its purchase screen
 * takes install requests, and installing a requested app adds the package to the device and sends
 * the package-added broadcast, as the system does. It sells nothing: no purchase is ever made.
 */
final class AppStore {
  static final String PACKAGE = "com.android.vending";

  /** The install requests the store was sent, in order. */
  final List<Intent> requests = new ArrayList<>();
  private final Context context;

  /** Puts the store on the device: its purchase screen answers the purchase intent. */
  AppStore(Context context) {
    this.context = context;
    ResolveInfo purchase = new ResolveInfo();
    purchase.activityInfo = new ActivityInfo();
    purchase.activityInfo.packageName = PACKAGE;
    purchase.activityInfo.name = PACKAGE + ".billing.PurchaseActivity";
    Intent intent = new Intent("com.android.vending.billing.PURCHASE").addCategory(Intent.CATEGORY_DEFAULT)
        .setPackage(PACKAGE);
    shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, purchase);
  }

  /** Takes a request the app started (the purchase screen opening). */
  void receive(Intent request) {
    requests.add(request);
  }

  /** Installs the app a request names: the package is on the device and the broadcast is sent. */
  void install(Intent request) {
    String packageName = request.getStringExtra("full_docid");
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    shadowOf(context.getPackageManager()).installPackage(info);
    context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)));
  }
}
