package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills a survey title's placeholders, {{N}}, with the answer given to question N (counted from
 * 0); a placeholder for a question not answered yet becomes empty.
 */
public final class TitlePersonalizer {
  public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\{\\{(\\d+)\\}\\}");

  public static String personalize(String title, List<String> responses) {
    Matcher matcher = PLACEHOLDER_PATTERN.matcher(title);
    StringBuffer result = new StringBuffer();
    while (matcher.find()) {
      int index = Integer.parseInt(matcher.group(1));
      String response = responses != null && index < responses.size() && responses.get(index) != null
          ? responses.get(index) : "";
      matcher.appendReplacement(result, Matcher.quoteReplacement(response));
    }
    matcher.appendTail(result);
    return result.toString();
  }
}
