package unnamed;

/**
 * Ignores the permission result. The request alone is the point.
 */
public final class EmptyPermissionCallback implements DataProvider.Callbacks {
    EmptyPermissionCallback() {
    }

    @Override
    public final void onPermissionGranted() {
    }

    @Override
    public final void onPermissionDenied() {
    }
}
