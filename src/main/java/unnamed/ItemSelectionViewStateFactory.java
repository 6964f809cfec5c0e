/*
 * Dagger factory for item view holder dependencies: the drop-target provider is passed on
 * unchanged, so each holder can take its own target, while one controller is drawn from its
 * provider on each get call.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;

import dagger.internal.Factory;

public final class ItemSelectionViewStateFactory
  implements Factory
{
  private Provider<SelectionDropTarget> itemProvider;
  private Provider<FolderDropController> overlayProvider;
  
  public ItemSelectionViewStateFactory(Provider<SelectionDropTarget> itemProvider,
      Provider<FolderDropController> overlayProvider)
  {
    this.itemProvider = itemProvider;
    this.overlayProvider = overlayProvider;
  }
  
  @Override
  public final Object get()
  {
    return new SelectionViewState.ViewHolder.ItemDependencies(itemProvider, overlayProvider.get());
  }
}
