package unnamed;

final class ValueClosingRemovalListener<V> implements RemovalListener<Object, RefCountedValue<V>> {
    @Override
    public final void onRemoval(RemovalNotification<Object, RefCountedValue<V>> notification) {
        // Closes only the cache's own reference. Copies handed out to callers stay valid until
        // they are closed.
        RefCountedValue entry = notification.getValue();
        if (entry != null) {
            entry.close();
        }
    }
}
