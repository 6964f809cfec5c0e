/*
 * Abbreviates a URL to a host prefix plus the first path segment after the matched base. Four
 * patterns are tried in order and the first match wins; a URL matching none is returned unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Shortens Urls to a prefix and their first path segment, depending on their template.
 */
public final class UrlAbbreviator implements StringTransform {

  /**
   * Group 3 takes characters up to the next slash or question mark; the class also excludes a
   * literal caret.
   */
  private static Pattern genoaPattern = Pattern.compile(
    "(.*)(www\\.googleapis\\.com\\/drive\\/v2internal\\/)([^?^\\/]+)");
  private static Pattern googleapisPattern = Pattern.compile(
    "(.*)(www\\.googleapis\\.com\\/)([^?^\\/]+)");
  private static Pattern googledrivePattern =Pattern.compile(
    "(.*)(googledrive\\.com\\/p\\/)([^?^\\/]+)");
  private static Pattern gstaticPattern = Pattern.compile(
    "(.*)(ssl\\.gstatic\\.com\\/)([^?^\\/]+)");

  static final class UrlRule {
    public final Pattern pattern;
    public final String prefix;

    UrlRule(Pattern pattern, String prefix) {
      this.pattern = pattern;
      this.prefix = prefix;
    }
  }

  private List<UrlRule> rules;

  @Inject
  /* package */ UrlAbbreviator() {
    rules = new ArrayList<UrlRule>();
    rules.add(new UrlRule(genoaPattern, "genoa-"));
    rules.add(new UrlRule(googleapisPattern, "googleapis-"));
    rules.add(new UrlRule(googledrivePattern, "googledrive-"));
    rules.add(new UrlRule(gstaticPattern, "gstatic-"));
  }

  @Override
  public String transform(String x) {
    String ret = x;
    Matcher matcher;

    for (UrlRule rule : this.rules) {
      matcher = rule.pattern.matcher(x);

      if (matcher.find()) {
        ret = "" + rule.prefix + matcher.group(3);
        break;
      }
    }

    return ret;
  }
}
