/*
 * Builds the list of backed-up apps by joining backup stats from the backup stats client with the
 * packages installed on the device. getApplicationBackups indexes the stats by package name. It
 * then walks the installed packages in the order the PackageManager returns them and creates an
 * ApplicationBackupInfo only for packages that have stats, filling in label, package name, size
 * and a count. statsClient is public because LoadBackupStatsCallable reads the backup account
 * through it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.apps.docs.drive.backup.ApplicationBackupInfo;
import com.google.android.gms.backup.ApplicationBackupStats;
import com.google.android.gms.backup.BackupAccountManager;
import com.google.android.gms.backup.BackupStatsClient;
import com.google.android.gms.backup.BackupStatsRequestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class BackupStatsLoader {
    public final BackupAccountManager statsClient;
    private BackupStatsClient backupClient;
    private PackageManager packageManager;

    @Inject
    public BackupStatsLoader(Context context) {
        this.packageManager = context.getPackageManager();
        this.backupClient = new BackupStatsClient(context);
        this.statsClient = new BackupAccountManager(context);
    }

    public final List<ApplicationBackupInfo> getApplicationBackups() {
        List arrayList = new ArrayList();
        ApplicationBackupStats[] stats = this.backupClient.getApplicationBackupStats(new BackupStatsRequestConfig(true, true));
        Map hashMap = new HashMap();
        // Null stats are treated as none, which makes the result empty.
        if (stats != null) {
            for (ApplicationBackupStats applicationBackupStats : stats) {
                // Keyed by field a, which is matched against package names below. A later entry
                // with the same key replaces an earlier one.
                hashMap.put(applicationBackupStats.a, applicationBackupStats);
            }
        }
        // Installed packages without a stats entry are skipped, and stats for packages that are
        // not installed never appear.
        for (PackageInfo packageInfo : this.packageManager.getInstalledPackages(0)) {
            if (hashMap.containsKey(packageInfo.packageName)) {
                try {
                    boolean z;
                    // If the package is gone by this point, getApplicationInfo throws
                    // NameNotFoundException and that package is left out of the result.
                    ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(packageInfo.packageName, 0);
                    ApplicationBackupInfo info = new ApplicationBackupInfo(this.packageManager.getApplicationLabel(applicationInfo).toString());
                    String str = applicationInfo.packageName;
                    String str2 = info.packageName;
                    // This is a reference-or-equals check, so two nulls count as equal. The cached
                    // icon is cleared only when the package name actually changes.
                    if (str2 == str || (str2 != null && str2.equals(str))) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (!z) {
                        info.packageName = str;
                        info.cachedIcon = null;
                    }
                    info.enabled = true;
                    // Field d becomes backupSize, which the adapter formats as a date and time.
                    info.backupSize = ((ApplicationBackupStats) hashMap.get(packageInfo.packageName)).d;
                    int i = ((ApplicationBackupStats) hashMap.get(packageInfo.packageName)).b;
                    int i2 = ((ApplicationBackupStats) hashMap.get(packageInfo.packageName)).c;
                    String str3 = info.label;
                    Integer num = i;
                    Integer num2 = i2;
                    // Falls back to the second count when the first one is zero
                    if (i == 0) {
                        num = num2;
                    }
                    // Example: b = 0 and c = 7 give appVersion 7, while b = 3 gives 3 whatever c
                    // is.
                    info.appVersion = num;
                    arrayList.add(info);
                } catch (PackageManager.NameNotFoundException e) {
                    Object[] objArr = {packageInfo.packageName};
                }
            }
        }
        return arrayList;
    }
}
