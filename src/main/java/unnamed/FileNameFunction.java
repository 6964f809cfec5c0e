/*
 * Maps a File to its getName result; any other argument type fails with ClassCastException.
 */
package unnamed;

import java.io.File;

public final class FileNameFunction
  implements Function
{
  @Override
  public final Object apply(Object file)
  {
    return ((File)file).getName();
  }
}
