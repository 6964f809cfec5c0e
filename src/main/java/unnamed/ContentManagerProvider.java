/*
 * Supplies the shiny content manager's editor, and resolves the lazy manager only when get() is
 * called.
 */
package unnamed;

final class ContentManagerProvider implements Supplier {
    private DfmContentManager contentManager;

    ContentManagerProvider(DfmContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    public final Object get() {
        return contentManager.shinyContentManager.get().getPendingTasks();
    }
}
