package unnamed;

/** The drawer's Backups item (accounts with the feature): choosing it opens the account's backups. */
final class BackupsItemSupplier implements FunctionalInterfaces.Supplier<ListItem> {
  private final NavigationItemsBuilder builder;

  BackupsItemSupplier(NavigationItemsBuilder builder) {
    this.builder = builder;
  }

  @Override
  public ListItem get() {
    return new ListItem.TextIconItem(builder.context.getString(R.string.navigation_items_builder_backups),
        builder.context.getResources().getDrawable(R.drawable.backup_app_list_adapter_icon)) {
      @Override
      public void onRecycle() {
        builder.navigationHelper.openBackup();
      }
    };
  }
}
