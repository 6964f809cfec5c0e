/*
 * Predicate that accepts an OpenerOption only when its enabled flag is true.
 */
package unnamed;

public final class EnabledPredicate
    implements Predicate
{

  @Override
  public final boolean apply(Object obj)
  {
    return ((OpenerOption)obj).enabled;
  }

}
