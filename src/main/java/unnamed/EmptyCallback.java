/*
 * Dialog callbacks whose confirm and cancel both do nothing.
 */
package unnamed;

public final class EmptyCallback implements DataProvider.DialogCallbacks {

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }

}
