/*
 * Returns a new ParsedAppList.Parser on each get(), through one shared, stateless factory
 * instance.
 */
package unnamed;

import dagger.internal.Factory;

/** This is a factory for {@link ParsedAppList.Parser}s. */
public final class ParserFactory implements Factory {
  public static final ParserFactory INSTANCE = new ParserFactory();

  public static Factory<ParsedAppList.Parser> getInstance() {
    return INSTANCE;
  }

  @Override public final Object get() {
    return new ParsedAppList.Parser();
  }
}
