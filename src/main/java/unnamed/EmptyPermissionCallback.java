/*
 * Permission callback whose onConfirm and onCancel both do nothing.
 */
package unnamed;

public final class EmptyPermissionCallback implements DataProvider.DialogCallbacks {
    /**
     * The constructor is package-private, so only code in this package creates it.
     */
    EmptyPermissionCallback() {
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
