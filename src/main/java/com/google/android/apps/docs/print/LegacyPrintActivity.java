/*
 * Shows a print dialog as a web page inside this activity, for entries that pass an offline-sync
 * check and have a listed MIME type. createPrintIntent and computeLegacyPrintMimeType decide
 * whether an entry can be printed and pack its title, print type and ResourceSpec into the intent.
 * onCreate reads those extras back, builds dialogUrl from a per-account URL flag, and loads it
 * through PrintWebViewClient while a progress view shows. Once that exact URL finishes loading,
 * the client injects a script that passes the page's postMessage events to JsBridge, which closes
 * the activity on a close message. The dialog frame's margins are set from screen size and
 * orientation on create and again on every configuration change.
 */
package com.google.android.apps.docs.print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.fragment.WebViewFragment;
import com.google.android.apps.docs.neocommon.annotations.KeepAfterProguard;
import com.google.android.libraries.docs.utils.uri.DasherUriHelper;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.LifecycleFragmentActivity;
import unnamed.UiEventTracker;
import unnamed.AccountId;
import unnamed.UiAnalyticsTracker;
import unnamed.UrlLoadingView;
import unnamed.UrlLoadingWebViewClient;
import unnamed.EntryFields;
import unnamed.DefaultEntryActionPolicy;
import unnamed.Flags;
import unnamed.FlagStore;
import unnamed.HostActivity;
import unnamed.AuthTokenStore;
import unnamed.FragmentManager2;
import unnamed.UrlParser;
import unnamed.FinishPrintActivityClickListener;
import unnamed.LegacyPrintBridge;
import unnamed.PrintActivityComponent;
import unnamed.EntryHelper;
import unnamed.InterruptUtils;
import unnamed.ImmutableSet;

/**
 * Print dialog backed by a web view.
 */
public class LegacyPrintActivity extends BaseDocActivity implements ComponentHolder {

    /**
     * Default dialog address; onCreate reads it per account through urlResolver, so a flag value
     * can replace it for one account.
     */
    private static Flags.ValueFlag<String> PRINT_URL_KEY =
            Flags.stringFlag("printUrl", "https://www.google.com/cloudprint/dialog.html?skin=holo")
                    .asValueFlag();
    @Inject
    public Class<? extends Activity> dialogActivityClass;
    @Inject
    public FlagStore urlResolver;
    @Inject
    public AuthTokenStore entryLoader;
    @Inject
    public DefaultEntryActionPolicy entryChecker;
    @Inject
    public UiEventTracker eventTracker;
    @Inject
    public UiAnalyticsTracker webAuthenticator;
    @Inject
    public Class<? extends Activity> secondaryActivityClass;
    @Inject
    public EntryHelper documentLoader;
    @Inject
    public UrlParser networkState;
    private Handler handler = new Handler();
    private LegacyPrintActivity.PrintWebViewClient webClient;
    private ResourceSpec resourceSpec;
    private View dialogContainer;
    private Button printButton;

    public View loadingView;

    public String dialogUrl;

    public UrlLoadingView.UrlInfoSource authCallback;

    private UrlLoadingView dialogCallbacks = new LegacyPrintBridge(this);

    public WebView webView;

    public InterruptUtils cleanupHandler;

    private PrintActivityComponent component;

    /**
     * Hands the component built in injectMembers to callers; it is null until injection has run.
     */
    @Override
    public final Object getComponent() {
        return this.component;
    }

    @Override
    protected final void injectMembers() {
        if (this.component == null) {
            this.component = ((PrintActivityComponent.Builder) ((SubcomponentProvider) getApplication()).getSubcomponent()).build(this);
        }
        this.component.injectLegacy(this);
    }

    /**
     * Returns null when the entry fails canSyncOffline, when its MIME type yields no print type,
     * or when it has no ResourceSpec; callers must treat null as "cannot print". onCreate depends
     * on the three extras set here.
     */
    public static Intent createPrintIntent(Context context, EntryFields entry, DefaultEntryActionPolicy entryChecker) {
        String type = entryChecker.canSyncOffline(entry)
                ? computeLegacyPrintMimeType(entry.getKind(), entry.getMimeType())
                : null;

        if (type == null) {
            return null;
        }

        ResourceSpec resourceSpec = entry.getResourceSpec();
        if (resourceSpec == null) {
            return null;
        }

        Intent intent = new Intent(context, LegacyPrintActivity.class);
        intent.setType(type);
        intent.putExtra("documentTitle", entry.getFileName());
        intent.putExtra("resourceSpec", resourceSpec);
        return intent;
    }

