/*
 * Each get builds a new text-and-icon item whose label and drawable come from the builder's
 * context, whose onRecycle hook calls the builder's navigation helper to open notifications.
 */
package unnamed;

/** The drawer's Notifications item: choosing it opens the notification home. */
final class NotificationsItemSupplier implements FunctionalInterfaces.Supplier<ListItem> {
  private final NavigationItemsBuilder builder;

  NotificationsItemSupplier(NavigationItemsBuilder builder) {
    this.builder = builder;
  }

  @Override
  public ListItem get() {
    return new ListItem.TextIconItem(builder.context.getString(R.string.navigation_items_builder_notifications),
        builder.context.getResources().getDrawable(R.drawable.ic_notification_icon)) {
      @Override
      public void onRecycle() {
        // The helper is read from the builder when the hook runs, not when get builds the item.
        builder.navigationHelper.openNotifications();
      }
    };
  }
}
