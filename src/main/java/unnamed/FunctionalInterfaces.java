package unnamed;

/**
 * A holder for small functional interfaces.
 */
public final class FunctionalInterfaces {

  /**
   * An interface class for functions. {@code Param} is the type of the parameter
   * of the function. {@code Return} is the type of the return value of the function. For
   * functions without a return value use {@link Consumer}.
   */
  public interface Function<Param, Return> {
    /**
     * Applies the function on the given param.
     */
    public Return apply(Param param);
  }

  /**
   * Interface class for functions without a return value.
   */
  public interface Consumer<Param> {

    /**
     * Applies the consumer on the given param.
     */
    public void accept(Param param);
  }

  /**
   * A function without parameters that supplies a value.
   */
  public interface Supplier<Return> {
    /**
     * Called with no arguments; SupplierFunction adapts it into a Function that ignores its
     * parameter.
     */
    public Return get();
  }
}
