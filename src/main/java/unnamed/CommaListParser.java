/*
 * Turns a flag string into a mutable list of its comma-separated parts, using the injected
 * splitter. Text that splits into no parts yields null, so the store falls back.
 */
package unnamed;

import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Splits on commas.
 */
final class CommaListParser implements Function {
  private Splitter commaSplitter;
  CommaListParser(Splitter stringSplitter) {
    this.commaSplitter = stringSplitter;
  }

  public final List<String> parseList(String question) {
    if (question == null) {
      throw new NullPointerException();
    }
    Iterator iterator = commaSplitter.split(question).iterator();
    // With the splitter Flags passes in, which trims whitespace and omits empty pieces, input such
    // as " , " splits to nothing and returns null rather than an empty list.
    if (iterator.hasNext()) {
      ArrayList list = new ArrayList();
      Iterators.addAll(list, iterator);
      return list;
    }
    return null;
  }

  @Override
  public final Object apply(Object question) {
    return parseList((String) question);
  }
}
