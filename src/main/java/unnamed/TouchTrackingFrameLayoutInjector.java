/*
 * Dagger members injector that sets a TouchTrackingFrameLayout's touchTracker from the provider. A
 * null layout throws NullPointerException before the provider is asked; whether layouts share one
 * dispatcher depends on the provider.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.view.TouchTrackingFrameLayout;

import dagger.MembersInjector;

public final class TouchTrackingFrameLayoutInjector
    implements MembersInjector<TouchTrackingFrameLayout>
{
    private Provider<TouchEventDispatcher> dispatcherProvider;

    public TouchTrackingFrameLayoutInjector(
        Provider<TouchEventDispatcher> dispatcherProvider)
    {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final void injectMembers(TouchTrackingFrameLayout layout)
    {
        if (layout == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        layout.touchTracker = this.dispatcherProvider.get();
    }
}
