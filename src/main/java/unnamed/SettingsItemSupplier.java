package unnamed;

/** The drawer's Settings item: choosing it opens the settings of the current account. */
final class SettingsItemSupplier implements FunctionalInterfaces.Supplier<ListItem> {
  private final NavigationItemsBuilder builder;

  SettingsItemSupplier(NavigationItemsBuilder builder) {
    this.builder = builder;
  }

  @Override
  public ListItem get() {
    return new ListItem.TextIconItem(builder.context.getString(R.string.navigation_items_builder_settings),
        builder.context.getResources().getDrawable(R.drawable.navigation_items_builder_settings_item)) {
      @Override
      public void onRecycle() {
        builder.navigationHelper.openSettings();
      }
    };
  }
}
