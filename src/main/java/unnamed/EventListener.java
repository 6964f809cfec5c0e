/*
 * Callback that receives a NotificationBase.Action event through onEvent.
 */
package unnamed;

interface EventListener {
  void onEvent(NotificationBase.Action event);
}
