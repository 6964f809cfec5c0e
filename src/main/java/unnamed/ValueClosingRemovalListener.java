/*
 * Closes the reference-counted handle held by a cache entry when the entry is removed; a removal
 * with a null value is skipped.
 */
package unnamed;

final class ValueClosingRemovalListener<V> implements RemovalListener<Object, ReferenceCounted<V>> {
    @Override
    public final void onRemoval(RemovalNotification<Object, ReferenceCounted<V>> notification) {
        ReferenceCounted entry = notification.getValue();
        if (entry != null) {
            entry.close();
        }
    }
}
