package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * A class for building custom USER-AGENT strings.
 *
 */
public final class UserAgentBuilder {

  /** The name of the app submitted as the client product name. */
  private String appName;
  private String appVersion;
  /** The user-agent string to use for http requests, built lazily. */
  private String userAgent = null;
  

  /**
   * Constructor.
   *
   * @param appName    The name of the app that will be submitted to the server as the client
   *                   product name.
   * @param context    The context
   */
  public UserAgentBuilder(String appName, Context context) {
    this.appName = appName;
    // The version is read once at construction; a missing package is treated as impossible and
    // raises an AssertionError.
    this.appVersion = UserAgentBuilder.readVersionName(context);
  }

  private static String readVersionName(Context context) {
    PackageInfo packageInfo;
    try {
      packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new AssertionError("Unable to get package info for " + context.getPackageName());
    }

    return packageInfo.versionName;
  }

  /**
   * Builds the user agent to use for HTTP requests.
   */
  private void buildUserAgent() {
    // Synchronized so concurrent first callers build the string only once.
    synchronized (this) {
      if (userAgent == null) {
        // Arguments are positional: 1 is the OS release, 2 the app name, 3 the version (used
        // twice), 4 to 7 the device fields with ";=()" removed so they cannot break the key=value
        // syntax.
        userAgent = String.format(
          "Cakemix/%3$s (%6$s %7$s) %2$s/%3$s (OS=Android;OSVer=%1$s;Manufacturer=%4$s;Model=%5$s)"
        , Build.VERSION.RELEASE
        , appName
        , appVersion
        , CharMatcher.anyOf(";=()").removeFrom(Build.MANUFACTURER)
        , CharMatcher.anyOf(";=()").removeFrom(Build.MODEL)
        , CharMatcher.anyOf(";=()").removeFrom(Build.DEVICE)
        , CharMatcher.anyOf(";=()").removeFrom(Build.ID)
        );
        // Strips any characters outside the printable ASCII range from userAgent.
        userAgent = new CharMatcher.CharRangeMatcher(' ', '~').negate().removeFrom(userAgent);
      }
    }
  }

  /**
   * Builds a fake UA string that looks like an Android Browser. This is
   * useful when you need to pass a UA string to a third party website which
   * might in turn perform some kind of browser detection. A typical UA looks
   * like the following:
   *
   *   Mozilla/5.0 (Linux; U; Android 2.1-update1; en-us; GT-I9000 Build/EPity)
   *   AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17
   *
   * @return A fake UA string that looks like a typical Android Browser UA.
   */
  public String browserUserAgent() {
    Locale locale = Locale.getDefault();
    // The result is prefixed with the SDK agent through applyTo.
    String ua = applyTo(
      String.format(
        "Mozilla/5.0 (Linux; U; Android %s; %s-%s; %s Build/%s) "
          + "AppleWebKit/525.10+ (KHTML, like Gecko) "
          + "Version/3.0.4 Mobile Safari/523.12.2"
      , Build.VERSION.RELEASE
      , locale.getLanguage() != null ? locale.getLanguage().toLowerCase(Locale.US) : "en"
      , locale.getCountry() != null ? locale.getCountry().toLowerCase(Locale.US) : "gb"
      , CharMatcher.anyOf(";=()").removeFrom(Build.MODEL)
      , Build.ID));
    // Strips every character outside printable ASCII from the final string.
    return new CharMatcher.CharRangeMatcher(' ', '~').negate().removeFrom(ua);
  }

  /**
   * Applies the SDK user-agent to the specified user agent string.
   * The SDK user-agent is prepended to the input string.
   *
   * @param userAgent The user agent string to append to.
   * @return The new user agent value, the SDK user-agent prepended to the input string.
   */
  public String applyTo(String userAgent) {
    if (userAgent == null) {
      throw new NullPointerException();
    }
    buildUserAgent();
    String sdkString = this.userAgent;
    // Skips the prefix when it is already present, so applying it twice does not duplicate it.
    if (!userAgent.contains(sdkString)) {
      userAgent = sdkString + " " + userAgent;
    }
    return userAgent;
  }
}
