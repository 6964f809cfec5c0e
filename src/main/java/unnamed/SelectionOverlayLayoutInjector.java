/*
 * Dagger members injector that fills a SelectionOverlayLayout's injectedController from the
 * provider. A null layout is rejected with NullPointerException before the provider is asked, so
 * that call never creates a controller.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

import dagger.MembersInjector;

public final class SelectionOverlayLayoutInjector
    implements MembersInjector<SelectionOverlayLayout>
{
    private Provider<FolderDropController> presenterProvider;

    public SelectionOverlayLayoutInjector(
        Provider<FolderDropController> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final void injectMembers(SelectionOverlayLayout overlayLayout)
    {
        if (overlayLayout == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        overlayLayout.injectedController = this.presenterProvider.get();
    }
}
