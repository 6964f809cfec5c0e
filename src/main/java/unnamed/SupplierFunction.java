package unnamed;

/**
 * Builds a function from a supplier, ignoring the provided parameter.
 */
public final class SupplierFunction implements Functions2.Function {
  private Functions2.Supplier supplier;

  public SupplierFunction(Functions2.Supplier supplier) {
    this.supplier = supplier;
  }

  @Override
  public Object apply(Object param) {
    // The param is always ignored.
    return supplier.get();
  }
}
