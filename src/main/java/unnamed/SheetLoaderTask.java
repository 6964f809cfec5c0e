/*
 * Loads the requested spreadsheet and hands the result to the main thread. It copies the whole
 * stream into memory, inflates it, parses a DocumentMessage, and builds the SheetManager and
 * SheetCellResolver. Success posts a SheetDisplayUpdater, and any exception posts a
 * LoadErrorReporter, both to MainThreadUtils.mainHandler.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

final class SheetLoaderTask implements Runnable
{
  private DisplayData request;
  public final SpreadsheetViewerFragment fragment;

  SheetLoaderTask(SpreadsheetViewerFragment fragment, DisplayData request)
  {
    this.fragment = fragment;
    this.request = request;
  }

  @Override
  public final void run()
  {
    try
    {
      DisplayData displayData = request;
      FetchingOpenableProvider openableProvider = fragment.openableProvider;
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      IOUtils.copyAll(displayData.openable.openWith(openableProvider).openStream(), output);
      byte[] data = SpreadsheetViewerFragment.decompress(output.toByteArray());
      // The scale passed to SheetManager is display density divided by 20; a density of 2.0 gives
      // 0.1.
      float f = fragment.contextWrapper.context.getResources().getDisplayMetrics().density / 20.0F;
      SheetManager sheetManager = new SheetManager(Message2.mergeFrom(new SheetProto.DocumentMessage(), data, 0, data.length), f);
      SheetCellResolver cellResolver = new SheetCellResolver(sheetManager);
      // A selection controller is built only once, and only if onDataReady has already supplied
      // controls.
      if ((fragment.controls != null) && (fragment.selectionController == null)) {
        fragment.selectionController = new SelectionController<>(fragment.getActivity(), fragment.controls, cellResolver, true);
      }
      SheetDisplayUpdater updater = new SheetDisplayUpdater(this, sheetManager, cellResolver);
      MainThreadUtils.mainHandler.post(updater);
    }
    catch (Exception e)
    {
      LoadErrorReporter reporter = new LoadErrorReporter(this, e);
      MainThreadUtils.mainHandler.post(reporter);
    }
  }
}
