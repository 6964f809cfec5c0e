/*
 * Main-thread callback for a failed sheet load: it logs the exception, sets the fragment's view
 * state to ERROR and hides the root view.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.apps.viewer.viewer.Viewer;

final class LoadErrorReporter implements Runnable
{
  private Exception exception;
  private SheetLoaderTask loader;

  LoadErrorReporter(SheetLoaderTask loader, Exception exception)
  {
    this.loader = loader;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    SpreadsheetViewerFragment fragment = loader.fragment;
    Log.e("SpreadsheetViewer", "Error", exception);
    fragment.viewState.set(Viewer.ViewState.ERROR);
    fragment.rootView.setVisibility(View.GONE);
  }
}
