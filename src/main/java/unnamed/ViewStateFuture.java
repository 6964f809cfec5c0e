package unnamed;

import com.google.android.apps.viewer.viewer.Viewer;

import java.util.Set;

/**
 * Completes, with the state reached, once a viewer's state is one of the awaited states; at once
 * if it already is one. It stops watching the viewer then.
 */
public final class ViewStateFuture implements ProgressFuture<Viewer.ViewState>,
        Observable.Observer<Viewer.ViewState> {
    private final Set<Viewer.ViewState> awaited;
    private final ObservableSupport.BooleanListenerSet<Viewer.ViewState> viewState;
    private final Futures.SettableFuture<Viewer.ViewState> result =
            new Futures.SettableFuture<Viewer.ViewState>();
    private Object token;

    public ViewStateFuture(Set<Viewer.ViewState> awaited,
            ObservableSupport.BooleanListenerSet<Viewer.ViewState> viewState) {
        this.awaited = awaited;
        this.viewState = viewState;
        Viewer.ViewState current = viewState.get();
        if (awaited.contains(current)) {
            result.set(current);
        } else {
            token = viewState.addObserver(this);
        }
    }

    @Override
    public void onChanged(Viewer.ViewState oldValue, Viewer.ViewState newValue) {
        if (token != null && awaited.contains(newValue)) {
            viewState.removeObserver(token);
            token = null;
            result.set(newValue);
        }
    }

    @Override
    public void addCallback(ProgressFuture.FutureCallback<Viewer.ViewState> callback) {
        result.addCallback(callback);
    }
}
