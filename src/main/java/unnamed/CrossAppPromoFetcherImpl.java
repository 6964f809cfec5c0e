/*
 * Fetches and looks up promo archives through a ManifestManager cache, prefixing each promo key
 * with "CrossAppPromo-". fetchArchive requests a manifest for the prefixed key with the ".zip" URL
 * (or no URL), a five-day cache duration, the "prod" label and the shared metrics. It reports
 * success if a cached manifest with a file results. getStoredValue reads the cached manifest for a
 * spec built from the same prefixed key. The static initializer creates the edit action's CSI
 * events once per class load and keeps the "ad" and "as" events on the shared CsiMetrics.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.csi.CsiAction;
import com.google.android.libraries.docs.time.Clocks;
import unnamed.Iterators;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class CrossAppPromoFetcherImpl implements CrossAppPromoFetcher {

    private ManifestManager cache;


    @Inject
    public CrossAppPromoFetcherImpl(ManifestManager cache) {
        if (cache == null) {
            throw new NullPointerException();
        }
        this.cache = cache;
    }

    /**
     * Returns null when the cache has no manifest for the spec or the manifest lists no file
     * paths; otherwise it returns the path taken through getOnlyElement.
     */
    private String findFirstValue(ManifestSpec manifestSpec) {
        ManifestManager.CachedManifest manifest = cache.getManifest(manifestSpec);
        String str;
        if (manifest == null) {
            str = null;
        } else {
            List<String> strings = manifest.filePaths;
            if (!strings.isEmpty()) {
                str = Iterators.getOnlyElement(strings.iterator());
                (new Object[1])[0] = str;
            } else {
                str = null;
            }
        }
        return str;
    }

    /**
     * An empty key throws IllegalArgumentException, and "promo1" becomes "CrossAppPromo-promo1".
     * After the emptiness check the concat branch is always the one taken.
     */
    private static String toPromoKey(String promoKey) {
        if (!(!promoKey.isEmpty())) throw new IllegalArgumentException();
        String valueOf = String.valueOf("CrossAppPromo-");
        String valueOf2 = String.valueOf(promoKey);
        return valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
    }

    /**
     * Five days, or 432,000,000 ms, passed as the cache duration of every archive request.
     */
    private static long cacheDurationMillis = TimeUnit.DAYS.toMillis(5);

    private static TextValue metrics = DeviceIdProvider.DEFAULT;

    private static CsiMetrics csiMetrics = new CsiMetrics(Clocks.REALTIME);

    // Registers the CSI events of the edit action; a CsiMetrics may only be initialized once.
    static {
        CsiAction action = CsiAction.EDIT;
        // A second initialization of the same CsiMetrics throws IllegalStateException. The flag is
        // set only after all events are created. Only the "ad" and "as" events are kept; the
        // others are constructed and dropped.
        if (csiMetrics.initialized) {
            throw new IllegalStateException(String.valueOf("DocsCsiMetrics already initialized."));
        }
        if (action == null) {
            throw new NullPointerException();
        }
        new CsiEvent(action.actionName, "bsa");
        new CsiEvent(action.actionName, "sd");
        new CsiEvent(action.actionName, "sp");
        new CsiEvent(action.actionName, "stmt");
        new CsiEvent(action.actionName, "swf");
        new CsiEvent(action.actionName, "ml");
        new CsiEvent(action.actionName, "ar");
        csiMetrics.adEvent = new CsiEvent(action.actionName, "ad");
        csiMetrics.asEvent = new CsiEvent(action.actionName, "as");
        new CsiEvent(action.actionName, "jsfr");
        new CsiEvent(action.actionName, "init");
        new CsiEvent(action.actionName, "native_jsvmLoad");
        new CsiEvent(action.actionName, "ea");
        new CsiEvent(action.actionName, "jssc");
        new CsiEvent(action.actionName, "jssl");
        new CsiEvent(action.actionName, "eac");
        new CsiEvent(action.actionName, "nuil");
        new CsiEvent(action.actionName, "ka");
        new CsiEvent(action.actionName, "ag");
        new CsiEvent(action.actionName, "chv");
        new CsiEvent(action.actionName, "cov");
        new CsiEvent(action.actionName, "ccv");
        new CsiEvent(action.actionName, "crt");
        new CsiEvent(action.actionName, "fnlt");
        new CsiEvent(action.actionName, "fnrt");
        new CsiEvent(action.actionName, "imgd");
        new CsiEvent(action.actionName, "stit");
        new CsiEvent(action.actionName, "eht");
        new CsiEvent(action.actionName, "itt");
        new CsiEvent(action.actionName, "nmf");
        new CsiEvent(action.actionName, "nmffb");
        new CsiEvent(action.actionName, "cfcsst");
        new CsiEvent(action.actionName, "cfcszt");
        new CsiEvent(action.actionName, "ctsst");
        new CsiEvent(action.actionName, "ctszt");
        new CsiEvent(action.actionName, "cjswt");
        new CsiEvent(action.actionName, "native_scrolling");
        new CsiEvent(action.actionName, "native_selectWord");
        new CsiEvent(action.actionName, "native_doubleTapSelectWord");
        new CsiEvent(action.actionName, "gtcssm_pct");
        csiMetrics.initialized = true;
    }

    @Override
    public final String getStoredValue(String promoKey) {
        String promoKey2 = toPromoKey(promoKey);
        return findFirstValue(new ManifestSpec(promoKey2, "prod", metrics, false));
    }

    @Override
    public final boolean fetchArchive(String string, SafeString url, String packageName) {
        String promoKey2 = toPromoKey(string);
        // Only a ".zip" URL goes into the request. Any other value, including an empty one, sends
        // an empty URL set.
        boolean isZip = url.value != null && url.value.endsWith(".zip");
        ImmutableSet urls;
        if (isZip) {
            urls = new SingletonImmutableSet<>(url.toString());
        } else {
            urls = EmptyImmutableSet.INSTANCE;
        }
        ManifestRequestData manifestRequestData = new ManifestRequestData(
                urls, cacheDurationMillis, "prod", packageName);
        try {
            // Success means the fetched manifest spec resolves to a cached manifest with at least
            // one file path.
            return findFirstValue(this.cache.fetchManifestSpec(promoKey2, metrics,
                    manifestRequestData, csiMetrics)) != null;
        } catch (AppCacheLoader.AppCacheException e) {
            Object[] objArr2 = {url};
            // 6 is Android's error level, so the failure is logged only if LogConfig.level is at
            // most that. The method returns false either way.
            if (6 >= LogConfig.level) {
                Log.e("CrossAppPromoFetcherImpl", String.format(Locale.US,
                        "Error while fetching the archived story from url: %s", objArr2), e);
            }
            return false;
        }
    }
}