    /**
     * Returns null for a null MIME type or one outside the listed set, otherwise a print type
     * chosen only by kind. For example, DOCUMENT with "application/pdf" gives "google.kix",
     * DRAWING with "image/png" gives "google.drawing", any other kind gives "google.drive", and
     * "video/mp4" gives null whatever the kind.
     */
    static String computeLegacyPrintMimeType(Kind kind, String mimeType) {
        return mimeType == null
                || !ImmutableSet.of("application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.oasis.opendocument.text", "application/rtf",
                "application/vnd.google-apps.kix", "application/vnd.google-apps.document", new String[]{
                "application/vnd.google-ocean.goodoc", "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.oasis.opendocument.spreadsheet", "text/csv", "text/tsv",
                "application/vnd.google-apps.spreadsheet", "text/plain",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.google-apps.presentation", "application/vnd.google-apps.punch",
                "image/bmp", "image/gif", "image/jpeg", "image/png", "image/tiff", "text/html",
                "multipart/related", "application/x-eps", "application/postscript",
                "application/vnd.ms-xpsdocument", "image/vnd.adobe.photoshop", "image/psd",
                "image/x-photoshop", "image/photoshop", "application/photoshop",
                "application/psd", "application/pdf"}).contains(mimeType) ? null
                : kind == Kind.DOCUMENT ? "google.kix"
                        : kind == Kind.SPREADSHEET ? "google.spreadsheet"
                                : kind == Kind.PRESENTATION ? "google.presentation"
                                        : kind == Kind.DRAWING ? "google.drawing"
                                                : "google.drive";
    }

    /**
     * Runs again on rotation and resize so the margins follow the new screen size and orientation.
     */
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        applyDialogMargins(this.dialogContainer);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiEventTracker.SessionStartListener sessionListener = new UiEventTracker.SessionStartListener(this.eventTracker,
                73, null, true);
        ((LifecycleFragmentActivity)this).listeners.addListener(sessionListener);
        Intent intent = getIntent();
        String type = intent.getType();
        String title = intent.getStringExtra("documentTitle");
        // Expects the extras set by createPrintIntent; without a resourceSpec extra, the reads
        // below fail.
        this.resourceSpec = (ResourceSpec) intent.getParcelableExtra("resourceSpec");

        Object[] objArr1 = new Object[3];
        objArr1[0] = title;
        objArr1[1] = this.resourceSpec.resourceId;
        objArr1[2] = type;

        AccountId accountId = this.resourceSpec.accountId;
        // The base URL comes from the flag for this entry's account, so each account can point at
        // a different dialog.
        String printUrl = this.urlResolver.getFlagValue(PRINT_URL_KEY, accountId);
        String locale = Locale.getDefault().getLanguage();
        // Query values are encoded by Uri.Builder. With language "en", title "Plan" and type
        // "google.kix", the result is the flag URL plus
        // "&hl=en&title=Plan&contentType=google.kix&content=" and the resource id.
        Uri.Builder builder = Uri.parse(printUrl).buildUpon();
        builder.appendQueryParameter("hl", locale);
        builder.appendQueryParameter("title", title);
        builder.appendQueryParameter("contentType", type);
        builder.appendQueryParameter("content", this.resourceSpec.resourceId);

        // Kept in a field because PrintWebViewClient compares loaded URLs against it to find when
        // the dialog itself has loaded.
        this.dialogUrl = builder.build().toString();
        LayoutInflater layoutInflater = getLayoutInflater();
        View superView = layoutInflater.inflate(R.layout.docs_print_dialog, null);

        setContentView(superView);
        this.loadingView = superView.findViewById(R.id.progress_bar);
        this.dialogContainer = superView.findViewById(R.id.apptheme_dialog_frame_layout);
        applyDialogMargins(this.dialogContainer);

