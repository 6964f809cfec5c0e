/*
 * Chooses, per call, between the real selection view state and a do-nothing one, using two flags
 * read from the injected SelectionItemProvider. The injected selection model, animation helper,
 * task runner, tracker and color resolver are shared by every view state it creates. Only the
 * action listener, callbacks, renderer, context and callbacks holder come from each caller.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;

import javax.inject.Inject;

public final class SelectionViewStateFactory
{
  private CachedSelectionModel selectionManager;
  private SelectionItemProvider config;
  private SelectionAnimationHelper handleController;
  private FolderColorResolver colorResolver;
  private UiEventTracker eventLogger;
  private AsyncTaskRunner viewModelHolder;
  
  @Inject
  public SelectionViewStateFactory(CachedSelectionModel paramSelectionModel, SelectionItemProvider paramSelectionItemProvider, SelectionAnimationHelper paramSelectionAnimationHelper, AsyncTaskRunner paramAsyncTaskRunner, UiEventTracker paramActivityTracker2, FolderColorResolver paramFolderColorResolver)
  {
    this.selectionManager = paramSelectionModel;
    this.config = paramSelectionItemProvider;
    this.handleController = paramSelectionAnimationHelper;
    this.viewModelHolder = paramAsyncTaskRunner;
    this.eventLogger = paramActivityTracker2;
    this.colorResolver = paramFolderColorResolver;
  }
  
  /**
   * Both featureEnabled and enabled must be true; if either is false, the result is a
   * NoOpSelectionViewState that ignores all binds. When enabled, each call bundles the caller's
   * listener and callbacks holder with the shared task runner into a fresh ItemActionConfig.
   * SelectionViewStateImpl then rejects a null callback, renderer or context with a
   * NullPointerException.
   */
  public final SelectionViewState createViewState(ItemActionListener paramItemActionListener, SelectionViewState.ViewHolderListener paramViewHolderListener, SelectionViewState.ViewStateRenderer paramViewStateRenderer, Context paramContext, ItemActionCallbacks.ItemActionCallbacksHolder paramItemActionCallbacksHolder)
  {
    SelectionItemProvider localSelectionItemProvider = this.config;
    boolean bool;
    if ((localSelectionItemProvider.featureEnabled) && (localSelectionItemProvider.enabled)) {
      bool = true;
    } else {
      bool = false;
    }
    SelectionViewState localSelectionViewState;
    if (bool) {
      localSelectionViewState = new SelectionViewStateImpl(this.selectionManager, new ItemActionConfig(paramItemActionListener, this.viewModelHolder, paramItemActionCallbacksHolder), paramViewHolderListener, this.handleController, paramViewStateRenderer, paramContext, this.eventLogger, this.colorResolver);
    } else {
      localSelectionViewState = new NoOpSelectionViewState();
    }
    return localSelectionViewState;
  }
}
