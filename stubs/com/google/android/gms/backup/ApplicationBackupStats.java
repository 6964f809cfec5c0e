// Stand-in for Play services' ApplicationBackupStats: what the device backup holds for one app.
package com.google.android.gms.backup;

/** a package name, b and c the backup counts the app reports, d the time of the last backup. */
public class ApplicationBackupStats {
  public final String a;
  public final int b;
  public final int c;
  public final long d;

  public ApplicationBackupStats(String packageName, int b, int c, long lastBackupMillis) {
    this.a = packageName;
    this.b = b;
    this.c = c;
    this.d = lastBackupMillis;
  }
}
