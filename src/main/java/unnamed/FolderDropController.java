package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.DropToThisFolderListenerImpl;

import javax.inject.Inject;

/**
 * The "drop into this folder" target of a doc list screen: while selected items are dragged over
 * the doc list, a banner names the folder shown (or My Drive), and dropping there moves the
 * selection into it. The banner shows 100 ms after the drag enters the list and hides 100 ms after
 * it leaves; the folder's title is looked up once per selection and folder, and only when the drop
 * would move at least one item.
 */
public final class FolderDropController {

  public final AsyncEntryStore entryStore;
  /** The selection being dragged. */
  public final SelectionModelHolder contextProvider;
  /** The folder shown (its criterion set). */
  public final NavigationPathHolder criterionSetSupplier;
  public final BannerController dropHandler;
  /** Moves the selection into the folder on a drop. */
  public final SelectionItemProvider selectionController;

  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final Runnable showRunnable = new DropBannerShowRunnable(this);
  public final Runnable hideRunnable = new BannerHideRunnable(this);
  /** Maps the drop folder's spec to the banner's title (null: no banner). */
  public final AsyncFunction folderResolver = new FolderEntryResolver(this);
  /** The drag listener that the doc list root view carries as its tag. */
  public final DragEventWrapper.Listener visibilityHelper = new DragEventHandler(this);

  public DropToThisFolderListenerImpl.Visibility visibility =
      DropToThisFolderListenerImpl.Visibility.HIDDEN;
  /** The pending or known banner title; null until looked up, reset on selection or folder change. */
  public ListenableFuture dropTitles;
  /** The doc list root view, set when the screen's views are attached. */
  public View view;

  @Inject
  public FolderDropController(AsyncEntryStore entryStore, SelectionModelHolder contextProvider,
      NavigationPathHolder criterionSetSupplier, BannerController dropHandler,
      SelectionItemProvider selectionController) {
    this.entryStore = entryStore;
    this.contextProvider = contextProvider;
    this.criterionSetSupplier = criterionSetSupplier;
    this.dropHandler = dropHandler;
    this.selectionController = selectionController;
    contextProvider.model.addListener(new SelectionResetListener(this));
    criterionSetSupplier.addListener(new ResetListener(this));
  }
}
