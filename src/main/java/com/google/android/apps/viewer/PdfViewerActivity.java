package com.google.android.apps.viewer;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.apps.docs.R;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.apps.viewer.viewer.Viewer;

import unnamed.ActionHandlerFactory;
import unnamed.ContentLayoutHolder;
import unnamed.DebugConfig;
import unnamed.DiskCache;
import unnamed.FetchingOpenableProvider;
import unnamed.FileInfo;
import unnamed.FileProperty;
import unnamed.FileRecord;
import unnamed.HostPermissions;
import unnamed.FullScreenController;
import unnamed.MainThreadUtils;
import unnamed.ActivityTitleUpdater;
import unnamed.PdfLoadCallback;
import unnamed.PdfPermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PromoPreferences;
import unnamed.ViewerTrackerEvent;
import unnamed.TrackerHelper;
import unnamed.ViewerHost;
import unnamed.Workarounds;

/**
 * Shows one PDF file given by the intent's data URI (a local file or content URI) in the PDF
 * viewer, with the viewer's toolbar and actions: a projector for a single document. A file URI
 * first needs the permission to read storage.
 */
public class PdfViewerActivity extends Workarounds.ReferrerActivity {
  private static final int READ_STORAGE_REQUEST = 0;

  public FullScreenController controller;
  /** The document shown. */
  public FileRecord docInfo;
  public boolean stopped;
  /** Shown until the document is fetched and its viewer made. */
  public View loadingView;
  public Viewer viewer;
  public ViewerHost viewerFactory;
  /** What is known of the document, for the logs. */
  public FileInfo.PageMetricsBuilder loadStats = new FileInfo.PageMetricsBuilder();
  /** Whether the add-to-Drive promo may still be shown (once per activity). */
  public boolean showPromo = true;
  public PromoPreferences promoPrefs;

  private FetchingOpenableProvider fetcher;
  private final PermissionRequester permissions = new PermissionRequester();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The viewer's globals (its context holder), as ProjectorActivity installs them.
    DebugConfig.install(getApplicationContext());
    fetcher = new FetchingOpenableProvider(this, new DiskCache(this), 3);
    ContentLayoutHolder views = new ContentLayoutHolder(this);
    controller = new FullScreenController(this, views);
    controller.optionsMenuProvider = ActionHandlerFactory.createHandlers(this, fetcher,
        controller.overlayController, "com.google.android.apps.docs.PICO_PROJECTOR_USER_REPORT",
        permissions);
    viewerFactory = new ViewerHost(getFragmentManager(),
        new HostPermissions(fetcher, false, new HostPermissions.Listener(this)));
    promoPrefs = new PromoPreferences(this);
    loadingView = controller.progressBarController.view;

    Uri uri = getIntent().getData();
    if (uri == null) {
      finish();
      return;
    }
    String name = fetcher.getDisplayName(uri);
    if (name == null) {
      name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
    }
    String mimeType = getIntent().getType() != null ? getIntent().getType() : "application/pdf";
    docInfo = new FileRecord(uri.toString(), name, mimeType);
    docInfo.put(FileProperty.localDisplayUri, uri);
    MainThreadUtils.mainHandler.post(new ActivityTitleUpdater(this));

    if ("file".equals(uri.getScheme())) {
      permissions.requestPermission(this, READ_STORAGE_REQUEST)
          .addCallback(new PdfPermissionCallback(this));
    } else {
      openDocument(docInfo);
    }
  }

  /** Fetches the document; {@link PdfLoadCallback} makes its viewer once it is here. */
  public void openDocument(FileRecord item) {
    Uri uri = FileProperty.localDisplayUri.readValue(item.bundle);
    String name = FileProperty.fileName.readValue(item.bundle);
    fetcher.openContent(uri).addCallback(
        new PdfLoadCallback(this, uri, name, controller.progressBarController));
  }

  /** The viewer of the document was made: it becomes the toolbar's content. */
  public void onViewerCreated() {
    controller.setCurrentContent(viewer);
    MainThreadUtils.mainHandler.post(new ActivityTitleUpdater(this));
  }

  /** Logs how fetching the document ended: its content type, or the failure. */
  public void reportFetchResult(Uri uri, String result) {
    ViewerTrackerEvent.Builder event = new ViewerTrackerEvent.Builder();
    event.eventCode = 59000;
    event.category = Category.ACTION;
    event.action = "fetchFile";
    event.label = result;
    TrackerHelper.tracker.trackEvent(event.build());
  }

  @Override
  protected void onStart() {
    super.onStart();
    stopped = false;
    if (viewerFactory != null) {
      viewerFactory.stopped = false;
    }
  }

  @Override
  protected void onStop() {
    stopped = true;
    if (viewerFactory != null) {
      viewerFactory.stopped = true;
    }
    super.onStop();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // The viewer's actions, as ProjectorActivity shows them.
    getMenuInflater().inflate(R.menu.projector, menu);
    if (controller != null && controller.optionsMenuProvider != null) {
      controller.optionsMenuProvider.updateMenu(menu, controller.contentHost,
          controller.currentContent);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (controller != null && controller.optionsMenuProvider != null
        && controller.optionsMenuProvider.executeById(item.getItemId(), controller.contentHost,
            controller.currentContent)) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissionNames,
      int[] grantResults) {
    permissions.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
  }
}
