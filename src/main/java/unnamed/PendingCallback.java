package unnamed;

/** Work held until an event comes (see {@link LifecycleListeners.ActivityCreatedListener}). */
interface PendingCallback {
  void invoke();
}
