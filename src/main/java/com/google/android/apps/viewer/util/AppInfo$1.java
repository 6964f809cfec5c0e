/*
 * A PackageInfo filled with placeholder package and version names and version code 0.
 */
package com.google.android.apps.viewer.util;

import android.content.pm.PackageInfo;

public class AppInfo$1 extends PackageInfo {
    public AppInfo$1() {
        super();
        this.packageName = "no.pkg";
        this.versionName = "no-version";
        this.versionCode = 0;
    }
}
