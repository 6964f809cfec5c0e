package unnamed;

/**
 * Wraps a function that might be expensive to compute and caches its first non-null result.
 */
public class MemoizedFunction<Param, Return> {

  private FunctionalInterfaces.Function<Param, Return> function;
  private Return cached;

  private MemoizedFunction(FunctionalInterfaces.Function<Param, Return> function) {
    this.function = function;
  }

  /**
   * A concrete implementation of the {@code MemoizedFunction} class.
   * The provided {@code function} will be called every time {@link #compute} is invoked until
   * it returns a non-null value.
   */
  public static final class MemoizedFunctionImpl<Param, Return> extends MemoizedFunction<Param, Return> {
    public MemoizedFunctionImpl(FunctionalInterfaces.Function<Param, Return> function) {
      super(function);
    }

    @Override
    public final Return compute(Param param) {
      return super.compute(param);
    }
  }
  public static final class MemoizedSupplier<Return> extends MemoizedFunction<Void, Return> {
    public MemoizedSupplier(FunctionalInterfaces.Function<Void, Return> function) {
      super(function);
    }

    public final Return get() {
      // Passes null as the parameter, since suppliers take no input.
      return super.compute(null);
    }
  }

  /**
   * Returns the expected value, either from cache or by evaluating the underlying expensive
   * operation.
   */
  Return compute(Param param) {
    // A null result is never cached, so the function is called again each time until it returns
    // non-null. Access is not synchronized.
    if (cached == null) {
      cached = function.apply(param);
    }
    return cached;
  }
}
