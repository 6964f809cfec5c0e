package unnamed;

/**
 * Zoom control with settable and observable zoom level.
 */
public interface ZoomControl {
    /**
     * The listener for zoom change called when zoom level is changed.
     */
    public interface ZoomListener {
        /**
         * Called when the zoom level is changed.
         *
         * @param zoomLevel the new zoom level.
         */
        void onZoomChanged(float zoomLevel);
    }

    /**
     * Sets the zooming factor.
     *
     * @param zoom zooming factor level to be set.
     * @param animate true to use zooming animation.
     */
    void setZoom(float zoom, boolean animate);

    /**
     * Gets the zooming factor.
     *
     * @return zooming factor currently set.
     */
    float getScale();

    /**
     * Smallest scale that may be set.
     */
    float getMinScale();

    /**
     * Sets the zoom listener which is called whenever zoom value is changed.
     */
    void onZoomChanged(ZoomListener listener);
}