        this.printButton = ((Button) superView.findViewById(R.id.print_button));
        this.printButton.setOnClickListener(new FinishPrintActivityClickListener(this));
        FragmentManager2 fragmentManager = (FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager;
        // The WebView belongs to the fragment declared in the layout, so it exists only after
        // setContentView has inflated that layout.
        WebViewFragment fragment = ((WebViewFragment) fragmentManager.findFragmentById(R.id.print_webview));
        this.webView = fragment.webView;

        LegacyPrintActivity.PrintWebViewClient webViewClient =
                new LegacyPrintActivity.PrintWebViewClient(this, this.dialogCallbacks,
                this.resourceSpec.accountId,
                this.urlResolver, this.dialogActivityClass, this.networkState,
                getSharedPreferences("webview", 0), this.entryLoader, this.handler,
                this.secondaryActivityClass);
        this.webClient = webViewClient;
        this.webView.setWebViewClient(this.webClient);

        this.webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript must be on for the script injected in onPageFinished, and the name
        // "AndroidPrintDialog" must match the object that script calls.
        this.webView.addJavascriptInterface(new LegacyPrintActivity.JsBridge(), "AndroidPrintDialog");

        // Stays visible until onPageFinished sees dialogUrl itself load.
        this.loadingView.setVisibility(View.VISIBLE);

        String url = this.dialogUrl;
        Object[] arrayOfObject1 = new Object[1];
        arrayOfObject1[0] = url;
        if (url != null)
            this.webClient.loadUrlForAccount(url);
    }

    // Margins grow with the screen share on tablets and in landscape.
    private void applyDialogMargins(View dialogView) {
        // Margins are fixed fractions of the display size, so they scale with the screen instead
        // of using fixed dp values.
        int targetHorizontalMargin;
        int targetVerticalMargin;
        int screenWidth;
        int screenHeight;
        Point size = new Point();
        WindowManager windowManager;
        if ((this instanceof Activity)) {
            windowManager = ((Activity)this).getWindowManager();
        } else {
            windowManager = (WindowManager) getSystemService("window");
        }
        windowManager.getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        Resources resources = getResources();
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; a screenLayout size above 3 is
        // SCREENLAYOUT_SIZE_XLARGE.
        boolean isConfigLandscape = resources.getConfiguration().orientation == 2;
        boolean isConfigLargeScreen = (0xF & resources.getConfiguration().screenLayout) > 3;
        boolean isTabletLayout;
        // A device counts as a tablet when its screen is extra large or its smallest width is at
        // least 600dp; in the else branch the size check is always true, so only the width test
        // decides.
        if (isConfigLargeScreen) {
            isTabletLayout = true;
        } else {
            Configuration config = resources.getConfiguration();
            boolean isNormalScreenLayout = (0xF & config.screenLayout) <= 3;
            boolean hasTabletDensity = config.smallestScreenWidthDp >= 600;
            isTabletLayout = (isNormalScreenLayout) && (hasTabletDensity);
        }
        // Example: a 1280x800 landscape tablet gets 800*0.15 = 120 px top and bottom and 1280*0.2
        // = 256 px left and right; a 720x1280 portrait phone gets 64 px vertical and 36 px
        // horizontal.
        if ((isConfigLandscape) && (isTabletLayout)){
            targetVerticalMargin = (int) (screenHeight * 0.15d);
            targetHorizontalMargin = (int) (screenWidth * 0.2d);
        } else if (isConfigLandscape && !isTabletLayout) {
            targetVerticalMargin = (int) (screenHeight * 0.05d);
            targetHorizontalMargin = (int) (screenWidth * 0.1d);
        } else if (!isConfigLandscape && isTabletLayout) {
            targetVerticalMargin = (int) (screenHeight * 0.2d);
            targetHorizontalMargin = (int) (screenWidth * 0.2d);
        } else {
            targetVerticalMargin = (int) (screenHeight * 0.05d);
            targetHorizontalMargin = (int) (screenWidth * 0.05d);
        }

        if (dialogView == null) {
            throw new NullPointerException();
        }
        // Each side is written and setLayoutParams called only when its value differs, so an
        // unchanged layout triggers no new layout request.
        MarginLayoutParams params = (MarginLayoutParams) dialogView.getLayoutParams();
        if ((params.leftMargin != targetHorizontalMargin)) {
            params.leftMargin = targetHorizontalMargin;
            dialogView.setLayoutParams(params);
        }

        if (dialogView == null) {
            throw new NullPointerException();
        }
        params = (MarginLayoutParams)dialogView.getLayoutParams();
        if ((params.topMargin != targetVerticalMargin)) {
            params.topMargin = targetVerticalMargin;
            dialogView.setLayoutParams(params);
        }

        if (dialogView == null) {
            throw new NullPointerException();
        }
        params = (MarginLayoutParams) dialogView.getLayoutParams();
        if (params.rightMargin != targetHorizontalMargin) {
            params.rightMargin = targetHorizontalMargin;
            dialogView.setLayoutParams(params);
        }

        if (dialogView == null) {
            throw new NullPointerException();
        }
        params = (MarginLayoutParams) dialogView.getLayoutParams();
        if (params.bottomMargin != targetVerticalMargin) {
            params.bottomMargin = targetVerticalMargin;
            dialogView.setLayoutParams(params);
        }
    }

