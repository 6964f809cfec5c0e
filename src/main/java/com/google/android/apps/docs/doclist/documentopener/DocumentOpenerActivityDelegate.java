/*
 * Activity that opens the entry named by a VIEW intent. onCreate either restores viewerStarted,
 * entrySpec and cleanupTask from saved state or resets them. handleViewIntent then runs from
 * suppressWarmWelcome (fresh creation only), onNewIntent or onRetry; it checks the action and
 * entrySpec and queues an OpenEntryCallback on openerQueue. OpenDocumentTask picks a
 * DocumentOpenTaskFactory on a background thread, then runs that opener's future, whose callbacks
 * arrive through uiExecutor. On success the open is recorded and tracked; on failure a tracking
 * event is sent and an error dialog may be posted. onResume finishes the activity once
 * viewerStarted is true.
 */
package com.google.android.apps.docs.doclist.documentopener;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.sync.filemanager.GarbageCollector;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.AsyncTaskRunner;
import unnamed.BaseDocActivity;
import unnamed.BrowserIntentFactory;
import unnamed.ComponentHolder;
import unnamed.ContentResolverHelper;
import unnamed.DocumentOpenTaskFactory;
import unnamed.DocumentOpenerFragment;
import unnamed.DocumentOpenerInjector;
import unnamed.EntryFields;
import unnamed.EntryAttributes;
import unnamed.EventDetailsUtil;
import unnamed.FeatureChecker;
import unnamed.FilterRegistry;
import unnamed.HandlerExecutor;
import unnamed.HostActivity;
import unnamed.InvalidStateException;
import unnamed.IntentStateTracker;
import unnamed.LifecycleFragmentActivity;
import unnamed.LogConfig;
import unnamed.IntentStateFactory;
import unnamed.OpenResultCallback;
import unnamed.LaunchIntentRunnable;
import unnamed.OpenEntryCallback;
import unnamed.RecordOpenTask;
import unnamed.ShowOpenErrorRunnable;
import unnamed.SelectionCallbacks;
import unnamed.EntryHelper;
import unnamed.TrackerEvent;
import unnamed.TrackerSession;
import unnamed.TrashOptionManager;
import unnamed.LegacyEntry;
import unnamed.AccessibilityUtils;
import unnamed.ToastSpec;
import unnamed.UrlParser;
import unnamed.SpreadsheetUris;
import unnamed.SubcomponentProvider;
import unnamed.FutureCallback;
import unnamed.Futures;

/**
 * Activity responsible for opening the document named by a VIEW intent.
 */
