/*
 * Keeps each configured activity alias enabled in only one installed package: the first package,
 * in config order, that declares it. updateAliases queries the configured packages and confirms
 * this app is among them. Then, for each alias this app declares, it filters the installed
 * packages that also declare it and hands them to updateAliasStates. Only this app's components
 * are switched; mismatched states in other packages are collected in a set rather than changed.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public final class AliasManager {
    private Context context;
    private AliasConfig config;
    private PackageManager packageManager;

    @Inject
    AliasManager(Context context, PackageManager packageManager, AliasConfig aliasConfig) {
        this.context = context;
        this.packageManager = packageManager;
        this.config = aliasConfig;
    }

    /**
     * Keeps the input order, so the first element is still the highest-priority package.
     */
    private static List<PackageInfo> filterPackagesWithAlias(String aliasName, List<PackageInfo> packages) {
        List matching = new ArrayList();
        for (PackageInfo packageInfo : packages) {
            if (hasActivityAlias(aliasName, packageInfo)) {
                matching.add(packageInfo);
            }
        }
        return ImmutableList.copyOf(matching);
    }

    private final void updateAliasStates(String aliasName, List<PackageInfo> packages, Set<String> otherPackages) {
        // Example: with packages [this app, P] both declaring alias X, index 0 (this app) must be
        // enabled and P disabled. With [P, this app], this app's X is disabled instead.
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            boolean shouldEnable = i == 0;
            if (shouldEnable != isAliasEnabled(aliasName, packageInfo.packageName)) {
                if (this.context.getPackageName().equals(packageInfo.packageName)) {
                    ComponentName componentName = new ComponentName(this.context, aliasName);
                    Object[] objArr = new Object[]{componentName, Boolean.valueOf(shouldEnable)};
                    // State 1 enables the component and 2 disables it; flag 1 keeps the app from
                    // being killed by the change.
                    this.packageManager.setComponentEnabledSetting(componentName, shouldEnable ? 1 : 2, 1);
                } else {
                    otherPackages.add(packageInfo.packageName);
                }
            }
        }
    }

    private static boolean hasActivityAlias(String aliasName, PackageInfo packageInfo) {
        // A missing package or activity list counts as no alias, and names must match the full
        // class name exactly.
        if (!(packageInfo == null || packageInfo.activities == null)) {
            for (ActivityInfo activityInfo : packageInfo.activities) {
                if (aliasName.equals(activityInfo.name)) {
                    return true;
                }
            }
        }
        return false;
    }
private final boolean isAliasEnabled(String aliasName, String aliasPackage) {
    ComponentName componentName = new ComponentName(aliasPackage, aliasName);
    try {
        // State 0, the manifest default, is treated the same as 1 (enabled); any other state
        // counts as disabled.
        switch (this.packageManager.getComponentEnabledSetting(componentName)) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    } catch (IllegalArgumentException e) {
        // Thrown when the component does not exist. The case is logged when LogConfig.level is at
        // most 5 and reported as disabled.
        Object[] logArgs = new Object[]{componentName};
        if (5 >= LogConfig.level) {
            Log.w("OpenUrlActivityAliasManager", String.format(Locale.US, "Cannot retrieved enable settings for %s. Maybe the app has been uninstalled?", logArgs), e);
        }
        return false;
    }
}

    private final List<PackageInfo> queryInstalledPackages() {
        List installedPackages = new ArrayList();
        for (String packageName : this.config.getPackageNames()) {
            try {
                // Flag 1 requests activity information, which hasActivityAlias reads. Without it,
                // the activities array would be null.
                installedPackages.add(this.packageManager.getPackageInfo(packageName, 1));
            } catch (PackageManager.NameNotFoundException e) {
                // Packages that are not installed are skipped.
            }
        }
        return ImmutableList.copyOf(installedPackages);
    }

    public final void updateAliases() {
        List<PackageInfo> queryInstalledPackages = queryInstalledPackages();
        PackageInfo ownPackage = null;
        for (PackageInfo candidate : queryInstalledPackages) {
            if (candidate.packageName.equals(this.context.getPackageName())) {
                ownPackage = candidate;
            }
        }
        // If the configured list does not include this app's package, nothing is changed and only
        // an error is logged.
        if (ownPackage == null) {
            String prefix = "Invalid package configuration: ";
            String ownPackageName = String.valueOf(this.context.getPackageName());
            String message = ownPackageName.length() != 0 ? prefix.concat(ownPackageName) : new String(prefix);
            if (6 >= LogConfig.level) {
                Log.e("OpenUrlActivityAliasManager", message);
                return;
            }
            return;
        }
        Set otherPackages = new HashSet();
        for (String aliasName : this.config.getAliasNames()) {
            // Aliases this app does not declare are skipped entirely, even if other packages
            // declare them.
            if (hasActivityAlias(aliasName, ownPackage)) {
                updateAliasStates(aliasName, filterPackagesWithAlias(aliasName, queryInstalledPackages), otherPackages);
            }
        }
    }
}
