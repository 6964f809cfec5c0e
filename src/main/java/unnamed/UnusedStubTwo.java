/*
 * Declares an empty final class with only an injectable no-argument constructor.
 */
package unnamed;

import javax.inject.Inject;

public final class UnusedStubTwo
{
  @Inject
  public UnusedStubTwo()
  {
  }
}
