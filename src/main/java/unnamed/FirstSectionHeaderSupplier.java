package unnamed;

/** The header row that closes the drawer's first group of items. */
final class FirstSectionHeaderSupplier implements FunctionalInterfaces.Supplier<ListItem.HeaderItem> {
  static final FirstSectionHeaderSupplier instance = new FirstSectionHeaderSupplier();

  private FirstSectionHeaderSupplier() {
  }

  @Override
  public ListItem.HeaderItem get() {
    return new ListItem.HeaderItem();
  }
}
