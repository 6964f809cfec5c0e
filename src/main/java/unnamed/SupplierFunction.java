package unnamed;

/**
 * Builds a function from a supplier, ignoring the provided parameter.
 */
public final class SupplierFunction implements FunctionalInterfaces.Function {
  private FunctionalInterfaces.Supplier supplier;

  public SupplierFunction(FunctionalInterfaces.Supplier supplier) {
    this.supplier = supplier;
  }

  @Override
  public Object apply(Object param) {
    // The param is always ignored.
    return supplier.get();
  }
}