    /**
     * Cancels any pending work held in cleanupHandler and clears the field before the activity
     * goes away, so it is not cancelled twice.
     */
    public void onDestroy() {
        if (this.cleanupHandler != null) {
            this.cleanupHandler.requestCancel();
            this.cleanupHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Methods here are called from page JavaScript on a WebView thread, not the main thread.
     */
    final class JsBridge {
        private LegacyPrintActivity activity;

        public JsBridge() {
            this.activity = LegacyPrintActivity.this;
        }

        /**
         * Kept under this exact name because the injected script calls it by name.
         */
        @KeepAfterProguard
        @JavascriptInterface
        public final void onPostMessage(String message) {
            // Matches by prefix, so a message that only starts with "cp-dialog-on-close" also
            // closes the activity; any other message is ignored.
            if (message.startsWith("cp-dialog-on-close")) {
                this.activity.finish();
            }
        }
    }

    /**
     * Adds two things to the shared URL-loading client: it detects when the dialog page itself has
     * finished, and it keeps navigation to the dialog URL inside the WebView.
     */
    final class PrintWebViewClient extends UrlLoadingWebViewClient {
        private LegacyPrintActivity activity;

        public PrintWebViewClient(Context context, UrlLoadingView dialogCallbacks, AccountId accountId,
                FlagStore flagReader, Class<? extends Activity> activityClass,
                UrlParser cookieStoreFactory, SharedPreferences preferences,
                AuthTokenStore entryLoader,
                Handler handler, Class<? extends Activity> secondaryActivityClass) {
            super(context, dialogCallbacks, accountId,
                    flagReader, activityClass, cookieStoreFactory, preferences, entryLoader,
                    LegacyPrintActivity.this.webAuthenticator, handler, secondaryActivityClass);
            this.activity = LegacyPrintActivity.this;
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = url;
            // Exact string match: a redirect that ends on a different URL never injects the
            // listener or hides the progress view.
            if (this.activity.dialogUrl.equals(url)) {
                // Forward the dialog's postMessage events to the JavaScript interface.
                webView.loadUrl("javascript:window.addEventListener('message',function(evt)"
                        + "{window.AndroidPrintDialog.onPostMessage(evt.data)}, false)");
                // Reached only when the dialog page itself has loaded, so the spinner covers any
                // redirects that come before it.
                LegacyPrintActivity.this.loadingView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            boolean ignorable = false;

            // Both URLs are normalized first, so the dialog URL is recognized even when it differs
            // in ways normalizeUri removes.
            String requestPath = DasherUriHelper.normalizeUri(Uri.parse(url));
            String printPath = DasherUriHelper.normalizeUri(Uri.parse(this.activity.dialogUrl));

            // Returning false lets the WebView load the dialog URL itself; any other URL goes to
            // the parent client's handling.
            if (printPath.equals(requestPath)) {
                Object[] arrayOfObject2 = new Object[1];
                arrayOfObject2[0] = url;
                ignorable = false;
            } else {
                Object[] arrayOfObject1 = new Object[1];
                arrayOfObject1[0] = url;
                ignorable = super.shouldOverrideUrlLoading(webView, url);
            }

            return ignorable;
        }
    }
}
