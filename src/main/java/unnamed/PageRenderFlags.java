/*
 * Holds three global rendering switches, each seeded once from ViewerFeatureFlags when the class
 * initializes. enableFeature can later set one of them to true by name, and nothing here sets any
 * of them back to false.
 */
package unnamed;

/**
 * Rendering switches that start from ViewerFeatureFlags and can only be turned on at run time, never
 * back off.
 */
public final class PageRenderFlags {
    public static boolean renderAll;
    public static boolean renderThumbnails;
    public static boolean renderTiles;

    static {
        renderAll = ViewerFeatureFlags.flagX;
        renderThumbnails = ViewerFeatureFlags.flagW;
        renderTiles = ViewerFeatureFlags.flagY;
    }

    /**
     * Compares featureName with the simple class names of three PdfPageTasks state classes and
     * sets the matching switch. A null or unmatched name changes nothing.
     */
    public static void enableFeature(String featureName) {
        if (PdfPageTasks.RenderAllState.class.getSimpleName().equals(featureName)) {
            PageRenderFlags.renderAll = true;
            return;
        }
        if (PdfPageTasks.ThumbnailState.class.getSimpleName().equals(featureName)) {
            PageRenderFlags.renderThumbnails = true;
            return;
        }
        if (PdfPageTasks.TileState.class.getSimpleName().equals(featureName)) {
            PageRenderFlags.renderTiles = true;
            return;
        }
    }
}
