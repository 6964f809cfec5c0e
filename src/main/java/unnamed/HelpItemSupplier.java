package unnamed;

/** The drawer's Help item: choosing it opens help for the doc list. */
final class HelpItemSupplier implements FunctionalInterfaces.Supplier<ListItem> {
  private final NavigationItemsBuilder builder;

  HelpItemSupplier(NavigationItemsBuilder builder) {
    this.builder = builder;
  }

  @Override
  public ListItem get() {
    return new ListItem.TextIconItem(builder.context.getString(R.string.navigation_items_builder_help),
        builder.context.getResources().getDrawable(R.drawable.navigation_items_builder_help_item)) {
      @Override
      public void onRecycle() {
        builder.navigationHelper.openHelp();
      }
    };
  }
}
