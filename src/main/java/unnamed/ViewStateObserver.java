package unnamed;

/**
 * Follows the authenticated-URI feature gate: when it turns on, the film strip looks up the
 * current file's authenticated URI.
 */
final class ViewStateObserver implements Observable.Observer<Boolean> {
    private final FilmStrip filmStrip;

    ViewStateObserver(FilmStrip filmStrip) {
        this.filmStrip = filmStrip;
    }

    @Override
    public final void onChanged(Boolean previous, Boolean enabled) {
        if (enabled != null && enabled.booleanValue()) {
            filmStrip.loadAuthenticatedUri();
        }
    }

    @Override
    public final String toString() {
        return "FilmStrip:viewStateObserver";
    }
}
