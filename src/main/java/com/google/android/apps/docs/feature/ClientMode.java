/*
 * Works out the installed app's build channel from the end of its version name. Each channel also
 * carries its flag set names and whether dogfood features and logging are on.
 * getModeForInstalledPackage reads the package's version name and passes it to
 * getModeForVersionName.
 */
package com.google.android.apps.docs.feature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import unnamed.LogConfig;

public enum ClientMode {
    RELEASE((String) null, false, false, (String) null, "client_flags"),
    DOGFOOD("d", true, true, (String) null, "dogfood_client_flags"),
    DAILY("c", true, true, (String) null, "cakefood_client_flags"),
    EXPERIMENTAL("x", true, false, "docs_flags", "cakefood_client_flags");
    
    public static final ClientMode DEFAULT_MODE = RELEASE;
    public final String flagsName;
    public final boolean dogfoodEnabled;
    public final boolean loggingEnabled;
    public final String overrideFlagsName;
    /**
     * Compared only with endsWith. RELEASE has none, so it is the result when no other suffix
     * matches.
     */
    private String versionSuffix;

    private ClientMode(String versionSuffix2, boolean dogfoodEnabled2, boolean loggingEnabled2, String overrideFlagsName2, String flagsName2) {
        this.versionSuffix = versionSuffix2;
        this.dogfoodEnabled = dogfoodEnabled2;
        this.loggingEnabled = loggingEnabled2;
        this.overrideFlagsName = overrideFlagsName2;
        this.flagsName = flagsName2;
    }

    /**
     * Logs a warning and returns null when this package's own info cannot be found.
     */
    public static ClientMode getModeForInstalledPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            String str = "Couldn't get info for package: ";
            String valueOf = String.valueOf(context.getPackageName());
            if (5 >= LogConfig.level) {
                Log.w("ClientMode", valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
            }
        }
        if (pi != null) {
            return getModeForVersionName(pi.versionName);
        }
        return null;
    }

    /**
     * Returns the first mode, in declaration order, whose suffix ends versionName, otherwise
     * RELEASE. RELEASE is first and has no suffix, so mode holds it after the first pass and each
     * non-matching mode keeps it. Example: "1.4.x" gives EXPERIMENTAL and "1.4" gives RELEASE. A
     * null versionName throws NullPointerException at the DOGFOOD test.
     */
    public static ClientMode getModeForVersionName(String versionName) {
        ClientMode mode = null;
        ClientMode[] clientModes = values();
        int length = clientModes.length;
        int i = 0;
        while (i < length) {
            ClientMode testMode = clientModes[i];
            if (testMode.versionSuffix != null) {
                if (versionName.endsWith(testMode.versionSuffix)) {
                    return testMode;
                }
                testMode = mode;
            }
            i++;
            mode = testMode;
        }
        return mode;
    }
}
