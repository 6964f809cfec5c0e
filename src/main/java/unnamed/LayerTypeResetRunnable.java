/*
 * Clears the held view's hardware or software layer when run by setting its layer type back to 0,
 * which is View.LAYER_TYPE_NONE.
 */
package unnamed;

final class LayerTypeResetRunnable implements Runnable {
    private ViewAnimations.Holder holder;

    LayerTypeResetRunnable(ViewAnimations.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.view.setLayerType(0, null);
    }
}
