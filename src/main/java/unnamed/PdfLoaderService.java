package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

/**
 * The connection to the service that holds the open document. Tasks on the decode thread get the
 * document through {@link #getRemoteDocument}; when the service (re)connects, the document is
 * loaded again through {@link #documentLoader}.
 */
public final class PdfLoaderService implements ServiceConnection {
  private static final String TAG = "PdfConnection";

  public final Context context;
  /** The document's binder, while connected. */
  public volatile PdfDocumentRemote remote;
  /** Whether this connection is bound to the service. */
  public boolean bound;
  /** Whether the document is loaded in the service and tasks may use it. */
  public volatile boolean ready;
  /** Whether the document was loaded at least once over this connection. */
  public volatile boolean documentLoaded;
  /** The name of the task now using the document, for the log if the service dies under it. */
  public volatile String currentTask;
  /** Loads the document; run each time the service connects. */
  public Runnable documentLoader;
  /** Tells the viewer the document is gone; run when the service disconnects. */
  public Runnable statusNotifier;

  private Uri uri;

  public PdfLoaderService(Context context) {
    this.context = context;
  }

  /** Binds to the document service for the document at the given URI. */
  public void connect(Uri uri) {
    this.uri = uri;
    if (bound) {
      return;
    }
    Intent intent = new Intent().setClassName(context,
        "com.google.android.apps.viewer.pdflib.PdfDocumentService");
    intent.setData(uri);
    bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
  }

  /** Drops the connection and binds again; the document is loaded again on connection. */
  public void reconnect() {
    if (bound) {
      context.unbindService(this);
      bound = false;
    }
    remote = null;
    ready = false;
    if (uri != null) {
      connect(uri);
    }
  }

  /**
   * The document for the named task, or null if the service is not connected; then a new
   * connection is asked for, so a later task finds it.
   */
  public PdfDocumentRemote getRemoteDocument(String taskName) {
    PdfDocumentRemote document = remote;
    if (document == null) {
      if (!bound && uri != null) {
        connect(uri);
      }
      return null;
    }
    currentTask = taskName;
    return document;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    IInterface local = service.queryLocalInterface(
        "com.google.android.apps.viewer.pdflib.PdfDocumentRemote");
    if (local instanceof PdfDocumentRemote) {
      remote = (PdfDocumentRemote) local;
    } else {
      Log.e(TAG, "Document service is not in this process: " + name);
      return;
    }
    ready = false;
    if (documentLoader != null) {
      documentLoader.run();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    if (currentTask != null) {
      Log.w(TAG, "Document service went away during task " + currentTask);
    }
    remote = null;
    ready = false;
    currentTask = null;
    // Connection callbacks come on the main thread, where the viewer is told.
    if (statusNotifier != null) {
      statusNotifier.run();
    }
  }
}
