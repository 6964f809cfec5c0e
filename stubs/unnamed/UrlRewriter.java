// Stand-in for the Google common library's UrlRules rewriter: the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Rewrites URLs by prefix rules: the first rule whose prefix starts the URL replaces that prefix,
 * or blocks the URL. With no rules every URL stays as it is.
 */
public final class UrlRewriter {

  /** One rule: URLs starting with the prefix are sent to the replacement, or blocked. */
  public static final class Rule {
    public final String prefix;
    /** What the prefix is replaced by; null blocks the URL. */
    public final String replacement;

    public Rule(String prefix, String replacement) {
      if (prefix == null) {
        throw new NullPointerException();
      }
      this.prefix = prefix;
      this.replacement = replacement;
    }
  }

  /** The rules, tried in order. */
  public final List<Rule> rules;

  /** No rules: URLs are left as they are. */
  @Inject
  public UrlRewriter() {
    this(Collections.<Rule>emptyList());
  }

  public UrlRewriter(List<Rule> rules) {
    this.rules = Collections.unmodifiableList(new ArrayList<>(rules));
  }

  /** The URL after the first matching rule, the URL itself when none matches, null when blocked. */
  public String rewrite(String url) {
    if (url == null) {
      return null;
    }
    for (Rule rule : rules) {
      if (url.startsWith(rule.prefix)) {
        return rule.replacement == null ? null : rule.replacement + url.substring(rule.prefix.length());
      }
    }
    return url;
  }
}
