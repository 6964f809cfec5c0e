package unnamed;

/**
 * Callback that is given an event.
 */
interface EventListener {
  void onEvent(gj.a event);
}
