/*
 * Extends the document list adapter contract with an invalidate call.
 */
package unnamed;

public interface DocListAdapterView extends DocListAdapter {
    void invalidate();
}
