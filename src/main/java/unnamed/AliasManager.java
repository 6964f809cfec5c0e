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

    private static List<PackageInfo> filterPackagesWithAlias(String str, List<PackageInfo> list) {
        List arrayList = new ArrayList();
        for (PackageInfo packageInfo : list) {
            if (hasActivityAlias(str, packageInfo)) {
                arrayList.add(packageInfo);
            }
        }
        return ImmutableList.copyOf(arrayList);
    }

    private final void updateAliasStates(String str, List<PackageInfo> list, Set<String> set) {
        for (int i = 0; i < list.size(); i++) {
            PackageInfo packageInfo = list.get(i);
            boolean z = i == 0;
            if (z != isAliasEnabled(str, packageInfo.packageName)) {
                if (this.context.getPackageName().equals(packageInfo.packageName)) {
                    ComponentName componentName = new ComponentName(this.context, str);
                    Object[] objArr = new Object[]{componentName, Boolean.valueOf(z)};
                    this.packageManager.setComponentEnabledSetting(componentName, z ? 1 : 2, 1);
                } else {
                    set.add(packageInfo.packageName);
                }
            }
        }
    }

    private static boolean hasActivityAlias(String str, PackageInfo packageInfo) {
        if (!(packageInfo == null || packageInfo.activities == null)) {
            for (ActivityInfo activityInfo : packageInfo.activities) {
                if (str.equals(activityInfo.name)) {
                    return true;
                }
            }
        }
        return false;
    }
private final boolean isAliasEnabled(String str, String str2) {
    ComponentName componentName = new ComponentName(str2, str);
    try {
        switch (this.packageManager.getComponentEnabledSetting(componentName)) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    } catch (IllegalArgumentException e) {
        Object[] objArr = new Object[]{componentName};
        if (5 >= LogConfig.level) {
            Log.w("OpenUrlActivityAliasManager", String.format(Locale.US, "Cannot retrieved enable settings for %s. Maybe the app has been uninstalled?", objArr), e);
        }
        return false;
    }
}

    private final List<PackageInfo> queryInstalledPackages() {
        List arrayList = new ArrayList();
        for (String packageName : this.config.getPackageNames()) {
            try {
                arrayList.add(this.packageManager.getPackageInfo(packageName, 1));
            } catch (PackageManager.NameNotFoundException e) {
                // Packages that are not installed are skipped.
            }
        }
        return ImmutableList.copyOf(arrayList);
    }

    public final void updateAliases() {
        List<PackageInfo> queryInstalledPackages = queryInstalledPackages();
        PackageInfo ownPackage = null;
        for (PackageInfo candidate : queryInstalledPackages) {
            if (candidate.packageName.equals(this.context.getPackageName())) {
                ownPackage = candidate;
            }
        }
        if (ownPackage == null) {
            String str2 = "Invalid package configuration: ";
            String valueOf = String.valueOf(this.context.getPackageName());
            String message = valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2);
            if (6 >= LogConfig.level) {
                Log.e("OpenUrlActivityAliasManager", message);
                return;
            }
            return;
        }
        Set hashSet = new HashSet();
        for (String str3 : this.config.getAliasNames()) {
            if (hasActivityAlias(str3, ownPackage)) {
                updateAliasStates(str3, filterPackagesWithAlias(str3, queryInstalledPackages), hashSet);
            }
        }
    }
}
