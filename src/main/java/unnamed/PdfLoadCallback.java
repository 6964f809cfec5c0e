/*
 * Handles progress, success and failure of an asynchronous PDF fetch for one URI. Progress goes to
 * a page view. On success, the opened content is wrapped with the URI and display name, a viewer
 * is built into a container view, fetch result, display state and a tracker event are recorded,
 * and a feature-highlight promo may appear. On failure, the error is reported, the same records
 * are made with an error label, and the activity finishes. While the activity is stopped, success
 * does nothing and failure skips only its toast.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.apps.viewer.PdfViewerActivity;
import com.google.android.apps.viewer.data.DisplayStage;
import com.google.android.apps.viewer.data.DisplayState;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.libraries.material.featurehighlight.IdViewFinder;

/**
 * A callback that processes the result of loading a pdf file.
 */
public final class PdfLoadCallback implements ProgressFuture.FutureCallback {

  private PdfViewerActivity activity;
  private Uri uri;
  private String displayName;
  private PageView progressListener;

  public PdfLoadCallback(PdfViewerActivity activity, Uri uri, String displayName, PageView progressListener) {
    this.activity = activity;
    this.uri = uri;
    this.displayName = displayName;
    this.progressListener = progressListener;
  }

  @Override
  public void onProgress(float v) {
    // Progress that arrives after the activity has stopped is dropped.
    if (!activity.stopped) {
      progressListener.setProgress(v);
    }
  }

  @Override
  public void onSuccess(Object value) {
    Openable openable = (Openable) value;
    if (!activity.stopped) {
      DisplayData data = new DisplayData(uri, DisplayType.PDF, displayName, openable);
      activity.loadingView.setVisibility(View.GONE);
      activity.invalidateOptionsMenu();
      ViewGroup container = (ViewGroup) activity.findViewById(2131689885);
      // The factory may return null. Then the viewer hook is skipped, but the stats, fetch result
      // and events below are still recorded.
      activity.viewer = activity.viewerFactory.createViewer((FrameLayout) container, activity.controller, data);
      if (activity.viewer != null) {
        activity.onViewerCreated();
      }
      if (activity.loadStats != null) {
        activity.loadStats.size = openable.length();
      }
      activity.reportFetchResult(uri, openable.getContentType());
      recordDisplayState(DisplayState.LOADED);
      logViewerEvent("viewerReady", openable.getContentType());

      AnimatedToolbarController toolbar = activity.controller.toolbarController;
      // The toolbar counts as hidden once it has slid fully above the top: with a height of 56, a
      // y of -56 is hidden and -20 is not.
      boolean toolbarHidden = toolbar.toolbar.getY() <= -toolbar.toolbarHeight;
      // A visible toolbar is required. After that, either the global flag forces the promo, or the
      // activity still wants it and the options menu reports the item with that id enabled for
      // this document and viewer.
      if (!toolbarHidden && (ViewerFlags.alwaysShowPromo
          || activity.showPromo && activity.controller.optionsMenuProvider.isEnabledById(2131690567, activity.docInfo, activity.viewer))) {
        PromoPreferences promoPrefs = activity.promoPrefs;
        // Each preference edit commits synchronously: the launch counter resets to 0, the display
        // count goes up by one (2 becomes 3), and the display time is stamped.
        promoPrefs.preferences.edit().putInt("NumLaunches", 0).commit();
        int displays = promoPrefs.preferences.getInt("NumPromoDisplays", 0);
        promoPrefs.preferences.edit().putInt("NumPromoDisplays", displays + 1).commit();
        promoPrefs.preferences.edit().putLong("LastPromoDisplayTime", System.currentTimeMillis()).commit();
        FeatureHighlightConfig.Builder promoBuilder = new FeatureHighlightConfig.Builder(new IdViewFinder(2131690567));
        promoBuilder.headerText = activity.getString(2131887432);
        promoBuilder.bodyText = activity.getString(2131887431);
        promoBuilder.outerColor = activity.getResources().getColor(2131493198);
        promoBuilder.innerColor = activity.getResources().getColor(2131493199);
        FeatureHighlightConfig promo = promoBuilder.build();
        if (activity == null) {
          throw new NullPointerException();
        }
        // If the activity is finishing, the fragment is not shown, but the counters above are
        // already updated and the flag below is still cleared.
        if (!activity.isFinishing()) {
          promo.buildFragment().show(activity, activity.fragments.host.fragmentManager);
        }
        // Later loads in this activity skip the promo unless the global flag forces it.
        activity.showPromo = false;
        TrackerHelper.tracker.trackAction("PromoAddToDrive");
      }
    }
  }

  @Override
  public void onFailure(Throwable throwable) {
    // The error is reported even after the activity has stopped, before any UI work.
    ErrorReporter.report("PdfViewerActivity", "fetchFile:" + String.valueOf(uri.getScheme()), throwable);
    if (!activity.stopped) {
      Toast.makeText(activity, activity.getString(2131886829, displayName), ToastOptions.defaultOptions.duration).show();
    }
    // Label is "scheme:reason" for fetch failures, else "scheme:ExceptionName". A null scheme
    // is written as "null".
    StringBuilder builder = new StringBuilder(String.valueOf(uri.getScheme())).append(":");
    if (throwable instanceof HttpUriOpener.HttpResponseException) {
      // For example, a 404 from an https URI gives https:404.
      builder.append(((HttpUriOpener.HttpResponseException) throwable).statusCode);
    } else {
      builder.append(throwable.getClass().getSimpleName());
    }
    activity.reportFetchResult(uri, builder.toString());
    recordDisplayState(DisplayState.ERROR);
    logViewerEvent("viewerError", builder.toString());
    // The activity finishes whether or not it was stopped.
    activity.finish();
  }

  /** Records the display state of the full pdf content. */
  private static void recordDisplayState(DisplayState state) {
    // Writes into the entry for key 0 of the current page-state registry and creates that entry if
    // it is absent, so repeated calls overwrite the same entry. With no current registry, nothing
    // is recorded.
    DisplayType type = DisplayType.PDF;
    Integer typeCode = DisplayTypeEventMap.codes.get(type);
    DisplayStage stage = DisplayStage.FULL_CONTENT;
    if (PageStateRegistry.current != null) {
      PageState stats = PageStateRegistry.current;
      DisplayInfo.DisplayInfoBuilder entry = stats.pageTiles.get(0);
      if (entry == null) {
        entry = new DisplayInfo.DisplayInfoBuilder((byte) 0);
        stats.pageTiles.put(0, entry);
      }
      entry.viewerType = typeCode;
      entry.displayStage = stage.code;
      entry.state = state.code;
    }
  }

  /** Sends a viewer event with the given action and label to the tracker. */
  private static void logViewerEvent(String action, String label) {
    // Page count 0 is set on the tracker first. The event goes out with the second code assigned,
    // 59004, plus category, action and label.
    TrackerHelper.AbstractTracker viewerTracker = TrackerHelper.tracker.setPageCount(0);
    ViewerTrackerEvent.Builder event = new ViewerTrackerEvent.Builder((byte) 0);
    Integer viewerEventCode = 59000;
    if (viewerEventCode == null) {
      throw new NullPointerException("Null eventCode");
    }
    event.eventCode = viewerEventCode;
    event.category = Category.EVENT;
    event.action = action;
    event.label = label;
    Integer pdfEventCode = 59004;
    if (pdfEventCode == null) {
      throw new NullPointerException("Null eventCode");
    }
    event.eventCode = pdfEventCode;
    viewerTracker.trackEvent(event.build());
  }

  @Override
  protected final void finalize() throws Throwable {
    super.finalize();
  }
}