public class DocumentOpenerActivityDelegate extends BaseDocActivity
    implements ComponentHolder, DocumentOpenTaskFactory.OpenCallback,
    DocumentOpenerErrorDialogFragment.RetryListener {

  private DocumentOpenerInjector component;
  /**
   * Result of the last open. It is cleared when a task starts, on retry and on failure, and is set
   * by onSuccess, possibly to null.
   */
  public SelectionCallbacks openedDocument = null;
  /**
   * Saved and restored with the instance state. When true, onResume finishes the activity and a
   * recreated instance keeps its restored entrySpec.
   */
  public boolean viewerStarted;

  /**
   * The {@link EntrySpec} associated with the entry to be opened.
   */
  public EntrySpec entrySpec;

  /**
   * A task kept across restarts; cleared once the viewer has been started.
   */
  public Parcelable cleanupTask;

  @Inject
  public DocumentOpenerFragment componentFactory;
  @Inject
  public GarbageCollector garbageCollector;
  @Inject
  public Connectivity connectivity;
  @Inject
  public ContentResolverHelper documentTypeResolver;
  @Inject
  public FilterRegistry viewerCache;
  @Inject
  public BrowserIntentFactory kindResolver;
  @Inject
  public UrlParser openerRegistry;
  @Inject
  public AsyncTaskRunner<unnamed.EntryRepository<EntrySpec>, unnamed.AsyncTaskException> openerQueue;
  @Inject
  public UiEventTracker activityState;
  @Inject
  public IntentStateFactory intentStateFactory;
  @Inject
  public FeatureChecker errorReporter;
  @Inject
  public TrashOptionManager trackerSessionFactory;

  /**
   * Handler for scheduling new method calls.
   */
  private Handler handler = new Handler();

  /**
   * Runs future callbacks by posting them to handler. Handler's no-argument constructor binds it
   * to the looper of the thread that builds this activity.
   */
  public final Executor uiExecutor = new HandlerExecutor(handler);

  /**
   * True only when onCreate received no saved state; it decides whether suppressWarmWelcome starts
   * handling the intent.
   */
  private boolean firstCreate;

  /**
   * Finishes the activity when the action is not VIEW or the "entrySpec.v2" extra is missing.
   * Otherwise it stores entrySpec and queues the open.
   */
  private void handleViewIntent(Intent intent) {
    if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
      String message;
      // String.valueOf turns a null action into the text "null", so the other branch is taken only
      // for an empty action string.
      String action = String.valueOf(intent.getAction());
      if (action.length() != 0) {
        message = "Invalid action: ".concat(action);
      } else {
        message = new String("Invalid action: ");
      }
      // Logs only when LogConfig.level is at most 6, the level used here with Log.e.
      if (6 >= LogConfig.level) {
        Log.e("DocumentOpenerActivityDelegate", message);
      }
      finish();
      return;
    }

    entrySpec = (EntrySpec) intent.getParcelableExtra("entrySpec.v2");
    if (entrySpec == null) {
      String s = "Entry spec not provided";
      if (6 >= LogConfig.level) {
        Log.e("DocumentOpenerActivityDelegate", s);
      }
      finish();
      return;
    }

    // Prepare asynchronous operation to load data
    AsyncTaskRunner asyncTaskRunner = this.openerQueue;
    OpenEntryCallback localCallback  = new OpenEntryCallback(this, this.entrySpec, intent);
    // The second argument is true when touch exploration is off and false when it is on.
    asyncTaskRunner.execute(localCallback, !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context));
  }

  @Override
  public final void onIntentReady(Intent intent) {
    // runOnUiThread runs the launch at once when called on the UI thread, and otherwise posts it
    // there.
    runOnUiThread(new LaunchIntentRunnable(this, intent));
  }

  /**
   * Displays an error to the user.
   *
   * @param error the error to display
   */
  @Override
  public final void onError(DocumentOpenerError error) {
    (new Object[1])[0] = error;
    // Errors without a message resource, such as USER_INTERRUPTED, are not shown. The others are
    // posted to handler, so the dialog appears after the current call returns.
    boolean b = error.messageResId != null;
    if ((b)) {

      // Only errors with a message are shown to the user.
      this.handler.post(new ShowOpenErrorRunnable(this,error));
    }
  }

  /**
   * Tracks Open Failure event with appropriate result code.
   */
  final void reportOpenFailure(LegacyEntry entry, DocumentOpenerError error) {
    // Tracks a failure event for entry. The view index is read from the "IntentStateExtra" bundle
    // and defaults to 0 when the bundle or its "currentView" key is missing. The error's sync
    // error code goes into the event details.
    UiEventTracker activityTracker = this.activityState;
    IntentStateFactory eventFactory = this.intentStateFactory;
    Bundle intentState = getIntent().getBundleExtra("IntentStateExtra");
    if (intentState == null) {
      intentState = new Bundle();
    }
    TrackerEvent event = eventFactory.createEvent(entry, intentState.getInt("currentView", 0), EventDetailsUtil.writerFor(error.syncStatus.errorCode));
    activityTracker.tracker.trackEventWithParams(new TrackerSession(activityTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
  }

  @Override
  public final void suppressWarmWelcome(boolean skipWarmWelcome) {
    super.suppressWarmWelcome(skipWarmWelcome);
    // A recreated instance does not handle the intent again here; its work depends on the restored
    // state.
    if (this.firstCreate) {
      handleViewIntent(getIntent());
    }
  }

  @Override
  public final Object getComponent() {
    return this.component;
  }

  /**
   * Forgets the opened document and handles the current intent again.
   */
  @Override
  public final void onRetry() {
    // Clears the earlier result and opens the current intent from the start.
    this.openedDocument = null;
    handleViewIntent(getIntent());
  }

  @Override
  protected final void injectMembers() {
    this.component = ((DocumentOpenerInjector.Factory2) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).createDocumentOpenerInjector(this);
    this.component.injectDelegate(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    (new Object[1])[0] = getIntent().getDataString();
    super.onCreate(savedInstanceState);

    ((LifecycleFragmentActivity) this).listeners.addListener(new UiEventTracker.SessionStartListener(this.activityState, 9, null, true));

    // Track activity state.
    ((LifecycleFragmentActivity) this).listeners.addListener(new IntentStateTracker(this));

    // A missing saved state means a fresh start: all three restored fields are reset below instead
    // of read.
    this.firstCreate = savedInstanceState == null;
    if (!this.firstCreate) {
      this.cleanupTask = savedInstanceState.getParcelable("cleanupTask");
      this.viewerStarted = savedInstanceState.getBoolean("IsViewerStarted");

      // Finish unless the viewer was started or an error dialog is still showing.
      if (!this.viewerStarted && !DocumentOpenerErrorDialogFragment.isShowing(((HostActivity) this).fragments.host.fragmentManager)) {
        finish();
      } else {
        this.entrySpec = (EntrySpec) savedInstanceState.getParcelable("entrySpec.v2");
      }
    } else {
      this.viewerStarted = false;
      this.cleanupTask = null;
      this.entrySpec = null;
    }
  }

  @Override
  public void onDestroy() {
    // Garbage collection runs with a null argument before the framework's teardown.
    garbageCollector.collectGarbage(null);
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls, such as in onRetry and reportOpenFailure, see this
    // intent rather than the first one.
    setIntent(intent);
    handleViewIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Once the viewer has been started, drop the cleanup task and finish.
    if (this.viewerStarted) {
      // cleanupTask is cleared before finishing, so it is not carried further.
      if (this.cleanupTask != null) {
        this.cleanupTask = null;
      }
      finish();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match the ones onCreate reads when the activity is recreated.
    outState.putBoolean("IsViewerStarted", this.viewerStarted);
    outState.putParcelable("entrySpec.v2", this.entrySpec);
    outState.putParcelable("cleanupTask", this.cleanupTask);
  }

  @Override
  public boolean onSearchRequested() {
    // Returning false makes this activity ignore search requests.
    return false;
  }

  /**
   * Background task that chooses how to open entry. It is also the FutureCallback that receives
   * the chosen opener's result on uiExecutor.
   */
  public final class OpenDocumentTask extends AsyncTask<Void, Void, DocumentOpenTaskFactory>
      implements FutureCallback<SelectionCallbacks> {

    private LegacyEntry entry;
    private Bundle openExtras;
    private DocumentOpenerActivityDelegate delegate;

    public OpenDocumentTask(LegacyEntry entry, Bundle openExtras) {
      super();
      delegate = DocumentOpenerActivityDelegate.this;
      this.entry = entry;
      this.openExtras = openExtras;
    }

    @Override
    public final void onSuccess(SelectionCallbacks result) {
      // A null result counts as a failure and leads to the else branch below.
      delegate.openedDocument = result;
      if (result != null) {
        // Track open success.
        DocumentOpenerActivityDelegate outer = delegate;
        // entrySpec must be set by this point; a NullPointerException is thrown before
        // OpenResultCallback is queued if it is not.
        if (outer.entrySpec == null) {
          throw new NullPointerException();
        }
        outer.openerQueue.execute(new OpenResultCallback(outer), false);

        // The open is recorded under the entry's own spec, which can differ from the intent's
        // entrySpec field.
        new RecordOpenTask(delegate, entry.getEntrySpec()).execute(new Void[0]);

        DocumentOpenerActivityDelegate outer2 = delegate;
        LegacyEntry entry1 = entry;
        UiEventTracker activityTracker = outer2.activityState;
        IntentStateFactory eventFactory = outer2.intentStateFactory;
        Bundle intentState = outer2.getIntent().getBundleExtra("IntentStateExtra");
        if (intentState == null) {
          intentState = new Bundle();
        }
        // Success events use the default details writer; failures use the error's code instead, as
        // in reportOpenFailure.
        TrackerEvent event = eventFactory.createEvent(entry1, intentState.getInt("currentView", 0), EventDetailsUtil.DEFAULT_WRITER);
        activityTracker.tracker.trackEventWithParams(new TrackerSession(activityTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
      } else {
          // VIEWER_UNAVAILABLE is the default error. For a downloaded entry, any storage state
          // other than "mounted" or "mounted_ro" turns it into EXTERNAL_STORAGE_NOT_READY; for
          // example "removed" gives that error.
          DocumentOpenerError error = DocumentOpenerError.VIEWER_UNAVAILABLE;
          if (entry.isDownloaded()) {
            boolean x;
              String externalStorageState = Environment.getExternalStorageState();
              if (!"mounted".equals(externalStorageState)) {
                x = "mounted_ro".equals(externalStorageState);
              } else{
                x = true;
              }
              if (!x) {
                error = DocumentOpenerError.EXTERNAL_STORAGE_NOT_READY;
              }
            }
            delegate.reportOpenFailure(entry, error);
            delegate.onError(error);
      }
    }

    @Override
    public final void onFailure(Throwable throwable) {
      delegate.openedDocument = (null);

      // Cancellation and interruption finish the activity with no tracking or dialog. Every other
      // throwable is reported as UNKNOWN_INTERNAL.
      if (throwable instanceof CancellationException) {
        // The open operation was cancelled.
        finish();
      } else if (throwable instanceof InterruptedException) {
        // The open operation was interrupted.
        finish();
      } else {
        delegate.reportOpenFailure(entry, DocumentOpenerError.UNKNOWN_INTERNAL);
        delegate.onError(DocumentOpenerError.UNKNOWN_INTERNAL);
      }
    }

    @Override
    protected DocumentOpenTaskFactory doInBackground(Void[] params) {
      // Clears any earlier result before a new opener is chosen.
      this.delegate.openedDocument = null;

      DocumentOpenMethod openMethod = null;
      if (this.openExtras != null) {
        openMethod = (DocumentOpenMethod) this.openExtras.getSerializable("documentOpenMethod");
      }
      if (openMethod == null) {
        openMethod = DocumentOpenMethod.OPEN;
      }

      // Decide whether the offline version of the item should be preferred.
      NetworkInfo activeNetworkInfo = this.delegate.connectivity.connectivityManager.getActiveNetworkInfo();
      boolean connected;
      if(activeNetworkInfo != null && activeNetworkInfo.isConnected() == true){
        connected = true;
      } else {
          connected = false;
      }
      boolean preferOffline;
      // openExtras may be null, as checked above. Offline is preferred
      // when there is no connection or when the caller asks for the offline version.
      if(connected && (this.openExtras == null || !this.openExtras.getBoolean("openOfflineVersion"))){
        preferOffline = false;
      } else {
        preferOffline = true;
      }

      DocumentOpenerFragment provider = this.delegate.componentFactory;
      Kind kind = this.entry.getKind();
      // Entries with a spreadsheet URL are opened as spreadsheets.
      if (this.entry.getDownloadPath() != null && SpreadsheetUris.isSpreadsheetEntry(this.entry)) {
        kind = Kind.SPREADSHEET;
      }

      DocumentOpenTaskFactory opener;
      // For OPEN, local content needs canShowOffline and a downloadable DEFAULT content kind, and
      // remote content needs both a resource id and a download path.
      if (openMethod == DocumentOpenMethod.OPEN) {
        boolean availableOffline = provider.navigation.canShowOffline((EntryAttributes) this.entry);
        boolean hasLocalContent =
            availableOffline && provider.previewOpener.isDownloadable(this.entry, ContentKind.DEFAULT);
        boolean hasRemoteContent = this.entry.getResourceId() != null && this.entry.getDownloadPath() != null;
        if (!hasLocalContent && !hasRemoteContent) {
          opener = null;
          if (5 >= LogConfig.level) {
            Log.w("DriveDocumentOpenerProvider", String.format(Locale.US, "Cannot open %s", new Object[] {this.entry}));
          }
        } else if (hasRemoteContent && (!hasLocalContent || !preferOffline)) {
          DocumentOpenTaskFactory kindOpener = provider.pdfOpener.getOpener(kind);
          if (kindOpener == null && provider.thirdPartyOpener.canOpen(this.entry, openMethod)) {
            kindOpener = provider.thirdPartyOpener;
          }
          // When neither pdfOpener nor the third-party opener fits, a toast is sent; its message
          // depends on whether the entry can be shown offline. documentOpenerIntent then becomes
          // the opener.
          if (kindOpener == null) {
            // No opener for this kind: tell the user and use the fallback opener.
            String message = provider.context.getString(2131887249);
            if (availableOffline) {
              message = provider.context.getString(2131887250);
            }
            EntryHelper toastNotifier = provider.fileOpener;
            toastNotifier.handler.sendMessage(toastNotifier.handler.obtainMessage(0, new ToastSpec(message, 81)));
            opener = provider.documentOpenerIntent;
          } else {
            opener = kindOpener;
          }
        } else if (hasLocalContent) {
          DocumentOpenTaskFactory kindOpener = provider.blobOpener.getOpener(kind);
          if (kindOpener == null) {
            opener = provider.contentCacheOpener;
          } else {
            opener = kindOpener;
          }
        } else {
          // The three conditions above already cover every combination of local and remote
          // content. With PARANOID_CHECKS enabled this branch throws; otherwise it yields no
          // opener.
          if (provider.entry.isEnabled(CommonFeature.PARANOID_CHECKS)) {
            throw new AssertionError("Cannot happen");
          }
          opener = null;
        }
      } else {
        // For other open methods, the export opener is used when the entry has a resource id and
        // the device is either online or has no pinned content. Pinned content is used otherwise,
        // so offline with pinned content gives contentCacheOpener.
        ContentKind contentKind = openMethod.getContentKind(this.entry.getKind());
        boolean hasCachedContent = provider.previewOpener.isPinned(this.entry, contentKind);
        boolean useExportOpener = false;
        if (this.entry.getResourceId() != null) {
          NetworkInfo providerNetworkInfo = provider.connectivity.connectivityManager.getActiveNetworkInfo();
          boolean online = providerNetworkInfo != null && providerNetworkInfo.isConnected();
          useExportOpener = online || !hasCachedContent;
        }
        if (useExportOpener) {
          opener = provider.exportOpener.getOpener(kind);
        } else if (hasCachedContent) {
          opener = provider.contentCacheOpener;
        } else {
          opener = null;
          if (5 >= LogConfig.level) {
            Log.w("DriveDocumentOpenerProvider", String.format(Locale.US, "Cannot open %s", new Object[] {this.entry}));
          }
        }
      }

      // A null opener is logged here, and onPostExecute turns it into a failure.
      if (opener == null) {
        Object[] args = new Object[1];
        args[0] = this.entry;
        if (5 >= LogConfig.level) {
          Log.w("DocumentOpenerActivityDelegate", String.format(Locale.US, "Cannot open %s", args));
        }
      }
      return opener;
    }

    @Override
    protected final void onPostExecute(DocumentOpenTaskFactory documentOpener) {
      // InvalidStateException reaches the general branch of onFailure, so it is tracked and shown
      // as UNKNOWN_INTERNAL.
      if (documentOpener == null) {
        onFailure(new InvalidStateException("Failed to open the document"));
      } else {
        (new Object[1])[0] = documentOpener;
        // Passing uiExecutor makes onSuccess and onFailure run through this activity's handler.
        Futures.addCallback(documentOpener.createOpenTask(delegate, entry, openExtras), this, this.delegate.uiExecutor);
      }
    }
  }
}
