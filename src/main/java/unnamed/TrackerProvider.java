/*
 * Creates the proxy's analytics tracker and sets the app name, version, sample rate and "&aip"
 * parameters on it. It is reached through the proxy's memoized trackerLazy and reads the context,
 * trackingId and config from that proxy.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

final class TrackerProvider implements Supplier {
    private AnalyticsTrackerProxy proxy;

    TrackerProvider(AnalyticsTrackerProxy proxy) {
        this.proxy = proxy;
    }

    private final GaTracker createTracker() {
        String appLabel;
        // A missing label resource gives "unknown-notfound" and a null along the way gives
        // "unknown-null", so tracker setup goes on in either case.
        try {
            int labelRes = this.proxy.context.getApplicationInfo().labelRes;
            appLabel = this.proxy.context.getString(labelRes);
        } catch (Resources.NotFoundException e) {
            appLabel = "unknown-notfound";
        } catch (NullPointerException e2) {
            appLabel = "unknown-null";
        }
        GaTracker tracker = AnalyticsService.getInstance(this.proxy.context).newTracker(this.proxy.trackingId);
        String versionName = PackageInfoHelper.getVersionName();
        if (!TextUtils.isEmpty("&an")) {
            tracker.params.put("&an", appLabel);
        }
        if (!TextUtils.isEmpty("&av")) {
            tracker.params.put("&av", versionName);
        }
        double doubleValue = AnalyticsTrackerProxy.SAMPLE_RATE_PERCENT.read(this.proxy.config).doubleValue();
        // The rate is stored as Double.toString text, so the default of 1.0 becomes "1.0".
        String sampleRate = Double.toString(doubleValue);
        if (!TextUtils.isEmpty("&sf")) {
            tracker.params.put("&sf", sampleRate);
        }
        tracker.enableReporting(true);
        if (!TextUtils.isEmpty("&aip")) {
            tracker.params.put("&aip", "1");
        }
        Object[] logArgs = {this.proxy.trackingId, appLabel, versionName, Double.valueOf(doubleValue)};
        return tracker;
    }

    @Override
    public final Object get() {
        return createTracker();
    }
}
