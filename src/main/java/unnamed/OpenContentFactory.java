/*
 * Supplies a new legacy DfmContentBuilder, backed by the manager's entry store, on each get() for
 * the delegating writer.
 */
package unnamed;

final class OpenContentFactory implements Supplier {
    private DfmContentManager contentManager;

    OpenContentFactory(DfmContentManager dfmContentManager) { this.contentManager = dfmContentManager; }


    @Override
    public final Object get() {
        return new DfmContentBuilder(this.contentManager.fileManager, this.contentManager.contentKindDetector, this.contentManager.tracker, this.contentManager.database);
    }
}
