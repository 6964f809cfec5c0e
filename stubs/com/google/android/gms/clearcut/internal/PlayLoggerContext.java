// Stand-in for Play services' PlayLoggerContext: who logs an event (package, version, log source, account, tier).
package com.google.android.gms.clearcut.internal;

/** a the log source, b the package name; the rest as given. */
public class PlayLoggerContext {
  public final String b;
  public final int packageVersionCode;
  public final int a;
  public final String uploadAccountName;
  public final String loggingId;
  public final boolean logAndroidId;
  public final boolean isAnonymous;
  public final int qosTier;

  public PlayLoggerContext(String packageName, int packageVersionCode, int logSource,
      String uploadAccountName, String loggingId, boolean logAndroidId, boolean isAnonymous,
      int qosTier) {
    this.b = packageName;
    this.packageVersionCode = packageVersionCode;
    this.a = logSource;
    this.uploadAccountName = uploadAccountName;
    this.loggingId = loggingId;
    this.logAndroidId = logAndroidId;
    this.isAnonymous = isAnonymous;
    this.qosTier = qosTier;
  }
}
